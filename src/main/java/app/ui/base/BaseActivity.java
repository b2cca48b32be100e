/*
 * Base activity that owns a view binding, a progress overlay, the options menu and the saved state
 * bundle, and gives subclasses helpers for view click flows and view model event flows. onCreate
 * applies the theme before super.onCreate, asks the subclass for its binding through getViews, and
 * shows the binding's root. getBinding fails if called before that. The locale comes from a stored
 * language preference applied in attachBaseContext. Back presses, including the toolbar's home
 * item, first walk nested InWeBaseFragment child managers before the default handling runs.
 */
package app.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import app.chat2.ToolbarController;
import app.chat2.locale.LocaleWrapper;
import app.error.SmartError;
import app.theme.ThemeManager;
import app.ui.common.InWeBaseFragment;
import callbacks.ResultCallback;
import com.google.android.material.appbar.MaterialToolbar;
import viewmodel.BaseViewModel;
import kotlin.jvm.functions.Function1;
import hl.i_2;
import requests.RoomJoinRequest;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import vk.k_2;
import kotlin.collections.CollectionsKt;

public abstract class BaseActivity<VB extends androidx.viewbinding.ViewBinding> extends androidx.appcompat.app.AppCompatActivity implements ResultCallback {

    public VB binding;
    public com.kaopiz.kprogresshud.KProgressHUD progressDialog;
    public Menu optionsMenu;
    public Bundle savedState;

    /**
     * Turns the view's clicks into a flow, attaches DebouncedClicksContinuation through onEach so
     * that each click runs action, and hands that flow to o0 together with this activity's
     * lifecycle scope.
     */
    public final void bindDebouncedClicks(View $this$bindDebouncedClicks, kotlin.jvm.functions.Function0<kotlin.Unit> action) {
        t4.a_2.o0(FlowKt.onEach(reactivecircus.flowbinding.android.view.ViewClickedFlowKt.clicks($this$bindDebouncedClicks), new DebouncedClicksContinuation(action, null)), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this));
    }

    /**
     * Each value emitted on the view model's events.messages flow is passed to block through
     * ObserveViewEventContinuation, and that flow is handed to o0 with this activity's lifecycle
     * scope.
     */
    public final void observeViewEvents(BaseViewModel<?> $this$observeViewEvent, Function1 block) {
        i_2.f($this$observeViewEvent, "<this>");
        MutableSharedFlow events = $this$observeViewEvent.events.messages;
        t4.a_2.o0(FlowKt.onEach(events, new ObserveViewEventContinuation(block, null)), androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this));
    }

    /**
     * An UnknownHostException cause is shown as a fixed no-connection text; any other error shows
     * its own message, and no toast appears when that message is null.
     */
    public final void showError(SmartError error) {
        String message = error.error instanceof UnknownHostException ? "No internet connection" : error.message;
        if (message != null) Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Registers the controller's toolbar as the support action bar of the controller's activity,
     * then returns the controller so callers can configure it further.
     */
    public final ToolbarController setupToolbar(MaterialToolbar toolbar) {
        ToolbarController controller = new ToolbarController(this, toolbar);
        controller.activity.setSupportActionBar(controller.toolbar);
        return controller;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * The overlay is created once, kept in progressDialog and reused on later calls; each call
     * sets mes on it and then calls d(). onDestroy clears the reference, so a call after that
     * builds a new overlay.
     */
    public final void showProgress(String mes) {
        if (progressDialog == null) {
            com.kaopiz.kprogresshud.KProgressHUD hud = new com.kaopiz.kprogresshud.KProgressHUD(this);
            hud.c();
            hud.a.setCancelable(true);
            hud.a.setOnCancelListener(null);
            hud.f = 2;
            hud.b = 0.5f;
            progressDialog = hud;
        }
        if (progressDialog != null) progressDialog.b(mes);
        if (progressDialog != null) progressDialog.d();
    }

    /**
     * Subclasses override this to return a menu resource id; the default of -1 tells
     * onCreateOptionsMenu to inflate nothing.
     */
    public int getMenuResId() {
        return -1;
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Runs before super.onCreate and setContentView so that the views inflated afterwards pick
        // up the theme.
        ThemeManager.applyTheme(this);

        super.onCreate(bundle);
        // The binding must be stored before getBinding on the next line, which would otherwise
        // throw.
        binding = getViews();
        setContentView(getBinding().getRoot());

        // Kept for subclasses to read later; Android passes null here on a fresh start and a
        // bundle when the activity is recreated.
        savedState = bundle;

    }

    /**
     * The subclass creates and returns its binding; onCreate calls this once.
     */
    public abstract VB getViews();

    /**
     * Returns the binding set in onCreate; before that it calls l with "views" and then throws, so
     * this must not be used before onCreate.
     */
    public final VB getBinding() {
        VB binding = this.binding;
        if (binding != null) return binding;
        i_2.l("views");
        throw null;
    }

    /**
     * When show is true, the overlay is shown or refreshed with mes; when it is false, a() is
     * called on an existing overlay, and nothing happens if none was created.
     */
    public final void updateProgress(String mes, boolean show) {
        if (show) showProgress(mes);
        else if (progressDialog != null) progressDialog.a();
    }

    /**
     * Reads the language_local preference, defaulting to en, and attaches a context wrapped with
     * that locale so resources resolve in that language. On any exception the trace is printed and
     * super.attachBaseContext is not called.
     */
    @Override
    public final void attachBaseContext(Context newBase) {
        i_2.f(newBase, "newBase");
        try {
            String language = PreferenceManager.getDefaultSharedPreferences(newBase).getString("language_local", "en"); // "en" é o valor padrão
            super.attachBaseContext(LocaleWrapper.wrap(newBase, new Locale(language)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty default for ResultCallback; subclasses may override it to react to a room join
     * request.
     */
    @Override
    public void onResult(RoomJoinRequest request) {

    }

    /**
     * The default back handling runs only when dispatchBackPressed returns false for the support
     * fragment manager.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        i_2.e(fragmentManager, "supportFragmentManager");
        if (BaseActivity.dispatchBackPressed(fragmentManager)) return;
        super.onBackPressed();
    }


    /**
     * Keeps only the InWeBaseFragment entries of the manager's fragments, visits them last to
     * first, and recurses into each one's child manager, returning true as soon as any recursive
     * call does. A manager with no such fragments returns false.
     */
    public static boolean dispatchBackPressed(FragmentManager fm) {
        hn.a_2.a.a("recursivelyDispatchOnBackPressed");
        Iterable $this$filterIsInstance$iv = fm.getFragments();
        i_2.e($this$filterIsInstance$iv, "fm.fragments");
        ArrayList destination$iv = new ArrayList();
        for (Object element$iv : $this$filterIsInstance$iv) {
            if (element$iv instanceof InWeBaseFragment) {
                destination$iv.add(element$iv);
            }
        }
        // Reversed so that the last entry in getFragments is visited first.
        for (InWeBaseFragment f : (List<InWeBaseFragment>) CollectionsKt.reversed(destination$iv)) {
            FragmentManager childFragmentManager = f.getChildFragmentManager();
            i_2.e(childFragmentManager, "f.childFragmentManager");
            if (dispatchBackPressed(childFragmentManager)) return true;
        }
        return false;
    }

    /**
     * Stores the menu for later changes and returns true after inflating the subclass's resource;
     * with -1 the decision is left to the superclass.
     */
    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        optionsMenu = menu;
        int i = getMenuResId();
        if (i != -1) {
            getMenuInflater().inflate(i, menu);
            return true;
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // The overlay reference is dropped before super.onDestroy, so this destroyed activity no
        // longer points to it.
        progressDialog = null;
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        i_2.f(item, "item");
        // The toolbar's home or up item goes through onBackPressed, so nested fragments get the
        // same handling as the system back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
