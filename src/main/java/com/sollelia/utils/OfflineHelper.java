/*
 * SQLite store quotes.db, version 1, with two tables: favourite, keyed by quote id and tagged with
 * a type string, and about, which holds the app details. Favourites are written with replace on
 * conflict and read back newest first. The about row is copied between the table and
 * AppConfig.aboutInfo. Every method opens the database through SQLiteOpenHelper on the calling
 * thread, so each call blocks on disk.
 */
package com.sollelia.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.quotes.model.AppInfo;
import app.quotes.model.Quote;

import java.util.ArrayList;

/**
 * The local database: favourite quotes (by type, the image or text label) and the last app details
 * fetched, for use offline.
 */
public class OfflineHelper extends SQLiteOpenHelper {

    /**
     * The order matters: getQuotesByType reads these columns by index into Quote's constructor, so
     * any change here must match that call.
     */
    private static final String[] QUOTE_COLUMNS = {"id", "cat_id", "cat_name", "image", "thumb", "quote", "likes",
            "liked", "views", "downloads"};
    /**
     * The indexes line up with the values array in saveAboutData and with the AppInfo constructor
     * arguments in loadAboutData.
     */
    private static final String[] ABOUT_COLUMNS = {"app_name", "logo", "about", "version", "company", "contact",
            "email", "website", "privacy", "developed_by"};

    public OfflineHelper(Context context) {
        // onUpgrade is empty, so raising this version runs no migration.
        super(context, "quotes.db", null, 1);
    }

    /** Runs at every start as well as on creation, so tables are made only when missing. */
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS favourite (id TEXT PRIMARY KEY, cat_id TEXT, cat_name TEXT, image TEXT,"
                + " thumb TEXT, quote TEXT, likes TEXT, liked INTEGER, views TEXT, downloads TEXT, type TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS about (app_name TEXT, logo TEXT, about TEXT, version TEXT, company TEXT,"
                + " contact TEXT, email TEXT, website TEXT, privacy TEXT, developed_by TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public boolean isFavorite(String id) {
        // The id is passed as a bound argument, so quotes or other SQL characters in it need no
        // escaping.
        try (Cursor cursor = getReadableDatabase().query("favourite", new String[]{"id"}, "id=?", new String[]{id},
                null, null, null)) {
            // True when a row matches; the primary key allows at most one.
            return cursor.moveToFirst();
        }
    }

    public void addFavorite(Quote quote, String type) {
        // Starts from quoteValues, so likes, liked and views are stored the same way as in
        // updateQuote.
        ContentValues values = quoteValues(quote);
        values.put("id", quote.getId());
        values.put("cat_id", quote.getCatId());
        values.put("cat_name", quote.getCatName());
        values.put("image", quote.getImage());
        values.put("thumb", quote.getThumb());
        values.put("quote", quote.getText());
        values.put("downloads", quote.getDownloads());
        values.put("type", type);
        // With CONFLICT_REPLACE, saving an id that is already there overwrites its row, type
        // included, instead of failing; the row is deleted and inserted again, so it sorts as the
        // newest.
        getWritableDatabase().insertWithOnConflict("favourite", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void removeFavorite(String id) {
        getWritableDatabase().delete("favourite", "id=?", new String[]{id});
    }

    public ArrayList<Quote> getQuotesByType(String type) {
        ArrayList<Quote> quotes = new ArrayList<>();
        // Sorting by rowid DESC lists favourites with the most recently added first.
        try (Cursor c = getReadableDatabase().query("favourite", QUOTE_COLUMNS, "type=?", new String[]{type}, null,
                null, "rowid DESC")) {
            while (c.moveToNext()) {
                // liked is stored as 1 or 0, so only 1 reads back as true; a column with nothing
                // stored reads back as null.
                quotes.add(new Quote(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
                        c.getString(5), c.getString(6), c.getInt(7) == 1, c.getString(8), c.getString(9)));
            }
        }
        return quotes;
    }

    /** Keeps the likes, liked flag and views of a saved quote up to date; quotes not saved are left out. */
    public void updateQuote(Quote quote) {
        // Uses the same bound id filter as removeFavorite, and leaves the saved row's category,
        // text and type as they were.
        getWritableDatabase().update("favourite", quoteValues(quote), "id=?", new String[]{quote.getId()});
    }

    private ContentValues quoteValues(Quote quote) {
        ContentValues values = new ContentValues();
        values.put("likes", quote.getLikes());
        // Boolean.TRUE.equals turns anything but true, null included, into 0.
        values.put("liked", Boolean.TRUE.equals(quote.isLiked()) ? 1 : 0);
        values.put("views", quote.getViews());
        return values;
    }

    /** Saves the app details last fetched, kept in AppConfig. */
    public void saveAboutData() {
        AppInfo info = AppConfig.aboutInfo;
        if (info == null) {
            return;
        }
        // The last value, from getExtraText, fills the developed_by column; the positions must
        // follow ABOUT_COLUMNS.
        String[] values = {info.getAppName(), info.getLogo(), info.getAboutText(), info.getAppVersion(),
                info.getCompany(), info.getContact(), info.getEmail(), info.getWebsite(), info.getPrivacyPolicy(),
                info.getExtraText()};
        ContentValues row = new ContentValues();
        for (int i = 0; i < ABOUT_COLUMNS.length; i++) {
            row.put(ABOUT_COLUMNS[i], values[i]);
        }
        SQLiteDatabase db = getWritableDatabase();
        // Deleting before inserting keeps the table at one row. The two run as separate
        // statements, with no transaction around them.
        db.delete("about", null, null);
        db.insert("about", null, row);
    }

    /** Reads the saved app details into AppConfig; false when none were saved. */
    public boolean loadAboutData() {
        try (Cursor c = getReadableDatabase().query("about", ABOUT_COLUMNS, null, null, null, null, null)) {
            // An empty table leaves AppConfig.aboutInfo as it was and returns false.
            if (!c.moveToFirst()) {
                return false;
            }
            AppConfig.aboutInfo = new AppInfo(c.getString(0), c.getString(1), c.getString(2), c.getString(3),
                    c.getString(4), c.getString(5), c.getString(6), c.getString(7), c.getString(8), c.getString(9));
            return true;
        }
    }

    /** At an offline start: the saved app details, if any, stand in for the ones not fetched. */
    public void loadOfflineData() {
        // The boolean from loadAboutData is dropped, so if nothing was saved, aboutInfo is left as
        // it was.
        loadAboutData();
    }
}
