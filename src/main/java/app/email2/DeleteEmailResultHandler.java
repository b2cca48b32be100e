/*
 * Handles the outcome of a delete-email request for ReceivedEmailFragment. A non-null error goes
 * to the fragment's showListError. A successful response shows a success dialog and then either
 * empties the adapter or removes only the selected emails. An unsuccessful response shows an
 * already-deleted dialog instead. The reloadAll flag, fixed at construction, picks between
 * clearing and removing.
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

import vk.k_2;

public final class DeleteEmailResultHandler extends Lambda<Unit> implements Function2<ApiResponse, SmartError, Unit> {
    /**
     * When true, every adapter item is cleared after a successful delete; when false, only the
     * fragment's selectedEmails are removed.
     */
    public final boolean reloadAll;
    public final ReceivedEmailFragment fragment;

    public DeleteEmailResultHandler(ReceivedEmailFragment fragment, boolean reloadAll) {
        super(2);
        this.fragment = fragment;
        this.reloadAll = reloadAll;
    }

    @Override
    public final Unit invoke(ApiResponse rawResponse, SmartError rawError) {
        ApiResponse response = (ApiResponse) rawResponse;
        SmartError error = (SmartError) rawError;
        i_2.f(response, "response");
        // The error is checked before the response's success flag, so a non-null error wins even
        // if the response also reports success.
        if (error == null) {
            if (response.getSuccess()) {
                new SimpleDialogFragment(com.torbenex.live.R.drawable.ic_successfull_popup, "Delete Email", "Email Deleted Successfully", "Ok", 16).showIn(this.fragment);
                if (this.reloadAll) {
                    EmailListController emailListController = this.fragment.adapter;
                    if (emailListController != null) {
                        emailListController.clearItems();
                    } else {
                        i_2.l("adapter");
                        // Throwing null raises a NullPointerException, so the handler fails here
                        // when the fragment's adapter was never set.
                        throw null;
                    }
                } else {
                    ReceivedEmailFragment fragment = this.fragment;
                    int defaultPage = ReceivedEmailFragment.DEFAULT_PAGE;
                    fragment.getClass();
                    try {
                        // An empty selection skips the adapter call. Any Throwable thrown during
                        // removal is caught and ignored, so the success dialog already shown stays
                        // in place.
                        if (!fragment.selectedEmails.isEmpty()) {
                            EmailListController emailListController2 = fragment.adapter;
                            if (emailListController2 != null) {
                                emailListController2.removeItems(fragment.selectedEmails);
                            } else {
                                i_2.l("adapter");
                                throw null;
                            }
                        }
                        Unit unit = k_2.a;
                    } catch (Throwable unused) {
                    }
                }
            } else {
                new SimpleDialogFragment(com.torbenex.live.R.drawable.ic_error, "Delete Email", "Email has already been deleted!!", "Ok", 16).showIn(this.fragment);
            }
        } else {
            this.fragment.showListError(error);
        }
        return k_2.a;
    }
}
