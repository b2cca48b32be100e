/*
 * Binds an image post to its item layout: author name and image, the signed-in user's image,
 * appearance icon, content text, date, comment text, reaction state, first attached image,
 * reaction count and pin. The constructor attaches view listeners once, passing this holder to
 * each. bind adds listeners and spans that carry the current item. linkifyMentions and
 * linkifyHashtags scan the text with regular expressions and attach clickable spans that hold the
 * adapter and this holder, while the "See more" link gets a span built in bind. Picasso loads all
 * three images, each with a placeholder.
 */
package app.feed.viewholder;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.torbenex.live.R;
import com.vanniktech.emoji.EmojiTextView;

import app.dialog.SheetItemClickListener;
import app.feed.Link;
import app.feed.FileAttachment;
import app.feed.Post;
import app.gesture.PostOptionsLongClickListener;
import com.torbenex.live.core.data.enums.Appearance;
import app.post.PostAdapter;
import app.post.PostActionListener;
import app.reaction.ReactionSet;
import navigation.ActivityLauncher;
import app.theme.ThemeManager;
import app.chat2.CacheProvider;
import app.chat2.DateFormatter;
import session.SessionStore;
import app.model3.OwnReaction;
import app.model3.Photo;
import app.model3.User2;
import app.ui.binding.ImagePostBinding;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public final class PostViewHolder2 extends PostViewHolder {

    /**
     * Serves both as the listener kind for the first view of each listener type and as an array
     * index.
     */
    public static final int ZERO = 0;

    public final ImagePostBinding binding;
    public final PostActionListener listener;
    /**
     * Handed to every clickable span, so taps on mentions, hashtags and "See more" reach this
     * adapter.
     */
    public final PostAdapter adapter;
    /**
     * Supplies the signed-in user whose profile photo fills currentUserImage.
     */
    public final SessionStore pref;

    public PostViewHolder2(ImagePostBinding binding,
                           PostActionListener listener,
                           PostAdapter postListAdapter,
                           SessionStore pref) {

        super(binding.getRoot());

        this.binding = binding;
        this.listener = listener;
        this.adapter = postListAdapter;
        this.pref = pref;

        // PostActionClickListener, PostMenuClickListener and PostOptionsClickListener are each
        // reused on several views, told apart only by the int passed with this holder.
        binding.commentShareText
                .setOnClickListener(new PostActionClickListener(this, ZERO));

        binding.menuButton
                .setOnClickListener(new PostMenuClickListener(this, ZERO));
        // Post Media
        binding.p3Container
                .setOnClickListener(new PostOptionsClickListener(this, ZERO));
        // The media container gets a long-press listener alongside its click listener.
        binding.p3Container
                .setOnLongClickListener(new PostLongClickListener(this));

        binding.likeButton
                .setOnClickListener(new PostActionClickListener(this, 1));

        binding.optionsButton
                .setOnClickListener(new PostMenuClickListener(this, 1));

        binding.mediaButton
                .setOnClickListener(new PostOptionsClickListener(this, 1));

        binding.reactionCountText
                .setOnClickListener(new PostOptionsLongClickListener(12, this));

        binding.usernameText
                .setOnClickListener(new PostActionClickListener(this, 2));

        binding.profileImage
                .setOnClickListener(new PostMenuClickListener(this, 2));

    }

    @Override
    public final void bind(Post item) {
        TextView textView = binding.usernameText;
        User2 user = item.getUser();
        // The name is shown exactly as given, without trimming, and a post without a user sets
        // null.
        textView.setText(user != null ? user.getUsername() : null);

        // User image
        User2 user1 = item.getUser();
        // The author image loads only when the post has a user, a profile and a small photo.
        // Otherwise the view shows the placeholder image.
        Picasso.get().cancelRequest(binding.profileImage);
        binding.profileImage.setImageResource(R.drawable.men_demo);
        if (user1 != null) {
            Photo profile = user1.getProfile();
            if (profile != null) {
                Photo small = profile.getSmall();
                if (small != null) {
                    RequestCreator loadUserImage = Picasso.get().load(small.getUrl());
                    loadUserImage.placeholder(R.drawable.men_demo);
                    loadUserImage.into(binding.profileImage, null);
                }
            }
        }
        User2 user2 = pref.getUser();
        if (user2 != null) {
            Photo profile = user2.getProfile();
            if (profile != null) {
                // Unlike the author image, the signed-in user's image loads from the profile URL
                // itself, not the small photo.
                String url = profile.getUrl();
                if (url != null) {
                    RequestCreator loadUserImage = Picasso.get().load(url);
                    loadUserImage.placeholder(R.drawable.men_demo);
                    loadUserImage.into(binding.currentUserImage, null);
                }
            }
        }
        User2 user4 = item.getUser();
        String appearance = user4 != null ? user4.getAppearance() : null;
        if (appearance != null) {
            ImageView imageView2 = binding.appearanceIcon;
            // null stands for no match and selects the busy icon.
            Appearance match = null;
            for (Appearance i : Appearance.values()) {
                if (hl.i_2.a(i.getValue(), appearance)) {
                    match = i;
                    break;
                }
            }
            imageView2.setImageResource(match != null ? match.getIcon() : R.drawable.ic_appearance_busy);
        }

        // The listener captures this bind's item, so each bind replaces it with one for the
        // current post.
        binding.postImage.setOnClickListener(new SheetItemClickListener(6, this, item));

        // The ClickableSpans added below only receive taps with this movement method set; without
        // it they would render but do nothing.
        binding.contentText.setMovementMethod(LinkMovementMethod.getInstance());

        // Content Text
        String string = item.getContent();
        boolean blank;
        // Null or blank content hides the text view. Anything else
        // makes it visible below.
        if (string != null && !StringsKt.isBlank(string)) {
            blank = false;
        } else {
            blank = true;
        }
        if (blank) {
            binding.contentText.setVisibility(View.GONE);
        } else {
            SpannableString spannableString = null;

            // Expanded posts show the full text, with no "See more" link.
            if (item.getContentExpanded()) {
                spannableString = new SpannableString(item.getContent());
            } else {
                String content = item.getContent();
                int i = content != null ? content.length() : 0;
                // Unexpanded text longer than 200 characters is cut to its first 200 characters
                // plus "...See more". For example, 250 characters become 211.
                if (i > 200) {

                    StringBuilder sb = new StringBuilder();
                    String content1 = item.getContent();
                    String substring;
                    if (content1 != null) {
                        substring = content1.substring(0, 200);
                    } else {
                        substring = null;
                    }
                    sb.append(substring);
                    sb.append("...See more");
                    SpannableString spannableString2 = new SpannableString(sb.toString());
                    // Offsets 203 to 211 cover "See more": 200 kept characters plus three dots put
                    // it at 203, and its 8 characters end at 211. Because the offsets are fixed,
                    // the cut length and the suffix must change together.
                    spannableString2.setSpan(new PositionClickableSpan(adapter, this), 203, 211, 17);
                    linkifyHashtags(spannableString2);
                    // The text is set here directly because spannableString stays null on this
                    // path and the later block skips it.
                    binding.contentText.setText(spannableString2);
                } else {
                    spannableString = new SpannableString(item.getContent());
                }
            }
            // The truncated preview only gets hashtag links
            if (spannableString != null) {
                // Mentions are linked before hashtags, and both run on the same SpannableString
                // before it is set on the view.
                linkifyMentions(spannableString);
                linkifyHashtags(spannableString);
                binding.contentText.setText(spannableString);
            }
            binding.contentText.setVisibility(View.VISIBLE);
        }

        User2 user3 = item.getUser();
        String appearance2 = user3 != null ? user3.getAppearance() : null;
        if (appearance2 != null) {
            ImageView imageView2 = binding.appearanceIcon;
            Appearance match = null;
            for (Appearance i : Appearance.values()) {
                if (hl.i_2.a(i.getValue(), appearance2)) {
                    match = i;
                    break;
                }
            }
            imageView2.setImageResource(match != null ? match.getIcon() : R.drawable.ic_appearance_busy);
        }

        String created_at = item.getCreated_at();
        if (created_at != null) {
            String formatDateOnly = DateFormatter.formatDateOnly(created_at);
            binding.dateText.setText(formatDateOnly);
        }

        TextView textView2 = binding.commentShareText;
        ImagePostBinding imagePostBinding = binding;
        Context context = imagePostBinding.getRoot().getContext();
        Object[] objArr = new Object[2];
        objArr[ZERO] = item.getComment_count();
        // The second format argument is a fixed 0.
        objArr[1] = ZERO;
        textView2.setText(context.getString(R.string.comment_share, objArr));

        OwnReaction ownReactions = item.getOwnReactions();
        String type = ownReactions != null ? ownReactions.getType() : null;
        try {
            String str;
            if (type != null && !StringsKt.isBlank(type)) {
                str = type;
            } else {
                str = null;
            }
            // A blank type such as "  " counts the same as no reaction.
            boolean hasReaction = str != null;

            TextView textView3;
            int color;

            if (hasReaction) {
                ImageView imageView = binding.reactionIcon;
                ReactionSet.ReactionStyle style = CacheProvider.getCache().getStyle(type);
                imageView.setImageDrawable(style != null ? style.icon : null);

                // The label is capitalized with underscores replaced by spaces, so "super_like"
                // reads "Super like".
                binding.reactionText.setText(StringsKt.capitalize(type).replace('_', ' '));

                textView3 = binding.reactionText;
                ReactionSet.ReactionStyle style2 = CacheProvider.getCache().getStyle(type);
                // Without a cached style, the icon is cleared and the text falls back to the love
                // colour.
                color = style2 != null ? style2.color : androidx.core.content.ContextCompat.getColor(binding.getRoot().getContext(), R.color.love);
            } else {
                binding.reactionIcon.setImageResource(R.drawable.ic_love_react_inactive);
                ImagePostBinding imageViewBinding3 = binding;
                binding.reactionText.setText(imageViewBinding3.getRoot().getContext().getString(R.string.button_action_like));

                ImagePostBinding imageViewBinding2 = binding;
                textView3 = binding.reactionText;
                AtomicReference<String> atomicReference = ThemeManager.currentDarkMode;
                // With no reaction, the text colour comes from the storyItemInactiveColor theme
                // attribute resolved against this view's context.
                color = ThemeManager.resolveThemeColor(imageViewBinding2.getRoot().getContext(), R.attr.storyItemInactiveColor);
            }
            textView3.setTextColor(color);

        } catch (Exception e) {
            // The exception is printed and swallowed, so a failed style lookup does not stop the
            // image, count and pin from binding.
            e.printStackTrace();
        }

        // Images
        List<FileAttachment> list = item.getImages();
        // A null image list leaves postImage as it was; otherwise only the first attachment
        // counts.
        if (list != null) {

            FileAttachment attachment = (FileAttachment) CollectionsKt.getOrNull(list, 0);

            // Starting from an empty string means a missing attachment or file lands in the blank
            // check. For example, an empty list makes getOrNull return null, url stays "", and
            // postImage is hidden.
            String url = "";
            if (attachment != null) {
                Link file = attachment.getFile();
                if (file != null) {
                    url = file.getUrl();
                }
            }

            boolean noImage = false;
            if (url == null || StringsKt.isBlank(url)) {
                noImage = true;
            }
            if (noImage) {
                binding.postImage.setVisibility(View.GONE);
            } else {
                binding.postImage.setVisibility(View.VISIBLE);
                RequestCreator loadPostImage = Picasso.get().load(url);
                loadPostImage.placeholder(R.drawable.placeholder_image_bg);
                ImageView imageView3 = binding.postImage;
                loadPostImage.into(imageView3, null);
            }
        }

        View view;
        int visibility;
        // A positive count shows the formatted text, and the same visibility value then goes to
        // both the count text and its icon.
        if (item.getReactionCount() > 0) {
            binding.reactionCountText.setText(ActivityLauncher.formatReactionCount(item));
            view = binding.reactionCountText;
            visibility = 0;
        } else {
            view = binding.reactionCountText;
            visibility = 8;
        }
        view.setVisibility(visibility);

        binding.reactionCountIcon.setVisibility(visibility);

        if (item.getPin()) {
            binding.pinIcon.setVisibility(View.VISIBLE);
        } else {
            binding.pinIcon.setVisibility(View.GONE);
        }

    }

    public final void linkifyMentions(SpannableString spannableString) {

        // Matches an @ followed by one or more characters from the class, and the span covers the
        // @ too. For example, "hi @ann" gets a span over "@ann" at offsets 3 to 7.
        Pattern compile = Pattern.compile("[@][a-zA-Z0-9-_\\$%^&*!~#.]+");
        Matcher matcher = compile.matcher(spannableString.toString());

        // Each match gets its own span; SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either
        // edge outside the span.
        while (matcher.find()) {
            PostAdapter adapter = this.adapter;
            String group = matcher.group(0);
            if (group == null) {
                group = "";
            }

            MentionClickableSpan spannableEntry =
                    new MentionClickableSpan(adapter, group, this, 0, 8);

            spannableString.setSpan(
                    spannableEntry,
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    public final void linkifyHashtags(SpannableString spannableString) {

        // A match must start the text or follow whitespace, and that whitespace becomes part of
        // group 0. For example, "hi #fun" matches " #fun" from offset 2 to 7, with the space
        // included.
        Pattern compile = Pattern.compile("(?:\\s|\\A)[#]+([A-Za-z0-9-_-øæå]+)");
        Matcher matcher = compile.matcher(spannableString.toString());

        while (matcher.find()) {
            PostAdapter adapter = this.adapter;
            String group = matcher.group(0);
            if (group == null) {
                group = "";
            }

            // The span covers the whole match, including any leading whitespace and every # sign.
            TagClickableSpan spannableEntry = new TagClickableSpan(adapter, group, this);

            spannableString.setSpan(
                    spannableEntry,
                    matcher.start(),
                    matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

}
