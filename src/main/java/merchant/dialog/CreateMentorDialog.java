/*
 * Shows a card dialog in which the user types a mentor name and presses a create button.
 * onCreateView inflates the layout and fills `binding`, onViewCreated wires the button through
 * that binding, and onDestroyView clears it, so the views can be reached only between those two
 * calls. A non-empty name closes the dialog and goes to onMentorSubmit. An empty one puts an error
 * on the field and keeps the dialog open.
 */
package merchant.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import app.ui.binding.CardFooterBinding;

import com.torbenex.live.features.explore.activity.OnCreatePressedHandler;


import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.viewbinding.ViewBindings;

public final class CreateMentorDialog extends DialogFragment {
	/**
	 * Receives the entered name. It is null when the no-argument constructor was used, and then a
	 * valid name only closes the dialog.
	 */
	public final Function1<String, Unit> onMentorSubmit;
	public CardFooterBinding binding;

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(com.torbenex.live.R.layout.layout_become_merchant_dialog, container, false);
		// id is updated before each lookup, so when a lookup returns null it still holds that
		// view's id for the exception below. For example, a missing headerTextView puts
		// headerTextView's resource name in the message.
		int id = com.torbenex.live.R.id.createButton;
		AppCompatButton act_btn = (AppCompatButton) ViewBindings.findChildViewById(rootView, com.torbenex.live.R.id.createButton);
		if (act_btn != null) {
			id = com.torbenex.live.R.id.headerTextView;
			TextView header = (TextView) ViewBindings.findChildViewById(rootView, com.torbenex.live.R.id.headerTextView);
			if (header != null) {
				id = com.torbenex.live.R.id.mecomeMerchantHint;
				TextView hint = (TextView) ViewBindings.findChildViewById(rootView, com.torbenex.live.R.id.mecomeMerchantHint);
				if (hint != null) {
					id = com.torbenex.live.R.id.mentorEditText;
					AppCompatEditText input = (AppCompatEditText) ViewBindings.findChildViewById(rootView, com.torbenex.live.R.id.mentorEditText);
					if (input != null) {
						// The root is cast to CardView, so the layout's top element must be a
						// CardView.
						binding = new CardFooterBinding((CardView) rootView, act_btn, header, hint, input);
						return binding.asCardView();
					}
				}
			}
		}
		// id holds the first child view that could not be found
		String missingId = rootView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}

	@Override
	public void onViewCreated(View view, Bundle bundle) {
		CardFooterBinding binding = this.binding;
		((AppCompatButton) binding.actionButton).setOnClickListener(new Function1() {
			public final Object invoke(Object clicked) {
				String mentorName = String.valueOf(((AppCompatEditText) CreateMentorDialog.this.binding.inputView).getText());
				// Any text counts as a name, so a single space passes and only an empty field
				// fails.
				boolean hasMentorName = mentorName.length() > 0 ? true : false;
				if (hasMentorName) {
					// The dialog is closed and the field error cleared before the callback runs,
					// so the callback sees a dismissed dialog.
					CreateMentorDialog.this.dismiss();
					((AppCompatEditText) CreateMentorDialog.this.binding.inputView).setError(null);
					if (CreateMentorDialog.this.onMentorSubmit != null) {
						CreateMentorDialog.this.onMentorSubmit.invoke(mentorName);
					}
				} else {
					((AppCompatEditText) CreateMentorDialog.this.binding.inputView).setError("Mentor name is required");
					((AppCompatEditText) CreateMentorDialog.this.binding.inputView).requestFocus();
				}
				return Unit.INSTANCE;
			}
		}::invoke);
	}

	/**
	 * A fragment the system builds again uses this constructor, which leaves no callback.
	 */
	public CreateMentorDialog() {
		onMentorSubmit = null;
	}

	public CreateMentorDialog(OnCreatePressedHandler act_btn) {
		onMentorSubmit = act_btn;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// setStyle has effect only before the dialog is created, which is why it runs in onCreate.
		setStyle(DialogFragment.STYLE_NO_TITLE, com.torbenex.live.R.style.DialogTheme);
	}

	@Override
	public void onDestroyView() {
		// Drops the views so the fragment, which can outlive them, does not keep them.
		binding = null;
		super.onDestroyView();
	}
}
