/*
 * Feeds search results into an Epoxy list: setData stores people, story posts and a hashtag
 * response, then asks for a rebuild, and buildModels turns them into header and row models.
 * Sections always come in the same order: people, then hashtags, then stories. A section is
 * skipped along with its header when its list is null or empty. People and story rows get click
 * handlers that read the controller's listener only when tapped, so the listener can be set,
 * swapped or removed after the rows are built. Hashtag rows carry only a date and content and get
 * no click handler.
 */
package com.torbenex.live.features.story;

import android.view.View;

import kotlin.collections.CollectionsKt;
import com.airbnb.epoxy.EpoxyController;
import com.torbenex.live.R;
import kotlin.Unit;
import app.feed.Post;
import kotlin.jvm.functions.Function1;
import app.ui.items.GenericListItem;
import search.SearchItemClickListener;
import app.model3.Photo;
import app.model3.User2;
import ui.resources.QuantityFormatter;
import runtime.Intrinsics;
import kotlin.jvm.internal.Lambda;
import search.GenericPostSearchItem;
import app.feed2.HashtagApiResponse;
import app.model2.StringKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class SearchPostDetailsController extends EpoxyController {
  /**
   * The posts list inside this response drives the middle section; a null response hides that
   * section.
   */
  private HashtagApiResponse hashtags;

  /**
   * Read by the click handlers at tap time; while null, taps on rows do nothing.
   */
  private SearchItemClickListener listener;

  /**
   * People for the first section; null or empty hides the section, header included.
   */
  private List<User2> peoples;

  /**
   * Used only to format each person's post count through the post_count plurals resource.
   */
  private final QuantityFormatter stringProvider;

  private List<Post> stories;

  /**
   * Rejects a null formatter at once, since every people row needs it.
   */
  public SearchPostDetailsController(QuantityFormatter quantityFormatter) {
    super();
    Intrinsics.checkNotNullParameter(quantityFormatter, "stringProvider");

    this.stringProvider = quantityFormatter;
  }

  /**
   * Epoxy calls this after requestModelBuild, and each call rebuilds the whole list from the three
   * fields as they are now.
   */
  @Override
  public void buildModels() {
    GenericListItem genericListItem;
    GenericPostSearchItem genericPostSearchItem;
    Collection collection = this.peoples;
    if (collection != null && !collection.isEmpty()) {
      genericListItem = new GenericListItem();
      // Fixed string ids keep the headers apart from rows, whose ids come from user and post ids.
      genericListItem.id("title_peoples");
      genericListItem.setSubtitle(new StringKey("Peoples"));
      genericListItem.showSubtitle();

      add(genericListItem);

      List<User2> iterable = this.peoples;
      if (iterable != null) {
        List collection2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (User2 user : iterable) {
          genericPostSearchItem = new GenericPostSearchItem();
          // The user id doubles as the model id, which Epoxy uses to match this row across
          // rebuilds.
          genericPostSearchItem.id(user.getId());
          Photo profile = user.getProfile();
          Photo small;
          // Falls back to null when there is no profile photo or no small size; for example, a
          // profile whose getSmall() is null gives a null imageUrl.
          String imageUrl = profile != null && (small = profile.getSmall()) != null ? small.getUrl() : null;
          // Each field write is guarded by assertNotAdded, because an Epoxy model must not change
          // once it has been added to the controller.
          genericPostSearchItem.assertNotAdded();
          genericPostSearchItem.imageUrl = imageUrl;
          String username = user.getUsername();
          genericPostSearchItem.assertNotAdded();
          genericPostSearchItem.username = username != null ? new StringKey(username) : null;
          genericPostSearchItem.assertNotAdded();
          // Only people rows set highlighted; hashtag and story rows leave it as it is.
          genericPostSearchItem.highlighted = true;
          String valueOf = String.valueOf(user.getLevel());
          genericPostSearchItem.assertNotAdded();
          genericPostSearchItem.level = valueOf;
          String postCount = this.stringProvider.formatQuantity(R.plurals.post_count, user.getPost_count(), user.getPost_count());
          genericPostSearchItem.assertNotAdded();
          genericPostSearchItem.postCount = postCount;

          // The handler holds the controller and this user rather than the listener, so the
          // listener current at tap time is the one called.
          PeopleClickHandler clickHandler = new PeopleClickHandler(this, user);
          genericPostSearchItem.assertNotAdded();
          genericPostSearchItem.clickListener = clickHandler;

          // add comes after every field write; a write after it would fail the assertNotAdded
          // checks.
          add(genericPostSearchItem);
          collection2.add(Unit.INSTANCE);
        }
      }
    }
    HashtagApiResponse it = this.hashtags;
    Collection posts = null;
    if (it != null) {
      posts = it.getPosts();
    }
    // The header is added only when the response exists and its posts list is non-empty.
    if (posts != null && !posts.isEmpty()) {
      genericListItem = new GenericListItem();

      genericListItem.id("title_hashtag");
      genericListItem.setSubtitle(new StringKey("Hashtags"));
      genericListItem.showSubtitle();

      add(genericListItem);

      HashtagApiResponse hashtagState = this.hashtags;
      if (hashtagState != null) {
        List<Post> hashtagPosts = hashtagState.getPosts();
        if (hashtagPosts != null) {
          List list = new ArrayList(CollectionsKt.collectionSizeOrDefault(hashtagPosts, 10));
          Iterator<Post> hashtagIterator = hashtagPosts.iterator();
          while (hashtagIterator.hasNext()) {
            Post post = hashtagIterator.next();
            // Hashtag rows get no username, level or click listener.
            GenericPostSearchItem hashtagItem = new GenericPostSearchItem();
            hashtagItem.id(post.getId());
            String created_at = post.getCreated_at();
            hashtagItem.assertNotAdded();
            hashtagItem.createdAt = created_at;
            String content = post.getContent();
            hashtagItem.assertNotAdded();
            hashtagItem.content = content != null ? new StringKey(content) : null;
            add(hashtagItem);
            list.add(Unit.INSTANCE);
          }
        }
      }
    }
    List<Post> storyList = this.stories;
    if (storyList != null && !storyList.isEmpty()) {
      genericListItem = new GenericListItem();

      genericListItem.id("title_stories");
      genericListItem.setSubtitle(new StringKey("Stories"));
      genericListItem.showSubtitle();

      add(genericListItem);

      List<Post> storiesToShow = this.stories;
      if (storiesToShow != null) {
        final List storyResults = new ArrayList(CollectionsKt.collectionSizeOrDefault(storiesToShow, 10));
        Iterator<Post> storyIterator = storiesToShow.iterator();
        while (storyIterator.hasNext()) {
          Post story = storyIterator.next();
          GenericPostSearchItem storyItem = new GenericPostSearchItem();
          storyItem.id(story.getId());
          User2 user = story.getUser();
          // With no author, the ternary yields a null Integer and String.valueOf turns it into the
          // text "null"; for example, a story whose getUser() is null shows level "null".
          String level = String.valueOf(user != null ? Integer.valueOf(user.getLevel()) : null);
          storyItem.assertNotAdded();
          storyItem.level = level;
          User2 author = story.getUser();
          String username;
          StringKey usernameKey;
          // The username key stays null when there is no author or the author has no username.
          if (author != null && (username = author.getUsername()) != null) {
            usernameKey = new StringKey(username);
          } else {
            usernameKey = null;
          }
          storyItem.assertNotAdded();
          storyItem.username = usernameKey;
          String content = story.getContent();
          StringKey contentKey = content != null ? new StringKey(content) : null;
          storyItem.assertNotAdded();
          storyItem.content = contentKey;
          String createdAt = story.getCreated_at();
          storyItem.assertNotAdded();
          storyItem.createdAt = createdAt;

          // Tapping a story row passes the whole post to onCommentSelected.
          StoryClickHandler clickHandler2 = new StoryClickHandler(this, story);
          storyItem.assertNotAdded();
          storyItem.clickListener = clickHandler2;

          add(storyItem);
          storyResults.add(Unit.INSTANCE);
        }
      }
    }
  }

  /**
   * Handlers already attached to built rows stay in place but find a null listener and do nothing.
   */
  public final void removeSearchItemClickListener() {
    this.listener = null;
  }

  /**
   * All three inputs are replaced together, so passing null for one of them clears its section on
   * the next build.
   */
  public final void setData(List<User2> peoples, List<Post> stories, HashtagApiResponse hashtags) {
    this.peoples = peoples;
    this.stories = stories;
    this.hashtags = hashtags;

    // Schedules buildModels instead of running it here.
    requestModelBuild();
  }

  public final void setSearchItemClickListener(SearchItemClickListener listener) {
    this.listener = listener;
  }

  /**
   * Captures one user so that a tap opens that user's profile by id.
   */
  private static final class PeopleClickHandler extends Lambda implements Function1 {
    private final SearchPostDetailsController controller;
    private final User2 user;

    PeopleClickHandler(SearchPostDetailsController searchPostsDetailsController, User2 user) {
      super(1);
      this.controller = searchPostsDetailsController;
      this.user = user;
    }

    @Override
    public final Object invoke(Object obj) {
      SearchItemClickListener listener;
      View view = (View) obj;
      listener = this.controller.listener;
      if (listener != null) {
        listener.openProfile(this.user.getId());
      }
      return Unit.INSTANCE;
    }
  }

  /**
   * Captures one post so that a tap hands it to the listener's onCommentSelected.
   */
  private static final class StoryClickHandler extends Lambda implements Function1 {
    private final SearchPostDetailsController controller;
    private final Post post;

    StoryClickHandler(SearchPostDetailsController searchPostsDetailsController, Post post) {
      super(1);
      this.controller = searchPostsDetailsController;
      this.post = post;
    }

    @Override
    public final Object invoke(Object obj) {
      SearchItemClickListener listener;
      View view = (View) obj;
      listener = this.controller.listener;
      if (listener != null) {
        listener.onCommentSelected(this.post);
      }
      return Unit.INSTANCE;
    }
  }
}
