/*
 * Mutable model of a status post: content and files strings, plus lists of mentioned user ids and
 * hashtag ids that Gson maps to mentioned_users_ids and hashtag_ids. The main constructor and the
 * list setters pass the lists to i_2.f, while content and files are stored unchecked. A second
 * constructor takes a Kotlin DefaultConstructorMarker and a bit mask, then delegates to the main
 * one.
 */
package app.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import hl.i_2;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;

public final class StatusPost {

    private String content;
    private String files;
    @SerializedName("mentioned_users_ids")
    private List<String> mentionedUsersIds;
    @SerializedName("hashtag_ids")
    private List<String> hashtagIds;

    public StatusPost(String content, String files, List<String> mentionedUsersIds, List<String> hashtagIds) {
        i_2.f(mentionedUsersIds, "mentionedUsersIds");
        i_2.f(hashtagIds, "hashtagIds");
        this.content = content;
        this.files = files;
        this.mentionedUsersIds = mentionedUsersIds;
        this.hashtagIds = hashtagIds;
    }

    // Bits 4 and 8 of mask replace the omitted lists with empty ones.
    public StatusPost(String content, String files, List mentionedUsersIds, List hashtagIds, int mask, DefaultConstructorMarker marker) {
        // Other mask bits are ignored, so content and files pass through unchanged; mask 12 gives
        // two fresh lists, mask 4 only a fresh mentioned-ids list.
        this(content, files, (mask & 4) != 0 ? new ArrayList() : mentionedUsersIds, (mask & 8) != 0 ? new ArrayList() : hashtagIds);
    }

    public final String getContent() {
        return this.content;
    }

    public final String getFiles() {
        return this.files;
    }

    public final List<String> getHashtagIds() {
        return this.hashtagIds;
    }

    public final List<String> getMentionedUsersIds() {
        return this.mentionedUsersIds;
    }

    public final void setContent(String str) {
        this.content = str;
    }

    public final void setFiles(String str) {
        this.files = str;
    }

    public final void setHashtagIds(List<String> list) {
        i_2.f(list, "<set-?>");
        this.hashtagIds = list;
    }

    public final void setMentionedUsersIds(List<String> list) {
        i_2.f(list, "<set-?>");
        this.mentionedUsersIds = list;
    }
}
