/*
 * Holds a single HashtagSuggestionPresenter reference, fixed at construction.
 */
package app.emoji2;

import app.hashtag2.HashtagSuggestionPresenter;

public final class ControllerHolder {
    public final HashtagSuggestionPresenter controller;

    public ControllerHolder(HashtagSuggestionPresenter hashtagSuggestionPresenter) {
        this.controller = hashtagSuggestionPresenter;
    }
}
