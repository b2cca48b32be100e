/*
 * Builds and holds the views of an outgoing voice-message row. inflate creates the row from its
 * layout, and bind wraps the root, using it for both rootView and rootContainer and finding
 * loadingView by id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.torbenex.live.R;

/**
 * An outgoing voice-message row (outgoing_audio_item); rootContainer is the root layout itself,
 * which the row's click handler resets, and loadingView shows while the file downloads.
 */
public final class OutgoingAudioItemBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout rootContainer;

    public final View loadingView;

    public OutgoingAudioItemBinding(ConstraintLayout rootView, ConstraintLayout rootContainer, View loadingView) {
        this.rootView = rootView;
        this.rootContainer = rootContainer;
        this.loadingView = loadingView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static OutgoingAudioItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Attaches by hand after inflating unattached; with attachToParent true, parent must not be
     * null.
     */
    public static OutgoingAudioItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.outgoing_audio_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static OutgoingAudioItemBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Only rootView is checked; loadingView comes from findViewById with no check, so it is
        // null if the layout lacks that id, and the casts throw ClassCastException when the root
        // is not a ConstraintLayout.
        return new OutgoingAudioItemBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView,
                rootView.findViewById(R.id.loadingView));
    }
}
