/*
 * Shows a list of people whose type comes from the RoomJoinRequest the activity was launched with,
 * loaded by offset. onCreate reads the request's id as the type, wires the adapter and scroll
 * listener, starts the first load and titles the toolbar from the type. loadPeople asks the lazily
 * created ExploreViewModel for people at an offset. LoadingCallback drives the progress display,
 * and PeopleCallback shows an error or submits the people to the adapter.
 */
package com.torbenex.live.features.people;

import app.people.PeopleHiltBaseActivity;
import app.people.ProfileOpenAction;

import android.os.Bundle;

import androidx.lifecycle.ViewModelLazy;

import com.torbenex.live.features.explore.vm.ExploreViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Reflection;
import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import app.chat2.ToolbarController;

import app.ui.binding.ActivityPeopleBinding;

import adapters.ListController;

import app.model4.ActionStateItem;

import app.error.SmartError;

import session.SessionStore;

import requests.RoomJoinRequest;

import navigation.ActivityLauncher;

import listeners.ItemTouchListener;

import kotlin.text.StringsKt;

import kotlin.Unit;

import androidx.viewbinding.ViewBinding;

public final class PeopleActivity extends PeopleHiltBaseActivity {
    public static final int DEFAULT_OFFSET = 0;
    public ListController adapter;
    public SessionStore controller;
    /**
     * Written from each error-free result: true when the latest list came back empty.
     */
    public boolean isListEmpty;
    /**
     * Offset used by the first load; it starts at the int default of 0.
     */
    public int pageOffset;
    public final ViewModelLazy viewModel;
    public String typeString;

    final class LoadingCallback extends Lambda implements Function1 {
        public LoadingCallback() {
            super(1);
        }

        @Override
        public final Object invoke(Object obj) {
            // A null argument would fail with NullPointerException when unboxed; the flag goes to
            // updateProgress with no view argument.
            boolean booleanValue = (Boolean) obj;
            PeopleActivity.this.updateProgress(null, booleanValue);
            return Unit.INSTANCE;
        }
    }

    final class PeopleCallback extends Lambda implements Function3 {
        public PeopleCallback() {
            super(3);
        }

        @Override
        public final Object invoke(Object obj, Object obj2, Object obj3) {
            List list = (List) obj;
            List list2 = (List) obj2;
            SmartError error = (SmartError) obj3;
            Intrinsics.checkNotNullParameter(list, "people");
            Intrinsics.checkNotNullParameter(list2, "<anonymous parameter 1>");
            // An error takes precedence: both lists are ignored and isListEmpty keeps its previous
            // value.
            if (error != null) {
                PeopleActivity.this.showError(error);
            } else {
                PeopleActivity.this.isListEmpty = list.isEmpty();
                // An empty list is not submitted, so the adapter keeps whatever it held before.
                if (!list.isEmpty()) {
                    ListController listController = PeopleActivity.this.adapter;
                    if (listController != null) {
                        listController.submitItems(list);
                    } else {
                        Intrinsics.throwUninitializedProperty("adapter");
                        throw null;
                    }
                }
            }
            return Unit.INSTANCE;
        }
    }

    public PeopleActivity() {
        // ViewModelLazy calls the store, factory and extras providers only on the first getValue.
        // That way the activity's ViewModelStore is not read in the constructor, before the
        // activity is attached.
        ViewModelFactoryProvider factoryProvider = new ViewModelFactoryProvider(this);
        viewModel = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ExploreViewModel.class), new ViewModelStoreProvider(this), factoryProvider, new CreationExtrasProvider(this));
    }

    public final void loadPeople(String type, int offset) {
        // getValue creates the ExploreViewModel on first use or returns the one kept in the
        // activity's store. Any exception from this or from starting the load is printed and not
        // rethrown, so the screen stays open with no data.
        try {
            ((ExploreViewModel) this.viewModel.getValue()).loadPeople(offset, type, new LoadingCallback(), new PeopleCallback());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final ViewBinding getViews() {
        return ActivityPeopleBinding.inflate(getLayoutInflater());
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String type;
        super.onCreate(bundle);
        ActionStateItem actionItem = ActivityLauncher.getExtra(this);
        // Without the extra, or with a null id, onCreate does nothing past inflating: no adapter,
        // no load and no toolbar setup.
        if (actionItem != null && (type = ((RoomJoinRequest) actionItem).id) != null) {
            this.typeString = type;
            // The adapter, recycler and scroll listener are wired only while no adapter exists
            // yet; the saved-state bundle is passed to setUpRecycler.
            if (this.adapter == null) {
                ListController listController = this.adapter = new ListController(new ProfileOpenAction(this), 4);
                listController.setUpRecycler(bundle, ((ActivityPeopleBinding) getBinding()).recycler);
                ((ActivityPeopleBinding) getBinding()).scroller.setOnScrollChangeListener(new ItemTouchListener(10, this));
            }
            loadPeople(type, this.pageOffset);
            ToolbarController toolbarController = setupToolbar(((ActivityPeopleBinding) getBinding()).toolbar);
            String str = this.typeString;
            if (str != null) {
                // For example, a type of top_level becomes "top level" after the underscore
                // replacement and "Top level" after capitalize, which uppercases only the first
                // character.
                toolbarController.setTitle(StringsKt.capitalize(StringsKt.replace(str, "_", " ", false)));
                toolbarController.setHomeButtonEnabled(true);
                return;
            }
            Intrinsics.throwUninitializedProperty("typeString");
            throw null;
        }
    }
}
