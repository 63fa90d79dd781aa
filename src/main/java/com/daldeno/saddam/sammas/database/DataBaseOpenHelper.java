/*
 * Opens the yellow_page.db database through SQLiteAssetHelper, which copies it from the app's
 * packaged assets when first opened, at schema version 5.
 */
package com.daldeno.saddam.sammas.database;

import android.content.Context;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

public class DataBaseOpenHelper extends SQLiteAssetHelper {
    private static final String DATABASE_NAME = "yellow_page.db";
    private static final int DATABASE_VERSION = 5;

    public DataBaseOpenHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }
}
