/*
 * Provides one shared SQLite database that holds the list of videos to share in a single table,
 * video_share. getInstance builds it lazily on the application context. VideoShareDao replaces the
 * whole list in one transaction and reads back the row inserted first.
 */
package com.ss.union.game.sdk.core.base.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ss.union.game.sdk.core.init.bean.GameSDKOption;

import java.util.List;

/**
 * The SDK's database: the high-quality videos to share.
 */
public class SdkDatabase extends SQLiteOpenHelper {

    private static SdkDatabase instance;

    private SdkDatabase(Context context) {
        super(context, "lg_sdk.db", null, 1);
    }

    public static synchronized SdkDatabase getInstance(Context context) {
        if (instance == null) {
            // The application context keeps the singleton from holding on to an activity.
            instance = new SdkDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The table has no key; rows are ordered only by their implicit rowid.
        db.execSQL("CREATE TABLE video_share (url TEXT, title TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public VideoShareDao videoShareDao() {
        return new VideoShareDao();
    }

    /**
     * Keeps no state of its own and uses the enclosing helper's connections, so a new one per call
     * is fine.
     */
    public class VideoShareDao {

        /**
         * Replaces the stored videos with the list, in its order.
         */
        public void saveAll(List<GameSDKOption.VideoShareConfig> videos) {
            SQLiteDatabase db = getWritableDatabase();
            // The delete and the inserts commit together: if any step throws, endTransaction
            // without setTransactionSuccessful rolls back and the old list stays. An empty list
            // clears the table; a null list throws in the loop and the delete is rolled back.
            db.beginTransaction();
            try {
                db.delete("video_share", null, null);
                for (GameSDKOption.VideoShareConfig video : videos) {
                    ContentValues values = new ContentValues();
                    values.put("url", video.url);
                    values.put("title", video.title);
                    db.insert("video_share", null, values);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        /**
         * The first stored video, or null when there is none.
         */
        public GameSDKOption.VideoShareConfig queryFirst() {
            // Rowids grow in insertion order, so this is the first element of the last saved list;
            // try-with-resources closes the cursor on every path.
            try (Cursor cursor = getReadableDatabase().rawQuery("SELECT url, title FROM video_share ORDER BY rowid LIMIT 1", null)) {
                if (!cursor.moveToFirst()) {
                    return null;
                }
                GameSDKOption.VideoShareConfig video = new GameSDKOption.VideoShareConfig();
                video.url = cursor.getString(0);
                video.title = cursor.getString(1);
                return video;
            }
        }
    }
}
