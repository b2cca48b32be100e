/*
 * Handles the result of deleting sent emails for SentEmailFragment. With no error and a successful
 * response, it shows the server's message in a success dialog. It then either empties the adapter
 * or removes the fragment's selectedItems, depending on reloadAll. An unsuccessful response shows
 * an email-not-found dialog instead.
 */
package app.email2;

import app.error.SmartError;
import app.remote.ApiResponse;
import app.ui.EmailListController;
import app.ui.common.SimpleDialogFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import hl.i_2;

import java.net.UnknownHostException;
import java.util.Collection;

import vk.k_2;

public final class FolderDeleteResultHandler extends Lambda<Unit> implements Function2<ApiResponse, SmartError, Unit> {
    /**
     * Chosen at construction: true clears every adapter item after success, while false removes
     * only the fragment's selected items.
     */
    public final boolean reloadAll;
    public final SentEmailFragment folderFragment;

    public FolderDeleteResultHandler(SentEmailFragment folderFragment, boolean reloadAll) {
        super(2);
        this.folderFragment = folderFragment;
        this.reloadAll = reloadAll;
    }

    @Override
    public final Unit invoke(ApiResponse rawResponse, SmartError rawError) {
        ApiResponse response = (ApiResponse) rawResponse;
        SmartError error = (SmartError) rawError;
        i_2.f(response, "response");
        if (error != null) {
            SentEmailFragment folderFragment = this.folderFragment;
            int initialPage = SentEmailFragment.INITIAL_PAGE;
            folderFragment.getClass();
            boolean noConnection = error.error instanceof UnknownHostException;
        } else if (response.getSuccess()) {
            // Unlike the received-email handler, this dialog's text comes from
            // response.getMessage() rather than a fixed string.
            new SimpleDialogFragment(com.torbenex.live.R.drawable.ic_successfull_popup, "Delete Email", response.getMessage(), "Ok", 16).showIn(this.folderFragment);
            if (this.reloadAll) {
                EmailListController emailListController = this.folderFragment.adapter;
                if (emailListController != null) {
                    emailListController.clearItems();
                } else {
                    i_2.l("adapter");
                    throw null;
                }
            } else {
                SentEmailFragment folderFragment2 = this.folderFragment;
                int initialPage2 = SentEmailFragment.INITIAL_PAGE;
                folderFragment2.getClass();
                try {
                    Collection collection = folderFragment2.selectedItems;
                    // A null or empty selectedItems skips the adapter call. Any Exception from the
                    // removal is logged through Timber and does not undo the dialog already shown.
                    if (collection != null && !collection.isEmpty()) {
                        EmailListController emailListController2 = folderFragment2.adapter;
                        if (emailListController2 != null) {
                            emailListController2.removeItems(folderFragment2.selectedItems);
                        } else {
                            i_2.l("adapter");
                            throw null;
                        }
                    }
                } catch (Exception e) {
                    timber.log.Timber.e(e);
                }
            }
        } else {
            new SimpleDialogFragment(com.torbenex.live.R.drawable.ic_error, "Delete Email", "Email not found!!", "Ok", 16).showIn(this.folderFragment);
        }
        return k_2.a;
    }
}
