/*
 * Renders each PostLoadEvent of the post screen onto a CommentActivity. A Loading event toggles
 * the progress indicator, and a Failure event may show a toast. OnPostLoaded stops the shimmer and
 * shows the content layout. For a non-null post it also fills in the avatar, username, appearance
 * icon, date, text, first image and reaction summary, and appends the post's comments to the
 * activity's list. Other event types change nothing.
 */
package app.story.posts2;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.torbenex.live.features.story.activity.CommentActivity;

import java.net.UnknownHostException;
import java.util.Collection;
import java.util.List;

import app.error.SmartError;

import app.feed.Comment;
import app.feed.FileAttachment;
import app.feed.Link;
import app.feed.Post;

import app.model3.Photo;
import app.model3.User2;

import app.reaction.ReactionSet;

import app.chat2.CacheProvider;
import app.chat2.DateFormatter;

import app.story.posts.PostLoadEvent;

import app.ui.base.ActivityExtensions;

import app.ui.binding.CommentBinding;

import arrays.ArrayUtils;

import kotlin.jvm.functions.Function1;

import imageloading.ImageLoader;
import imageloading.ImageRequest;

import jvminternal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import navigation.ActivityLauncher;

public final class CommentStateRenderer extends Lambda<Object> implements Function1<Object, Object> {
    public final CommentActivity activity;

    public CommentStateRenderer(CommentActivity commentActivity) {
        super(1);
        this.activity = commentActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        PostLoadEvent it = (PostLoadEvent) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        if (it instanceof PostLoadEvent.Loading) {
            // The progress indicator simply follows the event's isLoading flag: true shows it and
            // false hides it.
            ActivityExtensions.setProgressVisible(this.activity, ((PostLoadEvent.Loading) it).isLoading);
        } else if (it instanceof PostLoadEvent.Failure) {
            CommentActivity activity = this.activity;
            SmartError smartError = ((PostLoadEvent.Failure) it).error;
            int i = CommentActivity.DEFAULT_CODE;
            activity.getClass();
            Throwable th = smartError.cause;
            String str = smartError.message;
            // A cause of UnknownHostException replaces the text with "No internet connection", and
            // any other cause uses smartError.message. If the chosen text is null, no toast is
            // shown at all.
            String str2 = th instanceof UnknownHostException ? "No internet connection" : str;
            if (str2 != null) {
                Toast.makeText(activity, str2, 0).show();
            }
        } else if (it instanceof PostLoadEvent.OnPostLoaded) {
            CommentActivity activity2 = this.activity;
            Post post = ((PostLoadEvent.OnPostLoaded) it).story;
            ShimmerFrameLayout shimmerFrameLayout = activity2.shimmerViewContainer;
            // shimmerViewContainer must be assigned before a post arrives. Otherwise the path ends
            // in throwUninitializedPropertyAccessException and throw null.
            if (shimmerFrameLayout == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shimmerViewContainer");
                throw null;
            }
            // Stopping the shimmer and swapping the layouts happen before the post null check, so
            // a null post still shows the content layout, with none of its fields filled.
            shimmerFrameLayout.stopShimmer();
            ((CommentBinding) activity2.getViews()).postDetailsShimmerLayout.setVisibility(8);
            ((CommentBinding) activity2.getViews()).contentLayout.setVisibility(0);
            if (post != null) {
                User2 user = post.getUser();
                Photo profile = user != null ? user.getProfile() : null;
                // A poster without a picture has none to load: the gender's placeholder is shown.
                if (profile == null || profile.getUrl() == null) profile = new Photo("", null, null);
                // The profile and its URL are non-null from here.
                Intrinsics.checkNotNull(profile);
                String url = profile.getUrl();
                Intrinsics.checkNotNull(url);
                // z selects the branch. For example, a URL of length 12 makes z true and loads an
                // image, while the Photo built above with an empty URL has length 0 and takes the
                // gender branch.
                boolean z = url.length() > 0;
                int i3 = com.torbenex.live.R.drawable.men_demo;
                // A non-empty profile URL loads the profile's thumbnail URL, not the profile URL
                // itself, with men_demo as placeholder and circleCrop applied. A missing thumbnail
                // passes null to load.
                if (z) {
                    ImageLoader imageLoader = ImageLoader.getInstance();
                    User2 user2 = post.getUser();
                    Photo profile2;
                    Photo thumb;
                    String str3;
                    if (user2 != null && (profile2 = user2.getProfile()) != null
                            && (thumb = profile2.getThumb()) != null) {
                        str3 = thumb.getUrl();
                    } else {
                        str3 = null;
                    }
                    ImageRequest load = imageLoader.load(str3);
                    load.placeholder(com.torbenex.live.R.drawable.men_demo);
                    load.circleCrop();
                    load.into(((CommentBinding) activity2.getViews()).avatarImage, null);
                } else {
                    User2 user3 = post.getUser();
                    // Without a URL, only a gender equal to "male" gives men_demo. A null gender
                    // or any other value, such as "female", gives women_demo.
                    int i4 = Intrinsics.areEqual(user3 != null ? user3.getGender() : null, "male") ? i3 : com.torbenex.live.R.drawable.women_demo;
                    ((CommentBinding) activity2.getViews()).avatarImage.setImageResource(i4);
                }
                TextView textView = ((CommentBinding) activity2.getViews()).usernameText;
                User2 user4 = post.getUser();
                Intrinsics.checkNotNull(user4);
                String username = user4.getUsername();
                // A null username is shown as "Unknown".
                if (username == null) {
                    username = "Unknown";
                }
                textView.setText(username);
                // Runs only when the post has a user. That user's appearance string is compared
                // with e_2.f of each id returned by ArrayUtils.getAppearanceIds(4).
                if (post.getUser() != null) {
                    ImageView imageView = ((CommentBinding) activity2.getViews()).appearanceImage;
                    User2 user5 = post.getUser();
                    String appearance = user5 != null ? user5.getAppearance() : null;
                    Intrinsics.checkNotNull(appearance);
                    int[] appearanceIds = ArrayUtils.getAppearanceIds(4);
                    int length = appearanceIds.length;
                    int i5 = 0;
                    // Find the appearance whose name matches; 0 when none does
                    while (true) {
                        int appearanceId;
                        if (i5 < length) {
                            appearanceId = appearanceIds[i5];
                            if (!Intrinsics.areEqual(androidx.activity.result.e_2.f(appearanceId), appearance)) {
                                i5++;
                                continue;
                            }
                        } else {
                            appearanceId = 0;
                        }
                        // A match shows e_2.e of the first matching id. No match leaves
                        // appearanceId at 0 and shows ic_appearance_busy. For example, with three
                        // ids and no match, i5 reaches 3 and the else branch sets 0.
                        imageView.setImageResource(appearanceId != 0 ? androidx.activity.result.e_2.e(appearanceId) : com.torbenex.live.R.drawable.ic_appearance_busy);
                        break;
                    }
                }
                // The date is set only when created_at is present. Otherwise dateText keeps
                // whatever it showed before.
                if (post.getCreated_at() != null) {
                    String created_at = post.getCreated_at();
                    Intrinsics.checkNotNull(created_at);
                    ((CommentBinding) activity2.getViews()).dateText.setText(DateFormatter.formatDateOnly(created_at));
                }
                // Post text is shown when present and its view is hidden when absent, so no empty
                // gap is left.
                if (post.getContent() != null) {
                    ((CommentBinding) activity2.getViews()).contentText.setVisibility(0);
                    ((CommentBinding) activity2.getViews()).contentText.setText(post.getContent());
                } else {
                    ((CommentBinding) activity2.getViews()).contentText.setVisibility(8);
                }
                ((CommentBinding) activity2.getViews()).likesText.setText(String.valueOf(post.getLikes()));
                // Comments are appended to commentList rather than replacing it, so each
                // OnPostLoaded that carries comments adds them again. commentList must already be
                // assigned.
                List<Comment> comments = post.getComments();
                if (comments != null) {
                    List<Comment> list = activity2.commentList;
                    if (list == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("comments");
                        throw null;
                    }
                    list.addAll(comments);
                }
                // The image view is shown only for a non-null, non-empty image list. Glide then
                // loads the first attachment's file URL into it, and null is passed to load when
                // that attachment or its file is missing.
                if (post.getImages() != null) {
                    Collection images = post.getImages();
                    Intrinsics.checkNotNull(images);
                    if (!images.isEmpty()) {
                        ((CommentBinding) activity2.getViews()).postImage.setVisibility(0);
                        ImageView imageView2 = ((CommentBinding) activity2.getViews()).postImage;
                        RequestManager f = Glide.with(imageView2);
                        List<FileAttachment> images2 = post.getImages();
                        FileAttachment image;
                        Link file;
                        String url2;
                        if (images2 != null && (image = images2.get(0)) != null && (file = image.getFile()) != null) {
                            url2 = file.getUrl();
                        } else {
                            url2 = null;
                        }
                        f.load(url2).into(imageView2);
                    } else {
                        ((CommentBinding) activity2.getViews()).postImage.setVisibility(8);
                    }
                } else {
                    ((CommentBinding) activity2.getViews()).postImage.setVisibility(8);
                }
                // This runs after likesText received the plain like count. With any reactions, the
                // text is replaced by formatReactionSummary and made visible. Otherwise likesText
                // is hidden.
                if (post.getReactionCount() > 0) {
                    String ownReaction = post.getOwnReaction();
                    ImageView imageView3 = ((CommentBinding) activity2.getViews()).reactionIcon;
                    // The icon comes from the cached style for the user's own reaction. When
                    // getStyle returns null, setImageDrawable(null) clears the icon.
                    ReactionSet.ReactionStyle style = CacheProvider.getCache().getStyle(ownReaction);
                    imageView3.setImageDrawable(style != null ? style.icon : null);
                    ((CommentBinding) activity2.getViews()).likesText.setText(ActivityLauncher.formatReactionSummary(post));
                    ((CommentBinding) activity2.getViews()).likesText.setVisibility(0);
                } else {
                    ((CommentBinding) activity2.getViews()).likesText.setVisibility(8);
                }
            }
        }
        return Unit.INSTANCE;
    }
}
