/*
 * Turns the stored SearchResult into Epoxy models in a fixed order: people, then hashtag posts,
 * then stories, each section opening with a GenericListItem header followed by one
 * GenericPostSearchItem per entry. setData stores the result and requests a rebuild, and
 * buildModels reads only that stored state. Header clicks report a SearchTerm for the section to
 * the see-more listener, and item clicks go to the search-item listener. Both listeners are read
 * from the fields at click time, so replacing or clearing them takes effect without a rebuild.
 */
package com.torbenex.live.features.story;

import com.airbnb.epoxy.EpoxyController;
import com.torbenex.live.R;

import app.feed.Post;
import app.feed2.HashtagApiResponse;
import app.model2.StringKey;
import app.model3.Photo;
import app.model3.User2;
import app.ui.items.GenericListItem;
import ui.resources.QuantityFormatter;

import kotlin.jvm.functions.Function1;

import handler.SeeMoreHandler;

import internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import search.GenericPostSearchItem;
import search.SearchTerm;

import kotlin.Unit;

import search.SearchItemClickListener;
import listeners.SeeMoreClickListener;

import kotlin.collections.CollectionsKt;

import app.model3.SearchResult;

public final class SearchPostController extends EpoxyController {
    /**
     * Formats the plural post count shown on each person item.
     */
    private final QuantityFormatter stringProvider;
    private SearchItemClickListener onSearchItemClickListener;
    private SeeMoreClickListener seeMoreClickListener;
    /**
     * Last value passed to setData; null until then.
     */
    private SearchResult state;

    @Override
    public void buildModels() {
        SearchResult searchResult = this.state;
        // With no result yet, or after setData(null), no models are added and the list shows
        // nothing.
        if (searchResult == null) {
            return;
        }
        // People appear only when the user list is non-empty; the header ids are fixed strings, so
        // Epoxy matches each header to itself across rebuilds.
        if (!searchResult.people.users.isEmpty()) {
            GenericListItem genericListItem = new GenericListItem();
            genericListItem.id("title_peoples");
            genericListItem.setSubtitle(new StringKey("People"));
            genericListItem.showSubtitle();
            // Captures this build's searchResult, so See more carries the query of the result the
            // header was made from, even if setData has replaced it since.
            class PeopleSeeMoreClick extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object view) {
                    SeeMoreClickListener seeMoreClickListener = SearchPostController.this.seeMoreClickListener;
                    // No listener means the click does nothing; a listener that is not a
                    // SeeMoreHandler fails the cast at click time.
                    if (seeMoreClickListener != null) {
                        ((SeeMoreHandler) seeMoreClickListener).onSeeMore(new SearchTerm.People(searchResult.people.query));
                    }
                    return Unit.INSTANCE;
                }

                PeopleSeeMoreClick() {
                    super(1);
                }
            }
            // Each field write is preceded by onMutation and all writes happen before add, since
            // Epoxy models must not change after being added.
            genericListItem.onMutation();
            genericListItem.onClick = new PeopleSeeMoreClick();
            add(genericListItem);
            Iterable<User2> users = searchResult.people.users;
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(users, 10));
            for (User2 user : users) {
                GenericPostSearchItem genericPostSearchItem = new GenericPostSearchItem();
                // Items are keyed by user id, so the same user keeps its row across rebuilds.
                genericPostSearchItem.id(user.getId());
                Photo profile = user.getProfile();
                Photo small;
                // Walks profile, then its small photo, then the URL; a missing profile or small
                // photo leaves imageUrl null.
                String imageUrl = (profile == null || (small = profile.getSmall()) == null) ? null : small.getUrl();
                genericPostSearchItem.onMutation();
                genericPostSearchItem.imageUrl = imageUrl;
                String username = user.getUsername();
                // A null username gives a null title rather than an empty one.
                StringKey title = username != null ? new StringKey(username) : null;
                genericPostSearchItem.onMutation();
                genericPostSearchItem.title = title;
                genericPostSearchItem.onMutation();
                genericPostSearchItem.showRightIcon = true;
                // The user's level as text, for example level 12 becomes "12".
                String label = String.valueOf(user.getLevel());
                genericPostSearchItem.onMutation();
                genericPostSearchItem.label = label;
                // The same post count fills both count arguments of formatQuantity for the
                // post_count plural.
                String numberOfPost = this.stringProvider.formatQuantity(R.plurals.post_count, user.getPost_count(), user.getPost_count());
                genericPostSearchItem.onMutation();
                genericPostSearchItem.numberOfPost = numberOfPost;
                // Opens the profile of the user this row was built for, captured when the model
                // was made.
                class PersonClick extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object view) {
                        SearchItemClickListener searchItemClickListener = SearchPostController.this.onSearchItemClickListener;
                        if (searchItemClickListener != null) {
                            searchItemClickListener.openProfile(user.getId());
                        }
                        return Unit.INSTANCE;
                    }

                    PersonClick() {
                        super(1);
                    }
                }
                genericPostSearchItem.onMutation();
                genericPostSearchItem.onClickListener = new PersonClick();
                add(genericPostSearchItem);
                arrayList.add(Unit.INSTANCE);
            }
        }
        // Hashtags need both a non-null hashtags object and a non-null post list; unlike the other
        // sections, an empty post list still adds the header with no items under it.
        HashtagApiResponse hashtags = searchResult.hashtags;
        if (hashtags != null) {
            Iterable<Post> posts = hashtags.getPosts();
            if (posts != null) {
                // The hashtag name is read once and shared: it titles every post in the section
                // and feeds both the See more term and every item click.
                final String name = searchResult.hashtags.getName();
                GenericListItem genericListItem2 = new GenericListItem();
                genericListItem2.id("title_hashtag");
                genericListItem2.setSubtitle(new StringKey("Hashtags"));
                genericListItem2.showSubtitle();
                class HashtagSeeMoreClick extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object view) {
                        SeeMoreClickListener seeMoreClickListener = SearchPostController.this.seeMoreClickListener;
                        if (seeMoreClickListener != null) {
                            ((SeeMoreHandler) seeMoreClickListener).onSeeMore(new SearchTerm.Hashtag(name));
                        }
                        return Unit.INSTANCE;
                    }

                    HashtagSeeMoreClick() {
                        super(1);
                    }
                }
                genericListItem2.onMutation();
                genericListItem2.onClick = new HashtagSeeMoreClick();
                add(genericListItem2);
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(posts, 10));
                for (final Post post2 : posts) {
                    GenericPostSearchItem genericPostSearchItem2 = new GenericPostSearchItem();
                    genericPostSearchItem2.id(post2.getId());
                    String createdAt = post2.getCreated_at();
                    genericPostSearchItem2.onMutation();
                    genericPostSearchItem2.dateTime = createdAt;
                    // Each post's title is the hashtag name, not anything from the post; a null
                    // name leaves the title null.
                    StringKey title = name != null ? new StringKey(name) : null;
                    genericPostSearchItem2.onMutation();
                    genericPostSearchItem2.title = title;
                    String content = post2.getContent();
                    StringKey description = content != null ? new StringKey(content) : null;
                    genericPostSearchItem2.onMutation();
                    genericPostSearchItem2.description = description;
                    class HashtagClick extends Lambda implements Function1 {
                        @Override
                        public final Object invoke(Object view) {
                            SearchItemClickListener searchItemClickListener = SearchPostController.this.onSearchItemClickListener;
                            if (searchItemClickListener != null) {
                                // Every item in this section opens the hashtag's post list by
                                // name, so all of them lead to the same place whichever post was
                                // tapped.
                                searchItemClickListener.openHashtagPosts(name);
                            }
                            return Unit.INSTANCE;
                        }

                        HashtagClick() {
                            super(1);
                        }
                    }
                    genericPostSearchItem2.onMutation();
                    genericPostSearchItem2.onClickListener = new HashtagClick();
                    add(genericPostSearchItem2);
                    arrayList2.add(Unit.INSTANCE);
                }
            }
        }
        // Stories appear only when the post list is non-empty; See more reports a SearchTerm.Post
        // with the stories query.
        if (!searchResult.stories.posts.isEmpty()) {
            GenericListItem genericListItem3 = new GenericListItem();
            genericListItem3.id("title_stories");
            genericListItem3.setSubtitle(new StringKey("Stories"));
            genericListItem3.showSubtitle();
            class StorySeeMoreClick extends Lambda implements Function1 {
                @Override
                public final Object invoke(Object view) {
                    SeeMoreClickListener seeMoreClickListener = SearchPostController.this.seeMoreClickListener;
                    if (seeMoreClickListener != null) {
                        ((SeeMoreHandler) seeMoreClickListener).onSeeMore(new SearchTerm.Post(searchResult.stories.query));
                    }
                    return Unit.INSTANCE;
                }

                StorySeeMoreClick() {
                    super(1);
                }
            }
            genericListItem3.onMutation();
            genericListItem3.onClick = new StorySeeMoreClick();
            add(genericListItem3);
            Iterable<Post> posts2 = searchResult.stories.posts;
            ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(posts2, 10));
            for (final Post post3 : posts2) {
                GenericPostSearchItem genericPostSearchItem3 = new GenericPostSearchItem();
                genericPostSearchItem3.id(post3.getId());
                User2 user2 = post3.getUser();
                // A post without a user passes a null Integer to String.valueOf, so the label
                // becomes the text "null" rather than a null field.
                String label = String.valueOf(user2 != null ? Integer.valueOf(user2.getLevel()) : null);
                genericPostSearchItem3.onMutation();
                genericPostSearchItem3.label = label;
                User2 user3 = post3.getUser();
                String username;
                // The title is null when the post has no user or the user has no username.
                StringKey title = (user3 == null || (username = user3.getUsername()) == null) ? null : new StringKey(username);
                genericPostSearchItem3.onMutation();
                genericPostSearchItem3.title = title;
                String content2 = post3.getContent();
                StringKey description = content2 != null ? new StringKey(content2) : null;
                genericPostSearchItem3.onMutation();
                genericPostSearchItem3.description = description;
                String createdAt = post3.getCreated_at();
                genericPostSearchItem3.onMutation();
                genericPostSearchItem3.dateTime = createdAt;
                class StoryClick extends Lambda implements Function1 {
                    @Override
                    public final Object invoke(Object view) {
                        SearchItemClickListener searchItemClickListener = SearchPostController.this.onSearchItemClickListener;
                        if (searchItemClickListener != null) {
                            // Hands over the whole Post captured for this row, not just its id.
                            searchItemClickListener.onCommentSelected(post3);
                        }
                        return Unit.INSTANCE;
                    }

                    StoryClick() {
                        super(1);
                    }
                }
                genericPostSearchItem3.onMutation();
                genericPostSearchItem3.onClickListener = new StoryClick();
                add(genericPostSearchItem3);
                arrayList3.add(Unit.INSTANCE);
            }
        }
    }

    public SearchPostController(QuantityFormatter stringProvider) {
        super();
        // The formatter is required; a null one is rejected here.
        Intrinsics.checkNotNullParameter(stringProvider, "stringProvider");
        this.stringProvider = stringProvider;
    }

    public final void setData(SearchResult searchResult) {
        this.state = searchResult;
        // Stores first so the rebuild that requestModelBuild schedules reads the new state.
        requestModelBuild();
    }

    public final void setSearchItemClickListener(SearchItemClickListener searchItemClickListener) {
        // Null is accepted and makes item clicks do nothing.
        this.onSearchItemClickListener = searchItemClickListener;
    }

    public final void removeSearchItemClickListener() {
        // Clears the see-more listener, so header clicks stop reporting; the item listener from
        // setSearchItemClickListener stays in place.
        this.seeMoreClickListener = null;
    }

    public final void setSeeMoreClickListener(SeeMoreClickListener seeMoreClickListener) {
        // Null is rejected; removeSearchItemClickListener is the way to clear this listener.
        Intrinsics.checkNotNullParameter(seeMoreClickListener, "seeMoreClickListener");
        this.seeMoreClickListener = seeMoreClickListener;
    }
}
