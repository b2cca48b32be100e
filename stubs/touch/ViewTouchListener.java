package touch;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.example.sisimageeditor.customviews.PhotoEditorView;

/**
 * Stands for the image editor's touch listener (com.example.sisimageeditor, library not served)
 * that the app attaches to each text and sticker it adds to a picture. The stand-in moves,
 * scales and rotates nothing: a touch going down is reported to onStart, the touch lifting to
 * onStop, a cancelled touch to onStop's onCancel.
 */
public class ViewTouchListener implements View.OnTouchListener {
    public final ImageView imageView;
    public final ViewGroup container;
    public final Object common;
    public final PhotoEditorView editor;
    public GestureCallback onStart;
    public GestureCallback onStop;

    /** What the app does when one of its items is touched. */
    public interface GestureCallback {
        void onClick(View view);

        void onCancel();
    }

    public ViewTouchListener(ImageView imageView, ViewGroup container, Object common, PhotoEditorView editor) {
        this.imageView = imageView;
        this.container = container;
        this.common = common;
        this.editor = editor;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (onStart != null) {
                    onStart.onClick(view);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (onStop != null) {
                    onStop.onClick(view);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (onStop != null) {
                    onStop.onCancel();
                }
                return true;
            default:
                return true;
        }
    }
}
