/*
 * Hilt base for the comment screen. It creates one ActivityComponentManager per activity on first
 * use, registers an injection listener in the constructor, and sends default ViewModel creation
 * through Hilt's activity factory. CommentInjectListener reads the injected flag and calls
 * generatedComponent, so the component is built on demand the first time the context becomes
 * available. The subclass must be a CommentActivity for that listener's cast to succeed.
 */
package app.story.posts2;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.ui.base.BaseActivity2;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseCommentActivity<VB extends ViewBinding> extends BaseActivity2<VB> implements dagger.hilt.internal.GeneratedComponentManagerHolder
{
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager published by
     * another thread.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Set by CommentInjectListener just before injecting, so members are injected at most once
     * even if the context becomes available again.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent()
    {
        if (this.componentManager == null)
        {
            synchronized (this.componentManagerLock)
            {
                // This second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (this.componentManager == null)
                {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public BaseCommentActivity()
    {
        // The injection hook is registered in the constructor, before any lifecycle callback can
        // run.
        addOnContextAvailableListener(new CommentInjectListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Wraps the inherited factory, so Hilt-annotated ViewModels get their dependencies and
        // other ViewModels fall back to the inherited factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Hilt's fragment managers reach the activity component through the host's component manager. */
    @Override
    public final dagger.hilt.internal.GeneratedComponentManager<?> componentManager() {
        return this;
    }
}
