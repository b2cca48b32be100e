/*
 * Part of the stand-in of the app's server (see StandIn): posts (stories), polls and comments
 * (app/posts/PostService, app/api5/CreatePollService, app/api2/SearchApi). The app counts its
 * pages from 0. Posts and comments take their ids from one counter, so that posts/{id}/comments
 * can tell a comment's replies from a post's comments.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

final class Posts {
    /** The reactions the app shows (app/reaction/ReactionSet). */
    static final Set<String> REACTIONS = Set.of("like", "love", "in_love", "laugh", "surprise", "crying", "angry", "cool", "dislike");
    static final int PER_PAGE = 10;
    /** The posts of a page: the feed, my posts and a hashtag's posts ask for the next once 20 are shown. */
    static final int POSTS_PER_PAGE = 20;

    static final class Option {
        final int id;
        final String answer;
        final Set<Integer> voters = new LinkedHashSet<>();

        Option(int id, String answer) {
            this.id = id;
            this.answer = answer;
        }
    }

    static final class Post {
        final int id;
        final User author;
        final String content;
        final String image;
        final Set<String> tags = new LinkedHashSet<>();
        final String createdAt = Store.now();
        /** Who reacted how: a user's id to the reaction's type, in the order they reacted. */
        final Map<Integer, String> reactions = new LinkedHashMap<>();
        final List<Option> options = new ArrayList<>();
        /** Comments and replies, oldest first. */
        final List<Comment> comments = new ArrayList<>();

        Post(int id, User author, String content, String image) {
            this.id = id;
            this.author = author;
            this.content = content;
            this.image = image;
        }
    }

    static final class Comment {
        final int id;
        final Post post;
        /** The comment a reply answers; null for a comment on the post. */
        final Comment parent;
        final User author;
        final String content;
        final String category;
        final String createdAt = Store.now();
        final Map<Integer, String> reactions = new LinkedHashMap<>();

        Comment(int id, Post post, Comment parent, User author, String content, String category) {
            this.id = id;
            this.post = post;
            this.parent = parent;
            this.author = author;
            this.content = content;
            this.category = category;
        }
    }

    private final Store store;
    /** Every post by its id, oldest first. */
    private final Map<Integer, Post> posts = new LinkedHashMap<>();

    private Posts(Store store) {
        this.store = store;
    }

    static void register(StandIn api) {
        Posts p = new Posts(api.store);
        Store store = api.store;

        api.route("GET", "posts", req -> {
            boolean own = "own_post".equals(req.str("type"));
            List<Post> found = new ArrayList<>();
            for (Post post : p.newestFirst(req.user)) if (!own || post.author == req.user) found.add(post);
            return J.ok("posts", p.page(found, req, req.user));
        });

        api.route("POST", "posts", req -> {
            JsonObject body = req.json().getAsJsonObject("post");
            String content = body == null ? null : Accounts.text(body, "content");
            String file = body == null ? null : Accounts.text(body, "files");
            content = content == null || content.isBlank() || content.equals("null") ? "" : content.trim();
            boolean hasFile = file != null && !file.isBlank();
            if (content.isEmpty() && !hasFile) throw new StandIn.Fail("Post content or Image should not be empty!!");
            Post post = new Post(store.next("post"), req.user, content, hasFile ? store.saveFile(file, req.origin) : null);
            for (String tag : strings(body.get("hashtag_ids"))) {
                String name = tag(tag);
                if (!name.isEmpty()) post.tags.add(name);
            }
            p.posts.put(post.id, post);
            p.mention(req.user, strings(body.get("mentioned_users_ids")), post, "a post", content);
            return J.ok("post", p.json(post, req.user));
        });

        api.route("POST", "posts/create_poll", req -> {
            String question = req.need("question", "Please enter a question");
            List<String> answers = new ArrayList<>();
            for (String answer : strings(req.json().get("options"))) if (!answer.isBlank()) answers.add(answer.trim());
            if (answers.size() < 2) throw new StandIn.Fail("A poll needs at least two options");
            Post post = new Post(store.next("post"), req.user, question, null);
            for (String answer : answers) post.options.add(new Option(store.next("option"), answer));
            p.posts.put(post.id, post);
            return J.ok("message", "Poll created", "post_v2", p.json(post, req.user));
        });

        api.route("GET", "posts/{id}", req -> J.ok("post", p.json(p.post(req, "id"), req.user)));

        api.route("DELETE", "posts/{id}", req -> {
            Post post = p.post(req, "id");
            if (post.author != req.user && !req.user.hasRole("admin")) throw new StandIn.Fail(403, "You can only delete your own story!!");
            p.posts.remove(post.id);
            return StandIn.done("Story deleted");
        });

        api.route("POST", "posts/{post_id}/react", req -> p.react(req, p.post(req, "post_id"), req.need("type", "Please choose a reaction")));

        // A like is the "like" reaction: the post's "likes" count is its reactions.
        api.route("POST", "posts/{post_id}/likes", req -> p.react(req, p.post(req, "post_id"), "like"));

        api.route("GET", "posts/{post_id}/who_reacted", req -> p.reactions(p.post(req, "post_id").reactions));

        api.route("PUT", "posts/{post_id}/options/{id}", req -> {
            Post post = p.post(req, "post_id");
            Option option = p.option(post, req.paramInt("id"));
            for (Option other : post.options) other.voters.remove(req.user.id);
            option.voters.add(req.user.id);
            return J.ok("message", "Your vote is counted", "post", p.json(post, req.user));
        });

        api.route("GET", "posts/{post_id}/options/{option_id}/option_users", req -> {
            Option option = p.option(p.post(req, "post_id"), req.paramInt("option_id"));
            // The app reads the voters as a reactions list, whose sheet needs a reaction it knows.
            Map<Integer, String> votes = new LinkedHashMap<>();
            for (int voter : option.voters) votes.put(voter, "like");
            return p.reactions(votes);
        });

        api.route("GET", "posts/{post_id}/comments", req -> {
            // The replies of a comment come from the same path with the comment's id (loadCommentReplies).
            Comment parent = p.comment(req.param("post_id"));
            Post post = parent != null ? parent.post : p.post(req, "post_id");
            List<Comment> found = new ArrayList<>();
            for (Comment comment : post.comments) if (comment.parent == parent) found.add(comment);
            // Page 0 holds the newest comments; each next page the ones before them, oldest first.
            int page = req.integer("page", 0);
            int to = found.size() - page * PER_PAGE;
            List<JsonObject> shown = new ArrayList<>();
            for (Comment comment : to <= 0 ? List.<Comment>of() : found.subList(Math.max(0, to - PER_PAGE), to)) {
                shown.add(p.json(comment, req.user));
            }
            return J.ok("comments", shown);
        });

        api.route("POST", "posts/{post_id}/comments", req -> {
            Post post = p.post(req, "post_id");
            return J.ok("comment_v2", p.json(p.addComment(req, post, null), req.user));
        });

        api.route("POST", "posts/{post_id}/comments/{id}/create_reply_comment", req -> {
            Post post = p.post(req, "post_id");
            Comment answered = p.comment(post, req.param("id"));
            Comment parent = answered.parent != null ? answered.parent : answered;
            return J.ok("comment_v2", p.json(p.addComment(req, post, parent), req.user));
        });

        api.route("DELETE", "posts/{post_id}/comments/{id}", req -> {
            Post post = p.post(req, "post_id");
            Comment comment = p.comment(post, req.param("id"));
            if (comment.author != req.user && post.author != req.user) throw new StandIn.Fail(403, "You can only delete your own comment");
            post.comments.removeIf(c -> c == comment || c.parent == comment);
            return StandIn.done("Comment deleted");
        });

        api.route("POST", "posts/{post_id}/comments/{id}/react", req -> {
            Post post = p.post(req, "post_id");
            Comment comment = p.comment(post, req.param("id"));
            String type = req.need("type", "Please choose a reaction");
            if (!REACTIONS.contains(type)) throw new StandIn.Fail("Unknown reaction " + type);
            boolean liked = !type.equals(comment.reactions.get(req.user.id));
            if (liked) comment.reactions.put(req.user.id, type);
            else comment.reactions.remove(req.user.id);
            return J.ok("liked", liked, "own_reaction", liked ? J.o("type", type) : null,
                    "reaction_count", comment.reactions.size(), "comment", p.json(comment, req.user));
        });

        api.route("GET", "posts/{post_id}/comments/{id}/comment_reactions", req ->
                p.reactions(p.comment(p.post(req, "post_id"), req.param("id")).reactions));

        api.route("GET", "posts/mention_users", req -> {
            // The people that may be tagged: everyone else who allows it (users/users_setting "taggable").
            List<JsonObject> users = new ArrayList<>();
            for (User user : store.users.values()) {
                if (user == req.user || !user.confirmed || store.blocked(user, req.user)) continue;
                if (!user.settings.get("taggable").getAsBoolean()) continue;
                users.add(J.o("user", user.json()));
            }
            return J.ok("users", users);
        });

        api.route("GET", "posts/get_hashtags", req -> {
            String query = tag(req.str("query") == null ? "" : req.str("query"));
            Map<String, Integer> counts = new TreeMap<>();
            for (Post post : p.newestFirst(req.user)) {
                for (String tag : post.tags) if (tag.startsWith(query)) counts.merge(tag, 1, Integer::sum);
            }
            // Named with their "#", as the search names a hashtag: the composer puts a pick in as named.
            List<JsonObject> tags = new ArrayList<>();
            counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).limit(PER_PAGE)
                    .forEach(entry -> tags.add(J.o("name", "#" + entry.getKey(), "postCount", entry.getValue())));
            return J.ok("hashtags", tags);
        });

        api.route("GET", "posts/search_captions", req -> {
            String query = req.str("query") == null ? "" : req.str("query").trim();
            boolean hashtag = "hashtag".equals(req.str("type"));
            List<Post> found = new ArrayList<>();
            for (Post post : p.newestFirst(req.user)) {
                if (hashtag ? post.tags.contains(tag(query)) : contains(post.content, query)) found.add(post);
            }
            return J.ok("posts", p.page(found, req, req.user));
        });

        api.route("GET", "posts/search_posts", req -> p.search(req, null));

        api.route("GET", "posts/more_search_result", req -> p.search(req, req.str("type")));
    }

    /**
     * A search of people, a hashtag's posts and stories for "query", or only of the section [type]
     * names (PEOPLE, HASHTAG or POST, the "see more" of a section). A story listed under the
     * hashtag is not listed again among the stories.
     */
    private JsonObject search(Req req, String type) {
        String query = req.str("query") == null ? "" : req.str("query").trim();
        if (query.isEmpty()) throw new StandIn.Fail("Please type something to search");
        JsonObject answer = J.ok();
        List<Post> visible = newestFirst(req.user);
        if (type == null || type.equals("PEOPLE")) {
            String name = query.startsWith("@") ? query.substring(1) : query;
            List<JsonObject> people = new ArrayList<>();
            for (User user : store.users.values()) {
                if (!user.confirmed || store.blocked(user, req.user)) continue;
                if (!contains(user.username, name) && !contains(user.name, name)) continue;
                JsonObject json = user.json();
                int count = 0;
                for (Post post : visible) if (post.author == user) count++;
                json.addProperty("post_count", count);
                people.add(json);
            }
            answer.add("peoples", J.a(people));
        }
        Set<Post> tagged = new LinkedHashSet<>();
        String tag = tag(query);
        if ((type == null || type.equals("HASHTAG")) && !tag.isEmpty()) {
            // The hashtag named by the query, else the first that starts with it.
            String found = null;
            for (Post post : visible) {
                for (String name : post.tags) {
                    if (name.equals(tag) || found == null && name.startsWith(tag)) found = name;
                }
            }
            if (found != null) {
                for (Post post : visible) if (post.tags.contains(found)) tagged.add(post);
                answer.add("hashtag", J.o("name", "#" + found, "posts", json(tagged, req.user)));
            }
        }
        if (type == null || type.equals("POST")) {
            List<Post> stories = new ArrayList<>();
            for (Post post : visible) if (!tagged.contains(post) && contains(post.content, query)) stories.add(post);
            answer.add("stories", J.a(json(stories, req.user)));
        }
        return answer;
    }

    /** Sets, changes or (the same type again) takes back [req.user]'s reaction to [post]. */
    private JsonObject react(Req req, Post post, String type) {
        if (!REACTIONS.contains(type)) throw new StandIn.Fail("Unknown reaction " + type);
        User user = req.user;
        boolean liked = !type.equals(post.reactions.get(user.id));
        if (liked) {
            post.reactions.put(user.id, type);
            notifyOwner(post, user, user.username + " reacted " + type.replace('_', ' ') + " to your story");
        } else {
            post.reactions.remove(user.id);
        }
        return J.ok("liked", liked, "own_reaction", liked ? J.o("type", type) : null,
                "reaction_count", post.reactions.size(), "reactions_count", counts(post.reactions));
    }

    private Comment addComment(Req req, Post post, Comment parent) {
        JsonObject body = req.json();
        JsonObject item = body.getAsJsonObject("comment");
        String content = item == null ? null : Accounts.text(item, "content");
        if (content == null || content.isBlank()) throw new StandIn.Fail("Please write a comment");
        String category = Accounts.text(item, "category");
        if (category == null && content.matches("(?s).*https?://\\S+.*")) category = "rich_link";
        Comment comment = new Comment(store.next("post"), post, parent, req.user, content.trim(), category);
        post.comments.add(comment);
        String words = "sticker".equals(category) ? "a sticker" : "\"" + comment.content + "\"";
        if (parent != null && parent.author != req.user && parent.author != post.author) {
            store.addEvent(parent.author, req.user, "notification", req.user.username + " replied to your comment: " + words,
                    J.o("type", "post", "post_id", post.id));
            store.tellHome(parent.author, "notification", store.unread(parent.author, "notification"));
        }
        notifyOwner(post, req.user, req.user.username + (parent != null ? " replied on" : " commented on") + " your story: " + words);
        mention(req.user, strings(body.get("mentionedUsersIds")), post, "a comment", comment.content);
        return comment;
    }

    /** Tells [post]'s author, on their notification list and Home's badge, what [actor] did to it. */
    private void notifyOwner(Post post, User actor, String text) {
        if (post.author == actor) return;
        store.addEvent(post.author, actor, "notification", text, J.o("type", "post", "post_id", post.id));
        store.tellHome(post.author, "notification", store.unread(post.author, "notification"));
    }

    /** Puts [text] on the mention list of each user named (by id or username) in [named]. */
    private void mention(User author, List<String> named, Post post, String where, String text) {
        Set<User> told = new LinkedHashSet<>();
        for (String name : named) {
            User user = store.user(name) != null ? store.user(name) : store.userByLogin(name.trim());
            if (user == null || user == author || store.blocked(user, author) || !told.add(user)) continue;
            if (!user.settings.get("mention_notification").getAsBoolean()) continue;
            store.addEvent(user, author, "mention", text, J.o("title", "<b>" + author.username + "</b> mentioned you in " + where,
                    "type", "post_mention", "post_id", post.id));
        }
    }

    /** Every post that [viewer] may see, newest first (none of a user either of them blocked). */
    private List<Post> newestFirst(User viewer) {
        List<Post> found = new ArrayList<>();
        for (Post post : posts.values()) if (!store.blocked(post.author, viewer)) found.add(0, post);
        return found;
    }

    /** The page "page" (from 0) of [items]. */
    private List<JsonObject> page(List<Post> items, Req req, User viewer) {
        return json(Store.page(items, req.integer("page", 0) + 1, POSTS_PER_PAGE), viewer);
    }

    private Post post(Req req, String param) {
        Post post = null;
        try {
            post = posts.get(Integer.parseInt(req.param(param)));
        } catch (NumberFormatException e) {
            // not a post's id
        }
        if (post == null || store.blocked(post.author, req.user)) throw new StandIn.Fail(404, "This story is no longer available");
        return post;
    }

    private Option option(Post post, int id) {
        for (Option option : post.options) if (option.id == id) return option;
        throw new StandIn.Fail(404, "This option is no longer available");
    }

    /** The comment of [id] under any post; null when there is none. */
    private Comment comment(String id) {
        for (Post post : posts.values()) {
            for (Comment comment : post.comments) if (String.valueOf(comment.id).equals(id)) return comment;
        }
        return null;
    }

    private Comment comment(Post post, String id) {
        Comment comment = comment(id);
        if (comment == null || comment.post != post) throw new StandIn.Fail(404, "This comment is no longer available");
        return comment;
    }

    /** A list of users and their reactions, as app.feed2.PostReactionsResponse reads it. */
    private JsonObject reactions(Map<Integer, String> reactions) {
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<Integer, String> entry : reactions.entrySet()) {
            User user = store.users.get(entry.getKey());
            if (user != null) items.add(J.o("user", user.json(), "reaction", J.o("type", entry.getValue())));
        }
        return J.ok("reactions", items, "reactions_count", counts(reactions));
    }

    private static JsonObject counts(Map<Integer, String> reactions) {
        JsonObject counts = new JsonObject();
        for (String type : reactions.values()) counts.addProperty(type, counts.has(type) ? counts.get(type).getAsInt() + 1 : 1);
        return counts;
    }

    private List<JsonObject> json(Iterable<Post> items, User viewer) {
        List<JsonObject> list = new ArrayList<>();
        for (Post post : items) list.add(json(post, viewer));
        return list;
    }

    /** A post as [viewer] sees it (app.feed.Post). */
    private JsonObject json(Post post, User viewer) {
        List<JsonObject> options = new ArrayList<>();
        for (Option option : post.options) options.add(J.o("id", option.id, "answer", option.answer, "vote_count", option.voters.size()));
        List<JsonObject> images = new ArrayList<>();
        if (post.image != null) images.add(J.o("file", J.o("url", post.image)));
        // The last of the viewer's friends who reacted, named under the post.
        String friend = null;
        for (int id : post.reactions.keySet()) {
            User user = store.users.get(id);
            if (user != null && store.areFriends(viewer, user)) friend = user.username;
        }
        String own = post.reactions.get(viewer.id);
        return J.o("id", String.valueOf(post.id), "content", post.content, "images", images, "user", post.author.json(),
                "created_at", post.createdAt, "comment_count", post.comments.size(), "likes", post.reactions.size(),
                "options", options, "reactions_count", counts(post.reactions), "reaction_count", post.reactions.size(),
                "own_reaction", own == null ? null : J.o("type", own), "reacted_friend", friend);
    }

    /** A comment as [viewer] sees it (app.feed.Comment), a comment on the post with its replies. */
    private JsonObject json(Comment comment, User viewer) {
        String own = comment.reactions.get(viewer.id);
        JsonObject json = J.o("id", String.valueOf(comment.id), "post_id", String.valueOf(comment.post.id),
                "content", comment.content, "category", comment.category, "created_at", comment.createdAt,
                "user", comment.author.json(), "own_reaction", own == null ? null : J.o("type", own),
                "reaction_count", comment.reactions.size());
        if (comment.parent != null) {
            json.addProperty("parent_id", String.valueOf(comment.parent.id));
        } else {
            List<JsonObject> replies = new ArrayList<>();
            for (Comment reply : comment.post.comments) if (reply.parent == comment) replies.add(json(reply, viewer));
            json.add("replies", J.a(replies));
        }
        return json;
    }

    /** A hashtag's name as kept: without its '#' signs, in lower case. */
    private static String tag(String text) {
        return text.trim().replaceFirst("^#+", "").toLowerCase(Locale.ROOT);
    }

    private static boolean contains(String text, String part) {
        return text != null && !part.isEmpty() && text.toLowerCase(Locale.ROOT).contains(part.toLowerCase(Locale.ROOT));
    }

    /** The strings of a JSON array (an empty list for none). */
    private static List<String> strings(JsonElement element) {
        List<String> list = new ArrayList<>();
        if (element instanceof JsonArray) {
            for (JsonElement item : element.getAsJsonArray()) if (item.isJsonPrimitive()) list.add(item.getAsString());
        }
        return list;
    }
}
