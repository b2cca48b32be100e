/*
 * Downloads a chat image on click. Where needed it first demands storage and camera permission,
 * then shows the progress bar, hides the clicked view and enqueues an OkHttp request that
 * ImageDownloadCallback handles.
 */
package app.chat;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;

import app.model3.MessageImage;
import app.util.AndroidVersionUtils;
import app.view.ViewExtensions;
import com.torbenex.live.features.custom.RoundedCornerImageView;

public final class ImageDownloadClickListener implements View.OnClickListener {
    public final RoundedCornerImageView view;
    public final ChatMessageBinder owner;
    public final ProgressBar progressBar;
    public final MessageImage image;
    public final String imageUrl;
    public final RoundedCornerImageView imageView;

    @Override
    public final void onClick(View v) {
        View clicked = this.view;
        if (!AndroidVersionUtils.isScopedStorage()) {
            Context context = clicked.getContext();
            // Outside scoped storage, if bn.c_2.a returns false for these two permissions, the
            // owner's requester is asked when one is set. The click then ends without a download,
            // so a second click is needed after the permissions are granted.
            if (!bn.c_2.a(context, "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA")) {
                PermissionRequester requester = this.owner.permissionRequester;
                if (requester != null) {
                    requester.requestPermissions();
                }
                return;
            }
        }
        ViewExtensions.show(this.progressBar);
        // Hiding the clicked view stops repeat clicks while the request runs.
        ViewExtensions.hide(v);
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        // The request URL comes from the message image, while the separate imageUrl field is
        // passed only to the callback.
        builder.url(this.image.getUrl());
        client.newCall(builder.build()).enqueue(new ImageDownloadCallback(v, this.imageUrl, this.progressBar, this.imageView));
    }

    public ImageDownloadClickListener(RoundedCornerImageView roundedCornerImageView, ChatMessageBinder chatMessageBinder, ProgressBar progressBar, MessageImage messageImage, String string, RoundedCornerImageView roundedCornerImageView2) {
        this.view = roundedCornerImageView;
        this.owner = chatMessageBinder;
        this.progressBar = progressBar;
        this.image = messageImage;
        this.imageUrl = string;
        this.imageView = roundedCornerImageView2;
    }
}
