/*
 * Binds a poll post to its item layout and routes the layout's taps to a shared
 * PostActionListener. The constructor attaches click listeners once, and ItemClickListener,
 * ActionClickListener and ReactionClickListener each keep this holder and call holder.getItem()
 * only when tapped. bind fills in the author, date, comment text, reaction state, reaction count
 * and pin. It then resizes the options container to one PollOptionView per poll option and binds
 * each option by position. The session store supplies the signed-in user's image, which is
 * separate from the post author's image.
 */
package app.feed.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import coil.target.ImageViewTarget;

import com.torbenex.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import androidx.core.view.ViewGroupKt;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.ui.binding.PollItemBinding;

import app.feed.PollOption;
import app.feed.Post;
import app.model3.OwnReaction;
import app.model3.User2;
import app.model3.Photo;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.torbenex.live.core.data.enums.Appearance;

import navigation.ActivityLauncher;
import app.comment.PollOptionView;
import app.ui.LongClickHandler;
import app.chat2.CacheProvider;
import app.chat2.DateFormatter;
import app.reaction.ReactionSet;
import app.theme.ThemeManager;
import app.post.PostActionListener;
import session.SessionStore;
import jalvavex.CardClickListener;
import listeners.KingClickListener;

public final class PollViewHolder extends PostViewHolder {

    /**
     * Serves both as the listener kind for the first view of each listener type and as the
     * starting option index.
     */
    public static final int ZERO = 0;

    public final PollItemBinding binding;
    /**
     * Every listener class in this package reaches the callbacks through this field, reading it at
     * click time.
     */
    public final PostActionListener listener;
    /**
     * Supplies the signed-in user shown in currentUserImage, not the post author.
     */
    public final SessionStore pref;

    public PollViewHolder(PollItemBinding binding,
                          PostActionListener listener,
                          SessionStore pref) {

        super(binding.getRoot());

        this.binding = binding;
        this.listener = listener;
        this.pref = pref;

        // The int picks each listener's branch. ItemClickListener 0 and 1 open the post and 2
        // selects the username. ActionClickListener 0 opens the post and 1 calls onEmptyAction.
        // ReactionClickListener 0 shares and 1 passes the post id.
        binding.commentShareText.setOnClickListener(new ItemClickListener(this, ZERO));

        binding.menuButton.setOnClickListener(new ActionClickListener(this, ZERO));

        binding.reactionButton.setOnClickListener(new ReactionClickListener(this, ZERO));
        binding.reactionButton.setOnLongClickListener(new LongClickHandler(2, this));

        binding.commentButton.setOnClickListener(new ItemClickListener(this, 1));

        binding.optionsButton.setOnClickListener(new ActionClickListener(this, 1));

        binding.reactionCountText.setOnClickListener(new ReactionClickListener(this, 1));

        binding.usernameText.setOnClickListener(new KingClickListener(9, this));

        binding.profileImage.setOnClickListener(new ItemClickListener(this, 2));

    }

    @Override
    public final void bind(Post item) {
        // Read once up front; the reaction block further down uses it.
        OwnReaction ownReactions = item.getOwnReactions();
        String type = ownReactions != null ? ownReactions.getType() : null;

        binding.contentText.setText(item.getContent());

        String created_at = item.getCreated_at();
        // When created_at is null, the date text keeps whatever it held before.
        if (created_at != null) {
            String formatDateOnly = DateFormatter.formatDateOnly(created_at);
            binding.dateText.setText(formatDateOnly);
        }
        TextView textView = binding.commentShareText;
        PollItemBinding binding = this.binding;
        Context context = binding.getRoot().getContext();
        // The format receives two arguments: the comment count, then a fixed 0 in the second slot.
        Object[] objArr = new Object[2];
        objArr[ZERO] = item.getComment_count();
        objArr[1] = ZERO;
        textView.setText(context.getString(R.string.comment_share, objArr));

        // Appearance
        User2 user3 = item.getUser();
        String appearance2 = user3 != null ? user3.getAppearance() : null;
        if (appearance2 != null) {
            ImageView imageView2 = this.binding.appearanceIcon;
            Appearance match = null;
            // A linear search over every Appearance in which the first value that hl.i_2.a accepts
            // against the user's string wins. No match falls back to the busy icon, and a null
            // appearance leaves the icon untouched.
            for (Appearance i : Appearance.values()) {
                if (hl.i_2.a(i.getValue(), appearance2)) {
                    match = i;
                    break;
                }
            }
            imageView2.setImageResource(match != null ? match.getIcon() : R.drawable.ic_appearance_busy);
        }

        // Username
        User2 user5 = item.getUser();
        String username = user5 != null ? user5.getUsername() : null;
        if (username != null) {
            binding.usernameText.setVisibility(View.VISIBLE);
            TextView textView4 = this.binding.usernameText;
            User2 user7 = item.getUser();
            hl.i_2.c(user7);
            String username3 = user7.getUsername();
            hl.i_2.c(username3);
            // Surrounding whitespace is trimmed, so " ann " shows as "ann".
            textView4.setText(StringsKt.trim(username3).toString());
        } else {
            // A post without a username gets its name text cleared.
            binding.usernameText.setText(null);
        }

        // Profile Image
        User2 user1 = pref.getUser();
        if (user1 != null) {
            Photo profile = user1.getProfile();
            if (profile != null) {
                Photo small = profile.getSmall();
                if (small != null) {
                    // Picasso shows men_demo until the session user's small profile photo arrives.
                    // No request is made if the user, profile or small photo is null.
                    RequestCreator loadUserImage = Picasso.get().load(small.getUrl());
                    loadUserImage.placeholder(R.drawable.men_demo);
                    loadUserImage.into(this.binding.currentUserImage, null);
                }
            }
        }

        // User Reaction
        try {
            // Everything in this try sits under a catch of Throwable, so a failing style lookup
            // can leave the reaction views half set while bind carries on.
            String str;
            TextView textView3;
            int color;
            // A blank type such as "  " counts the same as no reaction.
            if (type != null && !StringsKt.isBlank(type)) {
                str = type;
            } else {
                str = null;
            }
            if (str != null) {
                ImageView imageView = this.binding.reactionIcon;
                ReactionSet.ReactionStyle style = CacheProvider.getCache().getStyle(type);
                imageView.setImageDrawable(style != null ? style.icon : null);

                // The label is the type with its first letter upper-cased and underscores turned
                // into spaces, so "super_like" becomes "Super like".
                this.binding.reactionText.setText(StringsKt.capitalize(type).replace('_', ' '));

                textView3 = this.binding.reactionText;
                ReactionSet.ReactionStyle style2 = CacheProvider.getCache().getStyle(type);
                // Without a cached style, the icon is cleared and the text colour falls back to
                // R.color.love.
                color = style2 != null ? style2.color : androidx.core.content.ContextCompat.getColor(this.binding.getRoot().getContext(), R.color.love);
            } else {
                // With no reaction, the view shows the inactive heart, the like label and the
                // storyItemInactiveColor theme attribute resolved against this view's context.
                this.binding.reactionIcon.setImageResource(R.drawable.ic_love_react_inactive);
                PollItemBinding binding5 = this.binding;
                this.binding.reactionText.setText(binding5.getRoot().getContext().getString(R.string.button_action_like));

                PollItemBinding binding6 = this.binding;
                textView3 = this.binding.reactionText;
                AtomicReference<String> atomicReference = ThemeManager.currentDarkMode;
                color = ThemeManager.resolveThemeColor(binding6.getRoot().getContext(), R.attr.storyItemInactiveColor);
            }
            textView3.setTextColor(color);
        } catch (Throwable th) {

        }
        if (type != null) {
            StringsKt.isBlank(type);
        }

        View view;
        int visibility;
        // A positive count shows the formatted text. The same visibility value then goes to both
        // the count text and its icon, so they always show or hide together.
        if (item.getReactionCount() > 0) {
            this.binding.reactionCountText.setText(ActivityLauncher.formatReactionCount(item));

            view = this.binding.reactionCountText;
            visibility = 0;
        } else {
            view = this.binding.reactionCountText;
            visibility = 8;
        }
        view.setVisibility(visibility);
        this.binding.reactionCountIcon.setVisibility(visibility);

        // User Image
        User2 user = item.getUser();
        // The author image goes through Coil only when the user, profile, small photo and URL are
        // all present. Otherwise no request is made.
        if (user != null) {
            Photo profile2 = user.getProfile();
            if (profile2 != null) {
                Photo small2 = profile2.getSmall();
                if (small2 != null) {
                    String url = small2.getUrl();
                    if (url != null) {
                        CircleImageView circleImageView = this.binding.profileImage;

                        coil.ImageLoader imageLoader = coil.Coil.imageLoader(circleImageView.getContext());
                        coil.request.ImageRequest.Builder request = new coil.request.ImageRequest.Builder(circleImageView.getContext());
                        request.data(url);
                        // Setting the target also resets the size, scale and lifecycle resolved
                        // for an earlier one.
                        request.target(new ImageViewTarget(circleImageView));
                        imageLoader.enqueue(request.build());
                    }
                }
            }
        }

        if (item.getPin()) {
            this.binding.pinIcon.setVisibility(View.VISIBLE);
        } else {
            this.binding.pinIcon.setVisibility(View.GONE);
        }

        // Growing and then shrinking leaves exactly one child per option, so getOptions() must be
        // non-null here. For example, 2 children and 4 options adds two new views, while 5
        // children and 3 options removes two.
        while (this.binding.optionsContainer.getChildCount() < item.getOptions().size()) {
            this.binding.optionsContainer.addView(new PollOptionView(this.binding.getRoot().getContext()));
        }

        while (this.binding.optionsContainer.getChildCount() > item.getOptions().size()) {
            // Removing from the front keeps the later children, which are then reused for the
            // first options.
            this.binding.optionsContainer.removeViewAt(0);
        }

        LinearLayout linearLayout = this.binding.optionsContainer;
        Iterator<View> children = ViewGroupKt.iterator(linearLayout);

        // Children are copied into a list and filtered to PollOptionView, so view i matches option
        // i only while every child is a PollOptionView.
        ArrayList arrayList = new ArrayList();
        while (children.hasNext()) {
            arrayList.add(children.next());
        }

        Iterable<View> ofType = CollectionsKt.toList(arrayList);

        ArrayList<PollOptionView> destination = new ArrayList<>();
        Iterator<View> it = ofType.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (PollOptionView.class.isInstance(next)) {
                destination.add((PollOptionView) next);
            }
        }

        int index = ZERO;
        for (Object next : item.getOptions()) {
            int i = index + 1;
            // A negative index can only come from int overflow after more than Integer.MAX_VALUE
            // options, which is reported through throwIndexOverflow.
            if (index >= 0) {
                PollOption pollOption = (PollOption) next;
                // getOrNull gives null when there are fewer option views than options, and such an
                // option is skipped.
                PollOptionView optionViews = (PollOptionView) CollectionsKt.getOrNull(destination, index);
                if (optionViews != null) {
                    optionViews.binding.titleView.setText(pollOption.getOptionAnswer());

                    TextView textView7 = optionViews.binding.subtitleView;
                    textView7.setVisibility(View.VISIBLE);
                    // The vote count picks the plural form and also fills its placeholder, so 1
                    // vote and 3 votes can read differently.
                    textView7.setText(textView7.getResources()
                            .getQuantityString(R.plurals.poll_option_vote_count,
                                    pollOption.getVoteCount(),
                                    Integer.valueOf(pollOption.getVoteCount())));

                    // The listeners are replaced on every bind and carry this item and option, so
                    // a recycled option view reports the poll it currently shows.
                    optionViews.setOnClickListener(new CardClickListener(this, item, pollOption, 1));

                    // If the option layout has a vote-count text view, that view gets its own
                    // listener with kind 3, while the card as a whole uses kind 1.
                    View viewFindViewById = (TextView) optionViews.findViewById(R.id.optionVoteCountTextView);
                    if (viewFindViewById != null) {
                        viewFindViewById.setOnClickListener(new CardClickListener(this, item, pollOption, 3));
                    }
                }

                index = i;
            } else {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
        }

    }

}
