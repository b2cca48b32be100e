/*
 * Exposes the lottery screen's views: two buy areas, the days, hours, minutes and seconds labels,
 * a result label, the tickets list and the toolbar. The constructor only stores what it is given,
 * and the root stays private behind getRoot.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of activity_lottery.xml. */
public final class LotteryBinding implements ViewBinding {
    /**
     * Private, unlike the other fields; reach it through getRoot, which returns it as a
     * CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    public final LinearLayoutCompat buyFive;

    public final LinearLayoutCompat buyOne;

    public final TextView daysText;

    public final TextView hoursText;

    public final TextView minutesText;

    public final TextView secondsText;

    public final TextView resultText;

    public final RecyclerView myTickets;

    public final MaterialToolbar toolbar;

    /**
     * The four TextView arguments for days, hours, minutes and seconds sit next to each other, so
     * a wrong order compiles and fills the wrong label.
     */
    public LotteryBinding(CoordinatorLayout rootView, LinearLayoutCompat buyFive, LinearLayoutCompat buyOne, TextView daysText, TextView hoursText, TextView minutesText, TextView secondsText, TextView resultText, RecyclerView myTickets, MaterialToolbar toolbar) {
        this.rootView = rootView;
        this.buyFive = buyFive;
        this.buyOne = buyOne;
        this.daysText = daysText;
        this.hoursText = hoursText;
        this.minutesText = minutesText;
        this.secondsText = secondsText;
        this.resultText = resultText;
        this.myTickets = myTickets;
        this.toolbar = toolbar;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
