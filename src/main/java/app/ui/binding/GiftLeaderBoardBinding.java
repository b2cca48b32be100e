/*
 * Holds the gift leaderboard screen's views under a coordinator root. There are three sections,
 * received, sent and campaign, each with an arrow button, a frame layout and a list; the campaign
 * section also has a title. Every field is final and set by the one constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.MaterialToolbar;

/** View binding of activity_gift_leader_board.xml. */
public final class GiftLeaderBoardBinding implements ViewBinding {
    /**
     * Private; getRoot is the only way to reach it and returns it as a CoordinatorLayout.
     */
    private final CoordinatorLayout rootView;

    public final MaterialToolbar toolbar;

    public final ImageButton receivedArrowButton;

    public final FrameLayout receivedGiftFrameLayout;

    public final RecyclerView receivedGiftRecyclerView;

    public final ImageButton sentArrowButton;

    public final FrameLayout sentGiftFrameLayout;

    public final RecyclerView sentGiftRankRecyclerView;

    /**
     * The only section title held here; the received and sent sections have no title field in this
     * binding.
     */
    public final TextView campaignTitle;

    public final ImageButton campaignArrowButton;

    public final FrameLayout campaignGiftFrameLayout;

    public final RecyclerView campaignGiftRankRecyclerView;

    /**
     * The arguments run section by section: received, then sent, then campaign. Within a section
     * the views share types with the other sections, so a slip in order binds another section's
     * view without any compile error.
     */
    public GiftLeaderBoardBinding(CoordinatorLayout rootView, MaterialToolbar toolbar, ImageButton receivedArrowButton, FrameLayout receivedGiftFrameLayout, RecyclerView receivedGiftRecyclerView, ImageButton sentArrowButton, FrameLayout sentGiftFrameLayout, RecyclerView sentGiftRankRecyclerView, TextView campaignTitle, ImageButton campaignArrowButton, FrameLayout campaignGiftFrameLayout, RecyclerView campaignGiftRankRecyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.receivedArrowButton = receivedArrowButton;
        this.receivedGiftFrameLayout = receivedGiftFrameLayout;
        this.receivedGiftRecyclerView = receivedGiftRecyclerView;
        this.sentArrowButton = sentArrowButton;
        this.sentGiftFrameLayout = sentGiftFrameLayout;
        this.sentGiftRankRecyclerView = sentGiftRankRecyclerView;
        this.campaignTitle = campaignTitle;
        this.campaignArrowButton = campaignArrowButton;
        this.campaignGiftFrameLayout = campaignGiftFrameLayout;
        this.campaignGiftRankRecyclerView = campaignGiftRankRecyclerView;
    }

    /**
     * The covariant return exposes the coordinator type without the caller having to cast.
     */
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }
}
