/*
 * Shows seven tappable number segments and turns taps into a two-step choice: the first tap
 * highlights a segment, and a second tap on that same segment confirms it and calls the matching
 * SegmentListener method. Each TextView gets a click-listener object built with this view and an
 * index; three listener classes each serve two segments, told apart only by that index.
 * onSegmentClick holds the pending choice in selected and selectedView, and the two shared
 * animations mark it visually. setCharacterClickListener installs the listener and must be called
 * before a confirming tap.
 */
package com.torbenex.live.features.chat.view.millionaire;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torbenex.live.R;

import kotlin.jvm.internal.Intrinsics;

import app.chat.click.WheelOneSevenClickListener;
import app.chat.click.WheelTwoNineClickListener;
import app.chat.click.WheelThreeElevenClickListener;

import app.ui.common.ActionClickListener;

public final class WheelGameSegmentView extends LinearLayout {

    public static final int ZERO_INDEX = 0;

    /**
     * Only true while a segment is highlighted and awaiting confirmation; the shown code changes
     * it in step with selectedView, true with a view and false with null.
     */
    public boolean selected;
    public final Animation animIn;
    public final Animation animOut;
    public View selectedView;
    public SegmentListener segmentListener;

    public WheelGameSegmentView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Loaded once per view and reused on every tapped segment, so starting one on a new view
        // restarts it there.
        this.animIn = AnimationUtils.loadAnimation(this.getContext(), R.anim.scale_in_card);
        this.animOut = AnimationUtils.loadAnimation(this.getContext(), R.anim.scale_out_card);
        // The inflated layout has no parent until addView, which makes it the only child of this
        // LinearLayout.
        View view = View.inflate(context, R.layout.layout_wheel_game_segment, null);
        addView(view);

        ((TextView) view.findViewById(R.id.tvOne)).setOnClickListener(new WheelOneSevenClickListener(this, 0));
        ((TextView) view.findViewById(R.id.tvTwo)).setOnClickListener(new WheelTwoNineClickListener(this, 0));
        ((TextView) view.findViewById(R.id.tvThree)).setOnClickListener(new WheelThreeElevenClickListener(this, 0));
        ((TextView) view.findViewById(R.id.tvFive)).setOnClickListener(new ActionClickListener(3, this));
        ((TextView) view.findViewById(R.id.tvSeven)).setOnClickListener(new WheelOneSevenClickListener(this, 1));
        ((TextView) view.findViewById(R.id.tvNine)).setOnClickListener(new WheelTwoNineClickListener(this, 1));
        ((TextView) view.findViewById(R.id.tvEleven)).setOnClickListener(new WheelThreeElevenClickListener(this, 1));
    }

    /**
     * A worked sequence: tap "three" with nothing selected, and it animates in and is stored; tap
     * "seven", and three animates out while seven animates in; tap "seven" again, and it animates
     * out, the selection is cleared and onSevenClick runs. Every exception in the body is caught
     * and dropped, so a confirmation without a listener clears the selection silently.
     */
    public final void onSegmentClick(View view, String segment) {
        try {
            if (this.selected) {
                View previousView = this.selectedView;
                // View equality here is reference identity, so a tap on a different segment with
                // the same label would not count as a confirmation.
                if (Intrinsics.areEqual(previousView, view)) {
                    // Second click on the selected segment confirms the choice
                    this.selected = false;
                    this.selectedView = null;
                    view.startAnimation(this.animOut);
                    // The state is already reset when the switch runs, so a name outside the seven
                    // cases ends the selection without a callback, and a null name throws into the
                    // catch.
                    switch (segment) {
                        case "eleven": {
                            SegmentListener listener = this.segmentListener;
                            if (listener == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mListener");
                                // The intrinsic always throws, leaving throw null unreachable and
                                // present only to end the branch for the compiler.
                                throw null;
                            }

                            listener.onElevenClick();
                            break;
                        }
                        case "one": {
                            SegmentListener listener = this.segmentListener;
                            if (listener == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mListener");
                                throw null;
                            }

                            listener.onOneClick();
                            break;
                        }
                        case "two": {
                            SegmentListener listener = this.segmentListener;
                            if (listener == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mListener");
                                throw null;
                            }

                            listener.onTwoClick();
                            break;
                        }
                        case "five": {
                            SegmentListener listener = this.segmentListener;
                            if (listener == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mListener");
                                throw null;
                            }

                            listener.onFiveClick();
                            break;
                        }
                        case "nine": {
                            SegmentListener listener = this.segmentListener;
                            if (listener == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mListener");
                                throw null;
                            }

                            listener.onNineClick();
                            break;
                        }
                        case "seven": {
                            SegmentListener listener = this.segmentListener;
                            if (listener == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mListener");
                                throw null;
                            }

                            listener.onSevenClick();
                            break;
                        }
                        case "three": {
                            SegmentListener listener = this.segmentListener;
                            if (listener == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("mListener");
                                throw null;
                            }

                            listener.onThreeClick();
                            break;
                        }
                        default:
                            break;
                    }

                    // Without this return the confirmed segment would fall through and be
                    // highlighted again.
                    return;
                }
            }

            // First taps and taps on another segment land here; after a confirmation selectedView
            // is null, so nothing animates out.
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
     * Returns the shared instance, so anything started with it affects the same Animation used by
     * the taps.
     */
    public final Animation getAnimIn() {
        return this.animIn;
    }

    public final Animation getAnimOut() {
        return this.animOut;
    }

    /**
     * Despite its name this stores the SegmentListener; a null argument throws, so the field is
     * non-null once this has been called.
     */
    public final void setCharacterClickListener(SegmentListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.segmentListener = listener;
    }

    /**
     * One method per segment, called only on the confirming second tap.
     */
    public interface SegmentListener {
        void onNineClick();

        void onThreeClick();

        void onElevenClick();

        void onTwoClick();

        void onOneClick();

        void onSevenClick();

        void onFiveClick();
    }
}
