/*
 * Shows incoming friend requests in a list and lets the user open a profile, accept a request or
 * reject it. The constructor wires a lazy UserViewModel scoped to this fragment. onViewCreated
 * builds the bottom sheet, keeps one BridgeTableAdapter across view rebuilds and starts the load,
 * whose result ListUpdateCallback puts into the list. Accepting goes straight to the view model,
 * while rejecting first shows a confirm dialog and then runs through onNegativeClick and
 * ActionRunnable.
 */
package app.friendrequests;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.error.AppExecutors;
import app.error.SmartError;
import app.files.StringUtils;
import app.model.parcel.ParcelableAction;
import app.model.types.UserAction;
import participant.BridgeTableAdapter;
import dialogs.RejectFriendRequestItem;
import app.sheets.FriendRequestSheet;
import app.sheets.FriendRequestSheet.FriendRequestSheetListener;
import app.ui.binding.FragmentFriendRequestsBinding;
import app.ui.common.BaseCardDialog.CardDialogListener;
import app.user.coroutines.FriendRequestsLoader;
import app.users.list.UserItem;

import com.google.android.material.textview.MaterialTextView;
import com.torbenex.live.R;
import com.torbenex.live.features.user.viewmodel.UserViewModel;

import java.net.UnknownHostException;

import javax.inject.Inject;

public final class FriendRequestsFragment extends HiltViewBindingFragmentBase
        implements FriendRequestSheetListener<UserItem>, CardDialogListener {

    public static final int DEFAULT_INDEX = 0;
    public final Lazy viewModel;
    /**
     * Created on the first onViewCreated and kept for the fragment's lifetime, so the list
     * survives its view being rebuilt. The result callbacks remove handled items from it.
     */
    public BridgeTableAdapter adapter;
    /**
     * Rebuilt in each onViewCreated with this fragment as its listener, which is how the sheet's
     * accept and reject rows reach onAccept and onReject.
     */
    public FriendRequestSheet bottomSheet;

    /**
     * Set by injection; onNegativeClick uses it to post the rejection to the main thread.
     */
    @Inject
    public AppExecutors ex;

    /**
     * The owner chain resolves to this fragment itself, so the view model lives in this fragment's
     * own store and uses its default extras and factory.
     */
    public FriendRequestsFragment() {
        OwnerSupplier ownerSupplier = new OwnerSupplier(this);
        Lazy owner = LazyKt.lazy(new ViewModelOwnerSupplier(ownerSupplier));
        CreationExtrasSupplier extrasSupplier =
                new CreationExtrasSupplier(owner);
        ViewModelFactorySupplier factorySupplier = new ViewModelFactorySupplier(this, owner);
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserViewModel.class),
                new ViewModelStoreSupplier(owner),
                extrasSupplier,
                factorySupplier);
    }

    /**
     * A cause of UnknownHostException shows the no-internet string; any other error shows its own
     * message. toStringOrEmpty turns a null message into empty text.
     */
    public static void showError(FriendRequestsFragment fragment, SmartError error) {
        String message = error.getCause() instanceof UnknownHostException
                ? fragment.getString(R.string.message_no_internet)
                : error.message;
        Toast.makeText(fragment.requireContext(), StringUtils.toStringOrEmpty(message), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        adapter.saveInstanceState(outState);
    }

    @Override
    public final void onViewCreated(View view,
                                    Bundle savedInstanceState) {
        bottomSheet = new FriendRequestSheet(requireContext(), this);
        FragmentFriendRequestsBinding views = (FragmentFriendRequestsBinding) getViews();
        views.count.setText(getString(R.string.format_friend_request_count, 0));

        if (adapter == null) {
            adapter = new BridgeTableAdapter(NoOpIntCallback.INSTANCE,
                    new ItemPressedHandler(this));
            adapter.attach(savedInstanceState,
                    views.recycler);
        } else {
            // A view built again shows that adapter in its new list.
            adapter.showIn(views.recycler);
        }
        UserViewModel model = (UserViewModel) viewModel.getValue();
        model.loadFriendRequests(new ToggleSheetCallback(this),
                        new ListUpdateCallback(this));
    }

    @Override
    public final void onPositiveClick(ParcelableAction action, Object target) {

    }

    @Override
    public final void onNegativeClick(ParcelableAction action, Object target) {
        // A null target does nothing, and a non-null action that is not a UserAction fails the
        // cast.
        UserItem item = (UserItem) target;
        if (item != null) {
            ex.runOnMain(new ActionRunnable((UserAction) action, this, item));
        }
    }

    @Override
    public final void onAccept(UserItem item) {
        UserViewModel model = (UserViewModel) viewModel.getValue();
        String userId = item.user.getId();
        // ToggleRefreshCallback follows the loading state, and ActionResultCallback removes the
        // item once the request succeeds.
        model.acceptRequest(new ToggleRefreshCallback(this), userId,
                        new ActionResultCallback(this, item));
    }

    @Override
    public final void onReject(UserItem item) {
        // This fragment is handed to the dialog; the rejection itself only runs through
        // onNegativeClick.
        RejectFriendRequestItem dialog = new RejectFriendRequestItem(item, this);
        dialog.show(getChildFragmentManager(), getTag());
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_friend_requests, parent, false);

        // find views
        int viewId = R.id.count;
        MaterialTextView countView = (MaterialTextView) ViewBindings.findChildViewById(root, viewId);
        if (countView != null) {

            // viewId always holds the id last looked up, so the exception below names the first
            // required view that is missing.
            viewId = R.id.recycler;
            RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(root, viewId);
            if (recycler != null) {

                return new FragmentFriendRequestsBinding((LinearLayoutCompat) root, countView, recycler);
            }
        }

        String missingId = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
