/*
 * Stores pending requests in the SQLite table "requests", one row per request holding an endpoint
 * and a JSON string, and reads them back. The helper passed in owns the database. Each write runs
 * in its own transaction. Rows returned by getAll carry the _id that deleteRecord takes, and clear
 * removes every row at once.
 */
package com.selrotia.androidsdk;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.List;

import logging.SdkLog;

class RequestStore {
    static final String COLUMN_NAME_REQUEST_ENDPOINT = "request_endpoint";
    static final String COLUMN_NAME_REQUEST_JSON = "request_json";
    static final String TABLE_NAME = "requests";
    /**
     * Rows come back lowest _id first, so getAll's list follows id order.
     */
    static final String sortOrder = "_id ASC";
    static final String[] columns = new String[]{"_id", COLUMN_NAME_REQUEST_ENDPOINT, COLUMN_NAME_REQUEST_JSON};
    @NonNull
    private final RequestStoreSQLiteHelper dbHelper;

    public RequestStore(@NonNull RequestStoreSQLiteHelper dbHelper) {
        this.dbHelper = dbHelper;
    }

    /**
     * A null where clause matches every row, so the whole table is emptied in one transaction.
     */
    public void clear() {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();

        try {
            db.beginTransaction();
            this.dbHelper.getWritableDatabase().delete("requests", null, null);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

    }

    /**
     * Builds a where clause such as "_id=42" for index 42. The argument is an int, so the clause
     * text holds only digits and an optional minus sign.
     */
    @NonNull
    public String createIdClause(int index) {
        return "_id=" + index;
    }

    /**
     * Returns the number of rows removed: 1 normally, 0 if no row has that id. The transaction is
     * marked successful whatever the count, so a miss is only logged.
     */
    public int deleteRecord(int index) {
        int count = 0;
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();

        try {
            db.beginTransaction();
            count = db.delete("requests", this.createIdClause(index), null);
            if (count == 1) {
                SdkLog.logger.debug("deleted record %d", index);
            } else {
                SdkLog.logger.error("expected to delete 1 record (id %d), got %d", index, count);
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return count;
    }

    public List<RequestRecord> getAll() {
        SQLiteDatabase db = this.dbHelper.getReadableDatabase();
        Cursor cursor = db.query("requests", columns, null, null, null, null, sortOrder);
        LinkedList<RequestRecord> result = new LinkedList<>();
        // moveToFirst returns false for an empty table, which leaves the result list empty.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                // Columns are looked up by name on each row, so the order of the columns array
                // doesn't matter here.
                int index = cursor.getInt(cursor.getColumnIndex("_id"));
                String request_endpoint = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_REQUEST_ENDPOINT));
                String request = cursor.getString(cursor.getColumnIndex(COLUMN_NAME_REQUEST_JSON));
                result.add(new RequestRecord(index, request_endpoint, request));
                cursor.moveToNext();
            }
        }

        cursor.close();
        SdkLog.logger.debug("retrieved %d requests", result.size());
        return result;
    }

    public boolean saveRequest(@NonNull String request_endpoint, String request) {
        SQLiteDatabase db = this.dbHelper.getWritableDatabase();
        boolean success = false;

        try {
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put(COLUMN_NAME_REQUEST_ENDPOINT, request_endpoint);
            values.put(COLUMN_NAME_REQUEST_JSON, request);
            long rowId = db.insert("requests", null, values);
            if (rowId == -1L) {
                SdkLog.logger.error("unable to save request: %s", request);
                success = false;
            } else {
                SdkLog.logger.debug("saved request %d: %s", rowId, request);
                success = true;
            }

            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }

        return success;
    }
}
