/*
 * Provides path, naming and size helpers for the vault, a hidden directory under the external
 * storage root. isAltVaultActive chooses between two layouts: the alternate one is used whenever
 * the original vault folder is missing or empty, and in it folder and file names are encoded with
 * StringUtils. Files moved into the vault are named by buildUniqueName as timestamp, marker and
 * name, and getNameAfterMarker reverses that. In the alternate layout the extension is stripped
 * and saved in a JSON map stored with Paper, from which readStoredExtension can recover it.
 */
package unnamed;

import android.os.Environment;

import io.paperdb.Paper;

import java.io.File;
import java.text.DecimalFormat;

import org.json.JSONObject;

public class VaultUtils {
    private static final String APP_NAME = "APPPRO";
    private static final String APP_PREFIX = "APPPRO";
    private static final String EXTENSIONS_KEY = "file_extensions";

    static String getDownloadsPath() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath();
    }

    /**
     * Returns the text after the first type marker. With no marker it cuts at the first "_", so
     * "IMG_001.jpg" gives "001.jpg". A name with no "_" at all gives index -1 + 1 = 0 and is
     * returned whole.
     */
    static String getNameAfterMarker(String name) {
        String marker;
        if (name.contains(getMarkerTag(".photo", true))) {
            marker = getMarkerTag(".photo", true);
        } else if (name.contains(getMarkerTag(".video", true))) {
            marker = getMarkerTag(".video", true);
        } else {
            marker = "_";
        }
        return name.substring(name.indexOf(marker) + marker.length());
    }

    /**
     * For example, type ".photo" and folder "Holiday" give "/dont_remove/.vault/.photo/Holiday/"
     * under the base directory; in the alternate layout the folder name is encoded.
     */
    static String getVaultPath(String fileType, String folderName) {
        String path;
        if (isAltVaultActive()) {
            path = new StringBuilder().append("/ZG9udF9yZW1vdmU=/.vault/").append(fileType).append("/").append(StringUtils.encode(folderName)).append("/").toString();
        } else {
            path = new StringBuilder().append("/dont_remove/.vault/").append(fileType).append("/").append(folderName).append("/").toString();
        }
        return resolveVaultPath(path);
    }

    /**
     * Reads the map shaped as {folder: {type: {fileName: extension}}}. Two fixed literal type
     * strings are translated to ".photo" and ".video" so that either form finds the same entry. A
     * missing folder, type or file returns "". With remove set, the entry is deleted and the whole
     * map is written back. Exceptions are logged and the extension read so far is returned.
     */
    static String readStoredExtension(String folderName, String fileType, String fileName, boolean remove) {
        String extension = "";
        try {
            if (fileType.equals("LnBob3Rv")) {
                fileType = ".photo";
            }
            if (fileType.equals("LnZpZGVv")) {
                fileType = ".video";
            }
            JSONObject extensions = new JSONObject(Paper.book().read(EXTENSIONS_KEY, "{}"));
            if (!extensions.has(folderName))
                return extension;
            JSONObject folderExtensions = extensions.getJSONObject(folderName);
            if (folderExtensions.has(fileType) && folderExtensions.getJSONObject(fileType).has(fileName)) {
                extension = folderExtensions.getJSONObject(fileType).getString(fileName);
                if (remove) {
                    extensions.getJSONObject(folderName).getJSONObject(fileType).remove(fileName);
                    Paper.book().write(EXTENSIONS_KEY, extensions.toString());
                }
            }
        } catch (Exception e) {
            DebugLogger.logException(e);
        }
        return extension;
    }

    /**
     * The check runs against the file system on every call, so the layout switches to the
     * alternate one as soon as the original vault becomes empty.
     */
    public static boolean isAltVaultActive() {
        final boolean isOldVaultEmpty = !new File(resolveVaultPath("/dont_remove/.vault/")).exists() ||
                AppLockHelper.isEmptyList(FileUtils.listFiles(resolveVaultPath("/dont_remove/.vault/")));
        return isOldVaultEmpty;
    }

    /**
     * Creates the active vault root and a .nomedia file in the base directory, which tells the
     * Android media scanner to skip that tree; createNewFile leaves an existing file alone.
     */
    public static void ensureVaultDirs() {
        File vaultDir = isAltVaultActive() ?
                new File(resolveVaultPath("/ZG9udF9yZW1vdmU=/.vault/")) : new File(resolveVaultPath("/dont_remove/.vault/"));
        vaultDir.mkdirs();
        try {
            File nomedia = new File(getBaseDirectory(), ".nomedia");
            nomedia.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sums file lengths recursively; a null or unlistable folder gives 0.
     */
    public static long calculateFolderSize(File folder) {
        long size = 0;
        if (folder == null)
            return size;
        if (folder.listFiles() != null) {
            long itemSize = 0;
            for (File file : folder.listFiles()) {
                if (file != null && file.isDirectory()) {
                    itemSize = calculateFolderSize(file);
                } else if (file != null && file.isFile()) {
                    itemSize = file.length();
                }
                size += itemSize;
            }
        }
        return size;
    }

    /**
     * Uses integer division by 1024, so 5000 gives "4KB".
     */
    public static String formatKilobytes(long kilobytes) {
        return (kilobytes / 1024L) + "KB";
    }

    /**
     * Splits at the last dot and saves the extension for this photo's folder and kind: "cat.jpg"
     * stores ".jpg" under "cat" and returns "cat", and "a.tar.gz" stores ".gz" under "a.tar". A
     * null name, or one without a dot, is returned unchanged and nothing is stored.
     */
    private static String stripAndStoreExtension(Photo p) {
        String name = p.getDisplayName();
        if (name == null || !name.contains("."))
            return name;
        String fileExtension = name.substring(name.lastIndexOf("."));
        name = name.substring(0, name.lastIndexOf("."));
        storeExtension(p, name, fileExtension);
        return name;
    }

    public static String encodeName(String name) {
        return StringUtils.decode(name);
    }

    /**
     * For ".photo" the result is "_APPPRO.photo_".
     */
    public static String getMarkerTag(String fileType, boolean isEncoded) {
        // both vault layouts use the same separator
        String prefix = isEncoded && isAltVaultActive() ?
                "_" : "_";
        return prefix + APP_PREFIX + fileType + "_";
    }

    /**
     * With time 123, kind ".photo" and name "cat.jpg", the original layout gives
     * "123_APPPRO.photo_cat.jpg". The alternate layout first stores ".jpg" and then encodes
     * "123_APPPRO.photo_cat".
     */
    public static String buildUniqueName(Photo p) {
        if (isAltVaultActive()) {
            String encodeMe = System.currentTimeMillis() + getMarkerTag(p.getKind(), true) + stripAndStoreExtension(p);
            return StringUtils.encode(encodeMe);
        } else
            return System.currentTimeMillis() + getMarkerTag(p.getKind(), true) + p.getDisplayName();
    }


    /**
     * Gives the folder key used in the extension map; a null photo gives "".
     */
    public static String getEncodedFolderName(Photo p) {
        if (p == null)
            return "";
        return StringUtils.encode(p.getFilePath()).trim();
    }

    public static String getBaseDirectory() {
        return Environment.getExternalStorageDirectory() + File.separator + ".com.example.applock.fingerprint.pro";
    }

    /**
     * relativePath is appended directly, so it must begin with a separator.
     */
    public static String resolveVaultPath(String relativePath) {
        return Environment.getExternalStorageDirectory() + File.separator + ".com.example.applock.fingerprint.pro" + relativePath;
    }

    public static String resolveBasePath(String relativePath) {
        return Environment.getExternalStorageDirectory() + File.separator + ".com.example.applock.fingerprint.pro" + relativePath;
    }

    /**
     * digitGroups is the whole part of log base 1024 of size. For 1536 that is 1.06, so 1, giving
     * 1536/1024 = 1.5 and "1.5 KB"; 500 gives group 0 and "500 Bytes".
     */
    public static String formatFileSize(long size) {
        if (size <= 0) return "0 Bytes";
        final String[] units = new String[]{"Bytes", "KB", "MB", "GB", "TB"};
        int digitGroups = (int) (Math.log10(size) / Math.log10(1024));
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, digitGroups)) + " " + units[digitGroups];
    }

    /**
     * Reads the whole map, merges one entry, and writes the whole map back. The folder key comes
     * from getEncodedFolderName, so readStoredExtension must be called with the same key to find
     * the entry. On any exception the error is logged and nothing is written.
     */
    private static void storeExtension(Photo p, String fileName, String fileExtension) {
        try {
            JSONObject json = new JSONObject(Paper.book().read(EXTENSIONS_KEY, "{}"));
            String fileFolder = getEncodedFolderName(p);
            JSONObject jsonFolder;
            JSONObject jsonType;
            if (json.has(fileFolder))
                jsonFolder = json.getJSONObject(fileFolder);
            else
                jsonFolder = new JSONObject();
            if (jsonFolder.has(p.getKind()))
                jsonType = jsonFolder.getJSONObject(p.getKind());
            else
                jsonType = new JSONObject();
            jsonType.put(fileName, fileExtension);
            jsonFolder.put(p.getKind(), jsonType);
            json.put(fileFolder, jsonFolder);
            Paper.book().write(EXTENSIONS_KEY, json.toString());
        } catch (Exception e) {
            DebugLogger.logException(e);
        }
    }
}
