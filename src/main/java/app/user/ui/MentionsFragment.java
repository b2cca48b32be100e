/*
 * Shows mentions in a single RecyclerView, fed by a UserViewModel. The constructor wires a lazy
 * view-model lookup through four small producers. The fragment itself is the store owner, and its
 * store, creation extras and factory are read only when the view model is first used. On view
 * creation the adapter is built and set up once. Then loadMentions is called with two callbacks:
 * one passes loading flags to showLoading, the other pushes received items into the adapter.
 */
package app.user.ui;

import androidx.fragment.app.FragmentViewModelLazyKt;
import kotlin.LazyKt;
import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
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


import app.ui.binding.ConstraintRecyclerBinding;

import kotlin.Lazy;

import androidx.viewbinding.ViewBinding;

import app.leaderboard.ListPage;


public final class MentionsFragment extends HiltViewBindingFragment {
  /**
   * Null until the first onViewCreated. After that the instance keeps it across later view
   * creations.
   */
  public ListPage mentionsAdapter;
  /**
   * Nothing is looked up until getValue, so constructing the fragment before it has a store or
   * factory causes no lookup.
   */
  public final Lazy viewModel$delegate;

  public MentionsFragment() {
    OwnerProducer ownerProducer = new OwnerProducer(this);
    // Lazy makes the owner producer run at most once, and the store, extras and factory producers
    // all share that one result.
    Lazy owner = LazyKt.lazy(new OwnerInitializer(ownerProducer));
    // The view model lives in this fragment's own store, so it is scoped to the fragment rather
    // than to the activity.
    this.viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(UserViewModel.class), new StoreProducer(owner), new ExtrasProducer(owner), new FactoryProducer(this, owner));
  }

  @Override
  public final ViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
    Intrinsics.checkNotNullParameter(inflater, "inflater");
    // Inflated without attaching to container, so adding the root to the hierarchy is left to the
    // caller.
    View root = inflater.inflate(R.layout.fragment_mentions, container, false);
    RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(root, R.id.mentionsRecycler);
    // A layout lacking the recycler fails here, and the message carries that ID's full resource
    // name.
    if (recycler == null) {
      String resourceName = root.getResources().getResourceName(R.id.mentionsRecycler);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // The cast requires the layout's top-level element to be a ConstraintLayout.
    return new ConstraintRecyclerBinding((ConstraintLayout) root, recycler);
  }

  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    // Only the first view creation builds and sets up the adapter.
    if (this.mentionsAdapter == null) {
      ListPage adapter = this.mentionsAdapter = new ListPage(2);
      ViewBinding binding = getViews();
      Intrinsics.checkNotNull(binding);
      RecyclerView recycler = ((ConstraintRecyclerBinding) binding).recycler;
      Intrinsics.checkNotNullExpressionValue(recycler, "views.mentionsRecycler");
      // Binds the adapter to the recycler, passing along the saved-state bundle, which is null on
      // a fresh start.
      adapter.setup(savedInstanceState, recycler);
    }

    // The first read here creates the view model or fetches the existing one from the fragment's
    // store.
    UserViewModel viewModel = (UserViewModel) this.viewModel$delegate.getValue();
    MentionsLoadingCallback loadingCallback = new MentionsLoadingCallback(this);
    MentionsListCallback listCallback = new MentionsListCallback(this);
    // Loads the mentions in the view model's scope and reports back through the callbacks.
    viewModel.loadMentions(loadingCallback, listCallback);
  }

  /**
   * Supplies the fragment as the view-model store owner.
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
   * Runs once inside the shared Lazy and casts the produced fragment to ViewModelStoreOwner.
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
   * Returns the owner's ViewModelStore, where the view model is cached across configuration
   * changes.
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
   * Uses the owner's default creation extras when it offers them, otherwise the empty extras, so
   * the result is never null.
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
   * Prefers the owner's default factory and falls back to the fragment's own when the owner has
   * none or returns null. The owner is this fragment, so either path ends at the Hilt-wrapped
   * factory.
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
