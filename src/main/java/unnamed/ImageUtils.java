/*
 * Decodes images at reduced size and writes rotated copies as JPEG. Sampled decoding uses two
 * passes: a bounds-only pass fills outWidth and outHeight, a power-of-two inSampleSize is chosen
 * from them, and the real decode runs with it. correctImageOrientation takes its rotation from the
 * EXIF orientation, while rotateImage takes the angle from the caller. Both write to the output
 * path, delete the input when the paths differ, and swallow every exception, so callers can't tell
 * whether anything was written.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;

import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageUtils {
    private static final String TAG = "ThemeImageUtils";

    /**
     * Expects options already filled by a bounds-only decode. Example: 4000x3000 with 1000x1000
     * requested gives halves 2000x1500; factor 1 passes (2000≥1000, 1500≥1000) so it becomes 2,
     * then 1000 and 750 fail, returning 2. Images no larger than the request return 1.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        if (height > reqHeight || width > reqWidth) {
            final int halfHeight = height / 2;
            final int halfWidth = width / 2;
            // Largest power of two that keeps both sampled dimensions at least the requested size
            while (halfHeight / inSampleSize >= reqHeight && halfWidth / inSampleSize >= reqWidth) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }
    /**
     * Decodes a local file path, prefixed with file:, sampled so both sides stay at least
     * maxImageSize. Returns null when the file can't be opened or decoded; the IOException is
     * printed, not thrown.
     */
    @Nullable
    public static Bitmap loadScaledBitmap(Context context, String item, int maxImageSize) {
        long time = System.currentTimeMillis();
        Bitmap bitmap = null;
        try {
            bitmap = decodeSampledUri(context, Uri.parse("file:" + item), maxImageSize);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (bitmap != null) {
            byte[] bytes = bitmapToBytes(bitmap);
            Bitmap bitmap2 = bytesToBitmap(bytes);
        }
        return bitmap;
    }

    /**
     * The first decode, with inJustDecodeBounds set, fills only the dimensions;
     * calculateInSampleSize turns them into a factor for the second, real decode. The parameter
     * named context is the Resources used by both passes.
     */
    public static Bitmap decodeSampledResource(Resources context, int idRes, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(context, idRes, options);
        options.inSampleSize = ImageUtils.calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(context, idRes, options);
    }

    /**
     * Halves while both halved sides stay at least reqWidth, which also bounds the height.
     * Example: 3000x2000 with reqWidth 600 halves once to 1500x1000 (scale 2), then stops because
     * 1000/2 = 500 < 600. The stream is opened twice because the bounds pass consumes the first
     * one. An undecodable image leaves the bounds at -1, so scale stays 1.
     */
    private static Bitmap decodeSampledUri(Context context, Uri imageUri, int reqWidth) throws FileNotFoundException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        InputStream boundsStream = context.getContentResolver().openInputStream(imageUri);
        try {
            BitmapFactory.decodeStream(boundsStream, null, o);
        } finally {
            closeQuietly(boundsStream);
        }

        int width_tmp = o.outWidth;
        int height_tmp = o.outHeight;
        int scale = 1;

        while (true) {
            if (width_tmp / 2 < reqWidth || height_tmp / 2 < reqWidth) {
                break;
            }
            width_tmp /= 2;
            height_tmp /= 2;
            scale *= 2;
        }

        BitmapFactory.Options o2 = new BitmapFactory.Options();
        o2.inSampleSize = scale;
        InputStream stream = context.getContentResolver().openInputStream(imageUri);
        try {
            return BitmapFactory.decodeStream(stream, null, o2);
        } finally {
            closeQuietly(stream);
        }
    }

    /**
     * Ignores null and any IOException, so it can run in finally blocks without hiding the decode
     * result.
     */
    private static void closeQuietly(InputStream in) {
        if (in == null) {
            return;
        }
        try {
            in.close();
        } catch (IOException e) {
        }
    }

    /**
     * A null array throws NullPointerException; bytes that aren't a decodable image give null.
     */
    public static Bitmap bytesToBitmap(byte[] bitmapData) {
        long time = System.currentTimeMillis();
        Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
        return bitmap;
    }

    /**
     * Encodes losslessly as PNG, which ignores the quality argument of 0.
     */
    public static byte[] bitmapToBytes(Bitmap bitmap) {
        long time = System.currentTimeMillis();
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 0, stream);
        byte[] data = stream.toByteArray();
        return data;
    }

    /**
     * Rotates by 90, 180 or 270 according to the EXIF orientation and rewrites the image as a
     * quality-100 JPEG whenever the tag is not the string "0"; other tag values keep an identity
     * matrix but still rewrite the file. A missing tag makes parseInt throw, and like every other
     * failure that is caught silently, leaving the files unchanged.
     */
    public static void correctImageOrientation(String inputPath, String outputPath) {
        boolean sameFile = inputPath.equals(outputPath);
        try {
            ExifInterface exif = new ExifInterface(inputPath);

            String exifTag = exif.getAttribute(ExifInterface.TAG_ORIENTATION);
            Matrix matrix = new Matrix();
            if (Integer.parseInt(exifTag) == ExifInterface.ORIENTATION_ROTATE_90) {
                matrix.postRotate(90);
            } else if (Integer.parseInt(exifTag) == ExifInterface.ORIENTATION_ROTATE_180) {
                matrix.postRotate(180);
            } else if (Integer.parseInt(exifTag) == ExifInterface.ORIENTATION_ROTATE_270) {
                matrix.postRotate(270);
            }
            if (!exifTag.equals("0")) {
                BitmapFactory.Options opt = new BitmapFactory.Options();
                opt.inJustDecodeBounds = false;
                Bitmap bitmap = BitmapFactory.decodeFile(inputPath, opt);
                // Passing filter true to createBitmap smooths the rotated pixels.
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                File f = new File(outputPath);
                if (!f.exists()) {
                    f.createNewFile();
                }
                FileOutputStream out = new FileOutputStream(f);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                out.flush();
                out.close();
                bitmap.recycle();
            }
            // The input is removed only after it was rewritten to a different path, so an
            // in-place call keeps the rewritten file.
            if (!sameFile && !exifTag.equals("0")) {
                new File(inputPath).delete();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Like correctImageOrientation but with the caller's angle and no EXIF check, so each call
     * re-encodes the image as a quality-100 JPEG, even at 0 degrees. A file that can't be decoded
     * makes the bitmap null, and the resulting exception is swallowed before anything is written
     * or deleted.
     */
    public static void rotateImage(String inputPath, String outputPath, float degree) {
        boolean sameFile = inputPath.equals(outputPath);
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            BitmapFactory.Options opt = new BitmapFactory.Options();
            opt.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(inputPath, opt);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
            File f = new File(outputPath);
            if (!f.exists()) {
                f.createNewFile();
            }
            FileOutputStream out = new FileOutputStream(f);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            out.close();
            bitmap.recycle();
            if (!sameFile) {
                new File(inputPath).delete(); //delete original file
            }
        } catch (Exception e) {
        }
    }
}
