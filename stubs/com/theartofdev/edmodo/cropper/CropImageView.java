package com.theartofdev.edmodo.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stands for the cropper library's CropImageView: the picture fitted in the view with a crop
 * window of a fixed aspect ratio over it. The window starts as the largest centred one; dragging
 * inside moves it, dragging near its lower-right corner resizes it (ratio kept). The part under
 * the window is what getCroppedBitmap returns, in the picture's own pixels.
 */
public class CropImageView extends View {

    private static final float MIN_WINDOW = 48f;

    private final Bitmap bitmap;
    private final float aspect;
    private final RectF imageRect = new RectF();
    private final RectF window = new RectF();
    private final Paint shade = new Paint();
    private final Paint frame = new Paint();
    private float lastX;
    private float lastY;
    private boolean resizing;

    public CropImageView(Context context, Bitmap bitmap, int aspectX, int aspectY) {
        super(context);
        this.bitmap = bitmap;
        // The window's aspect ratio is always fixed here, and it falls back to 1 when either part
        // is zero or negative. The cropper library instead lets the ratio be left unfixed and set
        // after construction, through setFixedAspectRatio and setAspectRatio.
        this.aspect = aspectX > 0 && aspectY > 0 ? (float) aspectX / aspectY : 1f;
        shade.setColor(Color.argb(140, 0, 0, 0));
        frame.setColor(Color.WHITE);
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(3f * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float scale = Math.min((float) w / bitmap.getWidth(), (float) h / bitmap.getHeight());
        float iw = bitmap.getWidth() * scale;
        float ih = bitmap.getHeight() * scale;
        imageRect.set((w - iw) / 2f, (h - ih) / 2f, (w + iw) / 2f, (h + ih) / 2f);
        float ww = imageRect.width();
        float wh = ww / aspect;
        if (wh > imageRect.height()) {
            wh = imageRect.height();
            ww = wh * aspect;
        }
        window.set(imageRect.centerX() - ww / 2f, imageRect.centerY() - wh / 2f,
                imageRect.centerX() + ww / 2f, imageRect.centerY() + wh / 2f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawBitmap(bitmap, null, imageRect, null);
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, window.top, shade);
        canvas.drawRect(imageRect.left, window.bottom, imageRect.right, imageRect.bottom, shade);
        canvas.drawRect(imageRect.left, window.top, window.left, window.bottom, shade);
        canvas.drawRect(window.right, window.top, imageRect.right, window.bottom, shade);
        canvas.drawRect(window, frame);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float corner = 4 * MIN_WINDOW / 3f;
                // Only a press within 64 pixels (4 × 48 / 3) of the lower-right corner, on both
                // axes, starts a resize, and a resize keeps the top-left corner in place. The
                // cropper library has handles on every corner and edge.
                resizing = Math.abs(x - window.right) < corner && Math.abs(y - window.bottom) < corner;
                lastX = x;
                lastY = y;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (resizing) {
                    resizeTo(x);
                } else {
                    moveBy(x - lastX, y - lastY);
                }
                lastX = x;
                lastY = y;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveBy(float dx, float dy) {
        dx = Math.max(imageRect.left - window.left, Math.min(dx, imageRect.right - window.right));
        dy = Math.max(imageRect.top - window.top, Math.min(dy, imageRect.bottom - window.bottom));
        window.offset(dx, dy);
    }

    private void resizeTo(float right) {
        float maxWidth = Math.min(imageRect.right - window.left, (imageRect.bottom - window.top) * aspect);
        float width = Math.min(Math.max(MIN_WINDOW, right - window.left), maxWidth);
        window.right = window.left + width;
        window.bottom = window.top + width / aspect;
    }

    /** The part of the picture under the crop window. */
    public Bitmap getCroppedBitmap() {
        float scale = bitmap.getWidth() / imageRect.width();
        Rect source = new Rect(
                Math.round((window.left - imageRect.left) * scale),
                Math.round((window.top - imageRect.top) * scale),
                Math.round((window.right - imageRect.left) * scale),
                Math.round((window.bottom - imageRect.top) * scale));
        source.intersect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        return Bitmap.createBitmap(bitmap, source.left, source.top, source.width(), source.height());
    }
}
