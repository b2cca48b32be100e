package com.torbenex.live.features.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A text view whose text carries image spans (level icons, emoji, pictures fetched for HTML image
 * tags). Callers size the images from its line height and redraw it when a picture arrives.
 */
public class ImageSpannedTextView extends AppCompatTextView {

    public ImageSpannedTextView(Context context) {
        super(context);
    }

    public ImageSpannedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageSpannedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
