package com.orhanobut.hawk;

import java.util.HashMap;

public abstract class DataHelper {
    /**
     * Lookup from each DataType code character to its constant, e.g. '2' to MAP.
     */
    public static final HashMap a = new HashMap();

    static {
        a.put(DataType.OBJECT.a, DataType.OBJECT);
        a.put(DataType.LIST.a, DataType.LIST);
        a.put(DataType.MAP.a, DataType.MAP);
        a.put(DataType.SET.a, DataType.SET);
    }
}
