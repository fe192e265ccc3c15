/*
 * Clears stored preferences and the app's internal cache directory, and reports cache size,
 * telling an optional CacheClearListener after each step. clearAllData calls onComplete after
 * clearing preferences, clearCache calls onStart after deleting the cache directory, and
 * calculateCacheSize passes a fixed total together with the measured size. Nothing is reported
 * while the listener is unset or the context is null.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheCleaner {
    private static final String TAG = "ClearDataAndCacheHelper";

    private CacheClearListener listener;
    private Context context;

    public CacheCleaner(Context context) {
        this.context = context;
    }

    public void clearAllData(){
        AppComponents.getInstance().getDataManager().clearPreferences();
        if (listener != null){
            listener.onComplete();
        }
    }

    public void clearCache(){
        if (context != null){
            deleteRecursive(context.getCacheDir());
            if (listener != null){
                listener.onStart();
            }
        }
    }
    /**
     * Deletes children depth-first and returns false at the first child that fails; a directory is
     * removed only after all its children are gone. A plain file is deleted directly, and null or
     * a missing path gives false. If listing throws, the exception is printed and the method falls
     * through to false.
     */
    public boolean deleteRecursive(File fileOrDirectory) {
        try {
            if(fileOrDirectory != null && fileOrDirectory.isDirectory()) {
                for (String child : fileOrDirectory.list())
                    if (!deleteRecursive(new File(fileOrDirectory, child)))
                        return false;
                return fileOrDirectory.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (fileOrDirectory != null && fileOrDirectory.isFile())
            return fileOrDirectory.delete();
        return false;
    }

    public void calculateCacheSize(){
        if (context != null){
            // Sum of what VaultUtils reports for the internal and the external cache directories.
            long trashSize = VaultUtils.calculateFolderSize(context.getCacheDir()) +
                    VaultUtils.calculateFolderSize(context.getExternalCacheDir());
            // Fixed value 196 × 2^10 = 200,704, not a measurement.
            long totalSize = (long) (196 * Math.pow(2, 10));
            if (listener != null){
                listener.onSizeCalculated(totalSize, trashSize);
            }
        }
    }

    public void setListener(CacheClearListener listener){
        this.listener = listener;
    }
}
