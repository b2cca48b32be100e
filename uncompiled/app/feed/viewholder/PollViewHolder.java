package app.feed.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.chat.BindClickListener;

import coil.target.ImageViewTarget;

import com.torbenex.live.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import app.view.coroutines.l0_2;

import ol.n_2;

import app.ui.binding.PollItemBinding;

import app.feed.PollOption;
import app.feed.Post;
import app.model3.OwnReaction;
import app.model3.User2;
import app.model3.Photo;

import zj.s_2;
import zj.w_2;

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
import app.listener.KingClickListener;

public final class PollViewHolder extends PostViewHolder {

    public static final int ZERO = 0;

    public final PollItemBinding binding;
    public final PostActionListener listener;
    public final SessionStore pref;

    public PollViewHolder(PollItemBinding binding,
                          PostActionListener listener,
                          SessionStore pref) {

        super(binding.getRoot());

        this.binding = binding;
        this.listener = listener;
        this.pref = pref;

        // The comment/share text and the comment button both open the post, through kinds 0 and 1.
        binding.commentShareText.setOnClickListener(new ItemClickListener(this, ZERO));

        binding.menuButton.setOnClickListener(new ActionClickListener(this, ZERO));

        binding.reactionButton.setOnClickListener(new ReactionClickListener(this, ZERO));
        binding.reactionButton.setOnLongClickListener(new LongClickHandler(2, this));

        binding.commentButton.setOnClickListener(new ItemClickListener(this, 1));

        binding.optionsButton.setOnClickListener(new ActionClickListener(this, 1));

        binding.reactionCountText.setOnClickListener(new ReactionClickListener(this, 1));

        // The profile image uses kind 2, which selects the author's username.
        binding.usernameText.setOnClickListener(new KingClickListener(9, this));

        binding.profileImage.setOnClickListener(new ItemClickListener(this, 2));

    }

    @Override
    public final void bind(Post item) {
        OwnReaction ownReactions = item.getOwnReactions();
        String type = ownReactions != null ? ownReactions.getType() : null;

        binding.contentText.setText(item.getContent());

        String created_at = item.getCreated_at();
        if (created_at != null) {
            String formatDateOnly = DateFormatter.formatDateOnly(created_at);
            binding.dateText.setText(formatDateOnly);
        }
        TextView textView = binding.commentShareText;
        PollItemBinding binding = this.binding;
        Context context = q4.f_2.v(binding);
        Object[] objArr = new Object[2];
        objArr[ZERO] = item.getComment_count();
        objArr[1] = ZERO;
        textView.setText(context.getString(R.string.comment_share, objArr));

        // Appearance
        User2 user3 = item.getUser();
        String appearance2 = user3 != null ? user3.getAppearance() : null;
        if (appearance2 != null) {
            ImageView imageView2 = this.binding.appearanceIcon;
            int match = 0;
            for (int i : s.g_2.c(4)) {
                if (hl.i_2.a(androidx.activity.result.e_2.f(i), appearance2)) {
                    match = i;
                    break;
                }
            }
            imageView2.setImageResource(match != 0 ? androidx.activity.result.e_2.e(match) : R.drawable.ic_appearance_busy);
        }

        // Username
        User2 user5 = item.getUser();
        String username = user5 != null ? user5.getUsername() : null;
        // With no username the text is cleared, but the view's visibility is left unchanged.
        if (username != null) {
            binding.usernameText.setVisibility(View.VISIBLE);
            TextView textView4 = this.binding.usernameText;
            User2 user7 = item.getUser();
            hl.i_2.c(user7);
            String username3 = user7.getUsername();
            hl.i_2.c(username3);
            textView4.setText(n_2.O1(username3).toString());
        } else {
            binding.usernameText.setText(null);
        }

        // Profile Image
        User2 user1 = pref.getUser();
        if (user1 != null) {
            Photo profile = user1.getProfile();
            if (profile != null) {
                Photo small = profile.getSmall();
                if (small != null) {
                    w_2 loadUserImage = s_2.d().e(small.getUrl());
                    loadUserImage.c(R.drawable.men_demo);
                    loadUserImage.b(this.binding.currentUserImage, null);
                }
            }
        }

        // User Reaction
        try {
            String str;
            TextView textView3;
            int color;
            if (type != null && !ol.j_2.c1(type)) {
                str = type;
            } else {
                str = null;
            }
            if (str != null) {
                ImageView imageView = this.binding.reactionIcon;
                ReactionSet.ReactionStyle style = CacheProvider.getCache().find(type);
                imageView.setImageDrawable(style != null ? style.icon : null);

                this.binding.reactionText.setText(ol.j_2.Y0(type).replace('_', ' '));

                textView3 = this.binding.reactionText;
                ReactionSet.ReactionStyle style2 = CacheProvider.getCache().find(type);
                color = style2 != null ? style2.color : c0.a_2.b(q4.f_2.v(this.binding), R.color.love);
            } else {
                this.binding.reactionIcon.setImageResource(R.drawable.ic_love_react_inactive);
                PollItemBinding binding5 = this.binding;
                this.binding.reactionText.setText(q4.f_2.v(binding5).getString(R.string.button_action_like));

                PollItemBinding binding6 = this.binding;
                textView3 = this.binding.reactionText;
                AtomicReference<String> atomicReference = ThemeManager.currentDarkMode;
                color = ThemeManager.resolveThemeColor(q4.f_2.v(binding6), R.attr.storyItemInactiveColor);
            }
            textView3.setTextColor(color);
        } catch (Throwable th) {

        }
        if (type != null) {
            ol.j_2.c1(type);
        }

        View view;
        int visibility;
        // 0 is View.VISIBLE and 8 is View.GONE. The reaction icon follows the count text.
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
        if (user != null) {
            Photo profile2 = user.getProfile();
            if (profile2 != null) {
                Photo small2 = profile2.getSmall();
                if (small2 != null) {
                    String url = small2.getUrl();
                    // The author image is requested only when the small photo has a URL. Otherwise
                    // the previous image stays.
                    if (url != null) {
                        CircleImageView circleImageView = this.binding.profileImage;

                        c2.f_2 imageLoader = z4.c_2.h(circleImageView.getContext());
                        m2.g_2.a_2 request = new m2.g_2.a_2(circleImageView.getContext());
                        request.c = url;
                        request.d_3 = new ImageViewTarget(circleImageView);
                        request.M = null;
                        request.N = null;
                        request.O = 0;
                        imageLoader.a(request.a());
                    }
                }
            }
        }

        if (item.getPin()) {
            this.binding.pinIcon.setVisibility(View.VISIBLE);
        } else {
            this.binding.pinIcon.setVisibility(View.GONE);
        }

        // Existing option views are reused. Missing ones are appended, for example 2 views and 4
        // options adds 2.
        while (this.binding.optionsContainer.getChildCount() < item.getOptions().size()) {
            this.binding.optionsContainer.addView(new PollOptionView(q4.f_2.v(this.binding)));
        }

        // Surplus views are removed from the front. For example, 5 views and 3 options removes the
        // first two, and the rest are rebound below.
        while (this.binding.optionsContainer.getChildCount() > item.getOptions().size()) {
            this.binding.optionsContainer.removeViewAt(0);
        }

        LinearLayout linearLayout = this.binding.optionsContainer;
        Iterator<View> children = new l0_2(linearLayout);

        ArrayList arrayList = new ArrayList();
        while (children.hasNext()) {
            arrayList.add(children.next());
        }

        Iterable<View> ofType = q4.f_2.Q(arrayList);

        // Only PollOptionView children are collected. Other children would shorten this list and
        // shift the pairing.
        ArrayList<PollOptionView> destination = new ArrayList<>();
        Iterator<View> it = ofType.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (PollOptionView.class.isInstance(next)) {
                destination.add((PollOptionView) next);
            }
        }

        int index = ZERO;
        // Options are paired with views by position, so option i is bound to the i-th collected
        // view.
        for (Object next : item.getOptions()) {
            int i = index + 1;
            if (index >= 0) {
                PollOption pollOption = (PollOption) next;
                PollOptionView optionViews = (PollOptionView) wk.n_2.n0(index, destination);
                // When no view is found for this position, the option is left unbound.
                if (optionViews != null) {
                    optionViews.binding.answerText.setText(pollOption.getOptionAnswer());

                    TextView textView7 = optionViews.binding.voteCountText;
                    textView7.setVisibility(View.VISIBLE);
                    // The plural form is chosen by the vote count, which is also the formatted
                    // number. For example, 1 picks the singular form.
                    textView7.setText(textView7.getResources()
                            .getQuantityString(R.plurals.poll_option_vote_count,
                                    pollOption.getVoteCount(),
                                    Integer.valueOf(pollOption.getVoteCount())));

                    optionViews.setOnClickListener(new CardClickListener(this, item, pollOption, 1));

                    // The vote-count text gets its own listener with kind 3, separate from the
                    // click on the whole option view.
                    View viewFindViewById = (TextView) optionViews.findViewById(R.id.optionVoteCountTextView);
                    if (viewFindViewById != null) {
                        viewFindViewById.setOnClickListener(new BindClickListener(this, item, pollOption, 3));
                    }
                }

                index = i;
            } else {
                q4.f_2.Y();
                throw null;
            }
        }

    }

}
