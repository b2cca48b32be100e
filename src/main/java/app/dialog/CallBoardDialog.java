/*
 * Shows a bidding board dialog with thirteen bid buttons named sixteen to twenty-eight, a pass
 * button and four card images. onCreateView binds twenty required views and throws if any is
 * missing. onViewCreated gives each button a BidClickListener carrying a numeric code and draws
 * the first four cards from the list given at construction. A tap passes the string that
 * StringUtils.checkMessage builds from that code to onCardSelected, if it is set, and then
 * dismisses the dialog. The binding exists only between onCreateView and onDestroyView.
 */
package app.dialog;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.DialogFragment;

import bridge.BridgeCommand;
import app.misc.StringUtils;
import app.ui.binding.CallBoardBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.torbenex.live.R;

import kotlin.jvm.functions.Function1;

import hl.i_2;

import java.util.List;

import kotlin.Unit;

import wk.p_2;

import app.image3.w_2;

public final class CallBoardDialog extends DialogFragment {

    /**
     * Set by onCreateView and cleared by onDestroyView. onViewCreated reads it between the two, so
     * it is non-null only while the view exists.
     */
    public CallBoardBinding binding;

    /**
     * Receives the string built from the chosen bid. It is null when the no-arg constructor was
     * used, and a tap then only dismisses the dialog.
     */
    public final Function1<String, Unit> onCardSelected;

    /**
     * The first four entries supply the four card images; entries after the fourth are not shown.
     */
    public final List<BridgeCommand> cards;

    public CallBoardDialog(Function1<? super String, ?> onCardSelected, List<BridgeCommand> cards) {
        i_2.f(cards, "cards");
        // The unchecked cast lets any Function1 that takes a String be stored; this class never
        // reads the value it returns.
        this.onCardSelected = (Function1<String, Unit>) onCardSelected;
        this.cards = cards;
    }

    /**
     * Fragments need this no-arg constructor when the system re-creates them. It passes no
     * callback, plus p_2.q as the card list.
     */
    public CallBoardDialog() {
        this(null, p_2.q);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup contain, Bundle bundle) {
        i_2.f(inflater, "inflater");
        // With attachToRoot false, inflate returns the inflated layout itself rather than the
        // container, and the cast to MaterialCardView below relies on that.
        View view = inflater.inflate(R.layout.layout_call_board_29, contain, false);
        // Each lookup is null-checked in turn, and missingId is updated before it. A failed lookup
        // falls through to the throw with that view's ID. For example, if ivCard3 is absent,
        // missingId stays R.id.ivCard3.
        int missingId = R.id.eighteen;
        MaterialButton eighteen = (MaterialButton) w_2.o(view, R.id.eighteen);
        if (eighteen != null) {
            missingId = R.id.ivCard1;
            ImageView ivCard1 = (ImageView) w_2.o(view, R.id.ivCard1);
            if (ivCard1 != null) {
                missingId = R.id.ivCard2;
                ImageView ivCard2 = (ImageView) w_2.o(view, R.id.ivCard2);
                if (ivCard2 != null) {
                    missingId = R.id.ivCard3;
                    ImageView ivCard3 = (ImageView) w_2.o(view, R.id.ivCard3);
                    if (ivCard3 != null) {
                        missingId = R.id.ivCard4;
                        ImageView ivCard4 = (ImageView) w_2.o(view, R.id.ivCard4);
                        if (ivCard4 != null) {
                            missingId = R.id.layout;
                            // The layout and selectCallText views are checked only for presence;
                            // they are not kept in the binding.
                            if ((LinearLayoutCompat) w_2.o(view, R.id.layout) != null) {
                                missingId = R.id.nineteen;
                                MaterialButton nineteen = (MaterialButton) w_2.o(view, R.id.nineteen);
                                if (nineteen != null) {
                                    missingId = R.id.pass;
                                    MaterialButton pass = (MaterialButton) w_2.o(view, R.id.pass);
                                    if (pass != null) {
                                        missingId = R.id.selectCallText;
                                        if ((LinearLayout) w_2.o(view, R.id.selectCallText) != null) {
                                            missingId = R.id.seventeen;
                                            MaterialButton seventeen = (MaterialButton) w_2.o(view, R.id.seventeen);
                                            if (seventeen != null) {
                                                missingId = R.id.sixteen;
                                                MaterialButton sixteen = (MaterialButton) w_2.o(view, R.id.sixteen);
                                                if (sixteen != null) {
                                                    missingId = R.id.twenty;
                                                    MaterialButton twenty = (MaterialButton) w_2.o(view, R.id.twenty);
                                                    if (twenty != null) {
                                                        missingId = R.id.twenty_eight;
                                                        MaterialButton twentyEight = (MaterialButton) w_2.o(view, R.id.twenty_eight);
                                                        if (twentyEight != null) {
                                                            missingId = R.id.twenty_five;
                                                            MaterialButton twentyFive = (MaterialButton) w_2.o(view, R.id.twenty_five);
                                                            if (twentyFive != null) {
                                                                missingId = R.id.twenty_four;
                                                                MaterialButton twentyFour = (MaterialButton) w_2.o(view, R.id.twenty_four);
                                                                if (twentyFour != null) {
                                                                    missingId = R.id.twenty_one;
                                                                    MaterialButton twentyOne = (MaterialButton) w_2.o(view, R.id.twenty_one);
                                                                    if (twentyOne != null) {
                                                                        missingId = R.id.twenty_seven;
                                                                        MaterialButton twentySeven = (MaterialButton) w_2.o(view, R.id.twenty_seven);
                                                                        if (twentySeven != null) {
                                                                            missingId = R.id.twenty_six;
                                                                            MaterialButton twentySix = (MaterialButton) w_2.o(view, R.id.twenty_six);
                                                                            if (twentySix != null) {
                                                                                missingId = R.id.twenty_three;
                                                                                MaterialButton twentyThree = (MaterialButton) w_2.o(view, R.id.twenty_three);
                                                                                if (twentyThree != null) {
                                                                                    missingId = R.id.twenty_two;
                                                                                    MaterialButton twentyTwo = (MaterialButton) w_2.o(view, R.id.twenty_two);
                                                                                    if (twentyTwo != null) {
                                                                                        // Reached only when all twenty lookups succeed. The
                                                                                        // binding wraps the root card plus eighteen of the
                                                                                        // views: the thirteen bid buttons, pass and the four
                                                                                        // images.
                                                                                        MaterialCardView root = (MaterialCardView) view;
                                                                                        this.binding = new CallBoardBinding(root,
                                                                                                eighteen, ivCard1, ivCard2, ivCard3, ivCard4,
                                                                                                nineteen, pass, seventeen, sixteen,
                                                                                                twenty, twentyEight, twentyFive, twentyFour,
                                                                                                twentyOne, twentySeven, twentySix, twentyThree,
                                                                                                twentyTwo);
                                                                                        i_2.e(root,
                                                                                                "inflate(inflater, contai\u2026ing = this\n        }.root");
                                                                                        return root;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup comes back null. getResourceName turns the numeric ID into its
        // resource name for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        i_2.f(view, "view");

        CallBoardBinding binding = this.binding;
        i_2.c(binding);

        // Each button gets its own listener with a fixed code. Buttons sixteen to twenty-eight map
        // to 1 to 13 (name value minus 15, so twenty gives 5), and pass maps to 14.
        MaterialButton sixteen = binding.sixteen;
        i_2.e(sixteen, "sixteen");
        sixteen.setOnClickListener(new CallBoardDialog.BidClickListener(1));

        MaterialButton seventeen = binding.seventeen;
        i_2.e(seventeen, "seventeen");
        seventeen.setOnClickListener(new CallBoardDialog.BidClickListener(2));

        MaterialButton eighteen = binding.eighteen;
        i_2.e(eighteen, "eighteen");
        eighteen.setOnClickListener(new CallBoardDialog.BidClickListener(3));

        MaterialButton nineteen = binding.nineteen;
        i_2.e(nineteen, "nineteen");
        nineteen.setOnClickListener(new CallBoardDialog.BidClickListener(4));

        MaterialButton twenty = binding.twenty;
        i_2.e(twenty, "twenty");
        twenty.setOnClickListener(new CallBoardDialog.BidClickListener(5));

        MaterialButton twentyone = binding.twentyOne;
        i_2.e(twentyone, "twentyOne");
        twentyone.setOnClickListener(new CallBoardDialog.BidClickListener(6));

        MaterialButton twentytwo = binding.twentyTwo;
        i_2.e(twentytwo, "twentyTwo");
        twentytwo.setOnClickListener(new CallBoardDialog.BidClickListener(7));

        MaterialButton twentythree = binding.twentyThree;
        i_2.e(twentythree, "twentyThree");
        twentythree.setOnClickListener(new CallBoardDialog.BidClickListener(8));

        MaterialButton twentyfour = binding.twentyFour;
        i_2.e(twentyfour, "twentyFour");
        twentyfour.setOnClickListener(new CallBoardDialog.BidClickListener(9));

        MaterialButton twentyfive = binding.twentyFive;
        i_2.e(twentyfive, "twentyFive");
        twentyfive.setOnClickListener(new CallBoardDialog.BidClickListener(10));

        MaterialButton twentysix = binding.twentySix;
        i_2.e(twentysix, "twentySix");
        twentysix.setOnClickListener(new CallBoardDialog.BidClickListener(11));

        MaterialButton twentyseven = binding.twentySeven;
        i_2.e(twentyseven, "twentySeven");
        twentyseven.setOnClickListener(new CallBoardDialog.BidClickListener(12));

        MaterialButton twentyeight = binding.twentyEight;
        i_2.e(twentyeight, "twentyEight");
        twentyeight.setOnClickListener(new CallBoardDialog.BidClickListener(13));

        MaterialButton pass = binding.pass;
        i_2.e(pass, "pass");
        pass.setOnClickListener(new CallBoardDialog.BidClickListener(14));

        // requireContext() throws IllegalStateException if the fragment is not attached to a
        // context.
        Resources resources = m1().getResources();
        // Show the first four cards' drawables when they are available
        if (!cards.isEmpty() && cards.size() >= 4 && resources != null) {
            // getIdentifier looks up the card's image name as a drawable in this app's package; it
            // returns 0 when no such drawable exists.
            int firstCardImage = resources.getIdentifier(cards.get(0).getImage(), "drawable", m1().getPackageName());
            binding.ivCard1.setImageResource(firstCardImage);

            int secondCardImage = resources.getIdentifier(cards.get(1).getImage(), "drawable", m1().getPackageName());
            binding.ivCard2.setImageResource(secondCardImage);

            int thirdCardImage = resources.getIdentifier(cards.get(2).getImage(), "drawable", m1().getPackageName());
            binding.ivCard3.setImageResource(thirdCardImage);

            int fourCardImage = resources.getIdentifier(cards.get(3).getImage(), "drawable", m1().getPackageName());
            binding.ivCard4.setImageResource(fourCardImage);
        }
    }

    /** requireContext(), under the shrinker's name this dialog calls. */
    public final android.content.Context m1() {
        return requireContext();
    }

    /**
     * The shrinker's name for DialogFragment's dismissInternal(allowStateLoss, fromOnDismiss): the
     * bid buttons call s1(false, false), which is dismiss().
     */
    public final void s1(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) dismissAllowingStateLoss(); else dismiss();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // STYLE_NO_TITLE removes the title area, and theme 0 keeps the default dialog theme.
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, 0);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropped so the destroyed views are not kept; the next onCreateView builds a fresh
        // binding.
        this.binding = null;
    }

    /**
     * This is an inner (non-static) class so that onClick can reach the dialog's onCardSelected
     * and s1.
     */
    public final class BidClickListener implements View.OnClickListener {

        /**
         * A code from 1 to 14, set in onViewCreated and turned into the callback's string by
         * StringUtils.checkMessage.
         */
        public final int bidType;

        public BidClickListener(int bidType) {
            this.bidType = bidType;
        }

        @Override
        public final void onClick(View view) {
            // The field is read at tap time, so a dialog built without a callback still closes
            // when tapped.
            Function1<String, Unit> listener = onCardSelected;
            if (listener != null) {
                listener.invoke(StringUtils.checkMessage(bidType));
            }
            // Dismissal comes after the callback returns, so the callback runs while the dialog is
            // still showing.
            s1(false, false);
        }
    }

}
