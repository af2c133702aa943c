/*
 * Exposes the TerminalRepositoryLocal key-value store to other apps through ContentResolver calls,
 * treating column names and ContentValues keys as store keys. query returns one row holding the
 * stored value for each requested key, insert and update write each entry as a string, and delete
 * removes the keys passed as selectionArgs. The URI, selection and sort order are ignored, so
 * every URI routed here reaches the same store.
 */
package com.selveto.hipay.base.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

/**
 * 允许其他应用程序通过ContentResolver访问这个内容提供者，
 * 支持单个或批量添加、删除、更新、查询
 */
public class TerminalDataContentProvider extends ContentProvider {

    private static final String TAG = "TerminalDataContentProvider";
    @Override
    public boolean onCreate() {
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection, @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        // A null projection yields a cursor with no columns that still holds one empty row.
        if (projection == null) {
            projection = new String[0];
        }
        MatrixCursor matrixCursor = new MatrixCursor(projection);

        Object[] row = new Object[projection.length];
        for (int i = 0; i < projection.length; i++) {
            row[i] = TerminalRepositoryLocal.getString(projection[i]);
        }
        matrixCursor.addRow(row);

        return matrixCursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        // Null entries are stored as empty strings, so a key cannot be set to null through insert
        // or update.
        Set<String> keys = values.keySet();
        for (String key : keys) {
            Object value = values.get(key);
            TerminalRepositoryLocal.setString(key, value == null ? "" : value.toString());
        }

        return uri;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        // The count is the number of keys passed, whether or not each key was present in the
        // store.
        if (selectionArgs != null) {
            for (String key : selectionArgs) {
                TerminalRepositoryLocal.remove(key);
            }

            return selectionArgs.length;
        }

        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Counts every key written, not only the keys whose value changed.
        int changeCount = 0;
        Set<String> keys = values.keySet();
        for (String key : keys) {
            Object value = values.get(key);
            TerminalRepositoryLocal.setString(key, value == null ? "" : value.toString());
            changeCount++;
        }

        return changeCount;
    }
}
