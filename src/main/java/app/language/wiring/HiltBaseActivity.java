/*
 * Base activity that gives its subclasses Hilt's activity component and view-model factory, and
 * starts their injection. The constructor registers a LanguageActivityInjector. That injector
 * later asks generatedComponent() for the component, which creates one ActivityComponentManager on
 * first use and reuses it afterwards. getDefaultViewModelProviderFactory wraps the inherited
 * factory with Hilt's activity factory.
 */
package app.language.wiring;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseActivity;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import androidx.viewbinding.ViewBinding;

public abstract class HiltBaseActivity<VB extends ViewBinding> extends BaseActivity<VB>
        implements GeneratedComponentManager {

    /**
     * Created lazily by generatedComponent(). It is volatile so that a manager built by one thread
     * is seen fully built by threads that read it outside the lock.
     */
    public volatile ActivityComponentManager generatedComponent;
    public final Object componentLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked creation: the outer test skips the lock once the manager exists, and the
        // inner test stops two threads that both saw null from each creating a manager.
        if (generatedComponent == null) {
            synchronized (componentLock) {
                if (generatedComponent == null) {
                    generatedComponent = new ActivityComponentManager(this);
                }
            }
        }
        return generatedComponent.generatedComponent();
    }

    public HiltBaseActivity() {
        // Injection is deferred to the point where the activity's context becomes available, not
        // done in the constructor.
        addOnContextAvailableListener(new LanguageActivityInjector(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
