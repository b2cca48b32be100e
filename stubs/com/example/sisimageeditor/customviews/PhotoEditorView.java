package com.example.sisimageeditor.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Stands for com.example.sisimageeditor's PhotoEditorView (library not served): a plain stand-in
 * holding the views and fields that the app's editor listeners (app.editor) read and set: the
 * picture, the layer texts and stickers are added to, the text input, the sticker panel, the
 * editor's shared touch state and the selected item. It does no editing of its own.
 */
public class PhotoEditorView extends RelativeLayout {
    /** The picture being edited. */
    public final ImageView imageView;
    /** The layer that added texts and stickers go into; a child's id is its index here. */
    public RelativeLayout container;
    /** The text input for a new or selected text. */
    public EditText textEditor;
    /** The sticker panel, hidden once a sticker is picked. */
    public View stickerId;
    /** Shared state handed to each item's touch listener; the stand-in has none (null). */
    public Object common;
    /** The text being edited, or null when the input makes a new one. */
    public View selectedView;
    public int selectedViewId = -1;

    public PhotoEditorView(Context context) {
        this(context, null);
    }

    public PhotoEditorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        imageView = new ImageView(context);
        container = new RelativeLayout(context);
        textEditor = new EditText(context);
        textEditor.setVisibility(View.INVISIBLE);
        stickerId = new View(context);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(textEditor, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(stickerId, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
