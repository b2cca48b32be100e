/*
 * Shows a row of six tappable character images and turns taps into a two-step choice: the first
 * tap on an image highlights it, and a second tap on the same image confirms it and notifies the
 * registered CharacterListener. Each image gets its own click-listener object built with this view
 * and an index. onCharacterClick keeps the pending choice in selected and selectedView. A
 * styleable flag can hide three of the six images, leaving the monkey, donkey and king.
 * setCharacterClickListener must be called before any confirming tap, or the callback is never
 * delivered.
 */
package com.torbenex.live.features.chat.view.millionaire;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torbenex.live.R;

import kotlin.jvm.internal.Intrinsics;

import app.chat.click.DonkeyJerryClickListener;
import app.chat.click.MonkeyTomClickListener;

import listeners.KingClickListener;
import listeners.QueenClickListener;

import styling.StyleableAttrs;

public final class MillionaireCharacterView extends LinearLayout {

    public static final int ZERO_INDEX = 0;

    /**
     * True only while one image is highlighted and waiting for its confirming second tap; the
     * shown code always sets it together with selectedView, true with a view and false with null.
     */
    public boolean selected;
    public View selectedView;
    /**
     * Both animations are loaded once and shared by every image, so the same Animation objects are
     * restarted on whichever view is tapped.
     */
    public final Animation animIn;
    public final Animation animOut;
    public CharacterListener characterListener;

    public MillionaireCharacterView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        animIn = AnimationUtils.loadAnimation(getContext(), R.anim.scale_in_card);
        animOut = AnimationUtils.loadAnimation(getContext(), R.anim.scale_out_card);
        // Inflating with a null root and then adding the result makes the whole character layout a
        // single child of this LinearLayout.
        View view = inflate(context, R.layout.layout_millionaire_characters, null);
        addView(view);

        // With a null context no attributes are read, the comparison below sees null rather than
        // TRUE, and all six images stay visible.
        TypedArray typedArray = context != null
                ? context.obtainStyledAttributes(attrs, StyleableAttrs.millionaireCharacterView)
                : null;

        try {
            // The first styleable attribute hides the queen, tom and jerry characters
            if (Intrinsics.areEqual(typedArray != null ? typedArray.getBoolean(0, false) : null, Boolean.TRUE)) {
                ((ImageView) view.findViewById(R.id.ivQueen)).setVisibility(View.GONE);
                ((ImageView) view.findViewById(R.id.ivTom)).setVisibility(View.GONE);
                ((ImageView) view.findViewById(R.id.ivJerry)).setVisibility(View.GONE);
            }
        } finally {
            // Recycling in finally returns the TypedArray even if one of the lookups or casts
            // above throws.
            if (typedArray != null) {
                typedArray.recycle();
            }
        }

        ((ImageView) view.findViewById(R.id.ivMonkey)).setOnClickListener(new MonkeyTomClickListener(this, 0));
        ((ImageView) view.findViewById(R.id.ivDonkey)).setOnClickListener(new DonkeyJerryClickListener(this, 0));
        ((ImageView) view.findViewById(R.id.ivKing)).setOnClickListener(new KingClickListener(5, this));
        ((ImageView) view.findViewById(R.id.ivQueen)).setOnClickListener(new QueenClickListener(6, this));
        ((ImageView) view.findViewById(R.id.ivTom)).setOnClickListener(new MonkeyTomClickListener(this, 1));
        ((ImageView) view.findViewById(R.id.ivJerry)).setOnClickListener(new DonkeyJerryClickListener(this, 1));
    }

    /**
     * For example, tapping the monkey while nothing is selected runs animIn on it and stores it;
     * tapping the donkey next runs animOut on the monkey and animIn on the donkey; tapping the
     * donkey again runs animOut, clears the selection and calls onDonkeyClick. Any exception
     * inside, including the one for a missing listener, is caught and discarded, so such a tap
     * leaves the selection cleared but sends no callback.
     */
    public final void onCharacterClick(View view, String character) {
        try {
            if (this.selected) {
                View previousView = this.selectedView;
                // areEqual compares Views with equals, which for Views is reference identity, so
                // only a second tap on the very same image confirms.
                if (Intrinsics.areEqual(previousView, view)) {
                    // Second click on the selected character confirms the choice
                    this.selected = false;
                    this.selectedView = null;
                    view.startAnimation(this.animOut);
                    // The selection is cleared before the switch, so an unrecognised name still
                    // ends the selection with no callback, and a null name makes the switch throw
                    // into the catch below.
                    switch (character) {
                        case "donkey": {
                            CharacterListener listener = this.characterListener;
                            if (listener == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mListener");
                                // throwUninitializedPropertyAccessException always throws, so
                                // throw null is never reached; it only marks the end of the branch
                                // for the compiler.
                                throw null;
                            }

                            listener.onDonkeyClick();
                            break;
                        }
                        case "monkey": {
                            CharacterListener listener = this.characterListener;
                            if (listener == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mListener");
                                throw null;
                            }

                            listener.onMonkeyClick();
                            break;
                        }
                        case "tom": {
                            CharacterListener listener = this.characterListener;
                            if (listener == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mListener");
                                throw null;
                            }

                            listener.onTomClick();
                            break;
                        }
                        case "king": {
                            CharacterListener listener = this.characterListener;
                            if (listener == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mListener");
                                throw null;
                            }

                            listener.onKingClick();
                            break;
                        }
                        case "jerry": {
                            CharacterListener listener = this.characterListener;
                            if (listener == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mListener");
                                throw null;
                            }

                            listener.onJerryClick();
                            break;
                        }
                        case "queen": {
                            CharacterListener listener = this.characterListener;
                            if (listener == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mListener");
                                throw null;
                            }

                            listener.onQueenClick();
                            break;
                        }
                        default:
                            break;
                    }

                    // Returning here keeps the confirmed image from being re-highlighted by the
                    // select path below.
                    return;
                }
            }

            // Reached on a first tap, or on a tap on a different image; right after a confirmation
            // selectedView is null, so only the new image animates.
            View previousView = this.selectedView;
            if (previousView != null) {
                previousView.startAnimation(this.animOut);
            }

            view.startAnimation(this.animIn);
            this.selected = true;
            this.selectedView = view;
        } catch (Exception ignored) {
        }

    }

    /**
     * A null listener is rejected here with an exception, so characterListener stays null only
     * until this is first called.
     */
    public final void setCharacterClickListener(CharacterListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.characterListener = listener;
    }

    /**
     * Each method is called only from the confirming second tap, one per character name.
     */
    public interface CharacterListener {
        void onMonkeyClick();

        void onDonkeyClick();

        void onKingClick();

        void onQueenClick();

        void onTomClick();

        void onJerryClick();
    }
}
