/*
 * Shows a dialog for rating a user with stars and a comment, prefilled from an existing review.
 * onCreate drops the title bar. onCreateView inflates the layout and builds the binding, throwing
 * if any expected view is missing. onViewCreated fills in the name, rating, comment and hint, and
 * wires the submit button. A click dismisses the dialog and passes the rounded rating, the review
 * id and the trimmed comment to the submit callback.
 */
package app.rating;

import androidx.viewbinding.ViewBindings;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.torbenex.live.R;

import app.model.types.UserAction;
import app.model3.Review;
import app.profile.callbacks.RateSubmitRef;
import app.ui.binding.CardLayoutBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;
import hl.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import extensions.ViewExtensions;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

public final class RateDialogFragment extends DialogFragment {
    /**
     * Shown in the header and formatted into the comment hint.
     */
    public final String userName;
    /**
     * Null when the user has not been rated yet. The stars then start at 0 and the comment starts
     * empty.
     */
    public final Review review;
    /**
     * Null only when the dialog was built through the no-argument constructor.
     */
    public final Function4<UserAction, String, Integer, String, Unit> onSubmit;
    public CardLayoutBinding binding;

    /**
     * The framework uses this when it rebuilds the dialog. All fields are null, so onViewCreated
     * dismisses at once.
     */
    public RateDialogFragment() {
        this(null, null, null);
    }

    public RateDialogFragment(String str, Review review, RateSubmitRef rateSubmitRef) {
        this.userName = str;
        this.review = review;
        this.onSubmit = rateSubmitRef;
    }

    @Override public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Theme 0 keeps the default dialog theme and removes only the title.
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.f(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.layout_profile_rate_dialog, viewGroup, false);
        // i always holds the id being looked up, so the error names the first missing view.
        int i = R.id.comment;
        AppCompatEditText appCompatEditText = (AppCompatEditText) ViewBindings.findChildViewById(inflate, R.id.comment);
        if (appCompatEditText != null) {
            i = R.id.rateCommentLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.rateCommentLayout);
            if (frameLayout != null) {
                i = R.id.rateDialogTitleTextView;
                MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.rateDialogTitleTextView);
                if (materialTextView != null) {
                    i = R.id.rateHintTextView;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.rateHintTextView);
                    if (textView != null) {
                        i = R.id.rating_bar;
                        AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) ViewBindings.findChildViewById(inflate, R.id.rating_bar);
                        if (appCompatRatingBar != null) {
                            i = R.id.submit;
                            AppCompatButton appCompatButton = (AppCompatButton) ViewBindings.findChildViewById(inflate, R.id.submit);
                            if (appCompatButton != null) {
                                i = R.id.username;
                                MaterialTextView materialTextView2 = (MaterialTextView) ViewBindings.findChildViewById(inflate, R.id.username);
                                if (materialTextView2 != null) {
                                    // The binding is assigned only here. onViewCreated and the submit click
                                    // depend on it, so both require this method to have run.
                                    this.binding = new CardLayoutBinding((MaterialCardView) inflate, appCompatEditText, frameLayout, materialTextView, textView, appCompatRatingBar, appCompatButton, materialTextView2);
                                    return inflate;
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if the rating bar is absent, i is R.id.rating_bar and the message names
        // that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.f(view, "view");
        // A dialog that the system builds again (after a rotation) has no one to rate.
        if (onSubmit == null) {
            dismiss();
            return;
        }
        CardLayoutBinding cardLayoutBinding = this.binding;
        // Holds because onCreateView has already set the binding.
        Intrinsics.c(cardLayoutBinding);
        ((MaterialTextView) cardLayoutBinding.notLoaded).setText(this.userName);
        CardLayoutBinding cardLayoutBinding2 = this.binding;
        Intrinsics.c(cardLayoutBinding2);
        Review review = this.review;
        // With no review, or a review without a rating, the bar starts at 0 stars.
        Integer currentRating = review != null ? review.getRating() : null;
        ((AppCompatRatingBar) cardLayoutBinding2.imageViewTest).setRating(currentRating != null ? currentRating.intValue() : 0);
        CardLayoutBinding cardLayoutBinding3 = this.binding;
        Intrinsics.c(cardLayoutBinding3);
        ((AppCompatEditText) cardLayoutBinding3.rootCard).setText(review != null ? review.getComment() : null);
        CardLayoutBinding cardLayoutBinding4 = this.binding;
        Intrinsics.c(cardLayoutBinding4);
        ((AppCompatEditText) cardLayoutBinding4.rootCard).setHint(getString(R.string.comment_hint, this.userName));
        CardLayoutBinding cardLayoutBinding5 = this.binding;
        Intrinsics.c(cardLayoutBinding5);
        // Dismisses the dialog and passes the rating, the review id and the trimmed comment on.
        final class SubmitClick extends Lambda implements Function1 {
            /**
             * Arity 1: the function takes the clicked view.
             */
            SubmitClick() {
                super(1);
            }

            @Override public final Object invoke(Object obj) {
                Intrinsics.f((View) obj, "it");
                // The dialog is dismissed first. The values are then read from the views still
                // held by the binding.
                RateDialogFragment.this.dismiss();
                CardLayoutBinding cardLayoutBinding5 = RateDialogFragment.this.binding;
                Intrinsics.c(cardLayoutBinding5);
                // The bar's float value is rounded to whole stars: 3.5 gives 4 and 2.4 gives 2.
                int rating = MathKt.roundToInt(((AppCompatRatingBar) cardLayoutBinding5.imageViewTest).getRating());
                CardLayoutBinding cardLayoutBinding6 = RateDialogFragment.this.binding;
                Intrinsics.c(cardLayoutBinding6);
                Editable text = ((AppCompatEditText) cardLayoutBinding6.rootCard).getText();
                String valueOf = String.valueOf(text != null ? StringsKt.trim(text) : null);
                Review review = RateDialogFragment.this.review;
                String id = review != null ? review.getId() : null;
                // An empty id becomes null, so the callback gets null both for a new rating and
                // for a review without an id.
                String id2 = (id == null || id.length() == 0) ? null : review.getId();
                // The arguments follow the order of the Function4 type parameters: action, review id,
                // rating, comment. The action is always SUBMIT.
                RateDialogFragment.this.onSubmit.invoke(UserAction.SUBMIT, id2, rating, valueOf);
                return Unit.INSTANCE;
            }
        }
        // Each click submits again, since the handler neither checks nor clears any state.
        ViewExtensions.onClick(cardLayoutBinding5.button, new SubmitClick());
    }
}
