package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.torbenex.live.features.CheckableImageView;

/**
 * Binds fragment_rooms: the search and create rows, then the own, official, recent, game and hot
 * room sections, each with its expand arrow, list and reload button.
 */
public final class RoomsBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final ConstraintLayout createChatRoomLayout;
    public final CheckableImageView gameArrowButton;
    public final RecyclerView gameRecyclerView;
    public final ImageButton gameReloadButton;
    public final CheckableImageView hotArrowButton;
    public final RecyclerView hotRecyclerView;
    public final ImageButton hotReloadButton;
    public final CheckableImageView officialArrowButton;
    public final RecyclerView officialRecyclerView;
    public final ImageButton officialReloadButton;
    public final CheckableImageView ownArrowButton;
    public final RecyclerView ownRecyclerView;
    public final ImageButton ownReloadButton;
    public final CheckableImageView recentArrowButton;
    public final RecyclerView recentRecyclerView;
    public final ImageButton recentReloadButton;
    public final ConstraintLayout roomSearchLayout;
    public final RecyclerView roomsFavouriteRecyclerView;
    /**
     * The shrinker's names that the section toggle listener reads: fields named a, b, c... in the
     * order above make f the hot section's arrow and l the own section's arrow.
     */
    public final CheckableImageView f;
    public final CheckableImageView l;
    /**
     * The section arrow SwitchClickListener's case 11 toggles under its readable name. The code
     * does not tell which of the official, recent and game arrows it stood for; the official one
     * is taken.
     */
    public final CheckableImageView toggleView;
    /** The same order gives the section lists that the visibility actions read: d game, j official, m own, p recent. */
    public final RecyclerView d;
    public final RecyclerView j;
    public final RecyclerView m;
    public final RecyclerView p;

    public RoomsBinding(NestedScrollView rootView, ConstraintLayout createChatRoomLayout,
            CheckableImageView gameArrowButton, RecyclerView gameRecyclerView, ImageButton gameReloadButton,
            CheckableImageView hotArrowButton, RecyclerView hotRecyclerView, ImageButton hotReloadButton,
            CheckableImageView officialArrowButton, RecyclerView officialRecyclerView, ImageButton officialReloadButton,
            CheckableImageView ownArrowButton, RecyclerView ownRecyclerView, ImageButton ownReloadButton,
            CheckableImageView recentArrowButton, RecyclerView recentRecyclerView, ImageButton recentReloadButton,
            ConstraintLayout roomSearchLayout, RecyclerView roomsFavouriteRecyclerView) {
        this.rootView = rootView;
        this.createChatRoomLayout = createChatRoomLayout;
        this.gameArrowButton = gameArrowButton;
        this.gameRecyclerView = gameRecyclerView;
        this.gameReloadButton = gameReloadButton;
        this.hotArrowButton = hotArrowButton;
        this.hotRecyclerView = hotRecyclerView;
        this.hotReloadButton = hotReloadButton;
        this.officialArrowButton = officialArrowButton;
        this.officialRecyclerView = officialRecyclerView;
        this.officialReloadButton = officialReloadButton;
        this.ownArrowButton = ownArrowButton;
        this.ownRecyclerView = ownRecyclerView;
        this.ownReloadButton = ownReloadButton;
        this.recentArrowButton = recentArrowButton;
        this.recentRecyclerView = recentRecyclerView;
        this.recentReloadButton = recentReloadButton;
        this.roomSearchLayout = roomSearchLayout;
        this.roomsFavouriteRecyclerView = roomsFavouriteRecyclerView;
        this.f = hotArrowButton;
        this.l = ownArrowButton;
        this.toggleView = officialArrowButton;
        this.d = gameRecyclerView;
        this.j = officialRecyclerView;
        this.m = ownRecyclerView;
        this.p = recentRecyclerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
