/*
 * Renders one comment row in an Epoxy list: a subclass's setters fill the public fields, and bind
 * copies them onto the views held by CommentItemHolder. bind picks one of three layouts from
 * category. These are a sticker image, a rich-link card whose title, description, URL and image
 * arrive later through RichLinkMetadataCallback, or plain text. It then loads the avatar, wires
 * the click and long-click callbacks, styles the like label from the viewer's own reaction and
 * colors @mentions. Holders are reused across rows, so bind sets each background, visibility and
 * long-click listener both when a value is present and when it is not.
 */
package app.comment;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.chat2.CacheProvider;
import app.chat2.DateFormatter;
import app.chat2.EmojiUtils;
import app.chat2.TextLinkifier;
import extensions.ViewExtensions;
import androidx.core.content.ContextCompat;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import timber.log.Timber;
import app.meta.MetaDataFetcher;
import app.reaction.ReactionSet;
import app.files.StringUtils;
import extensions.ViewExtensionsKt;
import app.viewbinding.BindingModelBase;
import app.viewbinding.LongClickGuard;
import app.viewbinding.ViewBindingModel;

import com.torbenex.live.R;
import com.torbenex.live.features.custom.RoundedCornerImageView;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

/**
 * Abstract because the Epoxy-generated subclass supplies the holder factory, layout, equality and
 * setters, while this class owns only the mapping from fields to views in bind.
 */
public abstract class CommentItemModel extends BindingModelBase<CommentItemModel.CommentItemHolder> {

    // Matches @mentions in the comment text.
    public static final Pattern MENTION_PATTERN;
    /**
     * Text of the comment. For stickers it is the key passed to EmojiUtils.getStickerResId, and
     * for rich links it is the text a URL is pulled from; it is scanned for mentions in every
     * case.
     */
    public String content;
    /**
     * Selects the layout in bind: "sticker", "rich_link", or anything else, including null, for
     * plain text.
     */
    public String category;
    /**
     * When true the row gets the bordered incoming background; when false its background is
     * cleared.
     */
    public boolean hasComments;
    /**
     * The viewer's own reaction key; null or blank shows the inactive like state instead of a
     * reaction icon and label.
     */
    public String ownReaction;
    public String profilePicture;
    /**
     * Shown as it is in the reaction count view, so bind does no number formatting.
     */
    public String reactionCount;
    public String userName;
    /**
     * Raw timestamp handed to DateFormatter.formatRelativeTime.
     */
    public String commentedAt;
    /**
     * Set directly on the root view, so null removes any listener left by an earlier binding of
     * the holder.
     */
    public View.OnLongClickListener onItemLongClicked;
    /**
     * Wrapped in LongClickGuard before it reaches the like button; null clears that button's
     * long-click listener.
     */
    public View.OnLongClickListener onLikeLongClicked;
    /**
     * The Kotlin click callbacks from here down are each handed to ViewExtensions.onClick for
     * their matching view in bind.
     */
    public Function1<? super View, Unit> onLikeClicked;
    public Function1<? super View, Unit> onReactionCountClicked;
    public Function1<? super View, Unit> onReplyClicked;
    public Function1<? super View, Unit> onRichLinkClicked;

    static {
        // A mention is "@" followed by one or more letters, digits or listed symbols; in "thanks
        // @ann, see you" the match is "@ann", because the comma is outside the class.
        Pattern pattern = Pattern.compile("[@][a-zA-Z0-9-_$%^&*!~#.]+");
        Intrinsics.checkNotNullExpressionValue(pattern, "compile(MENTION_PATTERN_STRING)");
        MENTION_PATTERN = pattern;
    }

    /**
     * Holds one view delegate per child of the row layout, and each delegate is read together with
     * the KProperty at its index in $$delegatedProperties.
     */
    public static final class CommentItemHolder extends ViewBindingModel {
        /**
         * Code reaches entries by fixed index in the getters below and in bind, for example 6 for
         * timeTextView and 11 for layoutRichLink, so the order here must stay in step with those
         * calls.
         */
        public static final KProperty<Object>[] $$delegatedProperties;
        public final ViewBindingModel.ViewDelegate rootView = ViewBindingModel.bindView(R.id.layoutRoot);
        public final ViewBindingModel.ViewDelegate profileImageView = ViewBindingModel.bindView(R.id.profile_image_view);
        public final ViewBindingModel.ViewDelegate usernameTextView = ViewBindingModel.bindView(R.id.usernameTextView);
        public final ViewBindingModel.ViewDelegate commentContentView = ViewBindingModel.bindView(R.id.tv_comment_content);
        public final ViewBindingModel.ViewDelegate btnReplyComment = ViewBindingModel.bindView(R.id.btn_reply_comment);
        public final ViewBindingModel.ViewDelegate btnLikeComment = ViewBindingModel.bindView(R.id.tv_reaction_count);
        public final ViewBindingModel.ViewDelegate timeTextView = ViewBindingModel.bindView(R.id.timeTextView);
        public final ViewBindingModel.ViewDelegate tvReactionCount = ViewBindingModel.bindView(R.id.tv_reaction_count);
        public final ViewBindingModel.ViewDelegate numberOfReact = ViewBindingModel.bindView(R.id.reaction_count_text_view);
        public final ViewBindingModel.ViewDelegate reactionImageView = ViewBindingModel.bindView(R.id.reactionImageView);
        public final ViewBindingModel.ViewDelegate commentStickerView = ViewBindingModel.bindView(R.id.commentStickerView);
        public final ViewBindingModel.ViewDelegate layoutRichLink = ViewBindingModel.bindView(R.id.layoutRichLink);
        public final ViewBindingModel.ViewDelegate richLinkAvatar = ViewBindingModel.bindView(R.id.rich_link_image);
        public final ViewBindingModel.ViewDelegate richLinkTitle = ViewBindingModel.bindView(R.id.rich_link_title);
        public final ViewBindingModel.ViewDelegate richLinkDesc = ViewBindingModel.bindView(R.id.rich_link_desp);
        public final ViewBindingModel.ViewDelegate richLinkUrl = ViewBindingModel.bindView(R.id.rich_link_url);

        static {
            // Sixteen entries, one per delegate field. Each names its getter with the view type
            // that bind casts getValue's result to, so changing a view's class in the layout means
            // updating both places.
            KProperty[] properties = new KProperty[16];
            properties[0] = new PropertyReference1Impl(CommentItemHolder.class, "rootView",
                    "getRootView()Landroidx/constraintlayout/widget/ConstraintLayout;", 0);
            properties[1] = new PropertyReference1Impl(CommentItemHolder.class, "profileImageView",
                    "getProfileImageView()Lde/hdodenhof/circleimageview/CircleImageView;", 0);
            properties[2] = new PropertyReference1Impl(CommentItemHolder.class, "usernameTextView",
                    "getUsernameTextView()Landroid/widget/TextView;", 0);
            properties[3] = new PropertyReference1Impl(CommentItemHolder.class, "commentContentView",
                    "getCommentContentView()Lcom/vanniktech/emoji/EmojiTextView;", 0);
            properties[4] = new PropertyReference1Impl(CommentItemHolder.class, "btnReplyComment",
                    "getBtnReplyComment()Landroid/widget/TextView;", 0);
            properties[5] = new PropertyReference1Impl(CommentItemHolder.class, "btnLikeComment",
                    "getBtnLikeComment()Landroid/widget/TextView;", 0);
            properties[6] = new PropertyReference1Impl(CommentItemHolder.class, "timeTextView",
                    "getTimeTextView()Landroid/widget/TextView;", 0);
            properties[7] = new PropertyReference1Impl(CommentItemHolder.class, "tvReactionCount",
                    "getTvReactionCount()Landroid/widget/TextView;", 0);
            properties[8] = new PropertyReference1Impl(CommentItemHolder.class, "numberOfReact",
                    "getNumberOfReact()Landroid/widget/TextView;", 0);
            properties[9] = new PropertyReference1Impl(CommentItemHolder.class, "reactionImageView",
                    "getReactionImageView()Landroid/widget/ImageView;", 0);
            properties[10] = new PropertyReference1Impl(CommentItemHolder.class, "commentStickerView",
                    "getCommentStickerView()Landroid/widget/ImageView;", 0);
            properties[11] = new PropertyReference1Impl(CommentItemHolder.class, "layoutRichLink",
                    "getLayoutRichLink()Landroidx/constraintlayout/widget/ConstraintLayout;", 0);
            properties[12] = new PropertyReference1Impl(CommentItemHolder.class, "richLinkAvatar",
                    "getRichLinkAvatar()Lcom/torbenex/live/features/custom/RoundedCornerImageView;", 0);
            properties[13] = new PropertyReference1Impl(CommentItemHolder.class, "richLinkTitle",
                    "getRichLinkTitle()Landroid/widget/TextView;", 0);
            properties[14] = new PropertyReference1Impl(CommentItemHolder.class, "richLinkDesc",
                    "getRichLinkDesc()Landroid/widget/TextView;", 0);
            properties[15] = new PropertyReference1Impl(CommentItemHolder.class, "richLinkUrl",
                    "getRichLinkUrl()Landroid/widget/TextView;", 0);
            $$delegatedProperties = properties;
        }

        public final EmojiTextView getCommentContentView() {
            return (EmojiTextView) this.commentContentView.getValue(this, $$delegatedProperties[3]);
        }

        public final ImageView getCommentStickerView() {
            return (ImageView) this.commentStickerView.getValue(this, $$delegatedProperties[10]);
        }

        /**
         * Root layout; bind uses it for the background, the item long-click, and as the Context
         * for colors and strings.
         */
        public final ConstraintLayout getRootView() {
            return (ConstraintLayout) this.rootView.getValue(this, $$delegatedProperties[0]);
        }

        public final TextView getTvReactionCount() {
            return (TextView) this.tvReactionCount.getValue(this, $$delegatedProperties[7]);
        }
    }

    /**
     * Called by Epoxy each time this model is shown in a holder that may have shown another
     * comment before; it touches views, so it runs on the main thread.
     */
    @Override
    public void bind(final CommentItemHolder commentItemHolder) {
        Intrinsics.checkNotNullParameter(commentItemHolder, "holder");
        Timber.Forest.d("comment bind");
        // The border background is only set when this is true. When it is false, bind clears the
        // background.
        if (this.hasComments) {
            commentItemHolder.getRootView().setBackgroundResource(R.drawable.background_classic_chat_border_incomming);
        } else {
            commentItemHolder.getRootView().setBackground(null);
        }
        String time = this.commentedAt;
        // A null time clears the time view.
        if (time != null) {
            ((TextView) commentItemHolder.timeTextView.getValue(commentItemHolder, CommentItemHolder.$$delegatedProperties[6]))
                    .setText(DateFormatter.formatRelativeTime(time));
        } else {
            ((TextView) commentItemHolder.timeTextView.getValue(commentItemHolder, CommentItemHolder.$$delegatedProperties[6]))
                    .setText("");
        }
        // Kept in a local because most of the remaining lookups index this array.
        KProperty<Object>[] properties = CommentItemHolder.$$delegatedProperties;
        ((TextView) commentItemHolder.usernameTextView.getValue(commentItemHolder, properties[2])).setText(this.userName);
        ((TextView) commentItemHolder.numberOfReact.getValue(commentItemHolder, properties[8])).setText(this.reactionCount);
        // Intrinsics.areEqual is null-safe, so a null category falls through to the plain-text
        // branch.
        if (Intrinsics.areEqual(this.category, "sticker")) {
            ImageView commentStickerView = commentItemHolder.getCommentStickerView();
            // Reading the table triggers EmojiUtils class initialization.
            String[] stickers = EmojiUtils.stickers;
            // The sticker key in content is mapped to a drawable resource id, and the sticker then
            // shows alone with the text and rich-link card hidden.
            commentStickerView.setImageResource(EmojiUtils.getStickerResId(this.content));
            ViewExtensionsKt.show(commentItemHolder.getCommentStickerView());
            ViewExtensionsKt.hide(commentItemHolder.getCommentContentView());
            ViewExtensionsKt.hide((ConstraintLayout) commentItemHolder.layoutRichLink.getValue(commentItemHolder, properties[11]));
        } else if (Intrinsics.areEqual(this.category, "rich_link")) {
            ViewExtensionsKt.hide(commentItemHolder.getCommentStickerView());
            ViewExtensionsKt.hide(commentItemHolder.getCommentContentView());
            String text = this.content;
            // Without content the card is still shown and clickable, but no fetch starts.
            if (text != null) {
                try {
                    // Pulls a URL out of the comment text; when none is found the result is null
                    // and no fetch starts.
                    String extractUrl = StringUtils.extractUrl(text);
                    if (extractUrl != null) {
                        // The host is used for the fallback title, and when Uri finds no host the
                        // whole URL is split instead.
                        String host = Uri.parse(extractUrl).getHost();
                        List<String> split = StringsKt.split(host != null ? host : extractUrl, new String[]{"."}, false, 0);
                        // With more than two dot-separated labels the second is taken, otherwise
                        // the first. Labels www, shop, com give shop, and shop, com also give
                        // shop; capitalized in the default locale this becomes Shop, the title
                        // used when the page gives none.
                        String urlPart = split.get(split.size() > 2 ? 1 : 0);
                        Locale locale = Locale.getDefault();
                        Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        String capitalize = StringsKt.capitalize(urlPart, locale);
                        // The title view keeps the link that the row shows, so an answer that comes
                        // after the holder shows another link is dropped.
                        ((TextView) commentItemHolder.richLinkTitle.getValue(commentItemHolder, properties[13])).setTag(R.id.rich_link_title, extractUrl);
                        // The callback gets the card's views plus the fallback title and URL, and
                        // checks on arrival whether its answer still belongs to this row.
                        MetaDataFetcher metaDataFetcher = new MetaDataFetcher(new RichLinkMetadataCallback(
                                (TextView) commentItemHolder.richLinkTitle.getValue(commentItemHolder, properties[13]),
                                capitalize,
                                (TextView) commentItemHolder.richLinkDesc.getValue(commentItemHolder, properties[14]),
                                (TextView) commentItemHolder.richLinkUrl.getValue(commentItemHolder, properties[15]),
                                extractUrl,
                                (RoundedCornerImageView) commentItemHolder.richLinkAvatar.getValue(commentItemHolder, properties[12])));
                        metaDataFetcher.url = extractUrl;
                        // Starts the fetch whose result is handed to the callback built above.
                        metaDataFetcher.new FetchTask().execute(new Void[0]);
                    }
                } catch (Exception e) {
                    // Any failure while parsing the URL or starting the fetch is only logged, and
                    // the card is still shown below.
                    Timber.Forest.d("ex: " + e);
                }
            }
            ViewExtensionsKt.show((ConstraintLayout) commentItemHolder.layoutRichLink.getValue(commentItemHolder, properties[11]));
            // The card's click goes to onRichLinkClicked whether or not metadata was found.
            ViewExtensions.onClick((ConstraintLayout) commentItemHolder.layoutRichLink.getValue(commentItemHolder, properties[11]), this.onRichLinkClicked);
        } else {
            // Plain text is the fallback for any other category, including null.
            commentItemHolder.getCommentContentView().setText(this.content);
            ViewExtensionsKt.hide(commentItemHolder.getCommentStickerView());
            ViewExtensionsKt.show(commentItemHolder.getCommentContentView());
            ViewExtensionsKt.hide((ConstraintLayout) commentItemHolder.layoutRichLink.getValue(commentItemHolder, properties[11]));
        }
        // The avatar loads through Picasso, showing the placeholder until the image arrives, and
        // fit scales it to the measured bounds of the view.
        RequestCreator request = Picasso.get().load(this.profilePicture);
        request.placeholder(R.drawable.men_demo);
        request.fit();
        request.into((CircleImageView) commentItemHolder.profileImageView.getValue(commentItemHolder, properties[1]), null);
        // Click callbacks are set again on every bind so a reused holder forwards to this model's
        // callbacks, not the previous row's.
        ViewExtensions.onClick((TextView) commentItemHolder.numberOfReact.getValue(commentItemHolder, properties[8]), this.onReactionCountClicked);
        ViewExtensions.onClick((TextView) commentItemHolder.btnReplyComment.getValue(commentItemHolder, properties[4]), this.onReplyClicked);
        ViewExtensions.onClick((TextView) commentItemHolder.btnLikeComment.getValue(commentItemHolder, properties[5]), this.onLikeClicked);
        TextView btnLikeComment = (TextView) commentItemHolder.btnLikeComment.getValue(commentItemHolder, properties[5]);
        View.OnLongClickListener likeLongClickListener = this.onLikeLongClicked;
        Intrinsics.checkNotNullParameter(btnLikeComment, "<this>");
        // A missing listener is cleared with null so the recycled button drops the previous row's
        // handler.
        if (likeLongClickListener != null) {
            btnLikeComment.setOnLongClickListener(new LongClickGuard(likeLongClickListener, btnLikeComment));
        } else {
            btnLikeComment.setOnLongClickListener(null);
        }
        commentItemHolder.getRootView().setOnLongClickListener(this.onItemLongClicked);
        // Failures while styling the reaction, such as a cache lookup throwing, are printed and
        // swallowed so the mention pass below still runs.
        try {
            String reaction = this.ownReaction;
            // Blank counts as no reaction, so a value made only of spaces shows the inactive like
            // state.
            if (reaction != null && !StringsKt.isBlank(reaction)) {
                ImageView reactionImageView = (ImageView) commentItemHolder.reactionImageView.getValue(commentItemHolder, properties[9]);
                // The icon comes from the cached style for this key; an unknown key yields a null
                // drawable, which clears the image.
                ReactionSet.ReactionStyle style = CacheProvider.getCache().getStyle(reaction);
                reactionImageView.setImageDrawable(style != null ? style.icon : null);
                // The label is the key capitalized with underscores turned to spaces, so thumbs_up
                // becomes Thumbs up.
                String reactionName = StringsKt.capitalize(reaction).replace('_', ' ');
                Intrinsics.checkNotNullExpressionValue(reactionName, "this as java.lang.String\u2026replace(oldChar, newChar)");
                commentItemHolder.getTvReactionCount().setText(reactionName);
                // When the key has no cached style, the label falls back to the love color.
                ReactionSet.ReactionStyle colorStyle = CacheProvider.getCache().getStyle(reaction);
                commentItemHolder.getTvReactionCount().setTextColor(colorStyle != null ? colorStyle.color
                        : ContextCompat.getColor(commentItemHolder.getRootView().getContext(), R.color.love));
            } else {
                ((ImageView) commentItemHolder.reactionImageView.getValue(commentItemHolder, properties[9])).setImageResource(R.drawable.ic_love_react_inactive);
                // With no reaction, the label reads the like string in grey next to the inactive
                // heart icon.
                commentItemHolder.getTvReactionCount().setText(commentItemHolder.getRootView().getContext().getString(R.string.button_action_like));
                commentItemHolder.getTvReactionCount().setTextColor(ContextCompat.getColor(commentItemHolder.getRootView().getContext(), R.color.material_grey600));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Pattern pattern = MENTION_PATTERN;
        // String.valueOf turns a null content into the text "null", which holds no @, so nothing
        // is linkified; a single match is enough to start the pass.
        if (pattern.matcher(String.valueOf(this.content)).find()) {
            // A new linkifier is made on each bind and colors matches of MENTION_PATTERN in the
            // content view with link_color.
            TextLinkifier textLinkifier = new TextLinkifier();
            int color = ContextCompat.getColor(commentItemHolder.getView().getContext(), R.color.link_color);
            textLinkifier.addRule(pattern, color, null);
            textLinkifier.apply(commentItemHolder.getCommentContentView());
        }
    }
}
