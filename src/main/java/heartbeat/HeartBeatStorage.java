package heartbeat;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

/**
 * The heart beats of one app, kept in shared preferences: under each user agent the set of UTC
 * dates ("yyyy-MM-dd") it was seen on, and under "last-used-date" the date of the last trigger.
 */
public final class HeartBeatStorage {
    public final SharedPreferences preferences;
    private String lastUsedDate;

    public HeartBeatStorage(Context context, String persistenceKey) {
        this.preferences = context.getSharedPreferences("FirebaseHeartBeat" + persistenceKey, Context.MODE_PRIVATE);
    }

    /** True when no trigger was stored yet on the UTC day of millis. */
    public synchronized boolean needsUpdate(long millis) {
        String last = lastUsedDate != null ? lastUsedDate : preferences.getString("last-used-date", null);
        return !formatDate(millis).equals(last);
    }

    public synchronized String formatDate(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.UK);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }

    public synchronized void cacheLastUsedDate(String date) {
        lastUsedDate = date;
    }

    public synchronized void addHeartBeat(long millis, String userAgent) {
        Set<String> dates = new HashSet<>(preferences.getStringSet(userAgent, new HashSet<>()));
        dates.add(formatDate(millis));
        preferences.edit().putStringSet(userAgent, dates).commit();
    }

    public synchronized ArrayList<com.google.firebase.heartbeatinfo.HeartBeatResult> getStoredInfos() {
        ArrayList<com.google.firebase.heartbeatinfo.HeartBeatResult> infos = new ArrayList<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                infos.add(new HeartBeatResult(entry.getKey(), new ArrayList<>((Set<?>) entry.getValue())));
            }
        }
        return infos;
    }

    /** Removes the stored heart beats; the last trigger date stays. */
    public synchronized void clear() {
        SharedPreferences.Editor editor = preferences.edit();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (entry.getValue() instanceof Set) {
                editor.remove(entry.getKey());
            }
        }
        editor.commit();
    }
}
