/*
 * Receives each mentions result from the view model and replaces the adapter's items with any
 * non-null list. The second argument is not read, and every call returns Unit.
 */
package app.user.ui;

import kotlin.jvm.functions.Function2;

import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.Unit;

import app.leaderboard.ListPage;

public final class MentionsListCallback extends Lambda implements Function2 {
  public final MentionsFragment fragment;

  public MentionsListCallback(MentionsFragment fragment) {
    super(2);
    this.fragment = fragment;
  }

  @Override
  public final Object invoke(Object items, Object error) {
    List mentions = (List) items;
    // A null list leaves the adapter's current items in place.
    if (mentions != null) {
      ListPage adapter = this.fragment.mentionsAdapter;
      if (adapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("mentionsAdapter");
      }

      adapter.setItems(mentions);
    }

    return Unit.INSTANCE;
  }
}
