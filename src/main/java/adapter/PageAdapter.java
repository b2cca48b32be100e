/*
 * Fragment pager adapter that keeps its pages in a list, their titles in a map keyed by fragment,
 * and their ids in a separate list. addItem fills all three, and getItemId and containsItem both
 * use fragment hash codes as ids so FragmentStateAdapter can match saved fragments to pages.
 * Creating the fragment for a position is left to subclasses.
 */
package adapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import hl.i_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class PageAdapter<T extends Fragment> extends FragmentStateAdapter {
   public final AppCompatActivity activity;
   public final ArrayList<Long> itemIds;
   public final ArrayList<T> items;
   public final LinkedHashMap<T, String> titles;

   public PageAdapter(AppCompatActivity activity) {
      super(activity);
      i_2.f(activity, "activity");
      this.activity = activity;
      this.items = new ArrayList<>();
      this.titles = new LinkedHashMap<>();
      this.itemIds = new ArrayList<>();
   }

   // Adds the fragment or replaces an equal one, and records its title and id.
   public static void addItem(PageAdapter adapter, Fragment fragment, int titleRes) {
      // A zero resource id stores no title, and getTitle then returns an empty string for that
      // page.
      if (titleRes != 0) {
         Map titles = adapter.titles;
         String title = adapter.activity.getString(titleRes);
         i_2.e(title, "activity.getString(titleRes)");
         titles.put(fragment, title);
      }

      // Matching uses the fragment's equals, so an equal fragment replaces the old one at its
      // index instead of being appended.
      int index = adapter.indexOf(fragment);
      boolean isNew;
      if (index == -1) {
         isNew = true;
      } else {
         isNew = false;
      }

      if (isNew) {
         adapter.items.add(fragment);
      } else {
         adapter.items.set(index, fragment);
      }

      // An id is appended on every call, replacements included, and it is the same hash code that
      // getItemId returns for the fragment.
      adapter.itemIds.add(Long.valueOf(fragment.hashCode()));
   }

   @Override
   public final boolean containsItem(long itemId) {
      return this.itemIds.contains(itemId);
   }

   public final T getItem(int position) {
      return this.items.get(position);
   }

   @Override
   public final int getItemCount() {
      return this.items.size();
   }

   @Override
   public final long getItemId(int position) {
      return this.items.get(position).hashCode();
   }

   public final int indexOf(T fragment) {
      List list = this.items;
      i_2.f(list, "<this>");
      return list.indexOf(fragment);
   }

   public final String getTitle(int position) {
      Object item = this.items.get(position);
      i_2.e(item, "items.get(position)");
      Fragment fragment = (Fragment) item;
      String title = this.titles.get(fragment);
      return title == null ? "" : title;
   }
}
