/*
 * Creates and migrates the SQLite file that RequestStore uses, at schema version 3 with a single
 * requests table.
 */
package com.selrotia.androidsdk;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.annotation.NonNull;

class RequestStoreSQLiteHelper extends SQLiteOpenHelper {
    static final String SQL_UPGRADE_V3 = "ALTER TABLE requests ADD request_endpoint TEXT;";
    static final String SQL_CREATE_ENTRIES = "CREATE TABLE requests (_id INTEGER PRIMARY KEY,request_endpoint TEXT,request_json TEXT)";
    static final String SQL_DROP_TABLE = "DROP TABLE IF EXISTS requests";
    private static final String DATABASE_NAME = "SelrotiaRequests.db";
    private static final int DATABASE_VERSION = 3;

    public RequestStoreSQLiteHelper(@NonNull Context context) {
        super(context, "SelrotiaRequests.db", null, DATABASE_VERSION);
    }

    public void onCreate(@NonNull SQLiteDatabase db) {
        db.execSQL(SQL_CREATE_ENTRIES);
    }

    /**
     * Moving to a lower version discards all stored requests by dropping and recreating the table.
     */
    public void onDowngrade(@NonNull SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(SQL_DROP_TABLE);
        this.onCreate(db);
    }

    /**
     * Any start below 3 runs the same column add, so version 1 and 2 files both gain
     * request_endpoint. If the ALTER fails, the table is rebuilt empty and queued requests are
     * lost.
     */
    public void onUpgrade(@NonNull SQLiteDatabase db, int oldVersion, int newVersion) {
        if (oldVersion < 3) {
            try {
                db.execSQL(SQL_UPGRADE_V3);
            } catch (SQLException e) {
                db.execSQL(SQL_DROP_TABLE);
                this.onCreate(db);
            }
        }

    }
}
