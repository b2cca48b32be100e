package com.example.sisimageeditor.customviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Stands for com.example.sisimageeditor's AutofitTextView (library not served): the view of a
 * text added to a picture (layout text_editor). The stand-in is a plain text view; it does not
 * fit the text size to its bounds.
 */
public class AutofitTextView extends AppCompatTextView {

    public AutofitTextView(Context context) {
        super(context);
    }

    public AutofitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
