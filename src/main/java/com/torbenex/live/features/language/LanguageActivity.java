/*
 * Shows a language picker list. getViews inflates the layout and checks its required views.
 * onCreate sets up the toolbar and, once per activity instance, builds a LanguageAdapterHolder
 * from a click handler and the SessionStore in pref. It wires the holder's ItemAdapter into a
 * FastItemAdapter on the recycler and registers a click event hook when the holder has a handler.
 * Finally it fills the adapter with three fixed language entries, each given the holder's session
 * store.
 */
package com.torbenex.live.features.language;

import app.util.AndroidVersionUtils;

import android.os.Bundle;
import android.view.View;

import adapter.GridSpacingDecoration;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.torbenex.live.R;

import app.ui.binding.ActivityLanguageBinding;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import languagedata.LanguageData;

import app.language.LanguageAdapter;
import app.language.LanguageItemDelegate;

import languagelist.LanguageAdapterHolder;

import app.language.wiring.HiltBaseActivity;
import app.language.wiring.LanguageItemClickHandler;

import session.SessionStore;

import kotlin.collections.CollectionsKt;
import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import app.chat2.ToolbarController;

import app.image3.w_2;

public final class LanguageActivity extends HiltBaseActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Must be assigned before onCreate builds the adapter; if it is still null there, onCreate
     * throws UninitializedPropertyAccessException.
     */
    public SessionStore pref;
    public LanguageAdapterHolder languageAdapter;

    @Override
    public final ViewBinding getViews() {
        View root = this.getLayoutInflater().inflate(R.layout.activity_language, null, false);
        // appBarLayout3 must exist but is not stored in the binding; id records the view being
        // checked, so the exception names the first missing one.
        int id = R.id.appBarLayout3;
        if (w_2.o(root, R.id.appBarLayout3) != null) {
            id = R.id.languageRecycler;
            RecyclerView languageRecycler = (RecyclerView) w_2.o(root, R.id.languageRecycler);
            if (languageRecycler != null) {
                id = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) w_2.o(root, R.id.toolbar);
                if (toolbar != null) {
                    return new ActivityLanguageBinding((CoordinatorLayout) root, languageRecycler, toolbar);
                }
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ToolbarController toolbar = (ToolbarController) this.setupToolbar(((ActivityLanguageBinding)this.getBinding()).toolbar);
        toolbar.setTitle(R.string.language);
        toolbar.setHomeButtonEnabled(true);
        // The adapter is only built once per activity instance.
        if (this.languageAdapter == null) {
            final LanguageItemClickHandler languageItemClickHandler = new LanguageItemClickHandler(this);
            final SessionStore pref = this.pref;
            if (pref == null) {
                Intrinsics.throwUninitializedPropertyAccessException("pref");
            }
            final LanguageAdapterHolder languageAdapterHolder = new LanguageAdapterHolder(languageItemClickHandler, pref);
            this.languageAdapter = languageAdapterHolder;
            final RecyclerView recyclerView = ((ActivityLanguageBinding)this.getBinding()).languageRecycler;
            Intrinsics.checkNotNullExpressionValue((Object)recyclerView, "views.languageRecycler");
            // The holder keeps the ItemAdapter and wraps it in a FastItemAdapter; both are set
            // before the recycler receives the adapter.
            final ItemAdapter itemAdapter = new ItemAdapter<>();
            languageAdapterHolder.itemAdapter = itemAdapter;
            languageAdapterHolder.fastAdapter = new FastItemAdapter<>(itemAdapter);
            recyclerView.getContext();
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            final FastItemAdapter recyclerAdapter = (FastItemAdapter) languageAdapterHolder.fastAdapter;
            if (recyclerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
            }
            recyclerView.setAdapter(recyclerAdapter);
            // Spacing comes from the recycler_spacing dimension, converted to pixels and truncated
            // to a whole number by the int cast.
            final int toPixels = (int)AndroidVersionUtils.toPixels(recyclerView.getContext(), R.dimen.recycler_spacing);
            recyclerView.addItemDecoration((RecyclerView.ItemDecoration)new GridSpacingDecoration(1, toPixels));
            FastItemAdapter instance;
            if ((instance = (FastItemAdapter) languageAdapterHolder.fastAdapter) != null) {
                // Restores the adapter's state from the saved bundle before any items are set.
                instance.withSavedInstanceState(savedInstanceState, "");
                // The event hook is added only when the holder has a click handler; without one,
                // rows are shown with no hook attached.
                final Function2 clickHandler = (Function2) languageAdapterHolder.clickHandler;
                if (clickHandler != null) {
                    if ((instance = (FastItemAdapter) languageAdapterHolder.fastAdapter) != null) {
                        instance.addEventHook(new LanguageItemDelegate(clickHandler));
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
                    }
                }
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
            }
        }
        // Read back from the field, so the steps below run the same way whether the adapter was
        // just built or already existed.
        final LanguageAdapterHolder languageAdapter = this.languageAdapter;
        if (languageAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("languageAdapter");
        }
        // Three fixed entries, each pairing a display name with a language code: en, bn and ar.
        final ArrayList asList = CollectionsKt.arrayListOf(new LanguageAdapter[] { new LanguageAdapter(new LanguageData("English (United Kingdom)", "en")), new LanguageAdapter(new LanguageData("\u09ac\u09be\u0982\u09b2\u09be", "bn")), new LanguageAdapter(new LanguageData("\u0627\u0644\u0639\u0631\u0628\u064a\u0629", "ar")) });
        // Each item gets the holder's session store, so all three entries share the same
        // SessionStore object.
        final Iterator iterator = asList.iterator();
        while (iterator.hasNext()) {
            ((LanguageAdapter)iterator.next()).prefs = (SessionStore)languageAdapter.sessionStore;
        }
        FastItemAdapter instance2;
        if ((instance2 = (FastItemAdapter) languageAdapter.fastAdapter) != null) {
            // Replaces the adapter's items with this list each time onCreate runs.
            instance2.set(asList);
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("fastAdapter");
        }
    }
}
