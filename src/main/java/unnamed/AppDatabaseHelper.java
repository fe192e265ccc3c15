package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import com.google.gson.Gson;

public class AppDatabaseHelper extends SQLiteOpenHelper {

    public final String TAG = getClass().getSimpleName();
    private static String DB_NAME = "cache_list_app.sqlite";
    /**
     * The databases directory of the context, where openDatabase opens DB_NAME. Every
     * construction sets it.
     */
    private static String dbPath;
    protected Context context;
    /**
     * One connection shared by every helper instance. It is opened by openDatabase.
     */
    private static SQLiteDatabase mDatabase;
    private static AppDatabaseHelper instance;
    protected Gson jsonConverter;

    public AppDatabaseHelper(Context context) {
        // Version 1 with empty onCreate and onUpgrade: the schema comes from the bundled asset
        // file, not from SQL run here.
        super(context, DB_NAME, null, 1);
        dbPath = context.getDatabasePath(DB_NAME).getParent() + File.separator;
        this.context = context;
        jsonConverter = new Gson();
    }

    public static AppDatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AppDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    //#endregion Constructor

    //#region Overrides
    @Override
    public void onCreate(SQLiteDatabase db) {
        // empty implementation
        // implemented because need to create database externally - copy to application data folder
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // empty implementation
    }

    /**
     * getColumnIndex returns -1 for a missing column, which makes getString fail. getIntColumn
     * catches that case and returns 0 instead.
     */
    public String getStringColumn(Cursor cursor, String columnName) {
        return cursor.getString(cursor.getColumnIndex(columnName));
    }

    public int getIntColumn(Cursor cursor, String columnName) {
        try {
            return cursor.getInt(cursor.getColumnIndex(columnName));
        } catch (Exception e) {
            return 0;
        }
    }

    public boolean deleteDatabaseFile() {
        File database = new File(dbPath + DB_NAME);
        if (!database.exists()) {
            return false;
        } else {
            return database.delete();
        }
    }

    private boolean databaseFileExists() {
        try {
            File database = new File(dbPath + DB_NAME);
            boolean databaseExists = database.exists();
            return databaseExists;
        } catch (Exception e) {
            return false;
        }
    }

    private void copyDatabaseFromAssets() throws IOException {
        //open the bundled database file from assets
        InputStream myInput = context.getAssets().open(DB_NAME);

        // Path to the just created empty db
        String outFileName = dbPath + DB_NAME;

        //Open the empty db as the output stream
        FileOutputStream myOutput = null;
        boolean copied = false;
        try {
            myOutput = new FileOutputStream(outFileName);

            //transfer bytes from the inputfile to the outputfile
            byte[] buffer = new byte[1024];
            int length;
            // read returns -1 at end of stream, which ends the loop.
            while ((length = myInput.read(buffer)) > 0) {
                myOutput.write(buffer, 0, length);
            }

            //Close the streams
            myOutput.flush();
            myOutput.close();
            copied = true;
        } finally {
            if (!copied) {
                if (myOutput != null) {
                    try {
                        myOutput.close();
                    } catch (IOException ignored) {
                    }
                }
                new File(outFileName).delete();
            }
            myInput.close();
        }
    }
    //#endregion


    //#region Public Methods
    public SQLiteDatabase getDatabase() {
        if (mDatabase == null)
            Logger.logDebug("SqliteDataController getDatabase failed, mDatabase is null");

        return mDatabase;
    }

    /**
     * Returns false only after a fresh copy succeeds. It returns true if the file already existed
     * or the copy failed. getReadableDatabase runs first so the databases directory exists before
     * the asset is copied over; it is closed at once, since an open connection (in WAL mode, as on
     * Android 9+) would go on reading its own empty database over the copy.
     */
    public boolean createDatabaseIfNeeded() {
        boolean databaseFileExists = databaseFileExists();
        if (!databaseFileExists) {
            getReadableDatabase().close();
            try {
                copyDatabaseFromAssets();
                return false;
            } catch (Exception e) {
                databaseFileExists = true;
                Logger.logDebug("isCreatedDatabase %s", "Error copying mDatabase: " );
            }
        }
        return databaseFileExists;
    }

    public synchronized void openDatabase() {
        String myPath = context.getDatabasePath(DB_NAME).getPath();

        // Reopens only after the previous connection was closed or never opened.
        if (mDatabase != null && mDatabase.isOpen()) {
            Logger.logDebug("openDatabase : db is already opened");
            return;
        }
        mDatabase = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE, new DatabaseErrorHandler() {

            @Override
            public void onCorruption(SQLiteDatabase db) {
                Logger.logDebug("openDatabase error onCorruption");
            }
        });
        Logger.logDebug("openDatabase ");
    }

    public void closeDatabase() {
        // The closed connection stays in mDatabase. openDatabase sees that it is not open and
        // replaces it.
        if (mDatabase != null) {
            mDatabase.close();
        }
    }

    public void reset() {

    }


}
