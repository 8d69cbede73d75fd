/*
 * Runs the storage work that HeartBeatController schedules, chosen by the action given at
 * construction. Mode 0 reads every stored HeartBeatResult, applies an ObservableAction edit to the
 * store, and returns the results as a gzipped, Base64-encoded JSON string. Any other mode saves
 * the formatted current date with the current user agent and returns null. Both modes lock the
 * controller first and then the storage object, matching recordHeartbeat.
 */
package app.heartbeat;

import android.util.Base64OutputStream;

import app.actions.ObservableAction;
import app.common.CommonUtils;
import app.storage.StoreHeartbeatAction;
import app.useragent.UserAgentSource;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class HeartBeatTask implements Callable
{
    public final int action;
    public final HeartBeatController controller;

    public HeartBeatTask(final HeartBeatController controller, final int action) {
        this.action = action;
        this.controller = controller;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.action) {
            case 0: {
                final HeartBeatController controller = this.controller;
                synchronized (controller) {
                    final HeartBeatStorage heartBeatStorage = (HeartBeatStorage)controller.storage.get();
                    // The list is read before the ObservableAction edit, so the payload is built
                    // from that earlier read.
                    final ArrayList<HeartBeatResult> storedHeartbeats = heartBeatStorage.getStoredHeartbeats();
                    synchronized (heartBeatStorage) {
                        heartBeatStorage.store.edit(new ObservableAction(17, heartBeatStorage));
                    }
                    final JSONArray jsonArray = new JSONArray();
                    for (int i = 0; i < storedHeartbeats.size(); ++i) {
                        final HeartBeatResult heartBeatResult = storedHeartbeats.get(i);
                        final JSONObject jsonObject = new JSONObject();
                        jsonObject.put("agent", (Object)heartBeatResult.userAgent);
                        jsonObject.put("dates", (Object)new JSONArray(heartBeatResult.usedDates));
                        jsonArray.put((Object)jsonObject);
                    }
                    // For one result with agent "a" and dates ["d1"], this object holds heartbeats
                    // [{"agent":"a","dates":["d1"]}] and version "2".
                    final JSONObject jsonObject2 = new JSONObject();
                    jsonObject2.put("heartbeats", (Object)jsonArray);
                    jsonObject2.put("version", (Object)"2");
                    final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    // Payload is the gzipped JSON, Base64-encoded (flags 11: URL-safe, no wrap, no padding)
                    try (final Base64OutputStream base64OutputStream = new Base64OutputStream(outputStream, 11)) {
                        // GZIP writes into the Base64 stream, which writes into the byte buffer.
                        // Closing gzip first flushes its trailer, and closing Base64 then writes
                        // its last characters. The buffer is therefore read only after both try
                        // blocks have ended.
                        try (final GZIPOutputStream gzipOutputStream = new GZIPOutputStream(base64OutputStream)) {
                            gzipOutputStream.write(jsonObject2.toString().getBytes("UTF-8"));
                        }
                    }
                    return outputStream.toString("UTF-8");
                }
            }
            default: {
                final HeartBeatController controller = this.controller;
                synchronized (controller) {
                    final HeartBeatStorage heartBeatStorage2 = (HeartBeatStorage)controller.storage.get();
                    final long currentTimeMillis = System.currentTimeMillis();
                    // The agent string is fetched from the provider on every call. It is stored
                    // both as given and after CommonUtils.parse.
                    final String userAgent = ((UserAgentSource)controller.userAgentProvider.get()).getUserAgent();
                    synchronized (heartBeatStorage2) {
                        heartBeatStorage2.store.edit(new StoreHeartbeatAction(heartBeatStorage2, heartBeatStorage2.formatDate(currentTimeMillis), userAgent, CommonUtils.parse(userAgent), 5));
                    }
                }
                return null;
            }
        }
    }
}
