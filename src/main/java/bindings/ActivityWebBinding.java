package bindings;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import im.delight.android.webview.AdvancedWebView;

/**
 * View binding of activity_web (WebActivity builds it in getViews): the web view over the bottom
 * bar.
 */
public final class ActivityWebBinding implements ViewBinding {
    public final LinearLayoutCompat rootView;
    public final BottomBarBinding bottomBar;
    public final AdvancedWebView web;

    public ActivityWebBinding(LinearLayoutCompat rootView, BottomBarBinding bottomBar, AdvancedWebView web) {
        this.rootView = rootView;
        this.bottomBar = bottomBar;
        this.web = web;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
