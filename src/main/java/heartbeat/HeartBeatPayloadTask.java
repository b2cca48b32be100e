/*
 * Drains the stored heart beats into one encoded string. The stored infos are read and the storage
 * is cleared first. Each info then becomes a JSON object with its agent and dates, and the objects
 * are wrapped with a version field before gzip and Base64 encoding.
 */
package heartbeat;

import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.firebase.heartbeatinfo.HeartBeatResult;

/**
 * A Callable run on the background executor that builds the heart beat payload string.
 */
public final class HeartBeatPayloadTask implements Callable {

    public final HeartBeatController controller;

    public HeartBeatPayloadTask(HeartBeatController controller) {
        this.controller = controller;
    }

    /**
     * Returns the stored heart beats as gzipped, URL-safe Base64 JSON and clears the storage.
     */
    @Override
    public Object call() throws IOException, JSONException {
        // Holding the controller monitor stops triggerHeartBeat and flush tasks from running
        // between the read and the clear.
        synchronized (controller) {
            HeartBeatStorage storage = controller.storageProvider.get();
            ArrayList<HeartBeatResult> heartBeatInfoList = storage.getStoredInfos();
            // Storage is emptied before encoding begins, so the payload holds exactly the entries
            // read just above.
            storage.clear();

            final JSONArray heartBeatsPayload = new JSONArray();
            for (int i = 0; i < heartBeatInfoList.size(); i++) {
                HeartBeatResult heartBeatInfo = heartBeatInfoList.get(i);
                final JSONObject heartBeatJson = new JSONObject();
                heartBeatJson.put("agent", heartBeatInfo.getUserAgent());
                // For example, one agent "a" with one date "d1" ends up as
                // {"heartbeats":[{"agent":"a","dates":["d1"]}],"version":"2"}.
                heartBeatJson.put("dates", new JSONArray(heartBeatInfo.getUsedDates()));
                heartBeatsPayload.put(heartBeatJson);
            }
            final JSONObject finalPayload = new JSONObject();
            finalPayload.put("heartbeats", heartBeatsPayload);
            finalPayload.put("version", "2");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The streams nest as gzip into Base64 into the byte buffer. Try-with-resources closes
            // the gzip stream first, which writes its trailer, and then the Base64 stream, which
            // emits the final encoded bytes.
            try (OutputStream gzipStream =
                         new Base64OutputStream(out, android.util.Base64.URL_SAFE
                                 | android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING)) {
                try (GZIPOutputStream gzip = new GZIPOutputStream(gzipStream)) {
                    gzip.write(finalPayload.toString().getBytes("UTF-8"));
                }
            }

            // Base64 output is ASCII, so decoding the buffer as UTF-8 returns the encoded text
            // unchanged.
            String result = out.toString("UTF-8");
            return result;
        }
    }
}
