/*
 * Wraps one object in field a and uses it according to the constructor: an UpdateDataStep
 * serializer for b, SharedPreferences for c, or another h_2 for a. Method a rebuilds typed objects
 * from stored bytes. It decodes the bytes with the platform default charset, branches on the
 * DataType ordinal in the DataInfo and delegates parsing to b on the inner h_2, so that inner
 * instance must wrap an UpdateDataStep. Calling a method on an instance built with a different
 * constructor fails with ClassCastException.
 */
package com.orhanobut.hawk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;

import serialization.UpdateDataStep;

import storage.DataInfo;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class h_2 {
    // Holds the preferences, the JSON serializer or a parser, depending on the constructor used.
    public final Object  a;

    public h_2(h_2 parser) {
        if (parser == null) {
            throw new NullPointerException("Parser should not be null");
        }
        a = parser;
    }

    public h_2(Context context, String dbName) {
        a = context.getSharedPreferences(dbName, Context.MODE_PRIVATE);
    }

    public h_2(UpdateDataStep gson) {
        a = gson;
    }

    public Object a(byte[] bytes, DataInfo info) {
        h_2 parser = (h_2) a;
        String val = new String(bytes);
        Class<?> keyType = (Class) info.keyClass;
        Class<?> valueType = (Class) info.valueClass;
        int ordinal = ((DataType) info.type).ordinal();
        // Ordinals follow DataType: 0 (OBJECT) parses the whole string as keyType, 1 is LIST, 2 is
        // MAP and 3 is SET; any other ordinal yields null.
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        return null;
                    }
                    Set resultSet = new HashSet();
                    if (keyType != null) {
                        // The generic parse returns untyped elements, so each one is serialized
                        // again with toJson and parsed as keyType; a null keyType gives an empty
                        // set.
                        Set<Object> set = (Set<Object>) parser.b(val, new HawkEncoder$2().getType());
                        for (Object json : set) {
                            resultSet.add(parser.b(((UpdateDataStep) parser.a).toJson(json), keyType));
                        }
                    }
                    return resultSet;
                }
                Map resultMap = new HashMap();
                // Both the key and value classes are needed; if either is null, the map comes back
                // empty.
                if (keyType != null && valueType != null) {
                    Map<Object, Object> map = (Map<Object, Object>) parser.b(val, new HawkEncoder$3().getType());
                    UpdateDataStep parser3 = (UpdateDataStep) parser.a;
                    for (Map.Entry<Object, Object> entry : map.entrySet()) {
                        resultMap.put(parser.b(parser3.toJson(entry.getKey()), keyType), parser.b(parser3.toJson(entry.getValue()), valueType));
                    }
                }
                return resultMap;
            } else if (keyType == null) {
                return new ArrayList();
            } else {
                // Elements are replaced in place, so the list returned is the parsed list itself
                // with each element converted to keyType.
                List<Object> listData = (List<Object>) parser.b(val, new HawkEncoder$1().getType());
                for (int i = 0; i < listData.size(); i++) {
                    Object value = listData.get(i);
                    listData.set(i, parser.b(((UpdateDataStep) parser.a).toJson(value), keyType));
                }
                return listData;
            }
        } else {
            return parser.b(val, keyType);
        }
    }

    public Object b(String json, Type responseType) {
        // Null or empty input returns null without touching the serializer.
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        UpdateDataStep parser = (UpdateDataStep) a;
        return parser.fromJson(json, TypeToken.get(responseType));
    }

    public boolean c(Object o, String key) {
        SharedPreferences sf = ((SharedPreferences) a);
        // Stores the String.valueOf form of the value, so null is saved as the text "null"; commit
        // writes synchronously and returns whether the write succeeded.
        return sf.edit().putString(key, String.valueOf(o)).commit();
    }
}
