package app.people;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PeopleHiltBaseActivity<VB extends ViewBinding>
        extends BaseActivity<VB>
        implements GeneratedComponentManager {

    public volatile ActivityComponentManager hiltComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object l() {
        // Double-checked locking: volatile lets the unlocked check see a fully built manager, and
        // the lock makes sure only one is created per activity.
        if (hiltComponentManager == null) {
            synchronized (lock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return hiltComponentManager.l();
    }

    public PeopleHiltBaseActivity() {
        // Created at construction, ahead of any lifecycle callback, so injection can happen once
        // the context is available.
        H0(new PeopleInjectListener(this));
    }

    @Override
    public final ViewModelProvider.Factory v() {
        return DefaultViewModelFactories.a(this, super.v());
    }
}
