/*
 * Background task that rotates one image by a fixed angle. doInBackground first rewrites the EXIF
 * orientation tag and, only if that throws an IOException, re-encodes the decoded bitmap, inserts
 * it through MediaStore and renames the inserted file over the original. onPreExecute and
 * onPostExecute show and hide a shared progress dialog, and onPostExecute rescans the file before
 * telling the listener it finished.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;

public class RotateImageTask extends AsyncTask<Photo, Photo, String> {

    private static final String TAG = "RotateImageTask";

    private RotateListener listener;
    private Context context;
    private float rotation;

    /**
     * Set lazily by rotateBitmap, which rotateViaMediaStore calls before using it.
     */
    protected ContentResolver contentResolver;


    public RotateImageTask(Context context, float rotation) {
        this.context = context;
        this.rotation = rotation;
    }

    /**
     * Maps an EXIF orientation string to degrees. A missing tag makes parseInt throw, and mirrored
     * or transposed codes fall to default, so both yield 0.
     */
    private int exifToDegrees(String exifOrientation) {
        try {
            int orientation = Integer.parseInt(exifOrientation);
            switch (orientation) {
                case ExifInterface.ORIENTATION_NORMAL: return 0;
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        } catch (Exception e) {
            return 0;
        }
    }


    private void scanFile(File f) {
        Intent mediaScanIntent;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            mediaScanIntent.setData(Uri.fromFile(f));
        } else {
            mediaScanIntent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory()));
        }
        context.sendBroadcast(mediaScanIntent);
    }

    /**
     * Normalises any multiple of 90 into the range 0 to 359 before mapping: -90 becomes 270 and
     * gives ORIENTATION_ROTATE_270, while an angle such as 45 gives ORIENTATION_NORMAL.
     */
    private int degreesToExif(int degrees) {
        try {
            degrees = degrees % 360;
            if (degrees < 0) degrees = 360 + degrees;
            switch (degrees) {
                case 0: return ExifInterface.ORIENTATION_NORMAL;
                case 90: return ExifInterface.ORIENTATION_ROTATE_90;
                case 180: return ExifInterface.ORIENTATION_ROTATE_180;
                case 270: return ExifInterface.ORIENTATION_ROTATE_270;
                default: return ExifInterface.ORIENTATION_NORMAL;
            }
        } catch (Exception e){
            e.printStackTrace();
        }
        return ExifInterface.ORIENTATION_NORMAL;
    }

    @Override
    public String doInBackground(Photo... params) {
        // Only the first photo is processed, and its original path is returned for the rescan in
        // onPostExecute.
        Photo photoFile = params[0];
        String path = photoFile.getPath();

        boolean rotated = rotateExif(photoFile);
        if (!rotated) {
            rotateViaMediaStore(photoFile);
        }

        return path;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
        AppLockHelper.showDefaultProgressDialog(context);
    }

    @Override
    public void onPostExecute(String path) {
        super.onPostExecute(path);
        AppLockHelper.dismissProgressDialog();
        scanFile(new File(path));

        if(listener != null) {
            listener.onFinished();
        }
    }

    @Override
    public void onProgressUpdate(Photo... values) {
        super.onProgressUpdate(values);
    }

    public boolean rotateExif(Photo photoFile) {
        String path = photoFile.getPath();

        try {
            ExifInterface exif = new ExifInterface(path);

            String exifOrientation = exif.getAttribute(ExifInterface.TAG_ORIENTATION);

            // Adds the requested rotation to the current one and wraps it: current ROTATE_270 plus
            // 180 gives 450, then 90; current NORMAL plus -90 gives -90, which is stored on the
            // photo as 270 and written as ROTATE_270.
            float newRotation = exifToDegrees(exifOrientation) + rotation;
            int newExifOrientation = ((int) newRotation) % 360;

            photoFile.setOrientation(newExifOrientation >= 0
                            ? newExifOrientation
                            : newExifOrientation + 360
            );

            // Sends the updated photo to onProgressUpdate, which here only calls the base method.
            publishProgress(photoFile);

            exif.setAttribute(ExifInterface.TAG_ORIENTATION, "" + degreesToExif(newExifOrientation));

            // Writes the tag back to the file; only an IOException from reading or saving leads to
            // the bitmap fallback.
            exif.saveAttributes();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void rotateViaMediaStore(Photo photoFile) {
        String path = photoFile.getPath();

        // rotateBitmap initializes the content resolver, so it has to run first
        Bitmap rotatedBitmap = rotateBitmap(path);
        String insertedPath = MediaStore.Images.Media.insertImage(
                contentResolver, rotatedBitmap, "", ""
        );

        // insertImage returns null when the insert fails, and getRealPath returns null when the
        // content URI cannot be resolved to a file path; either one stops the rotation.
        if (insertedPath == null) return;
        insertedPath = getRealPath(context, Uri.parse(insertedPath));
        if (insertedPath == null) return;

        File f = new File(insertedPath);
        // Replaces the original file with the rotated copy; the renameTo result is not checked.
        f.renameTo(new File(path));
    }

    public Bitmap rotateBitmap(String path) {
        if (contentResolver == null) {
            contentResolver = context.getContentResolver();
        }

        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes the full pixels rather than just the dimensions; createBitmap then applies the
        // rotation matrix with filtering.
        options.inJustDecodeBounds = false;

        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        return Bitmap.createBitmap(
                bitmap, 0,0,bitmap.getWidth(),bitmap.getHeight(),matrix, true
        );
    }

    /**
     * Queries the DATA column for the URI and returns the first row's value, or null on any
     * exception; the cursor is closed either way.
     */
    public String getRealPath(Context context, Uri uri) {

        Cursor cursor = null;
        try {
            String[] filePathColumn = { MediaStore.Images.Media.DATA };
            cursor = context.getContentResolver().query(uri, filePathColumn, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(columnIndex);
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public void markRotated (String path, int degree) {
        File f = new File(path);
        // Renames in place with the degree wrapped in r markers: "a.jpg" with 90 becomes
        // "r90ra.jpg".
        f.renameTo(new File(f.getParentFile(), "r" + degree + "r" + f.getName()));
    }

    public void setListener(RotateListener listener) {
        this.listener = listener;
    }

    public interface RotateListener {
        void onPhotoRotated(Photo photo);
        void onFinished();
    }
}
