/*
 * Feeds a RecyclerView of posts from an AsyncListDiffer, which diffs each new list with
 * PostDiffCallback and sends the resulting changes to this adapter. Each row has one of two view
 * types. Posts without poll options use the image post layout and PostViewHolder2; posts with
 * options use the poll layout and PollViewHolder. Both holders receive the same listener and
 * SessionStore, and the image holder also receives this adapter. Binding treats every holder as a
 * PostViewHolder, stores the post on it and calls bind. Creating a holder looks up each required
 * child view and throws, naming the first missing id.
 */
package app.post;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.RecyclerView;

import app.feed.Post;
import app.feed.viewholder.PollViewHolder;
import app.feed.viewholder.PostViewHolder;
import app.feed.viewholder.PostViewHolder2;
import androidx.viewbinding.ViewBindings;
import app.ui.binding.ImagePostBinding;
import app.ui.binding.PollItemBinding;
import session.SessionStore;

import com.torbenex.live.R;
import com.torbenex.live.features.custom.RoundedCornerImageView;
import com.vanniktech.emoji.EmojiTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class PostAdapter extends RecyclerView.Adapter {
    /**
     * Holds the only row data; getItemCount, getItemViewType and onBindViewHolder all read its
     * current list, so row count, type and content come from one source.
     */
    public final AsyncListDiffer<Post> differ;
    /**
     * listener and prefs are not used by the adapter itself; every created view holder receives
     * them.
     */
    public final PostActionListener listener;
    public final SessionStore prefs;

    /**
     * Asks RecyclerView to rebind the row of the post whose id equals str, by calling
     * notifyItemChanged on its index; nothing here scrolls the list. Because Objects.equals is
     * used, a null str matches the first post with a null id.
     */
    public final void scrollToPost(String str) {
        List<Post> currentList = this.differ.getCurrentList();
        Iterator<Post> it = currentList.iterator();
        int i = 0;
        // i grows by one on each mismatch and the loop breaks on the first match, so ids [a, b, c]
        // with str "b" leave i = 1.
        while (true) {
            if (!it.hasNext()) {
                // The list ran out without a match, so -1 is the index passed on.
                i = -1;
                break;
            } else if (Objects.equals(it.next().getId(), str)) {
                break;
            } else {
                i++;
            }
        }
        notifyItemChanged(i);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public int getItemViewType(int i) {
        // 0: image post, 1: poll post (has options)
        Collection<?> options = this.differ.getCurrentList().get(i).getOptions();
        // A null and an empty options list both give type 0, so a post with no options is drawn as
        // an image post rather than an empty poll; only 0 and 1 are returned, which
        // onCreateViewHolder relies on.
        return (options == null || options.isEmpty()) ? 0 : 1;
    }

    public PostAdapter(SessionStore sessionStore, PostActionListener postActionListener) {
        this.prefs = sessionStore;
        this.listener = postActionListener;
        // The differ is tied to this adapter when it is built, so after each diff it sends insert,
        // remove, move and change notifications straight here.
        AsyncListDiffer<Post> listDiffer = new AsyncListDiffer<>(this, new PostDiffCallback());
        this.differ = listDiffer;
    }

    /**
     * Binds position i of the differ's current list; i must be below getItemCount.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Both holder classes created below must be PostViewHolder types for this cast to succeed;
        // a holder of any other class fails here with ClassCastException.
        PostViewHolder postViewHolder = (PostViewHolder) viewHolder;
        Post post = this.differ.getCurrentList().get(i);
        // The post is stored on the holder as well as passed to bind, so the holder keeps a
        // reference to this row's data after binding.
        postViewHolder.item = post;
        postViewHolder.bind(post);
    }

    /**
     * Builds a holder for the type from getItemViewType. Each required child is found by id with
     * ViewBindings.findChildViewById, and the first absent one ends the build with an exception
     * instead of returning a holder.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Any non-zero type takes the poll branch; with getItemViewType that means type 1, posts
        // that have options.
        if (i != 0) {
            // Inflating against the parent with attachToRoot false gives the row the parent's
            // layout params and leaves attaching to RecyclerView.
            View pollView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_poll_post_item, viewGroup, false);
            // i2 is set to each id just before its lookup, so when a lookup returns null and the
            // chain falls through, i2 still names that first missing view for the error message.
            int i2 = R.id.btnPostAction;
            // Views tested only against null, like this button, must exist in the layout but are
            // not passed to PollItemBinding; the same holds for the emoji button, the layout
            // containers and both separators in this branch.
            if (((ImageButton) ViewBindings.findChildViewById(pollView, R.id.btnPostAction)) != null) {
                i2 = R.id.commentBoxSeparator;
                View findChildViewById = ViewBindings.findChildViewById(pollView, R.id.commentBoxSeparator);
                if (findChildViewById != null) {
                    i2 = R.id.commentInputEmojiButton;
                    if (((ImageButton) ViewBindings.findChildViewById(pollView, R.id.commentInputEmojiButton)) != null) {
                        i2 = R.id.commenterProfileImage;
                        // Each typed lookup is cast directly, so a view whose id matches but whose
                        // class differs throws ClassCastException instead of reaching the
                        // missing-view message.
                        CircleImageView circleImageView = (CircleImageView) ViewBindings.findChildViewById(pollView, R.id.commenterProfileImage);
                        if (circleImageView != null) {
                            i2 = R.id.iv_pin_post;
                            ImageView imageView = (ImageView) ViewBindings.findChildViewById(pollView, R.id.iv_pin_post);
                            if (imageView != null) {
                                // The inflated root is cast to ConstraintLayout before the
                                // remaining checks; a layout with another root type fails with
                                // ClassCastException rather than the missing-view error.
                                ConstraintLayout root = (ConstraintLayout) pollView;
                                i2 = R.id.layout_actions;
                                // The containers from layout_actions through layoutStoryItemBody
                                // are presence checks only; none of them is kept.
                                if (((LinearLayout) ViewBindings.findChildViewById(pollView, R.id.layout_actions)) != null) {
                                    i2 = R.id.layout_comment;
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(pollView, R.id.layout_comment)) != null) {
                                        i2 = R.id.layout_post_body;
                                        if (((ConstraintLayout) ViewBindings.findChildViewById(pollView, R.id.layout_post_body)) != null) {
                                            i2 = R.id.layout_post_header;
                                            if (((ConstraintLayout) ViewBindings.findChildViewById(pollView, R.id.layout_post_header)) != null) {
                                                i2 = R.id.layoutStoryActions;
                                                if (((ConstraintLayout) ViewBindings.findChildViewById(pollView, R.id.layoutStoryActions)) != null) {
                                                    i2 = R.id.layoutStoryItemBody;
                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(pollView, R.id.layoutStoryItemBody)) != null) {
                                                        i2 = R.id.noOfCommentShare;
                                                        TextView textView = (TextView) ViewBindings.findChildViewById(pollView, R.id.noOfCommentShare);
                                                        if (textView != null) {
                                                            i2 = R.id.optionsContainer;
                                                            // optionsContainer is required only by the poll
                                                            // layout; the image branch has no such lookup.
                                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(pollView, R.id.optionsContainer);
                                                            if (linearLayout != null) {
                                                                // The comment, like and share action rows are kept
                                                                // for the holder; both branches look them up in the
                                                                // same order.
                                                                i2 = R.id.post_comment_action;
                                                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(pollView, R.id.post_comment_action);
                                                                if (linearLayout2 != null) {
                                                                    i2 = R.id.post_like_action;
                                                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(pollView, R.id.post_like_action);
                                                                    if (linearLayout3 != null) {
                                                                        i2 = R.id.post_share_action;
                                                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(pollView, R.id.post_share_action);
                                                                        if (linearLayout4 != null) {
                                                                            i2 = R.id.profile_image;
                                                                            CircleImageView circleImageView2 = (CircleImageView) ViewBindings.findChildViewById(pollView, R.id.profile_image);
                                                                            if (circleImageView2 != null) {
                                                                                i2 = R.id.questionTextView;
                                                                                // The poll question must be an EmojiTextView; a
                                                                                // plain TextView with this id fails the cast.
                                                                                EmojiTextView emojiTextView = (EmojiTextView) ViewBindings.findChildViewById(pollView, R.id.questionTextView);
                                                                                if (emojiTextView != null) {
                                                                                    i2 = R.id.reactImageView;
                                                                                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(pollView, R.id.reactImageView);
                                                                                    if (imageView2 != null) {
                                                                                        i2 = R.id.reactionTypeTextView;
                                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(pollView, R.id.reactionTypeTextView);
                                                                                        if (textView2 != null) {
                                                                                            i2 = R.id.separator;
                                                                                            // Both separators are presence checks; neither is
                                                                                            // handed to the binding.
                                                                                            if (ViewBindings.findChildViewById(pollView, R.id.separator) != null) {
                                                                                                i2 = R.id.separator_actions;
                                                                                                if (ViewBindings.findChildViewById(pollView, R.id.separator_actions) != null) {
                                                                                                    i2 = R.id.status;
                                                                                                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(pollView, R.id.status);
                                                                                                    if (imageView3 != null) {
                                                                                                        // The remaining text views (liked-by, body, time and
                                                                                                        // username) are required in both layouts and passed
                                                                                                        // through in the same order.
                                                                                                        i2 = R.id.tv_liked_by;
                                                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(pollView, R.id.tv_liked_by);
                                                                                                        if (textView3 != null) {
                                                                                                            i2 = R.id.tv_post_body;
                                                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(pollView, R.id.tv_post_body);
                                                                                                            if (textView4 != null) {
                                                                                                                i2 = R.id.tv_time;
                                                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(pollView, R.id.tv_time);
                                                                                                                if (textView5 != null) {
                                                                                                                    i2 = R.id.username;
                                                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(pollView, R.id.username);
                                                                                                                    if (textView6 != null) {
                                                                                                                        // Eighteen views go into PollItemBinding in the
                                                                                                                        // order its constructor declares them; swapping two
                                                                                                                        // views of the same type here would still compile
                                                                                                                        // but bind the wrong widgets.
                                                                                                                        PollItemBinding pollItemBinding = new PollItemBinding(root, findChildViewById, circleImageView, imageView, textView, linearLayout, linearLayout2, linearLayout3, linearLayout4, circleImageView2, emojiTextView, imageView2, textView2, imageView3, textView3, textView4, textView5, textView6);
                                                                                                                        // The poll holder gets the listener and prefs but,
                                                                                                                        // unlike the image holder, not this adapter.
                                                                                                                        return new PollViewHolder(pollItemBinding, this.listener, this.prefs);
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup in the chain returns null; getResourceName turns i2 into its
            // full resource name, so the message identifies the missing view.
            String resourceName = pollView.getResources().getResourceName(i2);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // Type 0 path: posts without options use the image post layout, checked the same way with
        // i3 as the tracking id.
        View postView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_story_activity_image_post_item, viewGroup, false);
        int i3 = R.id.btnPostAction;
        // Unlike the poll branch, this action button is kept and passed to ImagePostBinding.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(postView, R.id.btnPostAction);
        if (imageButton != null) {
            i3 = R.id.commentBoxSeparator;
            View findChildViewById2 = ViewBindings.findChildViewById(postView, R.id.commentBoxSeparator);
            if (findChildViewById2 != null) {
                i3 = R.id.commentInputEmojiButton;
                if (((ImageButton) ViewBindings.findChildViewById(postView, R.id.commentInputEmojiButton)) != null) {
                    i3 = R.id.commenterProfileImage;
                    CircleImageView circleImageView3 = (CircleImageView) ViewBindings.findChildViewById(postView, R.id.commenterProfileImage);
                    if (circleImageView3 != null) {
                        i3 = R.id.iv_pin_post;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(postView, R.id.iv_pin_post);
                        if (imageView4 != null) {
                            i3 = R.id.iv_post_image;
                            // The post image exists only in this layout and must be a
                            // RoundedCornerImageView.
                            RoundedCornerImageView roundedCornerImageView = (RoundedCornerImageView) ViewBindings.findChildViewById(postView, R.id.iv_post_image);
                            if (roundedCornerImageView != null) {
                                // As in the poll branch, the root cast comes before the container
                                // checks below.
                                ConstraintLayout root2 = (ConstraintLayout) postView;
                                i3 = R.id.layout_actions;
                                // The containers from layout_actions through layoutStoryItemBody
                                // are checked for presence only and not kept.
                                if (((LinearLayout) ViewBindings.findChildViewById(postView, R.id.layout_actions)) != null) {
                                    i3 = R.id.layout_comment;
                                    if (((ConstraintLayout) ViewBindings.findChildViewById(postView, R.id.layout_comment)) != null) {
                                        i3 = R.id.layout_post_body;
                                        if (((ConstraintLayout) ViewBindings.findChildViewById(postView, R.id.layout_post_body)) != null) {
                                            i3 = R.id.layout_post_header;
                                            if (((ConstraintLayout) ViewBindings.findChildViewById(postView, R.id.layout_post_header)) != null) {
                                                i3 = R.id.layoutStoryActions;
                                                if (((ConstraintLayout) ViewBindings.findChildViewById(postView, R.id.layoutStoryActions)) != null) {
                                                    i3 = R.id.layoutStoryItemBody;
                                                    if (((ConstraintLayout) ViewBindings.findChildViewById(postView, R.id.layoutStoryItemBody)) != null) {
                                                        i3 = R.id.noOfCommentShare;
                                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(postView, R.id.noOfCommentShare);
                                                        if (textView7 != null) {
                                                            i3 = R.id.post_comment_action;
                                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(postView, R.id.post_comment_action);
                                                            if (linearLayout5 != null) {
                                                                i3 = R.id.post_like_action;
                                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(postView, R.id.post_like_action);
                                                                if (linearLayout6 != null) {
                                                                    i3 = R.id.post_share_action;
                                                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(postView, R.id.post_share_action);
                                                                    if (linearLayout7 != null) {
                                                                        i3 = R.id.profile_image;
                                                                        CircleImageView circleImageView4 = (CircleImageView) ViewBindings.findChildViewById(postView, R.id.profile_image);
                                                                        if (circleImageView4 != null) {
                                                                            i3 = R.id.reactImageView;
                                                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(postView, R.id.reactImageView);
                                                                            if (imageView5 != null) {
                                                                                i3 = R.id.reactionTypeTextView;
                                                                                TextView textView8 = (TextView) ViewBindings.findChildViewById(postView, R.id.reactionTypeTextView);
                                                                                if (textView8 != null) {
                                                                                    i3 = R.id.separator;
                                                                                    if (ViewBindings.findChildViewById(postView, R.id.separator) != null) {
                                                                                        i3 = R.id.separator_actions;
                                                                                        if (ViewBindings.findChildViewById(postView, R.id.separator_actions) != null) {
                                                                                            i3 = R.id.status;
                                                                                            ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(postView, R.id.status);
                                                                                            if (imageView6 != null) {
                                                                                                i3 = R.id.tv_liked_by;
                                                                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(postView, R.id.tv_liked_by);
                                                                                                if (textView9 != null) {
                                                                                                    i3 = R.id.tv_post_body;
                                                                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(postView, R.id.tv_post_body);
                                                                                                    if (textView10 != null) {
                                                                                                        i3 = R.id.tv_postcontent;
                                                                                                        // tv_postcontent is the emoji-capable text of this
                                                                                                        // layout; tv_post_body above is a separate plain
                                                                                                        // TextView, and both are required.
                                                                                                        EmojiTextView emojiTextView2 = (EmojiTextView) ViewBindings.findChildViewById(postView, R.id.tv_postcontent);
                                                                                                        if (emojiTextView2 != null) {
                                                                                                            i3 = R.id.tv_time;
                                                                                                            TextView textView11 = (TextView) ViewBindings.findChildViewById(postView, R.id.tv_time);
                                                                                                            if (textView11 != null) {
                                                                                                                i3 = R.id.username;
                                                                                                                TextView textView12 = (TextView) ViewBindings.findChildViewById(postView, R.id.username);
                                                                                                                if (textView12 != null) {
                                                                                                                    // Nineteen views go into ImagePostBinding in its
                                                                                                                    // constructor's order. That is one more than the
                                                                                                                    // poll binding, because this one keeps the action
                                                                                                                    // button, the post image and tv_postcontent instead
                                                                                                                    // of the options container and question view.
                                                                                                                    ImagePostBinding imagePostBinding = new ImagePostBinding(root2, imageButton, findChildViewById2, circleImageView3, imageView4, roundedCornerImageView, textView7, linearLayout5, linearLayout6, linearLayout7, circleImageView4, imageView5, textView8, imageView6, textView9, textView10, emojiTextView2, textView11, textView12);
                                                                                                                    // The image holder receives this adapter in addition
                                                                                                                    // to the listener and prefs.
                                                                                                                    return new PostViewHolder2(imagePostBinding, this.listener, this, this.prefs);
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same failure path as the poll branch: i3 holds the first id whose lookup returned null.
        String resourceName2 = postView.getResources().getResourceName(i3);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }
}
