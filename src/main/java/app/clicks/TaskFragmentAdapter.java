/*
 * Pager adapter whose pages are fragments, opening one chat page per task room and reusing a page
 * that already shows that room. addRoomFragment scans the current pages for a ChatFragment that
 * accepts the room; otherwise it builds one from the task, records its title, appends it with a
 * hash-based id and reports the insertion. createFragment returns the stored page for a position.
 */
package app.clicks;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.chat.ChatFragment;
import app.model3.ChatRoom;
import app.model4.ActionStateItem;

import adapter.PageAdapter;

import app.util.AndroidVersionUtils;

import hl.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class TaskFragmentAdapter extends PageAdapter<Fragment> {
    /**
     * Returns the page index for the task's room, or -1 when the task has no parent item; when
     * several pages match, the last one found wins.
     */
    public final int addRoomFragment(ActionStateItem<?,?,?,?,?> task) {
        Intrinsics.f(task, "task");
        ChatRoom item = (ChatRoom)task.getParentItem();
        if(item == null) {
            return -1;
        }
        Fragment last = null;
        for(Fragment fg : this.items) {
            if((fg instanceof ChatFragment) && (((ChatFragment)fg).isOwnMessage(item))) {
                last = fg;
            }
        }
        if(last!=null) {
            return this.indexOf(last);
        }
        Fragment chatRoomFragment = (ChatFragment)AndroidVersionUtils.newFragment(Reflection.getOrCreateKotlinClass(ChatFragment.class), task);
        String name = item.getName();
        Intrinsics.f(name, "title");
        this.titles.put(chatRoomFragment, name);
        // A freshly built fragment is normally not in the list, so the append branch runs; the
        // insert is reported at the new last index, for example position 3 when the count becomes
        // 4.
        int index = this.indexOf(chatRoomFragment);
        if(index == -1) {
            this.items.add(chatRoomFragment);
            this.itemIds.add(Long.valueOf(chatRoomFragment.hashCode()));
            int pos = this.getItemCount();
            this.notifyItemRangeInserted(pos - 1, 1);
        }
        else {
            this.items.set(index, chatRoomFragment);
            this.itemIds.add(Long.valueOf(chatRoomFragment.hashCode()));
            this.notifyItemChanged(index);
        }
        return indexOf(chatRoomFragment);
    }

    @Override
    public final Fragment createFragment(int position) {
        return this.getItem(position);
    }

    public TaskFragmentAdapter(AppCompatActivity activity) {
        super(activity);
        Intrinsics.f(activity, "activity");
    }
}
