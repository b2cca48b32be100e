package app.misc;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.JsonReader;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.database.DatabaseRegistrar;
import com.torbenex.live.features.story.activity.UploadPostActivity;
import com.vanniktech.emoji.EmojiImageView;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import z9.u_2;

/**
 * The libraries' own callbacks that the shrinker merged into ComponentAdapter: Firebase component
 * factories and registrars, datatransport's event store queries and Crashlytics' JSON parsing.
 * The libraries carry this code themselves and keep the members it reaches private, so it cannot
 * compile here and nothing in the app builds it; the app's callbacks stay in ComponentAdapter.
 * The merged class's own description:
 *
 * One class stands in for several single-method callbacks. The constructor's kind picks the branch
 * in h and apply, so a kind value only means something to the method that switches on it.
 */
final class LibraryComponentAdapter implements z9.e_2, n.a_2, b7.r_2.a_2, TextInputLayout.f_2, ib.f_2.a_2, ab.a_2.a_3, ia.a_2.a_3, dk.f_2, androidx.activity.result.b_2, dk.b_2 {
    // Selects which of the merged callbacks this instance stands for
    public final int kind;

    LibraryComponentAdapter(int kind) {
        this.kind = kind;
    }

    /**
     * Kind 0 returns the shared scheduled executor. Every other kind goes to DatabaseRegistrar, so
     * an unexpected kind never fails here.
     */
    @Override public final Object h(u_2 container) {
        switch (kind) {
            case 0:
                return (ScheduledExecutorService) ExecutorsRegistrar.b.get();
            default:
                return DatabaseRegistrar.a(container);
        }
    }

    @Override public final Object apply(Object value) {
        switch (kind) {
            case 1:
                return ((o1.e_2) value).u();
            case 2: {
                SQLiteDatabase database = (SQLiteDatabase) value;
                r6.b_2 v = b7.r_2.v;
                // Lists only transport contexts that still have at least one event. DISTINCT turns
                // one row per event into one row per context.
                return (List) b7.r_2.F(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        new String[0]), new CursorCallbacks(5));
            }
            case 3:
                // Advances the cursor as a side effect, so each call consumes one row.
                return ((Cursor) value).moveToNext();
            // Kinds other than 1 to 3 read the first column of the next row as a long, or return
            // null once the cursor is exhausted.
            default: {
                Cursor cursor = (Cursor) value;
                r6.b_2 v = b7.r_2.v;
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
            }
        }
    }

    @Override public final String g(Context context) {
        return FirebaseCommonRegistrar.a(context);
    }

    @Override public final void c(ab.b_2 config) {

    }

    @Override public final Object d(JsonReader reader) throws IOException {
        return ia.a_2.a(reader);
    }
}
