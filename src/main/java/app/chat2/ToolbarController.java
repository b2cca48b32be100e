package app.chat2;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.appbar.MaterialToolbar;

/**
 * Forwards title and home-button changes to the activity's support action bar.
 */
public final class ToolbarController {
    public final AppCompatActivity activity;
    public final MaterialToolbar toolbar;

    public ToolbarController(AppCompatActivity activity, MaterialToolbar toolbar) {
        this.activity = activity;
        this.toolbar = toolbar;
    }

    /**
     * Each setter does nothing when the activity has no support action bar.
     */
    public final void setHomeButtonEnabled(boolean enabled) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(enabled);
            actionBar.setDisplayHomeAsUpEnabled(enabled);
        }
    }

    public final void setTitle(int title) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    public final void setTitle(String title) {
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(title);
        }
    }

    /** setHomeButtonEnabled, which also shows the Up arrow, under the name the room info screen calls. */
    public final void setDisplayHomeAsUpEnabled(boolean enabled) {
        setHomeButtonEnabled(enabled);
    }

    /** setTitle(int), under the name the room edit screen calls. */
    public final void setTitleRes(int title) {
        setTitle(title);
    }

    /** setHomeButtonEnabled (the Up arrow that leads back), under the name the upload screen calls. */
    public final void setBackEnabled(boolean enabled) {
        setHomeButtonEnabled(enabled);
    }
}
