package com.orhanobut.hawk;

import java.util.HashMap;

public abstract class DataHelper {
    /**
     * Lookup from each DataType code character to its constant, e.g. '2' to MAP.
     */
    public static final HashMap typeMap = new HashMap();

    static {
        typeMap.put(DataType.OBJECT.type, DataType.OBJECT);
        typeMap.put(DataType.LIST.type, DataType.LIST);
        typeMap.put(DataType.MAP.type, DataType.MAP);
        typeMap.put(DataType.SET.type, DataType.SET);
    }
}
