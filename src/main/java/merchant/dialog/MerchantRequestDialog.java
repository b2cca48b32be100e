/*
 * Shows a dialog for answering one merchant request with an amount and a username. onCreateView
 * inflates the layout and fills `binding`, onViewCreated prefills the username from the request
 * and wires the create button, and onDestroyView clears the binding. On each click the handler
 * checks, in order, that the amount is present, that it parses as a number, that the username is
 * non-empty and that the amount is at least 200000. It shows an error on the first field that
 * fails. Only when every check passes is the dialog closed and onRequestSubmit called with the
 * request and the amount.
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

import app.ui.binding.DialogBinding;

import com.torbenex.live.features.explore.activity.BecomeMerchantActivity.CreatePressedHandler;


import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import app.model3.User2;

import app.leaderboard.MerchantRequestItem;

import validation.number.AmountValidator;

import androidx.viewbinding.ViewBindings;

public final class MerchantRequestDialog extends DialogFragment {
	/**
	 * The request being answered. It is null when the no-argument constructor was used, and
	 * onViewCreated then closes the dialog at once.
	 */
	public final MerchantRequestItem request;
	public final Function2<MerchantRequestItem, Double, Unit> onRequestSubmit;
	public DialogBinding binding;

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(com.torbenex.live.R.layout.layout_merchant_request_dialog, container, false);
		// id follows each lookup, so a null lookup leaves the missing view's id here for the
		// exception message.
		int id = com.torbenex.live.R.id.amount;
		AppCompatEditText amount = (AppCompatEditText) ViewBindings.findChildViewById(rootView, com.torbenex.live.R.id.amount);
		if (amount != null) {
			id = com.torbenex.live.R.id.createButton;
			AppCompatButton act_btn = (AppCompatButton) ViewBindings.findChildViewById(rootView, com.torbenex.live.R.id.createButton);
			if (act_btn != null) {
				id = com.torbenex.live.R.id.headerTextView;
				TextView header = (TextView) ViewBindings.findChildViewById(rootView, com.torbenex.live.R.id.headerTextView);
				if (header != null) {
					id = com.torbenex.live.R.id.mecomeMerchantHint;
					TextView merchant = (TextView) ViewBindings.findChildViewById(rootView, com.torbenex.live.R.id.mecomeMerchantHint);
					if (merchant != null) {
						id = com.torbenex.live.R.id.mentorEditText;
						AppCompatEditText note = (AppCompatEditText) ViewBindings.findChildViewById(rootView, com.torbenex.live.R.id.mentorEditText);
						if (note != null) {
							id = com.torbenex.live.R.id.minAmountHints;
							TextView hint = (TextView) ViewBindings.findChildViewById(rootView, com.torbenex.live.R.id.minAmountHints);
							if (hint != null) {
								// The click handler below reads the amount from iconView and the
								// username from rightButton, and listens on buttonsLayout.
								binding = new DialogBinding((CardView) rootView, amount, act_btn, header, merchant, note, hint);
								CardView root = (CardView) rootView;
								return root;
							}
						}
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
		// A dialog that the system builds again (after a rotation) has no request to show.
		if (request == null) {
			dismiss();
			return;
		}
		AppCompatEditText username;
		User2 user1;
		// Prefill with the requesting user or the merchant, depending on the request type
		if ("merchant_request".equals(request.requestType)) {
			DialogBinding binding = this.binding;
			username = (AppCompatEditText) binding.rightButton;
			user1 = request.item.getUser();
		} else {
			DialogBinding binding = this.binding;
			username = (AppCompatEditText) binding.rightButton;
			user1 = request.item.getMerchant();
		}
		// Only the username is copied into the field. The user can still edit it before pressing
		// create.
		username.setText(user1.getUsername());
		((AppCompatButton) binding.buttonsLayout).setOnClickListener(new Function1() {
			public final Object invoke(Object clicked) {
				Double amount;
				String usernameText, amountText;
				usernameText = String.valueOf(((AppCompatEditText) binding.rightButton).getText());
				amountText = String.valueOf(((AppCompatEditText) binding.iconView).getText());
				// An empty amount is reported before any parsing or username check.
				if (amountText.length() == 0) {
					((AppCompatEditText) binding.iconView).setError("Amount is required");
					((AppCompatEditText) binding.iconView).requestFocus();
				} else {
					amount = null;
					// isNumber filters the text first, and parseDouble sits in the try as well.
					// Text that passes the filter but that parseDouble rejects still leaves amount
					// null and shows "Invalid input".
					try {
						if (AmountValidator.isNumber(amountText)) {
							amount = Double.parseDouble(amountText);
						}
					} catch (NumberFormatException e) {
						amount = null;
					}
					if (amount == null) {
						((AppCompatEditText) binding.iconView).setError("Invalid input");
						((AppCompatEditText) binding.iconView).requestFocus();
					} else if (usernameText.length() == 0) {
						((AppCompatEditText) binding.rightButton).setError("Username is required");
						((AppCompatEditText) binding.rightButton).requestFocus();
					} else {
						// Only amounts of at least 200000 are accepted
						if (!(Double.parseDouble(amountText) < 200000.0)) {
							MerchantRequestDialog.this.dismiss();
							((AppCompatEditText) binding.rightButton).setError(null);
							// The amount is parsed again from the same text. For example, "250000"
							// passes the minimum and is sent as 250000.0, while "199999.5" fails
							// and shows the minimum-amount error.
							onRequestSubmit.invoke(request, Double.parseDouble(amountText));
						} else {
							((AppCompatEditText) binding.iconView).setError("Minimum request amount is 2,00,000");
							((AppCompatEditText) binding.iconView).requestFocus();
							// Returns early with the same value as the end of the method, leaving
							// the dialog open.
							return Unit.INSTANCE;
						}
					}
				}
				return Unit.INSTANCE;
			}
		}::invoke);
	}

	public MerchantRequestDialog() {
		// The system uses this constructor when it builds the fragment again, which leaves both
		// the request and the callback null.
		this(null, null);
	}

	public MerchantRequestDialog(MerchantRequestItem request, CreatePressedHandler onRequestSubmit) {
		this.request = request;
		this.onRequestSubmit = onRequestSubmit;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// setStyle must run before the dialog is created to take effect.
		setStyle(DialogFragment.STYLE_NO_TITLE, com.torbenex.live.R.style.DialogTheme);
	}

	@Override
	public void onDestroyView() {
		// Clears the views so they are not reached after the fragment's view is destroyed.
		binding = null;
		super.onDestroyView();
	}
}
