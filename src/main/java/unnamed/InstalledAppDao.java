/*
 * Stores the installed-app list in the installed_apps table and maps each AppInfo to a row and
 * back. Access goes through one lazily created instance bound to the application context.
 * replaceAll deletes every row and inserts the given list, and getAllApps reads every row back.
 * Both open the database first and call reset in finally. Errors are only printed, so callers get
 * whatever was done before the failure.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

public class InstalledAppDao extends AppDatabaseHelper {
    private static final String TABLE_NAME = "installed_apps";
    private static InstalledAppDao instance;
    public static final int MAX_APP_COUNT = 100;

    private final String appIdColumn = "appId";
    private final String descriptionColumn = "description";
    private final String idColumn = "id";
    private final String isPhoneAppColumn = "isPhoneApp";
    private final String isSystemAppColumn = "isSystemApp";
    private final String nameColumn = "name";
    private final String priorityColumn = "priority";
    private final String uriColumn = "uri";

    public InstalledAppDao(Context params) {
        super(params);
    }

    public static InstalledAppDao getDaoInstance(Context paramContext) {
        if (instance == null) {
            // Uses the application context so the shared instance does not hold on to an activity.
            instance = new InstalledAppDao(paramContext.getApplicationContext());
        }

        return instance;
    }

    /**
     * Only name, id, description, system flag and priority are written. Icon, group, lock and
     * hidden state are not stored, so they are lost on a round trip.
     */
    public ContentValues toContentValues(AppInfo app) {
        ContentValues values = new ContentValues();
        values.put(nameColumn, app.getName());
        values.put(appIdColumn, app.getAppId());
        values.put(descriptionColumn, app.getDescription());
        values.put(isSystemAppColumn, app.getSystemAppFlag());
        values.put(priorityColumn, app.getPriority());
        return values;
    }

    /**
     * Reads the cursor's current row; the fields that are not stored come back at their defaults,
     * such as locked false and group null.
     */
    public AppInfo fromCursor(Cursor cursor) {
        AppInfo info = new AppInfo();

        info.setName(getStringColumn(cursor, nameColumn));
        info.setAppId(getStringColumn(cursor, appIdColumn));
        info.setDescription(getStringColumn(cursor, descriptionColumn));
        info.setSystemAppFlag(getIntColumn(cursor, isSystemAppColumn));
        info.setPriority(getIntColumn(cursor, priorityColumn));
        return info;
    }

    public List<AppInfo> getAllApps() {
        System.currentTimeMillis();
        ArrayList<AppInfo> result = new ArrayList<>();
        try {
            openDatabase();
            Cursor cursor = getDatabase().rawQuery("SELECT * FROM installed_apps", null);
            // On an empty table the cursor already reports after-last, so the loop adds nothing
            // and an empty list is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                result.add(fromCursor(cursor));
                cursor.moveToNext();
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            reset();
        }
        return result;
    }

    /**
     * Synchronized on the shared instance so that two replacements cannot interleave their delete
     * and inserts. An exception stops the loop and leaves only the rows inserted before it.
     */
    public synchronized void replaceAll(List<AppInfo> paramList) {
        try {
            openDatabase();
            getDatabase().delete(TABLE_NAME, null, null);
            for (int i = 0; i < paramList.size(); i++) {
                getDatabase().insert(TABLE_NAME, null, toContentValues(paramList.get(i)));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            reset();
        }

    }
}
