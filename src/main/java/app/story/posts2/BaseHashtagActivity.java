/*
 * Hilt base for the hashtag posts screen. It creates the activity component once on demand,
 * registers HashtagInjectListener during construction, and routes default ViewModel creation
 * through Hilt's activity factory. The listener relies on generatedComponent and the injected
 * flag, and its cast requires the subclass to be a PostsWithHashtagActivity.
 */
package app.story.posts2;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseHashtagActivity<VB extends ViewBinding> extends BaseActivity<VB>
        implements GeneratedComponentManager<Object>
{
    /**
     * Volatile so the first, unlocked null check sees a manager assigned on another thread.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * HashtagInjectListener flips this before injecting, so injection runs no more than once per
     * instance.
     */
    public boolean injected = false;

    @Override
    public final Object generatedComponent()
    {
        if (this.componentManager == null)
        {
            synchronized (this.componentManagerLock)
            {
                // The repeated null check under the lock makes sure concurrent first callers share
                // a single manager.
                if (this.componentManager == null)
                {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public BaseHashtagActivity()
    {
        // The injection hook is registered during construction, before any lifecycle callback.
        addOnContextAvailableListener(new HashtagInjectListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
