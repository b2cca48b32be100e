/*
 * Scroll listener for endless lists that calls onLoadMore with the next page number once the first
 * visible item comes near the end of the loaded data. On its first enabled scroll it takes the
 * RecyclerView's layout manager and measures a threshold from the span of visible positions; each
 * scroll then recounts visible and total items, clears the loading flag once the total grows, and
 * fires a load when the items past the visible ones fall to the threshold plus the first visible
 * position. findVisibleChild finds the first or last visible child for either orientation.
 */
package scroll;

import android.view.View;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import hl.i_2;

import com.mikepenz.fastadapter.adapters.ItemAdapter;

public abstract class PaginationScrollListener extends RecyclerView.OnScrollListener {
   public ItemAdapter<?> adapter;
   /**
    * Page number passed to onLoadMore; it starts at 0, so the first request asks for page 1.
    */
   public int currentPage;
   public boolean enabled = true;
   /**
    * Records whether the cached orientation helper is vertical, so the helper is rebuilt when the
    * layout manager's direction changes.
    */
   public boolean firstVisibleOnLoad;
   /**
    * Starts true, so no load fires until the item total first rises above previousTotal.
    */
   public boolean loading = true;
   public RecyclerView.LayoutManager layoutManager;
   public OrientationHelper orientationHelper;
   public int previousTotal;
   /**
    * The value -1 means the threshold has not been measured yet; onScrolled sets it once.
    */
   public int startingPageIndex = -1;
   public int totalItemCount;
   public int visibleItemCount;

   public PaginationScrollListener(ItemAdapter<?> adapter) {
      this.adapter = adapter;
   }

   // Returns the first child between the two indexes that is at least partly on screen.
   public final View findVisibleChild(int fromIndex, int toIndex) {
      // A helper is created on first use and again whenever the scroll direction no longer matches
      // the cached one.
      if(this.getLayoutManager().canScrollVertically() != this.firstVisibleOnLoad || this.orientationHelper == null) {
         this.firstVisibleOnLoad = this.getLayoutManager().canScrollVertically();

         OrientationHelper helper;
         if(this.firstVisibleOnLoad) {
            helper = OrientationHelper.createVerticalHelper(this.getLayoutManager());
         } else {
            helper = OrientationHelper.createHorizontalHelper(this.getLayoutManager());
         }

         this.orientationHelper = helper;
      }

      OrientationHelper helper = this.orientationHelper;
      if(helper == null) {
         return null;
      } else {
         int startBound = helper.getStartAfterPadding();
         int endBound = helper.getEndAfterPadding();
         int step;
         if(toIndex > fromIndex) {
            step = 1;
         } else {
            step = -1;
         }

         // toIndex is exclusive, so scanning from childCount - 1 down to -1 yields the last
         // visible child and from 0 up to childCount the first.
         for(; fromIndex != toIndex; fromIndex += step) {
            View child = this.getLayoutManager().getChildAt(fromIndex);
            if(child != null) {
               int childStart = helper.getDecoratedStart(child);
               int childEnd = helper.getDecoratedEnd(child);
               // A child counts as visible if any part of it, decorations included, overlaps the
               // area between the start and end paddings.
               if(childStart < endBound && childEnd > startBound) {
                  return child;
               }
            }
         }
      }

      return null;
   }

   public final RecyclerView.LayoutManager getLayoutManager() {
      RecyclerView.LayoutManager manager = this.layoutManager;
      if(manager != null) {
         return manager;
      } else {
         // Only usable after onScrolled has stored a manager; before that this ends by throwing.
         i_2.l("layoutManager");
         throw null;
      }
   }

   public abstract void onLoadMore(int page);

   @Override
   public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
      i_2.f(recyclerView, "recyclerView");
      if(this.enabled) {
         if(this.layoutManager == null) {
            RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
            if(manager == null) {
               throw new RuntimeException("A LayoutManager is required");
            }

            this.layoutManager = manager;
         }

         ItemAdapter<?> adapter = this.adapter;
         int headerCount;
         if(adapter == null) {
            headerCount = 0;
         } else {
            // The ItemAdapter's item count is subtracted from the threshold and from the visible
            // and total counts.
            headerCount = adapter.getAdapterItemCount();
         }

         if(this.startingPageIndex == -1) {
            View lastChild = this.findVisibleChild(recyclerView.getChildCount() - 1, -1);
            int lastPosition;
            if(lastChild == null) {
               lastPosition = -1;
            } else {
               RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(lastChild);
               if(holder == null) {
                  lastPosition = -1;
               } else {
                  RecyclerView owner = recyclerView;
                  if(owner == null) {
                     lastPosition = -1;
                  } else {
                     lastPosition = holder.getAbsoluteAdapterPosition();
                  }
               }
            }

            View firstChild = this.findVisibleChild(0, this.getLayoutManager().getChildCount());
            int firstPosition;
            if(firstChild == null) {
               firstPosition = -1;
            } else {
               RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(firstChild);
               if(holder == null) {
                  firstPosition = -1;
               } else {
                  RecyclerView owner = recyclerView;
                  if(owner == null) {
                     firstPosition = -1;
                  } else {
                     firstPosition = holder.getAbsoluteAdapterPosition();
                  }
               }
            }

            // Example: first visible position 0, last visible position 9 and an adapter count of 0
            // give a threshold of 9.
            this.startingPageIndex = lastPosition - firstPosition - headerCount;
         }

         this.visibleItemCount = recyclerView.getChildCount() - headerCount;
         this.totalItemCount = this.getLayoutManager().getItemCount() - headerCount;
         View firstVisible = this.findVisibleChild(0, this.getLayoutManager().getChildCount());
         int firstVisiblePosition;
         if(firstVisible == null) {
            firstVisiblePosition = -1;
         } else {
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(firstVisible);
            if(holder == null) {
               firstVisiblePosition = -1;
            } else {
               RecyclerView owner = recyclerView;
               if(owner == null) {
                  firstVisiblePosition = -1;
               } else {
                  firstVisiblePosition = holder.getAbsoluteAdapterPosition();
               }
            }
         }

         if(this.loading) {
            int total = this.totalItemCount;
            if(total > this.previousTotal) {
               this.loading = false;
               this.previousTotal = total;
            }
         }

         // Example: with total 20, visible 11, threshold 9 and first visible 0, 20 - 11 = 9 is at
         // most 9 + 0, so page 1 is requested, and with previousTotal at 20 loading stays true
         // until the total exceeds 20.
         if(!this.loading && this.totalItemCount - this.visibleItemCount <= this.startingPageIndex + firstVisiblePosition) {
            int page = this.currentPage + 1;
            this.currentPage = page;
            this.onLoadMore(page);
            this.loading = true;
         }
      }

   }
}
