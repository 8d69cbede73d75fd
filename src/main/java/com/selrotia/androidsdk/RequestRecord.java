/*
 * An immutable row of the stored request queue. The package-private constructor sets its id,
 * target endpoint and JSON request body once, and after that they are only read.
 */
package com.selrotia.androidsdk;

/** One stored row of the request queue. */
class RequestRecord {
    private final int id;
    private final String requestEndpoint;
    private final String requestJson;

    RequestRecord(int id, String requestEndpoint, String requestJson) {
        this.id = id;
        this.requestEndpoint = requestEndpoint;
        this.requestJson = requestJson;
    }

    public int getId() {
        return id;
    }

    public String getRequestEndpoint() {
        return requestEndpoint;
    }

    public String getRequestJson() {
        return requestJson;
    }
}
