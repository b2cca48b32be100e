/*
 * Inflates and binds the bidding board. inflate expands layout_call_board_29 and hands its root to
 * bind. bind looks up the four card images and the fourteen buttons one by one and throws, naming
 * the first id it cannot find. Only when all eighteen children are present does it build the
 * binding, casting the root to MaterialCardView.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.torbenex.live.R;

/**
 * Views of layout_call_board_29: the four card images and the bid buttons sixteen to twenty-eight
 * plus pass.
 */
public final class CallBoardBinding implements ViewBinding {
    /**
     * Private and set from the cast in bind; reachable only through getRoot, which returns it as
     * MaterialCardView.
     */
    private final MaterialCardView rootView;

    /**
     * The fields, card images included, follow the alphabetical order of their names rather than
     * bid value: eighteen comes first and twentyTwo last.
     */
    public final MaterialButton eighteen;

    /**
     * The four image views are interchangeable in type; their numbering from 1 to 4 comes only
     * from the layout ids ivCard1 to ivCard4.
     */
    public final ImageView ivCard1;

    public final ImageView ivCard2;

    public final ImageView ivCard3;

    public final ImageView ivCard4;

    public final MaterialButton nineteen;

    public final MaterialButton pass;

    public final MaterialButton seventeen;

    public final MaterialButton sixteen;

    public final MaterialButton twenty;

    public final MaterialButton twentyEight;

    public final MaterialButton twentyFive;

    public final MaterialButton twentyFour;

    public final MaterialButton twentyOne;

    public final MaterialButton twentySeven;

    public final MaterialButton twentySix;

    public final MaterialButton twentyThree;

    public final MaterialButton twentyTwo;

    /**
     * Takes eighteen views besides the root, in the same alphabetical order as the fields. All
     * fourteen buttons share the type MaterialButton, so a slip in argument order still compiles
     * and files one bid's button under another's name, for example twentyFour swapped with
     * twentyFive.
     */
    public CallBoardBinding(MaterialCardView rootView, MaterialButton eighteen, ImageView ivCard1, ImageView ivCard2, ImageView ivCard3, ImageView ivCard4, MaterialButton nineteen, MaterialButton pass, MaterialButton seventeen, MaterialButton sixteen, MaterialButton twenty, MaterialButton twentyEight, MaterialButton twentyFive, MaterialButton twentyFour, MaterialButton twentyOne, MaterialButton twentySeven, MaterialButton twentySix, MaterialButton twentyThree, MaterialButton twentyTwo) {
        this.rootView = rootView;
        this.eighteen = eighteen;
        this.ivCard1 = ivCard1;
        this.ivCard2 = ivCard2;
        this.ivCard3 = ivCard3;
        this.ivCard4 = ivCard4;
        this.nineteen = nineteen;
        this.pass = pass;
        this.seventeen = seventeen;
        this.sixteen = sixteen;
        this.twenty = twenty;
        this.twentyEight = twentyEight;
        this.twentyFive = twentyFive;
        this.twentyFour = twentyFour;
        this.twentyOne = twentyOne;
        this.twentySeven = twentySeven;
        this.twentySix = twentySix;
        this.twentyThree = twentyThree;
        this.twentyTwo = twentyTwo;
    }

    @Override
    public MaterialCardView getRoot() {
        return rootView;
    }

    public static CallBoardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CallBoardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the card by hand only when asked, so the returned binding's
        // root is always the card, never the parent.
        View root = inflater.inflate(R.layout.layout_call_board_29, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in the same alphabetical order, so when several ids are absent the message names
     * the earliest one. With pass and sixteen both missing, for example, it names pass.
     */
    public static CallBoardBinding bind(View rootView) {
        // id is the view being looked up, so the exception names the first one missing.
        int id;
        // Each failed lookup leaves id set to the view that failed and breaks to the shared error
        // path below. Reaching the return requires all eighteen lookups to succeed.
        missingId: {
            // findChildViewById searches below rootView, not rootView itself. The result is cast
            // to the declared type, so a view of another type under this id throws
            // ClassCastException at the assignment.
            id = R.id.eighteen;
            MaterialButton eighteen = ViewBindings.findChildViewById(rootView, id);
            if (eighteen == null) {
                break missingId;
            }
            id = R.id.ivCard1;
            ImageView ivCard1 = ViewBindings.findChildViewById(rootView, id);
            if (ivCard1 == null) {
                break missingId;
            }
            id = R.id.ivCard2;
            ImageView ivCard2 = ViewBindings.findChildViewById(rootView, id);
            if (ivCard2 == null) {
                break missingId;
            }
            id = R.id.ivCard3;
            ImageView ivCard3 = ViewBindings.findChildViewById(rootView, id);
            if (ivCard3 == null) {
                break missingId;
            }
            id = R.id.ivCard4;
            ImageView ivCard4 = ViewBindings.findChildViewById(rootView, id);
            if (ivCard4 == null) {
                break missingId;
            }
            id = R.id.nineteen;
            MaterialButton nineteen = ViewBindings.findChildViewById(rootView, id);
            if (nineteen == null) {
                break missingId;
            }
            id = R.id.pass;
            MaterialButton pass = ViewBindings.findChildViewById(rootView, id);
            if (pass == null) {
                break missingId;
            }
            id = R.id.seventeen;
            MaterialButton seventeen = ViewBindings.findChildViewById(rootView, id);
            if (seventeen == null) {
                break missingId;
            }
            id = R.id.sixteen;
            MaterialButton sixteen = ViewBindings.findChildViewById(rootView, id);
            if (sixteen == null) {
                break missingId;
            }
            id = R.id.twenty;
            MaterialButton twenty = ViewBindings.findChildViewById(rootView, id);
            if (twenty == null) {
                break missingId;
            }
            id = R.id.twenty_eight;
            MaterialButton twentyEight = ViewBindings.findChildViewById(rootView, id);
            if (twentyEight == null) {
                break missingId;
            }
            id = R.id.twenty_five;
            MaterialButton twentyFive = ViewBindings.findChildViewById(rootView, id);
            if (twentyFive == null) {
                break missingId;
            }
            id = R.id.twenty_four;
            MaterialButton twentyFour = ViewBindings.findChildViewById(rootView, id);
            if (twentyFour == null) {
                break missingId;
            }
            id = R.id.twenty_one;
            MaterialButton twentyOne = ViewBindings.findChildViewById(rootView, id);
            if (twentyOne == null) {
                break missingId;
            }
            id = R.id.twenty_seven;
            MaterialButton twentySeven = ViewBindings.findChildViewById(rootView, id);
            if (twentySeven == null) {
                break missingId;
            }
            id = R.id.twenty_six;
            MaterialButton twentySix = ViewBindings.findChildViewById(rootView, id);
            if (twentySix == null) {
                break missingId;
            }
            id = R.id.twenty_three;
            MaterialButton twentyThree = ViewBindings.findChildViewById(rootView, id);
            if (twentyThree == null) {
                break missingId;
            }
            id = R.id.twenty_two;
            MaterialButton twentyTwo = ViewBindings.findChildViewById(rootView, id);
            if (twentyTwo == null) {
                break missingId;
            }
            // The cast assumes the root is a MaterialCardView; bind given any other view throws
            // ClassCastException here, even after every child is found.
            return new CallBoardBinding((MaterialCardView) rootView, eighteen, ivCard1, ivCard2, ivCard3, ivCard4, nineteen, pass, seventeen, sixteen, twenty, twentyEight, twentyFive, twentyFour, twentyOne, twentySeven, twentySix, twentyThree, twentyTwo);
        }
        // getResourceName gives the full resource name; a missing twenty_two button, for example,
        // yields a message ending in "id/twenty_two".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as a NullPointerException with that name appended, so callers see which view is
        // absent rather than meeting a later null dereference.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
