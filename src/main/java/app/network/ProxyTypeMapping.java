/*
 * Maps each java.net.Proxy.Type ordinal to a case number. DIRECT maps to 1, HTTP to 2, and every
 * other type stays 0.
 */
package app.network;

import java.net.Proxy;

public abstract class ProxyTypeMapping {
    public static final int[] $SwitchMap$java$net$Proxy$Type;

    static {
        int[] mapping = new int[Proxy.Type.values().length];
        // Catching NoSuchFieldError leaves a missing constant's slot at 0 instead of failing class
        // initialization.
        try {
            mapping[Proxy.Type.DIRECT.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[Proxy.Type.HTTP.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$java$net$Proxy$Type = mapping;
    }
}
