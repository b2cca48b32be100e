package com.torbenex.live.features.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view for chat and alert lines whose HTML carries image tags; the images are filled in by
 * app.chat.ImageSpanGetter, which is handed this view.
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
