/*
 * Builds a voice-message row. inflate expands layout_chat_audio_item under the list, finds each
 * child with plain findViewById and hands the results to the constructor, which stores them.
 * Unlike the bind methods in the other bindings, no lookup is checked, so an id absent from the
 * layout leaves that field null instead of throwing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenex.live.R;

/**
 * A voice-message row of the chat list (R.layout.layout_chat_audio_item): play button, playback
 * progress, duration, send time, and a loading view shown while the file downloads.
 */
public final class AudioItemBinding implements ViewBinding {
    public final View root;
    public final ImageView playButton;
    /**
     * progressLayout and loadingView are typed only as View, so any kind of view in the layout
     * fits them.
     */
    public final View progressLayout;
    public final ProgressBar progressBar;
    public final TextView durationText;
    public final TextView sentTime;
    public final View loadingView;

    public AudioItemBinding(View root, ImageView playButton, View progressLayout, ProgressBar progressBar,
                            TextView durationText, TextView sentTime, View loadingView) {
        this.root = root;
        this.playButton = playButton;
        this.progressLayout = progressLayout;
        this.progressBar = progressBar;
        this.durationText = durationText;
        this.sentTime = sentTime;
        this.loadingView = loadingView;
    }

    @Override
    public View getRoot() {
        return root;
    }

    public static AudioItemBinding inflate(LayoutInflater inflater, RecyclerView parent) {
        // Passing the list as parent with attachToRoot false gives the row the list's layout
        // params without adding it; RecyclerView adds item views itself.
        View root = inflater.inflate(R.layout.layout_chat_audio_item, parent, false);
        return new AudioItemBinding(root, root.findViewById(R.id.playButton), root.findViewById(R.id.progressLayout),
                root.findViewById(R.id.progressBar), root.findViewById(R.id.durationText), root.findViewById(R.id.sentTime),
                root.findViewById(R.id.loadingView));
    }
}
