/*
 * Handles clicks on a menu item in one of two ways, chosen by kind. Kind 0 calls a
 * MenuItemAction's onClick with a MenuEntry's value. Any other kind launches a
 * TextClassification's intent through a PendingIntent.
 */
package app.checkout.compose;

import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.view.MenuItem;
import android.view.textclassifier.TextClassification;

import chips.MenuItemAction;

public final class MenuItemClickListener implements MenuItem.OnMenuItemClickListener {
    public final int kind;
    public final Object first;
    public final Object second;

    public MenuItemClickListener(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        try {
            switch (this.kind) {
                case 0:
                    MenuEntry menuEntry = (MenuEntry) this.second;
                    ((MenuItemAction) this.first).onClick.invoke(menuEntry.value);
                    return true;
                default:
                    Context context = (Context) this.first;
                    TextClassification textClassification = (TextClassification) this.second;
                    String text = textClassification.getText();
                    // The request code is the hash of the classified text, or 0 when the text is
                    // null, so entries with different text get different codes.
                    PendingIntent activity = PendingIntent.getActivity(context, text != null ? text.hashCode() : 0, textClassification.getIntent(), 201326592);
                    // On API 34 and later the intent is sent through PendingIntentSender; older
                    // versions call send() directly.
                    if (Build.VERSION.SDK_INT >= 34) {
                        PendingIntentSender.send(activity);
                        return true;
                    }
                    activity.send();
                    return true;
            }
        } catch (Throwable thrown) {
            // Any throwable, including checked send failures, reaches the caller unchanged because
            // it is rethrown without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
