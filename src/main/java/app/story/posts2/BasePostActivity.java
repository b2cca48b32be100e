/*
 * Hilt base for the single post screen. generatedComponent lazily builds one
 * ActivityComponentManager using double-checked locking, and the constructor registers
 * PostInjectListener, which uses that component to inject the activity the first time its context
 * is available. Default ViewModels come from Hilt's activity factory, which wraps the inherited
 * one. A subclass that is not a PostActivity fails the listener's cast.
 */
package app.story.posts2;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BasePostActivity<VB extends ViewBinding> extends BaseActivity<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder
{
    /**
     * Volatile is what makes the lock-free read in generatedComponent safe to rely on once another
     * thread has assigned the manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Guards PostInjectListener: it is checked and set before injecting, so a second
     * context-available callback does not inject again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent()
    {
        if (this.componentManager == null)
        {
            synchronized (this.componentManagerLock)
            {
                // Re-checked while holding the lock, because another thread may have created the
                // manager between the first check and acquiring the lock.
                if (this.componentManager == null)
                {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public BasePostActivity()
    {
        // The injection hook is registered during construction, before any lifecycle callback.
        addOnContextAvailableListener(new PostInjectListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Hilt-annotated ViewModels get their dependencies through this factory, and all other
        // ViewModels fall through to the inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Hilt's fragment managers reach the activity component through the host's component manager. */
    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return this;
    }
}
