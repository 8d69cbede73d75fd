package com.selrotia.androidsdk;

import androidx.annotation.NonNull;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.RequestFuture;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.SdkLog;

/**
 * Posts batches of events synchronously through the given queue and tells the caller whether to
 * keep the events for another attempt.
 */
class HttpHelper {
    @NonNull
    private final Selrotia selrotia;
    @NonNull
    private final RequestQueue requestQueue;

    private final RequestFuture future;
    /**
     * The queue is started here, so every constructor leaves it running. Each call of postJsonSync
     * waits on a fresh future of its own.
     */
    public HttpHelper(@NonNull RequestQueue requestQueue, @NonNull Selrotia selrotia, RequestFuture future) {
        this.requestQueue = requestQueue;
        this.selrotia = selrotia;
        this.future = future;
        requestQueue.start();
    }
    public HttpHelper(@NonNull RequestQueue requestQueue, @NonNull Selrotia selrotia) {
        this(requestQueue, selrotia, RequestFuture.newFuture());
    }

    /**
     * Returns the HTTP request status code, or -1 if it doesn't exist.
     */
    private int getStatus(@NonNull ExecutionException executionException) {
        if (executionException.getCause() instanceof VolleyError) {
            NetworkResponse networkResponse = ((VolleyError) executionException.getCause()).networkResponse;
            if (networkResponse != null) {
                return networkResponse.statusCode;
            }
        }
        // Anything other than a VolleyError with a non-null networkResponse maps to -1, which postJsonSync
        // treats as consumed unless the connection failed.
        return -1;
    }

    /**
     * Each entry in the body's "errors" array may carry an "event" index into jsonEvents. Those
     * positions are dropped and the rest are kept in order. Example: 5 events with errors for 1
     * and 3 leaves events 0, 2 and 4. A body without "errors" throws JSONException.
     */
    private JSONArray removeErrorsWithEvents(VolleyError error, JSONArray jsonEvents) throws JSONException {
        JSONArray actualJSONEvents = new JSONArray();
        String bodyString = new String(error.networkResponse.data);
        JSONObject body = new JSONObject(bodyString);
        JSONArray errors = body.getJSONArray("errors");
        Set<Integer> errorEvents = new HashSet<Integer>();
        for (int i = 0; i < errors.length(); i++) {
            JSONObject errorObject = (JSONObject) errors.get(i);
            if (errorObject.has("event")) {
                errorEvents.add((Integer) errorObject.get("event"));
            }
        }
        for (int i = 0; i < jsonEvents.length(); i++) {
            if (!errorEvents.contains(i)) {
                actualJSONEvents.put(jsonEvents.get(i));
            }
        }
        return actualJSONEvents;
    }

    /**
     * If this is a response from the server indicating that some of the events were bad and others were good, then return the subset that is good.
     * Otherwise, return nothing.
     */
    @NonNull
    public JSONArray getRetryableEvents(@NonNull JSONArray jsonEvents, @NonNull ExecutionException executionException) {
        // Every failure path returns an empty array. postJsonSync sends nothing for it and reports
        // success, so all the events are dropped.
        if (!(executionException.getCause() instanceof VolleyError)) {
            SdkLog.logger.error(executionException, "unexpected error type from Volley");
            return new JSONArray();
        }
        VolleyError volleyError = (VolleyError) executionException.getCause();
        if (volleyError.networkResponse == null) {
            SdkLog.logger.warn("missing network response from Volley");
            return new JSONArray();
        }
        try {
            JSONArray retryableEvents = removeErrorsWithEvents(volleyError, jsonEvents);
            SdkLog.logger.debug("will retry %d events out of %d", retryableEvents.length(), jsonEvents.length());
            return retryableEvents;
        } catch (JSONException e2) {
            SdkLog.logger.warn("will retry 0 events");
            return new JSONArray();
        }
    }

    /**
     * Send json synchronously to the specified endpoint.  Return true if the events were successfully consumed or if
     * they are "bad" and cannot be retried.  Return false if the server isn't currently accepting events and they should
     * all be retried.
     */
    public boolean postJsonSync(@NonNull JSONArray jsonEvents, @NonNull String url, boolean canRetry) {
        int numEvents = jsonEvents.length();
        if (numEvents ==0) {
            // Don't bother making a request if there aren't any events.
            return true;
        }
        RequestFuture<JSONArray> future = RequestFuture.newFuture();
        Request request = new JsonArrayRequest(Request.Method.POST, url, jsonEvents, future, future) {

            @NonNull
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Content-Type", "application/json; charset=utf-8");
                // The tracker id header goes out with every post.
                params.put("Selrotia-Tracker-Id", selrotia.getTrackerId());
                return params;
            }
        };

        requestQueue.add(request);

        try {
            // block until the request finishes, for at most five minutes
            future.get(5L, TimeUnit.MINUTES);
        } catch (InterruptedException e) {
            // An interrupt while waiting is reported as true, so the caller treats the batch as
            // consumed.
            return true;
        } catch (TimeoutException e) {
            // We don't know what happened, so we should try it again later.
            return false;
        } catch (ExecutionException e) {
            int status = getStatus(e);
            // 429 is left out of this branch and is retried with the 5xx statuses below. A status
            // of -1 ends at true unless the connection failed.
            if (status >= 400 && status < 500 && status != 429) {
                // some events were rejected; resend only the ones the server did not flag
                if (canRetry) {
                    // The error indexes refer to positions in jsonEvents, so this must be the same
                    // array that was posted. canRetry is false on the resend, so it recurses at
                    // most once.
                    JSONArray retryEvents = getRetryableEvents(jsonEvents, e);
                    // the resend itself is not retried again
                    if (!postJsonSync(retryEvents, url, false)) {
                        // if it wasn't able to flush the retryable events, then hold off on the rest until later
                        return false;
                    }
                }
                return true;
            }
            if ((status >= 500 && status < 600) || status == 429) {
                // Server is either down or experiencing technical difficulties.
                return false;
            }
            if (e.getCause() instanceof NetworkError || e.getCause() instanceof TimeoutError) {
                return false;
            }
            return true;
        }
        return true;
    }
}
