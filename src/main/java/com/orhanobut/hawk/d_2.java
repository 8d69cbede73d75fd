package com.orhanobut.hawk;

import java.util.HashMap;

public abstract class d_2 {
    /**
     * Lookup from each e_2 code character to its constant, e.g. '2' to MAP.
     */
    public static final HashMap a = new HashMap();

    static {
        a.put(e_2.OBJECT.a, e_2.OBJECT);
        a.put(e_2.LIST.a, e_2.LIST);
        a.put(e_2.MAP.a, e_2.MAP);
        a.put(e_2.SET.a, e_2.SET);
    }
}
