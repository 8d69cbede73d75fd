/*
 * No fields or methods; the class itself is the whole message.
 */
package com.seldetra.core.android.base_ui.event;

public class EventRefreshProductDetail {
}
