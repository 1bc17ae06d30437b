/*
 * Opens the app's SQLite file through SQLiteOpenHelper and creates its four tables when the file
 * is first opened. The nested enums list each table's columns in the order of the CREATE
 * statements, so callers can name a column by constant.
 */
package com.bralator.android.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The app's database. Each nested enum is a table, named after the enum in lower case, and lists
 * its columns; a column's name is the constant's own name.
 */
public class MfDatabase extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "mf.db";
    private static final int DATABASE_VERSION = 1;

    public enum API_CACHES {
        URL, DATA, UPDATED_AT;
        /**
         * Equals the constant's name(); for example, API_CACHES.URL.name is "URL", matching the
         * column created in onCreate.
         */
        public final String name = name();
    }

    public enum APP_SETTINGS {
        SETTING_KEY, SETTING_VALUE;
        public final String name = name();
    }

    public enum MANUAL_INPUT {
        _ID, DATA;
        public final String name = name();
    }

    public enum NEWS {
        _ID, DATA;
        public final String name = name();
    }

    public MfDatabase(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // URL is NOT NULL and UNIQUE, so one url holds at most one cached row.
        db.execSQL("CREATE TABLE api_caches (URL TEXT NOT NULL UNIQUE, DATA TEXT, UPDATED_AT INTEGER)");
        db.execSQL("CREATE TABLE app_settings (SETTING_KEY TEXT NOT NULL UNIQUE, SETTING_VALUE TEXT)");
        db.execSQL("CREATE TABLE manual_input (_ID INTEGER PRIMARY KEY AUTOINCREMENT, DATA TEXT)");
        db.execSQL("CREATE TABLE news (_ID INTEGER PRIMARY KEY AUTOINCREMENT, DATA TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change drops all four tables and recreates them empty, so cached data and
        // settings do not survive an upgrade.
        for (String table : new String[]{"api_caches", "app_settings", "manual_input", "news"}) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    public static void deleteDatabase(Context context) {
        context.deleteDatabase(DATABASE_NAME);
    }
}
