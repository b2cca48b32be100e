/*
 * Mavericks-based activity base that applies the theme, builds its ViewBinding in onCreate and
 * sets the binding's root as content. Back presses, including the toolbar home button, first walk
 * nested base fragments and otherwise reach the platform handler. It also keeps the options menu,
 * offers a lazily created progress HUD for CommentActivity and subscribes view model flows to its
 * lifecycle owner.
 */
package app.ui.base;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.airbnb.mvrx.DeliveryMode;
import com.airbnb.mvrx.MavericksView;
import com.airbnb.mvrx.MavericksViewModel;
import com.airbnb.mvrx.MavericksViewModelExtensionsKt;
import com.torbenex.live.features.story.activity.CommentActivity;
import com.kaopiz.kprogresshud.KProgressHUD;

import app.ui.common.InWeBaseFragment;

import app.story.posts2.PostDetailsCoroutine;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import hl.Intrinsics;
import kotlin.reflect.KProperty1;

import kotlinx.coroutines.Job;

import app.story.posts.CommentsViewModel;

import app.theme.ThemeManager;

import timber.log.Timber;

public abstract class BaseActivity2<VB extends ViewBinding> extends MavericksActivity implements MavericksView {
    /**
     * Set in onCreate from createBinding() and read through getViews().
     */
    public VB binding;
    /**
     * Created the first time progress is shown and reused afterwards.
     */
    public KProgressHUD progressHud;
    /**
     * Holds the menu from the last onCreateOptionsMenu call and is null until then.
     */
    public Menu menu;

    /** Creates the ViewBinding instance for this screen. */
    public abstract VB createBinding();

    /** Expose the ViewBinding to subclasses. */
    public final VB getViews() {
        VB b_2 = binding;
        // Called before onCreate assigns binding, this does not return; the throw null makes sure
        // a null binding is never handed out.
        if (b_2 == null) {
            Intrinsics.l("views");
            throw null;
        }
        return b_2;
    }

    @Override
    public final void postInvalidate() {
        MavericksView.DefaultImpls.postInvalidate(this);
    }

    @Override
    public final void invalidate() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The theme is applied before super.onCreate, so it is in place before any view is
        // inflated.
        ThemeManager.applyTheme(this);

        super.onCreate(savedInstanceState);

        // Hydrate binding and attach to view
        binding = createBinding();
        // createBinding runs after super.onCreate and must return a non-null binding, or getViews
        // fails here.
        setContentView(getViews().getRoot());
    }

    @Override
    public void onBackPressed() {
        // Let nested fragments handle the back press before the activity does.
        if (!dispatchBackPressedRecursively(getSupportFragmentManager())) {
            super.onBackPressed();
        }
    }

    /**
     * Walks the child fragment managers of the BaseFragments in the given manager.
     *
     * @param fm The FragmentManager to traverse.
     * @return true if the event was consumed by a fragment.
     */
    private static boolean dispatchBackPressedRecursively(FragmentManager fm) {
        Timber.Forest.d("recursivelyDispatchOnBackPressed");
        // Only InWeBaseFragment instances take part; other fragments in the manager are skipped.
        Iterable fragments = fm.getFragments();
        Intrinsics.e(fragments, "fm.fragments");
        List<InWeBaseFragment> baseFragments = new ArrayList<>();
        for (Object f : fragments) {
            if (f instanceof InWeBaseFragment) {
                baseFragments.add((InWeBaseFragment) f);
            }
        }

        // Fragments are visited last-added first, and each one's child manager is searched
        // depth-first; the first true result stops the walk.
        for (InWeBaseFragment f : (List<InWeBaseFragment>) CollectionsKt.reversed(baseFragments)) {
            FragmentManager childFragmentManager = f.getChildFragmentManager();
            Intrinsics.e(childFragmentManager, "f.childFragmentManager");
            if (dispatchBackPressedRecursively(childFragmentManager)) {
                return true;
            }
        }

        // No fragment in this manager (or its children) consumed the event.
        return false;
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Stored before the platform call so that later code can reach it through the menu field.
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.f(item, "item");
        // The toolbar home button takes the same path as a back press and reports the event as
        // handled.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final LifecycleOwner getSubscriptionLifecycleOwner() {
        try {
            // For a Fragment the view lifecycle owner is used; getViewLifecycleOwner throws
            // IllegalStateException when no view exists, and in that case this activity is
            // returned instead.
            if ((Object) this instanceof Fragment) {
                Fragment fragment = (Fragment) (Object) this;
                if (fragment != null) {
                    return fragment.getViewLifecycleOwner();
                }
            }
        } catch (IllegalStateException e) {
            // ignore
        }
        return this;
    }

    public static void setProgressVisible(CommentActivity instance, boolean isVisible) {
        if (isVisible) {
            // The HUD is built and configured only while the field is null, so later calls reuse
            // the same instance.
            if (instance.progressHud == null) {
                KProgressHUD progressHud = new KProgressHUD(instance);
                progressHud.c();
                progressHud.a.setCancelable(true);
                progressHud.a.setOnCancelListener(null);
                progressHud.f = 2;
                progressHud.b = 0.5f;
                instance.progressHud = progressHud;
            }
            if (instance.progressHud != null) {
                instance.progressHud.b(null);
            }
            if (instance.progressHud != null) {
                instance.progressHud.d();
            }
        } else {
            // When isVisible is false and no HUD exists yet, the call does nothing.
            if (instance.progressHud != null) {
                instance.progressHud.a();
            }
        }
    }

    /** Subscribes to the view model's state flow, bound to this screen's lifecycle owner. */
    public final Job deliver(
            CommentsViewModel $this$deliver,
            DeliveryMode deliveryMode,
            PostDetailsCoroutine deliverFlow
    ) {
        // The subscription is tied to the owner returned by getSubscriptionLifecycleOwner(), so it
        // stops with that lifecycle.
        LifecycleOwner owner = getSubscriptionLifecycleOwner();
        // deliveryMode and deliverFlow are passed unchanged to
        // MavericksViewModelExtensionsKt._internal together with the owner, and the returned Job
        // can cancel the subscription.
        return MavericksViewModelExtensionsKt._internal(
                $this$deliver,
                owner,
                deliveryMode,
                deliverFlow
        );
    }
}
