/*
 * Shows a confirmation dialog with an icon, a title, a fixed confirmation message and two buttons
 * labelled with the friend-request no and yes strings. The constructor supplies the icon, title,
 * story id and callback. onCreateView inflates DialogBinding and keeps it in binding until
 * onDestroyView clears it, and onViewCreated fills the views in between. The buttons get
 * ActionClickListener and KingClickListener instances that receive this fragment. The no-argument
 * constructor leaves callback null, which makes onViewCreated dismiss the dialog at once.
 */
package stories;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.DialogFragment;

import app.ui.binding.DialogBinding;
import app.ui.common.ActionClickListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.torbenex.live.R;

import listeners.KingClickListener;

import extensions.ViewExtensionsKt;

public final class DeleteStoryDialogFragment extends DialogFragment {
   public static final int DEFAULT_VALUE;
   public DialogBinding binding;
   public final int iconRes;
   public final String storyId;
   public final String message;
   public final StringCallback<String> callback;

   static {
      DEFAULT_VALUE = 0;
   }

   /**
    * The int third parameter is not stored; the title argument goes into message, which later
    * fills titleView.
    */
   public DeleteStoryDialogFragment(int iconRes, String storyId, int DEFAULT_VALUE, String title, StringCallback<String> callback) {
      this.iconRes = iconRes;
      this.storyId = storyId;
      this.message = title;
      this.callback = callback;
   }

   public DeleteStoryDialogFragment() {
      // Leaves callback null, which is exactly the case onViewCreated checks for before
      // dismissing.
      this(0, null, -1, null, null);
   }

   public DeleteStoryDialogFragment(String storyId, StringCallback callback) {
      // Story-deletion preset with the story icon and a fixed non-empty title, so onViewCreated
      // always shows the title row for it.
      this(R.drawable.ic_story, storyId, -1, "Delete Story", callback);
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // The binding is kept in a field so onViewCreated can reach the views, and its root card
      // becomes the dialog content.
      MaterialCardView rootView = (MaterialCardView)(this.binding = DialogBinding.inflate(inflater, container)).rootView;
      return rootView;
   }

   @Override
   public final void onDestroyView() {
      // Dropping the binding lets the old view hierarchy be released while the fragment object
      // lives on; binding stays null until the next onCreateView.
      this.binding = null;
      super.onDestroyView();
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      // A dialog that the system builds again (after a rotation) has no story to delete.
      if (this.callback == null) {
         this.dismiss();
         return;
      }
      DialogBinding dialogBinding = this.binding;
      ((AppCompatImageView)dialogBinding.iconView).setImageResource(this.iconRes);
      dialogBinding = this.binding;
      ((MaterialTextView)dialogBinding.messageView).setText(this.getString(R.string.confirm_delete_story));
      dialogBinding = this.binding;
      ((MaterialTextView)dialogBinding.titleView).setText(this.message);
      dialogBinding = this.binding;
      ((MaterialButton)dialogBinding.leftButton).setText(this.getString(R.string.text_friend_request_no));
      dialogBinding = this.binding;
      ((MaterialButton)dialogBinding.rightButton).setText(this.getString(R.string.text_friend_request_yes));
      boolean isEmpty;
      // A null or empty message leaves titleView with whatever visibility the layout gave it; any
      // other text makes it visible.
      if (this.message != null && this.message.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      if (!isEmpty) {
         dialogBinding = this.binding;
         ViewExtensionsKt.show((MaterialTextView)dialogBinding.titleView);
      }

      String noText = this.getString(R.string.text_friend_request_no);
      // A button whose label resource resolves to an empty string is hidden instead of getting a
      // click listener, and the right button below follows the same rule.
      if (noText != null && noText.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      if (isEmpty) {
         dialogBinding = this.binding;
         ViewExtensionsKt.hide((MaterialButton)dialogBinding.leftButton);
      } else {
         dialogBinding = this.binding;
         ((MaterialButton)dialogBinding.leftButton).setOnClickListener(new ActionClickListener(13, this));
      }

      String yesText = this.getString(R.string.text_friend_request_yes);
      if (yesText != null && yesText.length() != 0) {
         isEmpty = false;
      } else {
         isEmpty = true;
      }

      if (isEmpty) {
         dialogBinding = this.binding;
         ViewExtensionsKt.hide((MaterialButton)dialogBinding.rightButton);
      } else {
         dialogBinding = this.binding;
         ((MaterialButton)dialogBinding.rightButton).setOnClickListener(new KingClickListener(10, this));
      }
   }
}
