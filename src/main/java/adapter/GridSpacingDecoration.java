/*
 * Item decoration that pads grid cells so the spacing is shared evenly across the columns, with a
 * full gap on the outer edges, above the first row and below every cell.
 */
package adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import hl.i_2;

public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {
   public final boolean includeEdge;
   public final int spacing;
   public final int spanCount;

   public GridSpacingDecoration(int spanCount, int spacing) {
      this.spanCount = spanCount;
      this.spacing = spacing;
      this.includeEdge = true;
   }

   @Override
   public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
      i_2.f(outRect, "outRect");
      i_2.f(view, "view");
      i_2.f(parent, "parent");
      i_2.f(state, "state");
      RecyclerView.ViewHolder holder = parent.findContainingViewHolder(view);
      int position;
      if (holder == null) {
         // A view with no holder gets position -1, and because Java's remainder keeps the sign,
         // column then becomes -1 as well.
         position = -1;
      } else {
         RecyclerView owner = parent;
         if (owner == null) {
            position = -1;
         } else {
            position = holder.getAbsoluteAdapterPosition();
         }
      }

      int spanCount = this.spanCount;
      int column = position % spanCount;
      // Spreads the spacing over the columns so that every cell keeps the same width.
      if (this.includeEdge) {
         int spacing = this.spacing;
         // Example with spanCount 3 and spacing 30: position 0 gets left 30 and right 10, position
         // 1 gets 20 and 20, position 2 gets 10 and 30, so every cell gives up 40 of its width.
         outRect.left = spacing - column * spacing / spanCount;
         column++;
         outRect.right = column * spacing / spanCount;
         if (position < spanCount) {
            outRect.top = spacing;
         }

         outRect.bottom = spacing;
      } else {
         int spacing = this.spacing;
         outRect.left = column * spacing / spanCount;
         column++;
         outRect.right = spacing - column * spacing / spanCount;
         if (position >= spanCount) {
            outRect.top = spacing;
         }
      }

   }
}
