/*
 * Opens a named SQLite database at schema version 1 while creating and migrating no tables itself.
 */
package com.inmobi.commons.core.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public final class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Built once at class load, so every helper opens the same file.
     */
    public static final String DATABASE_NAME = new StringBuilder().append("com.im").
            append("_").append(7).append(".").append(2).append(".").append(4).
            append(".db").toString();

    public DatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, 1);
    }

    /**
     * Left empty, so a new database file starts with no tables.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
