/*
 * Periodically sends requests stored on the device to the server and removes them once they are
 * sent. Each pass reads every record from the store and groups the records by endpoint. It turns
 * each group into one JSON array, posts it through HttpHelper.postJsonSync, and deletes that
 * group's records only when the call returns true. start must run before any pass, because it sets
 * the default endpoint and schedules the passes. stop shuts the scheduler down.
 */
package com.selrotia.androidsdk;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import logging.SdkLog;

class HttpRequestFlusher {
    @NonNull
    private final RequestStore store;
    @NonNull
    private final HttpHelper httpHelper;
    @NonNull
    private final Selrotia selrotia;

    String defaultEndpoint;
    ScheduledExecutorService scheduler;

    /**
     * Records whose JSON is null or fails to parse are deleted at once and left out of the array.
     * A false result leaves the group's records in the store for the next pass.
     */
    private synchronized void flushEvents() {
        Map<String, List<RequestRecord>> endpointRequests = getEndpointRequests();
        for (String endpoint : endpointRequests.keySet()) {
            JSONArray currentArray = new JSONArray();
            for (RequestRecord requestRecord : endpointRequests.get(endpoint)) {
                String jsonRecord = requestRecord.getRequestJson();
                if (jsonRecord != null) {
                    try {
                        currentArray.put(new JSONObject(jsonRecord));
                    } catch (JSONException e) {
                        SdkLog.logger.warn("removing invalid json object from local storage: %s", jsonRecord);
                        store.deleteRecord(requestRecord.getId());
                        continue;
                    }
                } else {
                    SdkLog.logger.warn("request json was null");
                    store.deleteRecord(requestRecord.getId());
                    continue;
                }
            }
            SdkLog.logger.debug("flushing %d events to %s", currentArray.length(), endpoint);
            // canRetry is true, so a 4xx reply lets the helper resend the events the server did
            // not flag.
            if (httpHelper.postJsonSync(currentArray, endpoint, true)) {
                for (RequestRecord requestRecord : endpointRequests.get(endpoint)) {
                    SdkLog.logger.debug("deleting record %d", requestRecord.getId());
                    store.deleteRecord(requestRecord.getId());
                }
            } else {
                SdkLog.logger.debug("failed to post events in this pass");
            }
        }
    }

    @NonNull
    public Map<String, List<RequestRecord>> getEndpointRequests() {
        Map<String, List<RequestRecord>> endpointMap = new HashMap<String, List<RequestRecord>>();
        for (RequestRecord requestRecord : store.getAll()) {
            // A record with no endpoint of its own is filed under defaultEndpoint, which stays
            // null until start has run.
            String endpoint = requestRecord.getRequestEndpoint() != null ? requestRecord.getRequestEndpoint() : defaultEndpoint;
            if (!endpointMap.containsKey(endpoint)) {
                endpointMap.put(endpoint, new ArrayList<RequestRecord>());
            }
            endpointMap.get(endpoint).add(requestRecord);
        }
        return endpointMap;
    }

    public synchronized void start(@NonNull final ScheduledExecutorService scheduler) {
        this.defaultEndpoint = selrotia.getFullEndpoint();

        final int flushIntervalSeconds = selrotia.getConfig().flushIntervalSeconds;
        Runnable runnable = new Runnable() {
            public void run() {
                flushEvents();
            }
        };
        SdkLog.logger.debug("starting request flusher to run every %d seconds", flushIntervalSeconds);

        this.scheduler = scheduler;
        // start 5 seconds from now and run every `flushIntervalSeconds`:
        scheduler.scheduleAtFixedRate(runnable, 5, flushIntervalSeconds, TimeUnit.SECONDS);
    }

    public synchronized void stop() {
        if (scheduler != null) {
            // shutdownNow prevents later passes. Clearing the field makes a second stop do
            // nothing.
            scheduler.shutdownNow();
            scheduler = null;
        }
    }

    public HttpRequestFlusher(@NonNull RequestStore store, @NonNull HttpHelper httpHelper, @NonNull Selrotia selrotia) {
        this.store = store;
        this.httpHelper = httpHelper;
        this.selrotia = selrotia;
    }
}
