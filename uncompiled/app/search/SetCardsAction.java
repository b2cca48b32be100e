package app.search;

import app.feed.Post;

import app.search2.PostState;

import gl.l_2;

import hl.i_2;
import hl.j_2;

import java.util.List;

public final class SetCardsAction extends j_2 implements l_2 {
   public final List<Post> cards;

   public SetCardsAction(List<Post> cards) {
      super(1);
      this.cards = cards;
   }

   @Override
   public final Object invoke(Object o) {
      PostState state = (PostState) o;
      i_2.f(state, "state");
      // Returns a new state built from the given one with this action's cards; the given state is
      // not modified.
      return PostState.copy(state, null, null, null, null, null, null, this.cards, 511);
   }
}
