/*
 * Pairs a comment content item with the ids of users mentioned in it. The comment is fixed at
 * construction, while the id list can be swapped through the setter.
 */
package app.comment2;

import app.content.ContentItem;

import kotlin.jvm.internal.DefaultConstructorMarker;
import hl.i_2;

import java.util.ArrayList;
import java.util.List;

public final class CommentMentions {
    private final ContentItem comment;

    /**
     * Not final, because setMentionedUsersIds replaces the whole list. The getter returns this
     * same reference, so callers share the stored list.
     */
    private List<String> mentionedUsersIds;

    public CommentMentions(ContentItem comment, List<String> mentionedUsersIds) {
        i_2.f(comment, "comment");
        i_2.f(mentionedUsersIds, "mentionedUsersIds");
        this.comment = comment;
        this.mentionedUsersIds = mentionedUsersIds;
    }

    /**
     * Bit 2 of mask picks the list. With mask 2 a new empty ArrayList replaces whatever list
     * holds; with mask 0 list is kept as given.
     */
    public CommentMentions(ContentItem comment, List list, int mask, DefaultConstructorMarker marker) {
        this(comment, (mask & 2) != 0 ? new ArrayList() : list);
    }

    public final ContentItem getComment() {
        return this.comment;
    }

    public final List<String> getMentionedUsersIds() {
        return this.mentionedUsersIds;
    }

    public final void setMentionedUsersIds(List<String> mentionedUsersIds) {
        i_2.f(mentionedUsersIds, "<set-?>");
        this.mentionedUsersIds = mentionedUsersIds;
    }
}
