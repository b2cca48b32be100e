/*
 * Shows notifications in two RecyclerViews inside a NestedScrollView, one for new entries and one
 * for previous ones, fed by a UserViewModel. The constructor sets up a lazy view-model lookup
 * through producers. These use the fragment as store owner and read its store, creation extras and
 * factory only on first access. On view creation both lists have nested scrolling turned off, the
 * two adapters are built and set up once, and loadNotifications starts with a loading callback and
 * a list callback. toNotificationItems converts raw notifications into adapter items for the list
 * callback.
 */
package app.user.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.torbenex.live.R;
import com.torbenex.live.features.user.viewmodel.UserViewModel;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.List;


import app.ui.binding.NotificationsBinding;

import kotlin.Lazy;

import app.model3.Notification2;

import kotlin.collections.CollectionsKt;

import androidx.viewbinding.ViewBinding;

import app.leaderboard.ListPage;

import app.mention2.NotificationAdapterItem;


public final class NotificationsFragment extends HiltViewBindingFragmentBase {
  /**
   * Built on the first onViewCreated. The list callback fills it from the batch's new
   * notifications.
   */
  public ListPage newNotificationAdapter;
  /**
   * Created alongside the new-notification adapter. The list callback fills it from the batch's
   * old notifications.
   */
  public ListPage prevNotificationAdapter;
  /**
   * Looked up only on the first getValue in onViewCreated, from this fragment's own store.
   */
  public final Lazy viewModel$delegate;

  public NotificationsFragment() {
    OwnerProducer ownerProducer = new OwnerProducer(this);
    Lazy owner = LazyKt.lazy(new OwnerInitializer(ownerProducer));
    this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserViewModel.class), new StoreProducer(owner), new ExtrasProducer(owner), new FactoryProducer(this, owner));
  }

  @Override
  public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    View root = inflater.inflate(R.layout.fragment_notifications, container, false);
    // errorId always names the view being looked up next, so the exception reports the first one
    // missing. If newNotification is absent the message names it; if only previousNotification is
    // absent, that one is named.
    int errorId = R.id.newNotification;
    RecyclerView newNotification = (RecyclerView) ViewBindings.findChildViewById(root, R.id.newNotification);
    if (newNotification != null) {
      errorId = R.id.previousNotification;
      RecyclerView previousNotification = (RecyclerView) ViewBindings.findChildViewById(root, R.id.previousNotification);
      if (previousNotification != null) {
        // The cast requires the layout's root to be a NestedScrollView.
        NestedScrollView scrollView = (NestedScrollView) root;
        return new NotificationsBinding(scrollView, newNotification, previousNotification);
      }
    }

    String resourceName = root.getResources().getResourceName(errorId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Nested scrolling is turned off on both lists so that the outer NestedScrollView scrolls them
    // together as one page.
    ViewBinding binding = getViews();
    Intrinsics.checkNotNull(binding);
    ((NotificationsBinding) binding).newNotification.setNestedScrollingEnabled(false);
    binding = getViews();
    Intrinsics.checkNotNull(binding);
    ((NotificationsBinding) binding).previousNotification.setNestedScrollingEnabled(false);
    // Only the first view creation builds the adapters. Checking the new adapter covers both,
    // since the two are assigned together.
    if (this.newNotificationAdapter == null) {
      ListPage newAdapter = this.newNotificationAdapter = new ListPage(3);
      this.prevNotificationAdapter = new ListPage(3);
      binding = getViews();
      Intrinsics.checkNotNull(binding);
      RecyclerView newRecycler = ((NotificationsBinding) binding).newNotification;
      Intrinsics.checkNotNullExpressionValue(newRecycler, "views.newNotification");
      // Each adapter receives the same saved-state bundle, which is null on a fresh start.
      newAdapter.setup(savedInstanceState, newRecycler);
      ListPage prevAdapter = this.prevNotificationAdapter;
      if (prevAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("prevNotificationAdapter");
      }

      binding = getViews();
      Intrinsics.checkNotNull(binding);
      RecyclerView prevRecycler = ((NotificationsBinding) binding).previousNotification;
      Intrinsics.checkNotNullExpressionValue(prevRecycler, "views.previousNotification");
      prevAdapter.setup(savedInstanceState, prevRecycler);
    }

    // The first read creates the view model or fetches the existing one from the fragment's store.
    UserViewModel viewModel = (UserViewModel) this.viewModel$delegate.getValue();
    NotificationsLoadingCallback loadingCallback = new NotificationsLoadingCallback(this);
    NotificationsListCallback listCallback = new NotificationsListCallback(this);
    // Loads the notifications in the view model's scope and reports back through the callbacks.
    viewModel.loadNotifications(loadingCallback, listCallback);
  }

  /**
   * Maps each Notification2 to a NotificationAdapterItem, keeping list order. For a List the
   * capacity hint is its size: 3 notifications give an ArrayList of capacity 3 with 3 items, and
   * an empty list gives an empty result.
   */
  public static final ArrayList toNotificationItems(NotificationsFragment fragment, List notifications) {
    ArrayList items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(notifications, 10));
    // The cast is unchecked, so an element of another type fails with ClassCastException inside
    // the loop.
    for (Notification2 notification : (List<Notification2>) notifications) {
      items.add(new NotificationAdapterItem(notification));
    }

    return items;
  }

  /**
   * Hands back the fragment to act as view-model store owner.
   */
  public static final class OwnerProducer extends Lambda implements Function0 {
    public final Fragment fragment;

    public OwnerProducer(Fragment fragment) {
      super(0);
      this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
      return this.fragment;
    }
  }

  /**
   * Evaluated once through the shared Lazy, turning the produced fragment into a
   * ViewModelStoreOwner.
   */
  public static final class OwnerInitializer extends Lambda implements Function0 {
    public final Function0 ownerProducer;

    public OwnerInitializer(OwnerProducer ownerProducer) {
      super(0);
      this.ownerProducer = ownerProducer;
    }

    @Override
    public final Object invoke() {
      return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
  }

  /**
   * Yields the owner's ViewModelStore, which keeps the view model across configuration changes.
   */
  public static final class StoreProducer extends Lambda implements Function0 {
    public final Lazy owner;

    public StoreProducer(Lazy owner) {
      super(0);
      this.owner = owner;
    }

    @Override
    public final Object invoke() {
      ViewModelStore store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
      Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
      return store;
    }
  }

  /**
   * Falls back to the empty extras when the owner supplies none, so the producer never returns
   * null.
   */
  public static final class ExtrasProducer extends Lambda implements Function0 {
    public final Lazy owner;

    public ExtrasProducer(Lazy owner) {
      super(0);
      this.owner = owner;
    }

    @Override
    public final Object invoke() {
      ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) this.owner.getValue());
      boolean hasDefaults = storeOwner instanceof HasDefaultViewModelProviderFactory;
      CreationExtras extras = null;
      HasDefaultViewModelProviderFactory defaultsOwner;
      if (hasDefaults) {
        defaultsOwner = (HasDefaultViewModelProviderFactory) storeOwner;
      } else {
        defaultsOwner = null;
      }

      if (defaultsOwner != null) {
        extras = defaultsOwner.getDefaultViewModelCreationExtras();
      }

      return extras == null ? CreationExtras.Empty.INSTANCE : extras;
    }
  }

  /**
   * Takes the owner's default factory when present and non-null, otherwise the fragment's own.
   * Both are this fragment, so both reach the Hilt-wrapped factory.
   */
  public static final class FactoryProducer extends Lambda implements Function0 {
    public final Fragment fragment;
    public final Lazy owner;

    public FactoryProducer(Fragment fragment, Lazy owner) {
      super(0);
      this.fragment = fragment;
      this.owner = owner;
    }

    @Override
    public final Object invoke() {
      ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) this.owner.getValue());
      HasDefaultViewModelProviderFactory defaultsOwner;
      if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
        defaultsOwner = (HasDefaultViewModelProviderFactory) storeOwner;
      } else {
        defaultsOwner = null;
      }

      ViewModelProvider.Factory factory;
      if (defaultsOwner == null || (factory = defaultsOwner.getDefaultViewModelProviderFactory()) == null) {
        factory = this.fragment.getDefaultViewModelProviderFactory();
      }

      Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
      return factory;
    }
  }
}
