/*
 * Hosts one web page whose URL arrives as a string intent extra, under a bottom bar of back,
 * forward, reload and close buttons. getViews builds the view binding by hand, checking each
 * required child view and throwing if one is absent. onCreate then registers this activity as the
 * web view's listener, attaches the button handlers and starts loading with a progress dialog
 * shown, which onPageFinished or onPageError later dismisses. File chooser results for the page
 * come back through onActivityResult and go to whichever upload callback the web view has pending.
 * The web view is also paused, resumed and destroyed along with the activity.
 */
package com.torbenex.live.features.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBindings;

import com.torbenex.live.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import im.delight.android.webview.AdvancedWebView;

import bindings.ActivityWebBinding;
import bindings.BottomBarBinding;

import java.lang.ref.WeakReference;

import kotlin.Unit;

import app.ui.base.BaseActivity;
import base.BackClickListener;
import base.ForwardClickListener;
import base.ReloadClickListener;
import base.CloseClickListener;

import extensions.ViewExtensions;

/**
 * Shows the URL passed in the {@code EXTRA_DATA} intent extra in a web view
 * with back, forward, reload and close buttons.
 */
public final class WebActivity
    extends BaseActivity<ActivityWebBinding>
    implements AdvancedWebView.Listener {

  /**
   * Intent extra key under which callers pass the URL string to load.
   */
  public static final String EXTRA_DATA = "EXTRA_DATA";
  public static final int DEFAULT_VALUE = 0;

  /**
   * Set from the intent in onCreate; stays null when the extra is absent.
   */
  public String url;

  /**
   * Inflates the layout without a parent, then looks up each required view in turn: the bottom
   * bar, its guideline and four images, then the web view. missingId is moved to each ID before
   * its lookup, so the exception names exactly the view that came back null; for example, if
   * image_close is absent, missingId holds R.id.image_close when the nested checks fall through.
   */
  @Override
  public final ActivityWebBinding getViews() {
    View view = getLayoutInflater().inflate(R.layout.activity_web, null, false);
    View bottomBarView = ViewBindings.findChildViewById(view, R.id.bottom_bar);
    if (bottomBarView != null) {
      int missingId = R.id.guideline3;
      Guideline guideline = (Guideline) ViewBindings.findChildViewById(bottomBarView, R.id.guideline3);
      if (guideline != null) {
        missingId = R.id.image_back;
        AppCompatImageView imageBack =
            (AppCompatImageView) ViewBindings.findChildViewById(bottomBarView, R.id.image_back);
        if (imageBack != null) {
          missingId = R.id.image_close;
          AppCompatImageView imageClose =
              (AppCompatImageView) ViewBindings.findChildViewById(bottomBarView, R.id.image_close);
          if (imageClose != null) {
            missingId = R.id.image_forward;
            AppCompatImageView imageForward =
                (AppCompatImageView) ViewBindings.findChildViewById(bottomBarView, R.id.image_forward);
            if (imageForward != null) {
              missingId = R.id.image_reload;
              AppCompatImageView imageReload =
                  (AppCompatImageView) ViewBindings.findChildViewById(bottomBarView, R.id.image_reload);
              if (imageReload != null) {
                BottomBarBinding bottomBar = new BottomBarBinding(
                    (ConstraintLayout) bottomBarView, guideline, imageBack, imageClose, imageForward,
                    imageReload);
                AdvancedWebView web = (AdvancedWebView) ViewBindings.findChildViewById(view, R.id.web);
                if (web != null) {
                  return new ActivityWebBinding((LinearLayoutCompat) view, bottomBar, web);
                }
                String resourceName = view.getResources().getResourceName(R.id.web);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
              }
            }
          }
        }
      }
      // Reached when any bottom-bar child is missing; the name is resolved through the bottom
      // bar's resources.
      String resourceName = bottomBarView.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    String resourceName = view.getResources().getResourceName(R.id.bottom_bar);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    AdvancedWebView webView = ((ActivityWebBinding) getBinding()).web;
    // The web view holds this activity only weakly, so it does not keep the activity alive;
    // together with mListener this routes page events to the callbacks below.
    webView.mActivity = new WeakReference<>(this);
    webView.mListener = this;
    // Request code matched in onActivityResult for the file chooser.
    webView.mRequestCodeFilePicker = 51426;

    // Each bottom-bar image gets its own listener object, and each listener receives this
    // activity.
    ViewExtensions.onClick(
        (AppCompatImageView) ((ActivityWebBinding) getBinding()).bottomBar.imageBack,
        new BackClickListener(this));
    ViewExtensions.onClick(
        (AppCompatImageView) ((ActivityWebBinding) getBinding()).bottomBar.imageForward,
        new ForwardClickListener(this));
    ViewExtensions.onClick(
        (AppCompatImageView) ((ActivityWebBinding) getBinding()).bottomBar.imageReload,
        new ReloadClickListener(this));
    ViewExtensions.onClick(
        (AppCompatImageView) ((ActivityWebBinding) getBinding()).bottomBar.imageClose,
        new CloseClickListener(this));

    Unit unit;
    // A null extra loads nothing and leaves unit null, which is the only case that shows the toast
    // below.
    String string = getIntent().getStringExtra(EXTRA_DATA);
    this.url = string;
    if (string != null) {
      ((ActivityWebBinding) getBinding()).web.loadUrl(string);
      // Shown once loading has started; onPageFinished or onPageError dismisses it.
      showProgress(null);
      unit = Unit.INSTANCE;
    } else {
      unit = null;
    }

    if (unit == null) {
      Toast.makeText(this, "Invalid Url", Toast.LENGTH_SHORT).show();
    }
  }

  @Override
  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    AdvancedWebView webView = ((ActivityWebBinding) getBinding()).web;
    if (requestCode == webView.mRequestCodeFilePicker) {
      if (resultCode == -1) {
        // An OK result with no data delivers nothing and leaves both callbacks pending.
        if (data == null) {
          return;
        }
        if (webView.mFileUploadCallbackFirst != null) {
          webView.mFileUploadCallbackFirst.onReceiveValue(data.getData());
          webView.mFileUploadCallbackFirst = null;
          return;
        }
        if (webView.mFileUploadCallbackSecond == null) {
          return;
        }
        // Single picked file comes as the data string, several as clip data.
        Uri[] uris = null;
        // Any exception while reading the result leaves uris null, and the callback then receives
        // null. For two picked files with no data string, itemCount is 2 and uris holds both item
        // URIs in clip order.
        try {
          if (data.getDataString() != null) {
            uris = new Uri[] {Uri.parse(data.getDataString())};
          } else if (data.getClipData() != null) {
            int itemCount = data.getClipData().getItemCount();
            uris = new Uri[itemCount];
            for (int i = 0; i < itemCount; i++) {
              uris[i] = data.getClipData().getItemAt(i).getUri();
            }
          }
        } catch (Exception ignored) {
        }
        webView.mFileUploadCallbackSecond.onReceiveValue(uris);
      } else {
        if (webView.mFileUploadCallbackFirst != null) {
          webView.mFileUploadCallbackFirst.onReceiveValue(null);
          webView.mFileUploadCallbackFirst = null;
          return;
        }
        if (webView.mFileUploadCallbackSecond == null) {
          return;
        }
        webView.mFileUploadCallbackSecond.onReceiveValue(null);
      }
      // Reached after either branch has delivered to the array callback; clearing it lets a later
      // chooser request install a new one.
      webView.mFileUploadCallbackSecond = null;
    }
  }

  @Override
  public final void onBackPressed() {
    WebView webView = ((ActivityWebBinding) getBinding()).web;
    boolean handled;
    if (webView.canGoBack()) {
      webView.goBack();
      handled = true;
    } else {
      handled = false;
    }
    if (handled) {
      return;
    }
    super.onBackPressed();
  }

  @Override
  public final void onPageStarted(String url, Bitmap favicon) {
  }

  @Override
  public final void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {
  }

  @Override
  public final void onPageFinished(String url) {
    // progressDialog is null when no progress dialog has been shown.
    KProgressHUD hud = progressDialog;
    if (hud != null) {
      hud.dismiss();
    }
  }

  @Override
  public final void onExternalPageRequest(String url) {
  }

  @Override
  public final void onPageError(int errorCode, String description, String failingUrl) {
    // A load error ends the dialog too, so a failed page does not leave it on screen.
    KProgressHUD hud = progressDialog;
    if (hud != null) {
      hud.dismiss();
    }
  }

  @Override
  public final void onPause() {
    ((ActivityWebBinding) getBinding()).web.onPause();
    super.onPause();
  }

  @Override
  public final void onResume() {
    super.onResume();
    ((ActivityWebBinding) getBinding()).web.onResume();
  }

  @Override
  public final void onStop() {
    super.onStop();
  }

  /**
   * The web view lives until the screen is gone, so a user who comes back from another app finds
   * the page as it was.
   */
  @Override
  public final void onDestroy() {
    super.onDestroy();
    AdvancedWebView webView = ((ActivityWebBinding) getBinding()).web;
    // Detaches the web view from its parent and clears its children before destroy. A failure in
    // either step is ignored, so destroy is still reached.
    try {
      ((ViewGroup) webView.getParent()).removeView(webView);
    } catch (Exception ignored) {
    }
    try {
      webView.removeAllViews();
    } catch (Exception ignored) {
    }
    webView.destroy();
  }
}
