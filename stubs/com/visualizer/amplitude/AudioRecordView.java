package com.visualizer.amplitude;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands for com.visualizer.amplitude.AudioRecordView (github Armen101/AudioRecordView, not served
 * by the registry): draws the amplitudes given to update() as vertical bars, newest on the right.
 */
public class AudioRecordView extends View {
    private final List<Float> chunkHeights = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float chunkWidth;
    private float chunkSpace;
    private int maxAmplitude = 32767;
    /**
     * The library's fields under the shrinker's names, as the chat's recorder listener clears them
     * (its inlined recreate()): u = usageWidth, v = chunkHeights (the bars drawn here), w =
     * chunkWidths (this stand-in draws bars of one width, so nothing reads w or u).
     */
    public float u;
    public final List<Float> v = chunkHeights;
    public final List<Float> w = new ArrayList<>();

    public AudioRecordView(Context context) {
        this(context, null);
    }

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        chunkWidth = 2 * density;
        chunkSpace = density;
        paint.setColor(Color.RED);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setChunkColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /** Adds one amplitude (0 to 32767, as MediaRecorder.getMaxAmplitude reports it). */
    public void update(int fft) {
        float height = getHeight() * Math.min(1f, Math.max(0f, fft / (float) maxAmplitude));
        chunkHeights.add(Math.max(chunkWidth, height));
        int fit = (int) (getWidth() / (chunkWidth + chunkSpace));
        while (fit > 0 && chunkHeights.size() > fit) {
            chunkHeights.remove(0);
        }
        invalidate();
    }

    /** Clears every drawn chunk. */
    public void recreate() {
        u = 0f;
        w.clear();
        chunkHeights.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setStrokeWidth(chunkWidth);
        float centerY = getHeight() / 2f;
        float x = getWidth() - chunkWidth;
        for (int i = chunkHeights.size() - 1; i >= 0; i--) {
            float half = chunkHeights.get(i) / 2f;
            canvas.drawLine(x, centerY - half, x, centerY + half, paint);
            x -= chunkWidth + chunkSpace;
        }
    }
}
