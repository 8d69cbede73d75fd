package com.orhanobut.hawk;

import java.util.HashMap;

public abstract class d_2 {
    /**
     * Lookup from each e_2 code character to its constant, e.g. '2' to MAP.
     */
    public static final HashMap a = new HashMap();

    static {
        HashMap map = a;
        map.put(e_2.OBJECT.a, e_2.OBJECT);
        e_2 storageType = e_2.LIST;
        map.put(storageType.a, storageType);
        e_2 storageType2 = e_2.MAP;
        map.put(storageType2.a, storageType2);
        e_2 storageType3 = e_2.SET;
        map.put(storageType3.a, storageType3);
    }
}
