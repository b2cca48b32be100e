/*
 * Binds one comment reply row. bind copies the model's strings and callbacks onto the views of a
 * PostCommentReplyHolder and picks one of three content modes from category: a sticker image, a
 * rich link preview, or plain text. The rich link mode starts an asynchronous metadata fetch, and
 * a RichLinkCallback fills the preview later. A tag on the title view guards which answer is
 * applied. After the content, bind loads the avatar, wires the click handlers, shows the reaction
 * state and colors @mentions. The holder reaches each view through a delegate that is read with an
 * entry of a static property array.
 */
package app.comment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.chat2.CacheProvider;
import app.chat2.DateFormatter;
import app.chat2.EmojiUtils;
import app.chat2.TextLinkifier;
import app.files.StringUtils;
import app.meta.MetaDataFetcher;
import app.reaction.ReactionSet;
import extensions.ViewExtensions;
import extensions.ViewExtensionsKt;
import app.viewbinding.BindingModelBase;
import app.viewbinding.LongClickGuard;
import app.viewbinding.ViewBindingModel;

import com.torbenex.live.R;
import com.torbenex.live.features.custom.RoundedCornerImageView;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class PostCommentReplyBase extends BindingModelBase<PostCommentReplyBase.PostCommentReplyHolder> {

    /**
     * Set on the root view on every bind, null included, so a reused row never keeps a handler
     * from another comment.
     */
    public View.OnLongClickListener onItemLongClicked;

    public kotlin.jvm.functions.Function1<? super View, kotlin.Unit> onReplyClicked;

    public kotlin.jvm.functions.Function1<? super View, kotlin.Unit> onLikeClicked;

    /**
     * A non-null value is wrapped in LongClickGuard with the like button. A null value clears the
     * button's long click listener.
     */
    public View.OnLongClickListener onLikeLongClicked;

    public kotlin.jvm.functions.Function1<? super View, kotlin.Unit> onReactionCountClicked;

    public kotlin.jvm.functions.Function1<? super View, kotlin.Unit> onRichLinkClicked;

    /**
     * For stickers this is passed to EmojiUtils.getStickerResource. For rich links a URL is
     * extracted from it. Otherwise it is shown as text and scanned for mentions.
     */
    public String content;

    /**
     * Only the literals "sticker" and "rich_link" choose a special mode. Any other value, null
     * included, shows plain text.
     */
    public String category;

    public String userName;

    public String profilePicture;

    /**
     * Passed to DateFormatter.formatRelativeTime. When it is null the time view keeps its current
     * text.
     */
    public String repliedAt;

    /**
     * A reaction key that is looked up in the reaction cache for its icon and color. Null or blank
     * shows the inactive like state.
     */
    public String ownReaction;

    /**
     * Put on the count view as given, with no formatting here.
     */
    public String reactionCount;


    @Override
    public final void bind(PostCommentReplyHolder holder) {

        // Holders are reused, so a null repliedAt leaves whatever time text the view already
        // shows.
        if (repliedAt != null) {
            holder.getTimeTextView().setText(DateFormatter.formatRelativeTime(repliedAt));
        }

        holder.getUsernameTextView().setText(userName);

        // The literal is the receiver of equals, so a null category does not throw and falls
        // through to the plain text branch.
        if ("sticker".equals(category)) {
            holder.getCommentStickerView().setImageResource(EmojiUtils.getStickerResource(content));
            // Each branch sets the visibility of all three content areas. A reused holder may
            // arrive with another mode's views showing.
            ViewExtensionsKt.show(holder.getCommentStickerView());
            ViewExtensionsKt.hide(holder.getCommentContentView());
            ViewExtensionsKt.hide(holder.getLayoutRichLink());
        } else if ("rich_link".equals(category)) {
            ViewExtensionsKt.hide(holder.getCommentStickerView());
            ViewExtensionsKt.hide(holder.getCommentContentView());

            if (content != null) {
                try {
                    // When no URL is found the fetch is skipped, but the preview layout is still
                    // shown further down with whatever texts its views hold.
                    String url = StringUtils.extractUrl(content);
                    if (url != null) {
                        // The second dot-separated part of the link serves as fallback title
                        String website = kotlin.text.StringsKt.split(url, new String[]{"."}, false, 0).get(1);
                        // With a link shaped x.site.y the split gives x, site and y, and part 1
                        // capitalized becomes Site. A link with no dot has no part 1, so get(1)
                        // throws, the catch logs it, and no fetch starts.
                        website = kotlin.text.StringsKt.capitalize(website, Locale.getDefault());
                        // The callback writes into this holder's rich link views when the metadata
                        // arrives. That can happen after the holder has been rebound.
                        // The title view keeps the link that the holder shows, and the callback
                        // drops an answer for any other.
                        holder.getRichLinkTitle().setTag(R.id.rich_link_title, url);
                        // Besides the views, the callback gets the fallback title and the link,
                        // which it uses when the metadata lacks a title or URL.
                        MetaDataFetcher fetcher = new MetaDataFetcher(new RichLinkCallback(
                                holder.getRichLinkTitle(),
                                website,
                                holder.getRichLinkDesc(),
                                holder.getRichLinkUrl(),
                                url,
                                holder.getRichLinkAvatar()
                        ));

                        fetcher.url = url;
                        // Each bind of a rich link row starts a new fetch, and nothing here
                        // cancels an earlier one. Several answers can reach the same views, and
                        // the tag check in RichLinkCallback decides which one is applied.
                        fetcher.new FetchTask().execute();
                    }
                } catch (Exception e) {
                    // Any failure while extracting the link or starting the fetch is only logged,
                    // and bind goes on to show the preview.
                    timber.log.Timber.Forest.d("ex: " + e);
                }
            }

            // This runs even when content is null, so a rich link row always shows its preview
            // layout and its click handler.
            ViewExtensionsKt.show(holder.getLayoutRichLink());
            ViewExtensions.onClick(holder.getLayoutRichLink(), onRichLinkClicked);

        } else {
            ViewExtensionsKt.hide(holder.getLayoutRichLink());
            ViewExtensionsKt.hide(holder.getCommentStickerView());
            ViewExtensionsKt.show(holder.getCommentContentView());
            holder.getCommentContentView().setText(content);
        }

        // Picasso shows the placeholder until the picture loads, and fit() sizes the image to the
        // view's measured bounds. The null second argument means no load callback is used.
        com.squareup.picasso.RequestCreator request = com.squareup.picasso.Picasso.get().load(profilePicture);
        request.placeholder(R.drawable.men_demo);
        request.fit();
        request.into(holder.getProfileImageView(), null);

        // The count view takes the count text and also its own click handler below, separate from
        // the like button's.
        holder.getNumberOfReact().setText(reactionCount);
        ViewExtensions.onClick(holder.getBtnReplyComment(), onReplyClicked);
        ViewExtensions.onClick(holder.getBtnLikeComment(), onLikeClicked);
        ViewExtensions.onClick(holder.getNumberOfReact(), onReactionCountClicked);
        TextView likeButton = holder.getBtnLikeComment();
        // A null listener is set on purpose, to clear a guarded listener left by an earlier bind
        // of this reused holder.
        if (onLikeLongClicked == null) {
            likeButton.setOnLongClickListener(null);
        } else {
            likeButton.setOnLongClickListener(new LongClickGuard(onLikeLongClicked, likeButton));
        }
        // The root takes the listener unwrapped. Unlike the like button, no LongClickGuard is used
        // here.
        holder.getRootView().setOnLongClickListener(onItemLongClicked);

        // Any exception in this block is printed and bind still goes on to the mention step. The
        // like button is left as far as the block got.
        try {
            // There is a reaction only when ownReaction is non-null and not blank.
            // Anything else shows the inactive like state.
            boolean hasReaction = ownReaction != null && !kotlin.text.StringsKt.isBlank(ownReaction);

            if (hasReaction) {
                ReactionSet.ReactionStyle reaction = CacheProvider.getCache().getStyle(ownReaction);
                // A key with no cached style sets a null drawable, which clears the reaction icon.
                holder.getReactionImageView().setImageDrawable(reaction != null ? reaction.icon : null);
                // After capitalizing, underscores in the reaction key become spaces, so "ha_ha" is
                // shown as "Ha ha".
                holder.getBtnLikeComment().setText(kotlin.text.StringsKt.capitalize(ownReaction).replace('_', ' '));
                ReactionSet.ReactionStyle likeReaction = CacheProvider.getCache().getStyle(ownReaction);
                // The text color comes from the cached style, and falls back to the love color
                // resource when the key has no style.
                holder.getBtnLikeComment().setTextColor(likeReaction != null
                        ? likeReaction.color
                        : androidx.core.content.ContextCompat.getColor(holder.getRootView().getContext(), R.color.love));

            } else {
                // The inactive state sets the icon, label and grey color all three, so no trace of
                // an earlier reaction remains on a reused holder.
                holder.getReactionImageView().setImageResource(R.drawable.ic_love_react_inactive);
                holder.getBtnLikeComment().setText(holder.getRootView().getContext().getString(R.string.button_action_like));
                holder.getBtnLikeComment().setTextColor(androidx.core.content.ContextCompat.getColor(holder.getRootView().getContext(), R.color.material_grey600));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // String.valueOf turns a null content into "null", which has no @, so no linkifier is
        // built. For "hi @user_1", find() succeeds at "@user_1".
        Matcher m = MENTION_PATTERN.matcher(String.valueOf(content));

        if (m.find()) {
            TextLinkifier linkifier = new TextLinkifier();
            // Only the content view is linkified. This still runs in sticker or rich link mode if
            // content holds a mention, while that view is hidden.
            linkifier.addRule(MENTION_PATTERN, androidx.core.content.ContextCompat.getColor(holder.getView().getContext(), R.color.link_color), null);
            linkifier.apply(holder.getCommentContentView());
        }
    }

    public static final Pattern MENTION_PATTERN = Pattern.compile("[@][a-zA-Z0-9-_$%^&*!~#.]+");

    // holder
    public static final class PostCommentReplyHolder extends ViewBindingModel {
        /**
         * The entries follow the order of the delegates, and each getter reads its own index.
         * Adding a view needs a delegate, a getter, a new slot and a larger array.
         */
        public static final kotlin.reflect.KProperty<Object>[] delegatedProperties;
        public final ViewBindingModel.ViewDelegate rootView = ViewBindingModel.bindView(R.id.root);
        public final ViewBindingModel.ViewDelegate profileImageView = ViewBindingModel.bindView(R.id.profile_image_view);
        public final ViewBindingModel.ViewDelegate usernameTextView = ViewBindingModel.bindView(R.id.usernameTextView);
        public final ViewBindingModel.ViewDelegate commentContentView = ViewBindingModel.bindView(R.id.tv_comment_content);
        public final ViewBindingModel.ViewDelegate btnReplyComment = ViewBindingModel.bindView(R.id.btn_reply_comment);
        public final ViewBindingModel.ViewDelegate btnLikeComment = ViewBindingModel.bindView(R.id.tv_reaction_count);
        public final ViewBindingModel.ViewDelegate timeTextView = ViewBindingModel.bindView(R.id.timeTextView);
        public final ViewBindingModel.ViewDelegate reactionImageView = ViewBindingModel.bindView(R.id.reactionImageView);
        public final ViewBindingModel.ViewDelegate numberOfReact = ViewBindingModel.bindView(R.id.reaction_count_text_view);
        public final ViewBindingModel.ViewDelegate commentStickerView = ViewBindingModel.bindView(R.id.commentStickerView);
        public final ViewBindingModel.ViewDelegate layoutRichLink = ViewBindingModel.bindView(R.id.layoutRichLink);
        public final ViewBindingModel.ViewDelegate richLinkAvatar = ViewBindingModel.bindView(R.id.rich_link_image);
        public final ViewBindingModel.ViewDelegate richLinkTitle = ViewBindingModel.bindView(R.id.rich_link_title);
        public final ViewBindingModel.ViewDelegate richLinkDesc = ViewBindingModel.bindView(R.id.rich_link_desp);
        public final ViewBindingModel.ViewDelegate richLinkUrl = ViewBindingModel.bindView(R.id.rich_link_url);

        static {
            // Each entry names a property and a getter signature with the view type. The getter
            // casts to that same type, so the entry and the cast must change together.
            kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[15];
            properties[0] = new kotlin.jvm.internal.PropertyReference1Impl(PostCommentReplyHolder.class, "rootView",
                    "getRootView()Landroidx/constraintlayout/widget/ConstraintLayout;", 0);
            properties[1] = new kotlin.jvm.internal.PropertyReference1Impl(PostCommentReplyHolder.class, "profileImageView",
                    "getProfileImageView()Lde/hdodenhof/circleimageview/CircleImageView;", 0);
            properties[2] = new kotlin.jvm.internal.PropertyReference1Impl(PostCommentReplyHolder.class, "usernameTextView",
                    "getUsernameTextView()Landroid/widget/TextView;", 0);
            properties[3] = new kotlin.jvm.internal.PropertyReference1Impl(PostCommentReplyHolder.class, "commentContentView",
                    "getCommentContentView()Lcom/vanniktech/emoji/EmojiTextView;", 0);
            properties[4] = new kotlin.jvm.internal.PropertyReference1Impl(PostCommentReplyHolder.class, "btnReplyComment",
                    "getBtnReplyComment()Landroid/widget/TextView;", 0);
            properties[5] = new kotlin.jvm.internal.PropertyReference1Impl(PostCommentReplyHolder.class, "btnLikeComment",
                    "getBtnLikeComment()Landroid/widget/TextView;", 0);
            properties[6] = new kotlin.jvm.internal.PropertyReference1Impl(PostCommentReplyHolder.class, "timeTextView",
                    "getTimeTextView()Landroid/widget/TextView;", 0);
            properties[7] = new kotlin.jvm.internal.PropertyReference1Impl(PostCommentReplyHolder.class, "reactionImageView",
                    "getReactionImageView()Landroid/widget/ImageView;", 0);
            properties[8] = new kotlin.jvm.internal.PropertyReference1Impl(PostCommentReplyHolder.class, "numberOfReact",
                    "getNumberOfReact()Landroid/widget/TextView;", 0);
            properties[9] = new kotlin.jvm.internal.PropertyReference1Impl(PostCommentReplyHolder.class, "commentStickerView",
                    "getCommentStickerView()Landroid/widget/ImageView;", 0);
            properties[10] = new kotlin.jvm.internal.PropertyReference1Impl(PostCommentReplyHolder.class, "layoutRichLink",
                    "getLayoutRichLink()Landroidx/constraintlayout/widget/ConstraintLayout;", 0);
            properties[11] = new kotlin.jvm.internal.PropertyReference1Impl(PostCommentReplyHolder.class, "richLinkAvatar",
                    "getRichLinkAvatar()Lcom/torbenex/live/features/custom/RoundedCornerImageView;", 0);
            properties[12] = new kotlin.jvm.internal.PropertyReference1Impl(PostCommentReplyHolder.class, "richLinkTitle",
                    "getRichLinkTitle()Landroid/widget/TextView;", 0);
            properties[13] = new kotlin.jvm.internal.PropertyReference1Impl(PostCommentReplyHolder.class, "richLinkDesc",
                    "getRichLinkDesc()Landroid/widget/TextView;", 0);
            properties[14] = new kotlin.jvm.internal.PropertyReference1Impl(PostCommentReplyHolder.class, "richLinkUrl",
                    "getRichLinkUrl()Landroid/widget/TextView;", 0);
            delegatedProperties = properties;
        }

        /**
         * The cast fails with ClassCastException if the layout puts a view of another type under
         * this id. The same holds for every getter below.
         */
        public final ConstraintLayout getRootView() {
            return (ConstraintLayout) rootView.getValue(this, delegatedProperties[0]);
        }

        public final CircleImageView getProfileImageView() {
            return (CircleImageView) profileImageView.getValue(this, delegatedProperties[1]);
        }

        public final TextView getUsernameTextView() {
            return (TextView) usernameTextView.getValue(this, delegatedProperties[2]);
        }

        public final EmojiTextView getCommentContentView() {
            return (EmojiTextView) commentContentView.getValue(this, delegatedProperties[3]);
        }

        public final TextView getBtnReplyComment() {
            return (TextView) btnReplyComment.getValue(this, delegatedProperties[4]);
        }

        public final TextView getBtnLikeComment() {
            return (TextView) btnLikeComment.getValue(this, delegatedProperties[5]);
        }

        public final TextView getTimeTextView() {
            return (TextView) timeTextView.getValue(this, delegatedProperties[6]);
        }

        public final ImageView getReactionImageView() {
            return (ImageView) reactionImageView.getValue(this, delegatedProperties[7]);
        }

        public final TextView getNumberOfReact() {
            return (TextView) numberOfReact.getValue(this, delegatedProperties[8]);
        }

        public final ImageView getCommentStickerView() {
            return (ImageView) commentStickerView.getValue(this, delegatedProperties[9]);
        }

        public final ConstraintLayout getLayoutRichLink() {
            return (ConstraintLayout) layoutRichLink.getValue(this, delegatedProperties[10]);
        }

        public final RoundedCornerImageView getRichLinkAvatar() {
            return (RoundedCornerImageView) richLinkAvatar.getValue(this, delegatedProperties[11]);
        }

        public final TextView getRichLinkTitle() {
            return (TextView) richLinkTitle.getValue(this, delegatedProperties[12]);
        }

        public final TextView getRichLinkDesc() {
            return (TextView) richLinkDesc.getValue(this, delegatedProperties[13]);
        }

        public final TextView getRichLinkUrl() {
            return (TextView) richLinkUrl.getValue(this, delegatedProperties[14]);
        }
    }
}
