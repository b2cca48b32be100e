/*
 * Shows the end date of the current merchant period and the current mentor. It offers one of two
 * buttons, depending on whether a renewal request already exists. onCreateView inflates the layout
 * and fills `binding`, onViewCreated sets the texts and picks which button is visible, and
 * onDestroyView clears the binding. Pressing binding.container closes the dialog and runs onRenew.
 * Pressing binding.button only closes it.
 */
package merchant.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import app.ui.binding.CardButtonBinding;

import app.chat2.DateFormatter;

import app.rewards.dto.MerchantMentorData;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import explore.handlers.RenewMerchantshipReference;

import kotlin.Unit;

import app.membership.Membership;

import app.model3.User2;


import app.files.StringUtils;

import androidx.viewbinding.ViewBindings;

public final class RenewMerchantshipDialog extends DialogFragment {
	/**
	 * Source of the end date, mentor and renewal flag. It is null when the no-argument constructor
	 * was used, and the dialog then closes at once.
	 */
	public final MerchantMentorData mentorship;
	/**
	 * Called with no arguments after the dialog closes from the container button.
	 */
	public final Function0<Unit> onRenew;
	public CardButtonBinding binding;

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(com.torbenex.live.R.layout.layout_renew_merchantship_dialog, container, false);
		// id is updated before each lookup, so the exception below names the first view that was
		// not found.
		int id = com.torbenex.live.R.id.btnPendingMerchantShip;
		AppCompatButton container1 = (AppCompatButton) ViewBindings.findChildViewById(rootView, com.torbenex.live.R.id.btnPendingMerchantShip);
		if (container1 != null) {
			id = com.torbenex.live.R.id.btnRenewMerchantShip;
			AppCompatButton button = (AppCompatButton) ViewBindings.findChildViewById(rootView, com.torbenex.live.R.id.btnRenewMerchantShip);
			if (button != null) {
				id = com.torbenex.live.R.id.headerTextView;
				TextView title = (TextView) ViewBindings.findChildViewById(rootView, com.torbenex.live.R.id.headerTextView);
				if (title != null) {
					id = com.torbenex.live.R.id.tvMentorName;
					TextView tvText = (TextView) ViewBindings.findChildViewById(rootView, com.torbenex.live.R.id.tvMentorName);
					if (tvText != null) {
						id = com.torbenex.live.R.id.tvRenewaaDate;
						TextView subtitle = (TextView) ViewBindings.findChildViewById(rootView, com.torbenex.live.R.id.tvRenewaaDate);
						if (subtitle != null) {
							CardView view = (CardView) rootView;
							binding = new CardButtonBinding(view, container1, button, title, tvText, subtitle, 0);
							return view;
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
		// A dialog that the system builds again (after a rotation) has no membership to show.
		if (mentorship == null) {
			dismiss();
			return;
		}
		Membership merchant = mentorship.getMerchant();
		// A missing membership passes null to the date formatter instead of reading an end date.
		String str1 = (new StringBuilder())
				.append("Your merchant period will expire on: <font color=#FF0000>")
				.append(DateFormatter.formatDateMedium(merchant != null ? merchant.getEnd_date() : null))
				.append("</font>").toString();
		StringBuilder mentorBuilder = new StringBuilder("Your current mentor: <font color=-65536>");
		User2 mentor = mentorship.getMentor();
		String str2 = mentorBuilder.append(mentor != null ? mentor.getUsername() : null).append("</font>").toString();
		// The strings hold font tags, so they go through StringUtils.fromHtml before display. The
		// date text goes to subtitle and the mentor text to title.
		binding.subtitle.setText(StringUtils.fromHtml(str1));
		binding.title.setText(StringUtils.fromHtml(str2));
		// The flag is read through getMerchant() again and unboxed, so both the membership and the
		// flag must be non-null here.
		Boolean boolean1 = mentorship.getMerchant().getRenew_request();
		// A pending renewal shows the pending button instead of the renew button
		if (boolean1.booleanValue()) {
			// 8 is View.GONE and 0 is View.VISIBLE, so exactly one of the two buttons shows.
			binding.container.setVisibility(8);
			((AppCompatButton) binding.button).setVisibility(0);
		} else {
			binding.button.setVisibility(8);
			((AppCompatButton) binding.container).setVisibility(0);
		}
		((AppCompatButton) binding.container).setOnClickListener(new Function1() {
			public final Object invoke(Object clicked) {
				RenewMerchantshipDialog.this.dismiss();
				onRenew.invoke();
				return Unit.INSTANCE;
			}
		}::invoke);
		((AppCompatButton) binding.button).setOnClickListener(new Function1() {
			public final Object invoke(Object clicked) {
				RenewMerchantshipDialog.this.dismiss();
				return Unit.INSTANCE;
			}
		}::invoke);
	}

	public RenewMerchantshipDialog() {
		// Used when the system builds the fragment again, which leaves no data or callback.
		this(null, null);
	}

	public RenewMerchantshipDialog(MerchantMentorData item, RenewMerchantshipReference onRenew) {
		super();
		mentorship = item;
		this.onRenew = onRenew;
	}

	@Override
	public void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// Runs in onCreate because setStyle has no effect once the dialog exists.
		setStyle(DialogFragment.STYLE_NO_TITLE, com.torbenex.live.R.style.DialogTheme);
	}

	@Override
	public void onDestroyView() {
		// Releases the views so they are not used after the fragment's view is destroyed.
		binding = null;
		super.onDestroyView();
	}
}
