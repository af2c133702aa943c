package com.selveto.hipay.base;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Holds the application context for the classes that have no context of their own.
 * <p>
 * It is registered in the manifest as a provider, so the system creates it before
 * Application.onCreate runs and the context is set without any call from the app. When it is
 * asked before that, or where providers are not made at start (a Robolectric test), the context
 * is looked up from the running application.
 */
public class AppContextProvider extends ContentProvider {

    @SuppressLint("StaticFieldLeak")
    private static volatile Context appContext;

    @Override
    public boolean onCreate() {
        Context context = getContext();
        if (context != null) {
            Context app = context.getApplicationContext();
            appContext = app != null ? app : context;
        }
        return true;
    }

    /**
     * @return the application context, or null if no application runs yet.
     */
    public static Context getAppContext() {
        Context context = appContext;
        // Not kept: the running application is asked again each time until the provider is made.
        return context != null ? context : currentApplication();
    }

    @SuppressLint({"PrivateApi", "DiscouragedPrivateApi"})
    private static Context currentApplication() {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            return (Context) activityThread.getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, @Nullable String[] projection, @Nullable String selection,
                        @Nullable String[] selectionArgs, @Nullable String sortOrder) {
        return null;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, @Nullable ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, @Nullable ContentValues values, @Nullable String selection,
                      @Nullable String[] selectionArgs) {
        return 0;
    }
}
