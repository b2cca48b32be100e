/*
 * Html.ImageGetter for a TextView. getDrawable returns at once a LevelListDrawable whose level 0
 * is a placeholder sized to the line height, and starts an ImageDownloadTask with the URL and that
 * drawable. When the task yields a drawable, onPostExecute adds it as level 1, switches to that
 * level and resets the text so the span redraws. openImageStream first reads a copy cached in the
 * app-private "imageDir" under the URL's last path segment; on a miss it starts a Glide load that
 * saves the image there as PNG and streams the URL itself. The getter, view and resources are held
 * by weak references; the Context is held directly.
 */
package app.chat;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.torbenex.live.R;
import com.torbenex.live.features.custom.ImageSpannedTextView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.URI;
import java.net.URL;

public final class ImageSpanGetter implements Html.ImageGetter {
    public TextView textView;

    /**
     * BitmapDrawable whose draw does nothing.
     */
    public final class BlankDrawable extends BitmapDrawable {
        @Override // android.graphics.drawable.Drawable
        public final void draw(Canvas canvas) {
        }
    }

    /**
     * Runs once per image: doInBackground builds a sized drawable from openImageStream, and
     * onPostExecute swaps it into the LevelListDrawable from the params.
     */
    public static final class ImageDownloadTask extends AsyncTask<Object, Integer, Drawable> {
        public final WeakReference<View> viewRef;
        /**
         * Read only on the uncompressed path, where true scales the image to the view width; the
         * constructor leaves it false.
         */
        public boolean fitToWidth = false;
        public final WeakReference<ImageSpanGetter> imageGetterRef;
        public final WeakReference<Resources> resourcesRef;
        public LevelListDrawable drawable;
        public Context context;
        public File imageDir;
        public float scale;
        /**
         * Selects the path that re-encodes the image as JPEG at jpegQuality (50) before building
         * the drawable.
         */
        public boolean compressed = false;
        public int jpegQuality = 50;
        public String imageUrl;

        public ImageDownloadTask(final BlankDrawable blankDrawable, final ImageSpanGetter imageSpanGetter, final TextView textView) {
            new WeakReference(blankDrawable);
            imageGetterRef = new WeakReference(imageSpanGetter);
            viewRef = new WeakReference(textView);
            resourcesRef = new WeakReference(textView.getResources());
            fitToWidth = false;
            compressed = false;
            jpegQuality = 50;
            context = textView.getContext();
            // getDir creates the private directory when needed; openImageStream reads the cache
            // from it.
            imageDir = new ContextWrapper(context).getDir("imageDir", Context.MODE_PRIVATE);
        }

        @Override // android.os.AsyncTask
        public final Drawable doInBackground(final Object... objArr) {
            Drawable drawable2 = null;
            // Params contract: index 0 is the URL string and index 1 the LevelListDrawable, the
            // order getDrawable passes them in.
            imageUrl = (String) objArr[0];
            drawable = (LevelListDrawable) objArr[1];
            final Object obj2 = resourcesRef.get();

            // If the Resources have been collected, null is returned and onPostExecute does
            // nothing.
            if (obj2 != null) {
                if (compressed) {
                    Resources resources = resourcesRef.get();
                    String imageUrl = this.imageUrl;
                    try {
                        InputStream openStream = openImageStream(imageUrl);
                        Bitmap bitmap = new BitmapDrawable(resources, openStream).getBitmap();
                        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                        bitmap.compress(Bitmap.CompressFormat.JPEG, this.jpegQuality, byteArrayOutputStream);
                        bitmap.recycle();
                        openStream.close();
                        // Decoding the re-encoded bytes gives a bitmap that carries the JPEG loss
                        // at jpegQuality.
                        Bitmap decodeStream = BitmapFactory.decodeStream(new ByteArrayInputStream(byteArrayOutputStream.toByteArray()));
                        byteArrayOutputStream.close();

                        View view = viewRef.get();
                        // This path always fits to the view width when the view is alive, ignoring
                        // fitToWidth: a 540 px bitmap in a 1080 px view gets scale 2.0; with no
                        // view the scale is 1.
                        this.scale = view != null ? (float) view.getWidth() / decodeStream.getWidth() : 1.0f;
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(resources, decodeStream);
                        bitmapDrawable.setBounds(0, 0, (int) (bitmapDrawable.getIntrinsicWidth() * this.scale), (int) (bitmapDrawable.getIntrinsicHeight() * this.scale));
                        return bitmapDrawable;
                    } catch (Exception e) {
                        return null;
                    }
                } else {
                    Resources resources = resourcesRef.get();
                    String imageUrl = this.imageUrl;
                    try {
                        InputStream openStream2 = openImageStream(imageUrl);
                        BitmapDrawable bitmapDrawable2 = new BitmapDrawable(resources, openStream2);
                        if (openStream2 != null) {
                            openStream2.close();
                        }
                        View view2 = viewRef.get();
                        // Scales to the view width only when fitToWidth is set and the view is
                        // alive; e.g. 1080/360 = 3.0, otherwise 1.
                        this.scale = fitToWidth && view2 != null ? (float) view2.getWidth() / bitmapDrawable2.getIntrinsicWidth() : 1.0f;
                        bitmapDrawable2.setBounds(0, 0, (int) (bitmapDrawable2.getIntrinsicWidth() * this.scale), (int) (bitmapDrawable2.getIntrinsicHeight() * this.scale));
                        return bitmapDrawable2;
                    } catch (Exception e2) {
                        return null;
                    }
                }
            }
            return drawable2;
        }

        @Override // android.os.AsyncTask
        public final void onPostExecute(Drawable obj) {
            Drawable drawable2 = obj;
            if (drawable2 != null) {
                final ImageSpanGetter imageSpanGetter = imageGetterRef.get();
                if (imageSpanGetter != null) {
                    // The loaded drawable joins as level 1 and setLevel(1) switches away from the
                    // level-0 placeholder.
                    drawable.addLevel(1, 1, drawable2);
                    // Container bounds are the line height plus 15 by the line height; a line
                    // height of 40 gives 55×40, matching the placeholder size.
                    drawable.setBounds(0, 0, imageSpanGetter.textView.getLineHeight() + 15, imageSpanGetter.textView.getLineHeight());
                    drawable.setLevel(1);
                    imageSpanGetter.textView.invalidate();
                    imageSpanGetter.textView.refreshDrawableState();
                    final TextView textView = imageSpanGetter.textView;
                    // Setting the same text again makes the TextView lay out its spans anew so the
                    // new level is drawn.
                    textView.setText(textView.getText());
                }
            }
        }

        // Returns the cached copy from the image directory, otherwise caches the image in the background and streams it from the URL.
        public final InputStream openImageStream(String url) throws IOException {
            // Cache key is the text after the last '/', e.g. "a/b/pic.png" gives "pic.png"; any
            // query string stays part of the name.
            String substring = url.substring(url.lastIndexOf('/') + 1);
            hn.a_2.a.a(substring, new Object[0]);
            FileInputStream cachedStream;
            try {
                File file = new File(imageDir.getAbsolutePath(), substring);
                cachedStream = new FileInputStream(file);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                cachedStream = null;
            }
            // A cached file wins and no network request is made.
            if (cachedStream != null) {
                return cachedStream;
            }

            // With the getter gone, null is returned and doInBackground's catch turns that into a
            // null result.
            if (imageGetterRef.get() == null) {
                return null;
            }

            final String filename = substring;
            final URL remoteUrl = URI.create(url).toURL();
            // The Glide request runs on its own; its result only fills the cache for later calls,
            // while this call reads the URL directly below.
            final com.bumptech.glide.RequestBuilder<Bitmap> asBitmap = com.bumptech.glide.Glide.with(context).asBitmap().load(remoteUrl);
            asBitmap.into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {
                @Override
                public final void onResourceReady(Bitmap obj, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                    Bitmap bitmap = (Bitmap) obj;
                    ContextWrapper contextWrapper = new ContextWrapper(ImageDownloadTask.this.context);
                    // Same directory as imageDir, rebuilt from the stored Context, with the same
                    // file name the cache lookup uses.
                    File file = new File(contextWrapper.getDir("imageDir", Context.MODE_PRIVATE), filename);
                    FileOutputStream fileOutputStream = null;
                    try {
                        fileOutputStream = new FileOutputStream(file);
                        // PNG is lossless, so the quality value 100 has no effect on the saved
                        // file.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    } finally {
                        if (fileOutputStream != null) {
                            try {
                                fileOutputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    StringBuilder sb = new StringBuilder("Saved: ");
                    sb.append(file.getAbsolutePath());
                    hn.a_2.a.a(sb.toString(), new Object[0]);
                }

                @Override
                public final void onLoadCleared(Drawable placeholder) {
                }
            });
            // The stream returned here comes straight from the URL, independent of the Glide
            // download.
            return (InputStream) remoteUrl.getContent();
        }
    }

    public ImageSpanGetter(final ImageSpannedTextView imageSpannedTextView) {
        this.textView = imageSpannedTextView;
    }

    @Override // android.text.Html.ImageGetter
    public final Drawable getDrawable(final String str) {
        // A new task per image, since an AsyncTask can execute only once.
        final ImageDownloadTask t = new ImageDownloadTask(new BlankDrawable(), this, this.textView);
        final LevelListDrawable drawable = new LevelListDrawable();
        drawable.addLevel(0, 0, c0.a_2.c_2.b(this.textView.getContext(), R.drawable.ic_rectangle));
        // Placeholder bounds equal the ones onPostExecute sets, so the line does not change size
        // when the image arrives.
        drawable.setBounds(0, 0, this.textView.getLineHeight() + 15, this.textView.getLineHeight());
        t.execute(str, drawable);
        return drawable;
    }
}
