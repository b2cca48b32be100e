/*
 * Click listener that reports a tap on a wheel segment under one of two segment names, chosen at
 * construction by an integer selector. onClick hands the tapped view and that name to the shared
 * WheelGameSegmentView, letting one class serve two segments.
 */
package app.chat.click;

import android.view.View;

import com.torbenex.live.features.chat.view.millionaire.WheelGameSegmentView;

import hl.i_2;

public final class WheelThreeElevenClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; only whether it equals 0 matters.
     */
    public final int selector;
    public final WheelGameSegmentView segmentView;

    @Override
    public final void onClick(View view) {
        // Selector 0 maps to "three"; every other value, including 1 or a negative number, goes to
        // default and maps to "eleven".
        switch (selector) {
            case 0:
                {
                    WheelGameSegmentView segmentView = this.segmentView;
                    int ZERO_INDEX = WheelGameSegmentView.ZERO_INDEX;
                    i_2.f(segmentView, "this$0");
                    i_2.e(view, "it");
                    segmentView.onSegmentClick(view, "three");
                    return;
                }
            default:
                {
                    WheelGameSegmentView segmentView = this.segmentView;
                    int ZERO_INDEX = WheelGameSegmentView.ZERO_INDEX;
                    i_2.f(segmentView, "this$0");
                    i_2.e(view, "it");
                    segmentView.onSegmentClick(view, "eleven");
                    return;
                }
        }
    }

    public WheelThreeElevenClickListener(WheelGameSegmentView segmentView, int selector) {
        this.selector = selector;
        this.segmentView = segmentView;
    }
}
