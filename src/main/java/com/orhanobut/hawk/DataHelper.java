package com.orhanobut.hawk;

import java.util.HashMap;

public abstract class DataHelper {
    /**
     * Lookup from each DataType code character to its constant, e.g. '2' to MAP.
     */
    public static final HashMap a = new HashMap();

    static {
        a.put(DataType.OBJECT.type, DataType.OBJECT);
        a.put(DataType.LIST.type, DataType.LIST);
        a.put(DataType.MAP.type, DataType.MAP);
        a.put(DataType.SET.type, DataType.SET);
    }
}
