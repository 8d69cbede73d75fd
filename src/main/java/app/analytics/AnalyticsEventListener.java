/*
 * Turns incoming named events into Bundles and passes them to a recorder. The kind given to the
 * constructor picks one of two routes. With kind 0 the target is a DispatchHolder: its primary set
 * filters the names and its secondary action records them. With any other kind the target is an
 * EventSource, and the full event is recorded through its delegate.
 */
package app.analytics;

import android.os.Bundle;

import app.core3.CoroutineAction;
import app.events.EventSource;
import app.settings.ClientSettings;
import app.shared.DispatchHolder;

import compat.CompatUtils;
import compat.EventCallback;

import java.util.HashSet;

public final class AnalyticsEventListener implements EventCallback
{
    /**
     * Picks the branch in onEvent: 0 is the filtered-name route and every other value is the
     * full-event route.
     */
    public final int kind;
    public final Object target;

    public AnalyticsEventListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(final long n, final Bundle bundle, String tag, final String s) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            case 0: {
                final DispatchHolder dispatchHolder = (DispatchHolder)target;
                // Names not in the primary set are dropped. This branch ignores the incoming tag,
                // timestamp and params, and reuses the tag variable to hold the output name.
                if (((HashSet)((DispatchHolder)target).primary).contains(s)) {
                    final Bundle bundle2 = new Bundle();
                    final ClientSettings ignoredEvents = ProfileDialogClickListener.ignoredEvents;
                    // Use the mapped event name when one exists, otherwise the original name
                    tag = CompatUtils.mapName(s, CompatUtils.pattern, CompatUtils.replacement);
                    if (tag == null) {
                        tag = s;
                    }
                    bundle2.putString("events", tag);
                    ((CoroutineAction)dispatchHolder.secondary).record(bundle2);
                    return;
                }
                return;
            }
            default: {
                // An event is recorded here only when its tag is not null and its name is not in
                // the shared ignore set. The Bundle holds the name, the timestamp n in
                // milliseconds and the original params Bundle.
                if (tag != null && !ProfileDialogClickListener.ignoredEvents.contains(s)) {
                    final Bundle bundle3 = new Bundle();
                    bundle3.putString("name", s);
                    bundle3.putLong("timestampInMillis", n);
                    bundle3.putBundle("params", bundle);
                    ((CoroutineAction)((EventSource)target).delegate).record(bundle3);
                    break;
                }
                break;
            }
        }
    }
}
