/*
 * Holds one shared instance in INSTANCE; the class declares no instance fields.
 */
package app.network;

public final class SharedInstance {
    public static final SharedInstance INSTANCE = new SharedInstance();
}
