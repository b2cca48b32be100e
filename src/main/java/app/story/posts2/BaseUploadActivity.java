package app.story.posts2;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import app.ui.base.BaseActivity;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BaseUploadActivity<VB extends ViewBinding> extends BaseActivity<VB>
        implements GeneratedComponentManager<Object>
{
    /**
     * Built lazily with double-checked locking. volatile publishes the manager to other threads,
     * and the lock ensures only one is ever created.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    public boolean injected = false;

    @Override
    public final Object generatedComponent()
    {
        // This first check avoids taking the lock once the manager is set.
        if (this.componentManager == null)
        {
            synchronized (this.componentManagerLock)
            {
                if (this.componentManager == null)
                {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public BaseUploadActivity()
    {
        // The injection hook is registered during construction, before any lifecycle callback.
        addOnContextAvailableListener(new UploadInjectListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        // Wraps the default factory with Hilt's factory so that view models get their injected
        // dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /** Inflates the screen's binding; getViews hands it to BaseActivity the first time. */
    public abstract ViewBinding inflateBinding();

    /**
     * The screen reads its views through getViews, which BaseActivity also calls once in onCreate
     * to make the binding: the binding once made, else a newly inflated one.
     */
    @Override
    @SuppressWarnings("unchecked")
    public VB getViews()
    {
        if (this.binding != null)
        {
            return this.binding;
        }
        return (VB) inflateBinding();
    }

    /** The options menu resource, -1 for none; BaseActivity reads it as getMenuResId. */
    public int getMenuRes()
    {
        return -1;
    }

    @Override
    public int getMenuResId()
    {
        return getMenuRes();
    }
}
