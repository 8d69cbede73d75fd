/*
 * An empty type: receivers can act only on the fact that it arrived.
 */
package com.seldetra.core.android.base_ui.event;

public class EventNoAddressAdded {
}
