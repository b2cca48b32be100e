/*
 * State-reducer function that returns a copy of a PostState in which every field read from the
 * input state is passed through and the final slot gets the stored card list.
 */
package app.search;

import app.feed.Post;

import app.search2.PostState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class SetCardsAction extends Lambda<PostState> implements Function1<PostState, PostState> {
   public final List<Post> cards;

   public SetCardsAction(List<Post> cards) {
      // The argument 1 is the function's arity, matching Function1.
      super(1);
      this.cards = cards;
   }

   @Override
   public final PostState invoke(PostState state) {
      Intrinsics.checkNotNullParameter(state, "state");
      return state.copy(state.getPublicPosts(), state.getOwnPosts(), state.getSearchState(), state.getTagsState(), state.getPeoples(), state.getError(), this.cards);
   }
}
