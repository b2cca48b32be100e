/*
 * Handles the result of a kick-user list request. An error is shown through the fragment, while a
 * user list opens the kick bottom sheet and replaces what its list shows.
 */
package app.chat;

import androidx.recyclerview.widget.RecyclerView;
import adapters.ListController;
import app.dialog.KickUserClickReference;
import app.dialog.KickUserSheet;
import app.error.SmartError;
import java.util.List;

public final class KickUserListCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final ChatFragment owner;

    @Override
    public final Object invoke(Object object, Object object2) {
        List users = (List) object;
        SmartError error = (SmartError) object2;
        if (error != null) {
            ChatFragment.showError(this.owner, error);
        } else if (users != null) {
            KickUserSheet sheet = this.owner.getChatBottomSheet();
            sheet.show();
            RecyclerView recycler = (RecyclerView) sheet.findViewById(com.torbenex.live.R.id.kickRecyclerView);
            // The sheet's list adapter is created and attached only on the first result whose
            // recycler view is found. After that it is kept on the sheet and reused.
            if (recycler != null && sheet.kickUserListAdapter == null) {
                (sheet.kickUserListAdapter = new ListController(new KickUserClickReference(sheet), 1)).attach(null, recycler);
            }
            ListController adapter = sheet.kickUserListAdapter;
            // Clearing before adding makes each result replace the previous list instead of being
            // appended to it.
            adapter.fastAdapter.clear();
            adapter.fastAdapter.add(users);
        }
        return vk.k_2.a;
    }

    public KickUserListCallback(ChatFragment chatFragment) {
        super(2);
        this.owner = chatFragment;
    }
}
