/*
 * Base activity that creates its Hilt ActivityComponentManager on first use and, from its
 * constructor, registers an AppPeopleListenerAdapter that injects the activity once its context is
 * available.
 */
package app.people;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.ui.base.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AppPeopleHiltBaseActivity<VB extends ViewBinding>
        extends BaseActivity<VB>
        implements GeneratedComponentManager {

    public volatile ActivityComponentManager hiltComponentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on lock: the volatile read skips locking once the manager is set,
        // and the recheck inside stops two threads from each creating one.
        if (hiltComponentManager == null) {
            synchronized (lock) {
                if (hiltComponentManager == null) {
                    hiltComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return hiltComponentManager.generatedComponent();
    }

    public AppPeopleHiltBaseActivity() {
        addOnContextAvailableListener(new AppPeopleListenerAdapter(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's DefaultViewModelFactories wraps the superclass factory for this activity.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
