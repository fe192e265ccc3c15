package com.app.resource.fingerprint.ui.media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The device's MediaStore for the vault tests: Robolectric has no media provider, so this one keeps
 * the rows the test inserts (images and videos) in an SQLite table and answers the app's queries.
 */
public class TestMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers the provider under "media" and returns it. */
    public static TestMediaStore install() {
        return Robolectric.setupContentProvider(TestMediaStore.class, MediaStore.AUTHORITY);
    }

    /** Writes a real file under external storage (a small JPEG for photos) and inserts its MediaStore row. */
    public static File add(android.content.Context context, String album, String name) throws Exception {
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/" + album);
        dir.mkdirs();
        File file = new File(dir, name);
        boolean photo = name.endsWith(".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (photo) {
                Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
                bitmap.eraseColor(Color.RED);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            } else {
                out.write(("video " + name).getBytes());
            }
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        values.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, album);
        context.getContentResolver().insert(photo ? MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                : MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        return file;
    }

    private static String kind(Uri uri) {
        String path = uri.getPath();
        return path.contains("/images/") ? "1" : path.contains("/video/") ? "3" : null;
    }

    private static String where(Uri uri, String selection) {
        String where = kind(uri) == null ? "1" : "media_type = " + kind(uri);
        if (uri.getLastPathSegment() != null && uri.getLastPathSegment().matches("\\d+")) {
            where += " AND _id = " + uri.getLastPathSegment();
        }
        return selection == null ? where : where + " AND (" + selection + ")";
    }

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " bucket_display_name TEXT, media_type INTEGER, date_added INTEGER, mime_type TEXT, title TEXT,"
                + " orientation INTEGER)");
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        return db.query("files", projection, where(uri, selection), args, null, null, order);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        if (!row.containsKey("media_type") && kind(uri) != null) {
            row.put("media_type", Integer.parseInt(kind(uri)));
        }
        return ContentUris.withAppendedId(uri, db.insert("files", null, row));
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return db.delete("files", where(uri, selection), args);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return db.update("files", values, where(uri, selection), args);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }
}
