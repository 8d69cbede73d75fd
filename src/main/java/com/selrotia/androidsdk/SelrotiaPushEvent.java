/*
 * Builds "push" events in one of two shapes. A token event carries the Action value (add_token or
 * remove_token), app_id and token; an open event carries action "open" and the incoming
 * push_metadata.
 */
package com.selrotia.androidsdk;

import androidx.annotation.NonNull;

/** "push" events: token added/removed for an app, or a push opened with its incoming metadata. */
public class SelrotiaPushEvent extends SelrotiaEvent {
    static final String EVENT_TYPE = "push";

    public SelrotiaPushEvent(@NonNull Action action, String applicationId, String token) {
        super(EVENT_TYPE, PushFields.values());
        action(action.getValue());
        putField(PushFields.APPLICATION_ID, applicationId);
        putField(PushFields.TOKEN, token);
    }

    public SelrotiaPushEvent(String incomingMetadata) {
        super(EVENT_TYPE, PushFields.values());
        action("open");
        putField(PushFields.INCOMING_METADATA, incomingMetadata);
    }

    public enum PushFields implements Field {
        /**
         * Uses the same key as EventField.APP_ID, so a later appID call on this event replaces the
         * value put here.
         */
        APPLICATION_ID("app_id"),
        TOKEN("token"),
        INCOMING_METADATA("push_metadata");

        @NonNull private final String key;

        PushFields(@NonNull String key) {
            this.key = key;
        }

        @NonNull
        @Override
        public String getKey() {
            return key;
        }
    }

    public enum Action {
        ADD("add_token"),
        REMOVE("remove_token");

        @NonNull private final String value;

        Action(@NonNull String value) {
            this.value = value;
        }

        @NonNull
        public String getValue() {
            return value;
        }
    }
}
