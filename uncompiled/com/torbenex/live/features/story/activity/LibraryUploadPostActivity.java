package com.torbenex.live.features.story.activity;

import android.view.View;

import app.hashtag2.HashtagSuggestionPresenter;
import app.misc.ClickHandler;
import app.misc.ComponentAdapter;
import app.misc.ListenerFactory;

import hooks.ItemTouchListener;

import java.util.Iterator;

import popup.PopupStateListener;

/**
 * Library code the shrinker had inlined into UploadPostActivity, kept word for word apart:
 * vanniktech emoji's EmojiPopup.Builder with its listener fields set one by one (the screen now
 * calls the Builder's setters), and kotlinx.coroutines' cancelChildren of a scope's job walking
 * the job's children (the screen now calls JobKt.cancelChildren). Nothing in the app creates it.
 */
public final class LibraryUploadPostActivity {

    // this stood for the UploadPostActivity the popup belongs to.
    public void buildEmojiPopup(View root) {
        bk.f_2.i_2 emojiPopupBuilder = new bk.f_2.i_2(root);
        emojiPopupBuilder.e = new ListenerFactory(12);
        emojiPopupBuilder.f = new ComponentAdapter(13);
        emojiPopupBuilder.b = new ItemTouchListener(12, this);
        emojiPopupBuilder.d_3 = new ClickHandler(10);
        emojiPopupBuilder.g = new PopupStateListener(8, this);
        emojiPopupBuilder.c = new ComponentAdapter(14);
    }

    public void cancelChildren(HashtagSuggestionPresenter _compromiseController) {
        // Only the children found under the presenter's scope are cancelled, one at a time. The
        // scope lookup itself is left in place, and a null result skips the loop.
        pl.d1_2 mentionPopupPresenterScope = _compromiseController.scope.q.d(pl.d1_2.b_2.q);
        if (mentionPopupPresenterScope != null) {
            nl.j_2 subscription = mentionPopupPresenterScope.x();
            if (subscription != null) {
                Iterator it = subscription.iterator();
                while (it.hasNext()) {
                    pl.d1_2 child = (pl.d1_2) it.next();
                    child.g(null);
                }
            }
        }
    }
}
