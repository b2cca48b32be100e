/*
 * Holds the post composer's views: the author header, the emoji-capable body field, the
 * picked-image area with its delete control, the mention suggestions, and the emoji and photo
 * buttons. The caller passes each view in constructor order, and getRoot returns the
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;
import com.vanniktech.emoji.EmojiEditText;
import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Views of activity_upload_post: author header, post text, picked image, mention suggestions
 * and the emoji/photo buttons.
 */
public final class UploadPostBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A LinearLayoutCompat container rather than a button, so the delete action hangs on a layout.
     */
    public final LinearLayoutCompat btnDeleteImage;
    /**
     * layoutSelectedImage and root are both ConstraintLayout, and the emoji and photo buttons are
     * both ImageButton, so a swap in the constructor call compiles unnoticed.
     */
    public final ConstraintLayout layoutSelectedImage;
    public final RecyclerView mentionsRecycler;
    /**
     * An EmojiEditText from the emoji library, so the post body can show emoji inline while it is
     * typed.
     */
    public final EmojiEditText postBodyEditText;
    public final ImageButton postInputEmojiButton;
    public final ImageButton postInputPhotosButton;
    public final CircleImageView profileImage;
    public final ImageView selectedImageView;
    public final MaterialToolbar toolbar;
    public final TextView username;

    public UploadPostBinding(ConstraintLayout root, LinearLayoutCompat btnDeleteImage, ConstraintLayout layoutSelectedImage, RecyclerView mentionsRecycler, EmojiEditText postBodyEditText, ImageButton postInputEmojiButton, ImageButton postInputPhotosButton, CircleImageView profileImage, ImageView selectedImageView, MaterialToolbar toolbar, TextView username) {
        this.root = root;
        this.btnDeleteImage = btnDeleteImage;
        this.layoutSelectedImage = layoutSelectedImage;
        this.mentionsRecycler = mentionsRecycler;
        this.postBodyEditText = postBodyEditText;
        this.postInputEmojiButton = postInputEmojiButton;
        this.postInputPhotosButton = postInputPhotosButton;
        this.profileImage = profileImage;
        this.selectedImageView = selectedImageView;
        this.toolbar = toolbar;
        this.username = username;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
