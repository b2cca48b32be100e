/*
 * Shows the terms screen. getViews inflates the layout and binds its agree button and terms text,
 * and onCreate sets the button's click listener and turns two parts of the text into links. The
 * first link runs an action that opens the terms, and the second runs one that opens the privacy
 * policy; each action object holds this activity.
 */
package com.torbenex.live.features.terms;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import listeners.QueenClickListener;
import com.torbenex.live.R;
import databinding.TermsConditionsBinding;
import runtime.Intrinsics;
import session.SessionStore;
import terms.TermsBaseActivity;
import terms.TermsOpenTermsAction;
import terms.TermsPrivacyPolicyAction;
import androidx.viewbinding.ViewBinding;
import app.image3.ImageHelpers;
import androidx.viewbinding.ViewBindings;

public final class TermsConditionsActivity extends TermsBaseActivity {
	public static final int INIT_FLAG;
	public SessionStore sessionStore;

	static {
		INIT_FLAG = 0;
	}

	@Override
	public final ViewBinding getViews() {
		// Inflated without a parent; the root is then cast to ConstraintLayout for the binding.
		final View child = this.getLayoutInflater().inflate(R.layout.activity_terms_condition, null, false);
		// id tracks the child being looked up, so the exception names the first one missing.
		int id = R.id.appCompatImageView;
		// The image view is only checked for presence; it is not kept in the binding.
		final AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(child, R.id.appCompatImageView);
		if (appCompatImageView != null) {
			id = R.id.btnAgree;
			final AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(child, R.id.btnAgree);
			if (appCompatButton != null) {
				id = R.id.termsAndCondition;
				final TextView textView = (TextView) ViewBindings.findChildViewById(child, R.id.termsAndCondition);
				if (textView != null) {
					return new TermsConditionsBinding((ConstraintLayout) child, appCompatButton, textView);
				}
			}
		}
		final String resourceName = child.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onCreate(final Bundle bundle) {
		super.onCreate(bundle);
		((TermsConditionsBinding) this.getBinding()).btnAgree.setOnClickListener(new QueenClickListener(15, this));
		// Both link spans go onto the same TextView, first for clickable_part_1 and then for
		// clickable_part_2. An exception in either step is caught and ignored, so the screen still
		// opens, possibly without links.
		try {
			final TextView termsAndCondition = ((TermsConditionsBinding) this.getBinding()).termsAndCondition;
			Intrinsics.checkNotNullExpressionValue(termsAndCondition, "views.termsAndCondition");
			final String string = this.getString(R.string.clickable_part_1);
			Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.clickable_part_1)");
			// Text matching clickable_part_1 runs the action that opens the terms.
			ImageHelpers.applyLinkSpans("#153752", termsAndCondition, string, new TermsOpenTermsAction(this));
			final TextView termsAndCondition2 = ((TermsConditionsBinding) this.getBinding()).termsAndCondition;
			Intrinsics.checkNotNullExpressionValue(termsAndCondition2, "views.termsAndCondition");
			final String string2 = this.getString(R.string.clickable_part_2);
			Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.clickable_part_2)");
			// Text matching clickable_part_2 runs the action that opens the privacy policy.
			ImageHelpers.applyLinkSpans("#153752", termsAndCondition2, string2, new TermsPrivacyPolicyAction(this));
		} catch (Exception e) {}
	}
}
