/*
 * Collects photos and videos into albums from two sources: the device MediaStore, and the app's
 * vault directories on external storage. For the vault, listMediaFiles walks the directories and
 * buildMediaItem turns each file into a Photo. Both sources group items by a folder key stored as
 * the album's cover path, so getCoverPath works as the grouping key, not as an image path. Files
 * are copied to or deleted from removable storage through the tree URI kept by AppDataManager,
 * reached by walking folder names relative to the SD card name. loadGalleryMedia and
 * loadGalleryVideos run their queries on the calling thread and report the result through
 * MediaLoadCallback.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.Vector;
import androidx.documentfile.provider.DocumentFile;

public class DeviceMedia {

    public static final String TAG = "DeviceMediaManager";
    public static final int REQUEST_CODE = 242;
    /**
     * Returns the part of path after the SD card name, without its leading separator. For example,
     * with card name "ABCD-1234" and path "/storage/ABCD-1234/Pics/a.jpg", the text after the name
     * is "/Pics/a.jpg" and the result is "Pics/a.jpg". Any exception gives "", which callers treat
     * as the tree root.
     */
    private static String extractRelativePath(Context context, String path) {
        try {
            final String defaultPath = AppDataManager.getInstance(context).getSdcardName();
            String relativePath = "";
            try {
                // If the substring fails, relativePath stays empty, so the caller works at the
                // root of the granted tree.
                relativePath = path.substring(path.indexOf(defaultPath) + defaultPath.length()).trim();
            } catch (Exception e) {
            }
            // Drops the first character, assumed to be the separator that follows the card name.
            if (relativePath.length() > 0)
                return relativePath.substring(1).trim();
            return relativePath;
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Copies file into the granted tree under the folder named by path, which is the destination
     * directory and not the source. Each segment of the relative path is looked up and created
     * when absent, so "Vault/Pics" yields or reuses Vault and then Pics. A new document named
     * fileName is created there and opened "rw", and the bytes are moved in one transferTo call.
     * The method returns true only after the transfer; any exception, including a missing tree URI
     * or a failed createDirectory, returns false.
     */
    public static boolean copyFileToSdCard(Context context, File file, String path, String fileName) {
        FileChannel sourcePath = null;
        FileChannel destPath = null;
        ParcelFileDescriptor pfd = null;
        try {
            // The tree URI must have been granted and stored earlier; if it is absent, the parse
            // or fromTreeUri call throws and the method returns false.
            DocumentFile desDir =DocumentFile.fromTreeUri(context, Uri.parse(AppDataManager.getInstance(context).getTreeUri()));
            String relativePath = extractRelativePath(context, path);
            if (!relativePath.isEmpty()) {
                String[] subPath = relativePath.split("\\/");

                for (int i = 0; i < subPath.length; i++) {
                    DocumentFile nextDir = desDir.findFile(subPath[i]);
                    if (nextDir == null) {
                        // If directory creation returns null, the next findFile or createFile
                        // throws, and that ends in the false return.
                        nextDir = desDir.createDirectory(subPath[i]);
                    }
                    desDir = nextDir;
                }
            }
            DocumentFile destinationFile = desDir.createFile("*/*", fileName);
            // The content resolver's descriptor is the only way to write into the document, since
            // no plain file path exists for it.
            pfd = context.getContentResolver().openFileDescriptor(destinationFile.getUri(), "rw");
            FileDescriptor fd = pfd.getFileDescriptor();


            sourcePath = new FileInputStream(file).getChannel();
            destPath = new FileOutputStream(fd).getChannel();
            // The copy starts at position 0 and asks for the full source size.
            sourcePath.transferTo(0, sourcePath.size(), destPath);
            return true;
        } catch (Exception ex) {
            // any failure ends in returning false
        } finally {
            // Each resource is closed in its own try block, so one failed close does not stop the
            // others; the descriptor is closed last, after the channel that wraps it.
            if (sourcePath != null) {
                try {
                    sourcePath.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (destPath != null) {
                try {
                    destPath.close();
                } catch (IOException e3) {
                    e3.printStackTrace();
                }
            }
            if (pfd != null) {
                try {
                    pfd.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
        }
        // Reached only when the try block threw before its return.
        return false;
    }

    /**
     * Removes the MediaStore row whose _data column holds the file's path so galleries stop
     * listing it. The canonical path is tried first. If no row was deleted and the absolute path
     * differs (for example through a symbolic link), the absolute path is tried as well.
     */
    private static void deleteMediaEntry(ContentResolver resolver, File file) {
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            path = file.getAbsolutePath();
        }
        Uri uri = MediaStore.Files.getContentUri("external");
        if (resolver.delete(uri, "_data=?", new String[]{path}) == 0) {
            String canonicalPath = file.getAbsolutePath();
            if (!canonicalPath.equals(path)) {
                resolver.delete(uri, "_data=?", new String[]{canonicalPath});
            }
        }
    }

    /**
     * Resolves file inside the granted tree by walking every segment of its relative path,
     * including the file name. It returns quietly when any segment is missing. It deletes only
     * when the walk ends on a file, and then drops the matching MediaStore row. An empty relative
     * path leaves desDir at the tree root, which is not a file, so nothing is deleted.
     */
    public static void deleteDocument(Context context, File file) {
        try {
            DocumentFile desDir = DocumentFile.fromTreeUri(context, Uri.parse(AppDataManager.getInstance(context).getTreeUri()));
            String relativePath = extractRelativePath(context, file.getPath());
            if (!relativePath.isEmpty()) {
                String[] subPath = relativePath.trim().split("\\/");

                for (int i = 0; i < subPath.length; i++) {
                    // Skips the empty pieces that a doubled separator produces, as in
                    // "Pics//a.jpg".
                    if (subPath[i].isEmpty())
                        continue;
                    DocumentFile nextDir = desDir.findFile(subPath[i]);
                    if (nextDir == null)
                        return;
                    desDir = nextDir;
                }
            }
            if (desDir != null && desDir.isFile()) {
                desDir.delete();
                deleteMediaEntry(context.getContentResolver(), file);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Queries every image on external storage and builds one album per bucket display name. Rows
     * whose file no longer exists on disk are skipped. folderPathOfAlbum holds the bucket names
     * already turned into albums, so a new bucket creates an album and a known bucket appends to
     * it. An album's cover path is the bucket name, and its name ends up as the path of the
     * album's first photo.
     */
    public static Vector<PhotoAlbum> queryGalleryPhotos(final Context context) {
        Vector<String> folderPathOfAlbum = new Vector<>();
        Vector<PhotoAlbum> albums = new Vector();
        String[] projection = {MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Images.ImageColumns.DATA,
                MediaStore.Images.ImageColumns._ID,
                MediaStore.Images.ImageColumns.DISPLAY_NAME
                };
        final Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);

        try {
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                int bucketNameIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME);
                int pathIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                int idIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns._ID);
                int displayNameIndex = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME);
                do {
                    String bucketName = cursor.getString(bucketNameIndex);
                    String path = cursor.getString(pathIndex);
                    String imgIndex = cursor.getString(idIndex);
                    String displayName = null;
                    // The name comes from the file path; the DISPLAY_NAME column is used only if
                    // building the File throws.
                    try {
                        displayName = new File(path).getName();
                    } catch (Exception ex) {
                        displayName = cursor.getString(displayNameIndex);
                        ex.printStackTrace();
                    }
                    if (!new File(path).exists())
                        continue;
                    Photo photo = new Photo();
                    photo.setOrientation(-1);
                    photo.setKind(".photo");
                    photo.setFolderName(bucketName);
                    photo.setPath(path);
                    photo.setFilePath(new File(path).getParentFile().getAbsolutePath());
                    photo.setDateAdded(new File(path).lastModified());
                    photo.setIndex(Integer.valueOf(imgIndex));
                    photo.setDisplayName(displayName);

                    // Bucket names are unique in folderPathOfAlbum, so the inner loop finds
                    // exactly one album and stops.
                    if (folderPathOfAlbum.contains(bucketName)) {
                        for (PhotoAlbum album : albums) {
                            if (album.getCoverPath().equals(bucketName)) {
                                album.getPhotos().add(photo);
                                break;
                            }
                        }
                    } else {
                        PhotoAlbum album = new PhotoAlbum();
                        album.setName(String.valueOf(photo.getIndex()));
                        album.setCoverPath(bucketName);
                        album.setName(photo.getPath());
                        album.getPhotos().add(photo);
                        albums.add(album);
                        folderPathOfAlbum.add(bucketName);
                    }
                } while (cursor.moveToNext());
            }
        }
        } finally {
            // Closing in finally releases the cursor even when a row throws partway through the
            // loop.
            if (cursor != null)
                cursor.close();
        }
        return albums;
    }


    /**
     * Passing null makes queryGalleryVideos start with a fresh vector, so the result holds videos
     * only.
     */
    public static Vector<PhotoAlbum> fetchGalleryVideos(final Context context) {
        return queryGalleryVideos(context, (Vector) null);
    }

    /**
     * Adds video albums to directeryVector, or to a new vector when it is null, and returns that
     * same vector. The cover paths of existing albums are preloaded as known buckets, so a video
     * whose bucket matches a photo album joins it; for example, a video in "Camera" is appended to
     * the photo album "Camera" rather than creating a second album.
     */
    public static Vector<PhotoAlbum> queryGalleryVideos(final Context context, Vector<PhotoAlbum> directeryVector) {
        Vector<String> folderPathOfAlbum = new Vector<>();

        if (directeryVector == null) {
            directeryVector = new Vector();
        } else {
            for (PhotoAlbum f : directeryVector) {
                folderPathOfAlbum.add(f.getCoverPath());
            }
        }

        String[] projection = {MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME,
                MediaStore.Video.VideoColumns.DATA,
                MediaStore.Video.VideoColumns._ID,
                MediaStore.Video.VideoColumns.DISPLAY_NAME,
                };
        final Cursor cursor = context.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, null, null, null);

        try {
        if (cursor != null && cursor.getCount() > 0) {
            if (cursor.moveToFirst()) {
                int bucketNameIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.BUCKET_DISPLAY_NAME);
                int pathIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DATA);
                int idIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns._ID);
                int displayNameIndex = cursor.getColumnIndex(MediaStore.Video.VideoColumns.DISPLAY_NAME);

                do {
                    String bucketName = cursor.getString(bucketNameIndex);
                    String path = cursor.getString(pathIndex);
                    String imgIndex = cursor.getString(idIndex);
                    // Unlike photos, the display name here is taken straight from the DISPLAY_NAME
                    // column.
                    String displayName = cursor.getString(displayNameIndex);

                    if (!new File(path).exists())
                        continue;

                    Photo photo = new Photo();
                    photo.setKind(".video");
                    photo.setFolderName(bucketName);
                    photo.setPath(path);
                    photo.setFilePath(new File(path).getParentFile().getAbsolutePath());
                    photo.setDateAdded(new File(path).lastModified());
                    photo.setIndex(Integer.valueOf(imgIndex));
                    photo.setDisplayName(displayName);

                    if (folderPathOfAlbum.contains(bucketName)) {
                        for (PhotoAlbum album : directeryVector) {
                            if (album.getCoverPath().equals(bucketName)) {
                                album.getPhotos().add(photo);
                                break;
                            }
                        }
                    } else {
                        PhotoAlbum album = new PhotoAlbum();
                        album.setName(String.valueOf(photo.getIndex()));
                        album.setCoverPath(bucketName);
                        album.setName(photo.getPath());
                        album.getPhotos().add(photo);
                        directeryVector.add(album);
                        folderPathOfAlbum.add(bucketName);
                    }
                } while (cursor.moveToNext());
            }

        }
        } finally {
            if (cursor != null)
                cursor.close();
        }

        return directeryVector;
    }

    /**
     * Walks directory breadth first with a queue: directories are expanded, and files are kept
     * when they pass the test for type. Only ".photo" and ".video" select anything, so any other
     * type yields an empty list. A null or unlistable directory also yields an empty list.
     */
    private static ArrayList<File> listMediaFiles(File directory, String type, boolean isEncoded) {
        if (directory == null || directory.listFiles() == null)
            return new ArrayList<>();
        ArrayList<File> mediaFiles = new ArrayList<>();
        final LinkedList<File> queue = new LinkedList<>();
        queue.addAll(Arrays.asList(directory.listFiles()));
        while (!queue.isEmpty()) {
            final File child = queue.remove();
            if (child.isDirectory()) {
                // walk into sub folders as well
                queue.addAll(Arrays.asList(child.listFiles()));
                continue;
            }
            // && binds tighter than ||, so each type is paired only with its own test.
            if (".photo".equals(type) && isImageFile(child, isEncoded)
                    || ".video".equals(type) && isVideoFile(child, isEncoded))
                mediaFiles.add(child);
        }
        return mediaFiles;
    }

    /**
     * Scans the intruder folder without name decoding and groups the photos by folder name. Only
     * the first album is returned. A missing folder, or one where no photo was found or built,
     * returns an empty album.
     */
    public static PhotoAlbum getIntruderPhotos() {
        PhotoAlbum intruderAlbum = new PhotoAlbum();
        Vector<PhotoAlbum> albums = new Vector();
        File vaultDir = new File(VaultUtils.resolveVaultPath("/dont_remove/.intruder/"));
        if (!vaultDir.exists())
            return intruderAlbum;
        ArrayList<File> photos = listMediaFiles(vaultDir, ".photo", false);
        for (File photo : photos) {
            Photo p = buildMediaItem(photo, ".photo", false);
            if (p == null)
                continue;
            boolean isAdded = false;

            // A new album is created only when none matched, so cover paths stay unique and at
            // most one album receives the photo.
            for (PhotoAlbum album : albums) {
                if (album.getCoverPath().equals(p.getFolderName())) {
                    album.addPhoto(p);
                    isAdded = true;
                }
            }
            if (!isAdded) {
                PhotoAlbum album = new PhotoAlbum();
                album.setCoverPath(p.getFolderName());
                album.addPhoto(p);
                album.setName(p.getPath());
                albums.add(album);
            }
        }
        return !albums.isEmpty() ? albums.get(0) : intruderAlbum;
    }

    public static Vector<PhotoAlbum> getGalleryPhotos(Context context) {
        return queryGalleryPhotos(context);
    }

    /**
     * Runs on the calling thread and invokes loadCallback before returning. For the combined
     * action, photos are queried first and videos are merged into the same vector. An unknown
     * action leaves result null, which is reported through onNoMedia.
     */
    public static void loadGalleryMedia(final Context context, final String action, final MediaLoadCallback loadCallback) {
        Vector<PhotoAlbum> result = null;
        if ("GET_GALLERY_PHOTO".equals(action)) {
            result = queryGalleryPhotos(context);
        } else if ("GET_GALLERY_VIDEO".equals(action)) {
            result = fetchGalleryVideos(context);
        } else if ("GET_GALLERY_PHOTO_AND_VIDEO".equals(action)) {
            result = queryGalleryVideos(context, queryGalleryPhotos(context));
        }

        if (result != null && !result.isEmpty())
            loadCallback.onMediaLoaded(result);
        else
            loadCallback.onNoMedia();
    }

    /**
     * Chooses the vault root by isAltVaultActive, then walks the whole vault once for each
     * requested type with encoded names enabled. Items from every type are grouped by folder name,
     * so when both ".photo" and ".video" are requested, a folder holding both yields a single
     * album. Files that buildMediaItem cannot turn into a Photo are skipped.
     */
    public static Vector<PhotoAlbum> getPrivateMedia(String... fileTypes) {
        Vector<PhotoAlbum> albums = new Vector<>();
        File vaultDir = VaultUtils.isAltVaultActive() ?
                new File(VaultUtils.resolveVaultPath("/ZG9udF9yZW1vdmU=/.vault/")) : new File(VaultUtils.resolveVaultPath("/dont_remove/.vault/"));
        for (String fileType : fileTypes) {
            ArrayList<File> files = listMediaFiles(vaultDir, fileType, true);
            for (File file : files) {
                Photo p = buildMediaItem(file, fileType, true);
                if (p == null)
                    continue;
                boolean isAdded = false;
                for (PhotoAlbum album : albums) {
                    if (album.getCoverPath().equals(p.getFolderName())) {
                        album.addPhoto(p);
                        isAdded = true;
                    }
                }
                if (!isAdded) {
                    PhotoAlbum album = new PhotoAlbum();
                    album.setCoverPath(p.getFolderName());
                    album.addPhoto(p);
                    album.setName(p.getPath());
                    albums.add(album);
                }
            }
        }
        return albums;
    }

    /**
     * Builds a Photo from a vault file. The file path stays as is. The file-path field is the last
     * segment of the file's grandparent directory passed through VaultUtils.encodeName; for
     * /a/b/c/f.jpg that segment is "b". The display name is the text after the marker. Any
     * exception, such as a file with no grandparent, returns null.
     */
    public static Photo buildMediaItem(File file, String fileType, boolean isEncoded) {
        try {
            Photo p = new Photo();
            if (fileType.equals(".photo")) {
                p.setKind(".photo");
                p.setOrientation(-1);
            } else if (".video".equals(fileType)) {
                p.setKind(".video");
            }
            String folderPath = new File(file.getParentFile().getAbsolutePath()).getParentFile().getAbsolutePath();
            p.setPath(file.getAbsolutePath());
            p.setFilePath(VaultUtils.encodeName(folderPath.substring(folderPath.lastIndexOf("/") + 1)));
            p.setFolderName(p.getNameFromPath());
            String displayName = file.getName();
            if (isEncoded && VaultUtils.isAltVaultActive()) {
                // In the alternate layout, on-disk names are encoded and must be decoded before
                // the marker can be found.
                displayName = StringUtils.decode(file.getName());
            }
            // This reverses buildUniqueName: "123_APPPRO.photo_cat.jpg" becomes "cat.jpg".
            p.setDisplayName(VaultUtils.getNameAfterMarker(displayName));
            p.setSize(file.length());
            p.setDateAdded(file.lastModified());
            return p;
        } catch (Exception e) {
        }
        return null;
    }

    public static Vector<PhotoAlbum> getGalleryVideos(Context context) {
        return fetchGalleryVideos(context);
    }

    /**
     * Synchronous, like loadGalleryMedia: an empty result goes to onNoMedia.
     */
    public static void loadGalleryVideos(final Context context, final MediaLoadCallback loadCallback) {
        Vector<PhotoAlbum> result;
        result = fetchGalleryVideos(context);
        if (result != null && !result.isEmpty())
            loadCallback.onMediaLoaded(result);
        else
            loadCallback.onNoMedia();
    }

    /**
     * A name that contains the photo marker counts as an image whatever its ending, which covers
     * vault files whose extension was stripped. Otherwise the suffix test is case-sensitive, so
     * "A.JPG" does not match.
     */
    private static boolean isImageFile(File file, boolean isEncoded) {
        String fileName = file.getName();
        if (isEncoded && VaultUtils.isAltVaultActive())
            fileName = StringUtils.decode(file.getName());
        if (fileName.contains(VaultUtils.getMarkerTag(".photo", isEncoded)))
            return true;
        return (fileName.endsWith(".png") ||
                        fileName.endsWith(".jpg") ||
                        fileName.endsWith(".jpeg") ||
                        fileName.endsWith(".gif") ||
                        fileName.endsWith(".bmp") ||
                        fileName.endsWith("webp")
        );
    }

    /**
     * The marker is checked first, as for images. Suffixes are listed in lower and upper case
     * only, so a mixed-case name such as "clip.Mp4" is not recognised.
     */
    public static boolean isVideoFile(File file, boolean isEncoded) {
        String fileName = file.getName();
        if (isEncoded && VaultUtils.isAltVaultActive())
            fileName = StringUtils.decode(file.getName());
        if (fileName.contains(VaultUtils.getMarkerTag(".video", isEncoded))) {
            return true;
        }
        return (fileName.endsWith(".3gp") ||
                        fileName.endsWith(".3GP") ||
                        fileName.endsWith(".mp4") ||
                        fileName.endsWith(".MP4") ||
                        fileName.endsWith(".webm") ||
                        fileName.endsWith(".WEBM") ||
                        fileName.endsWith(".mkv") ||
                        fileName.endsWith(".MKV") ||
                        fileName.endsWith(".ts") ||
                        fileName.endsWith(".TS") ||
                        fileName.endsWith(".mov") ||
                        fileName.endsWith(".MOV") ||
                        fileName.endsWith(".avi") ||
                        fileName.endsWith(".AVI"));
    }
}
