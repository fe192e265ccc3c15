package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.media.ExifInterface;
import android.os.AsyncTask;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;
import android.view.View;

import com.app.resource.fingerprint.themes.custom.UnlockAppView;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SelfieCapture {


    public static class CameraCallback implements UnlockAppView.SelfieCaptureListener {
        private Context context;

        /**
         * This constructor leaves context null, and that null is passed on to the capture.
         */
        public CameraCallback() {
        }

        public CameraCallback(Context context) {
            this.context = context;
        }

        @Override
        public void onSurfaceReady(Camera mCamera, SurfaceView surfaceView) {
            startCapture(context, mCamera, surfaceView);
        }
    }

    /**
     * Captures within 2 s (2000 ms) of the last accepted one are dropped, and exactly 2000 ms is
     * still dropped. The throttle is static, so it is shared by all callers.
     */
    private static long lastCaptureTime = 0;
    private static final int captureIntervalSeconds = 2;

    public static void startCapture(Context context, Camera camera, SurfaceView surfaceView) {

        long now = System.currentTimeMillis();
        if (now - lastCaptureTime <= DateUtils.secondsToMillis(captureIntervalSeconds)) {
            return;
        }
        lastCaptureTime = now;

        // The surface is made visible before the preview is attached to it.
        if (surfaceView != null) {
            surfaceView.setVisibility(View.VISIBLE);
        }

        CaptureTask task = new CaptureTask(context, camera, surfaceView);
        task.execute();

    }

    /**
     * A null camera is replaced by the front camera. Any exception thrown while doing so reaches
     * CaptureTask, which only logs it.
     */
    public static void capturePhoto(Context context, Camera camera, SurfaceView surfaceView) {

        if (camera == null) {
            camera = openFrontCamera();
        }
        try {
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            takePicture(context, camera, surfaceView);
        } catch (IOException e) {
            ThemeLog.logDebugAll("SelfieHelper capture", e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Returns null if opening fails, including when no front camera exists and the id is -1.
     */
    public static Camera openFrontCamera() {
        Camera mCamera = null;
        try {
            mCamera = Camera.open(findFrontCameraId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCamera;
    }

    /**
     * Returns the first front-facing camera id, or -1 if there is none.
     */
    private static int findFrontCameraId() {
        // find the ID of the camera on the front side
        int cameraId = -1;
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                Log.d("MainHomeActivity", "Camera found");
                cameraId = i;
                break;
            }
        }
        return cameraId;
    }

    private static File getIntruderDir() {
        return new File(VaultUtils.resolveVaultPath("/dont_remove/.intruder/Intruder selfie"));
    }


    private int calculateDisplayRotation(Context context, int cameraId) {
        // handle screen rotation
        Camera.CameraInfo info = new Camera.CameraInfo();
        android.hardware.Camera.getCameraInfo(cameraId, info);
        int rotation = ((Activity) context).getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        // front camera
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        } else { // back camera
            return (info.orientation - degrees + 360) % 360;
        }
    }

    /**
     * setRotate takes clockwise degrees, so 360 - angle turns the image counter-clockwise by
     * angle; 90 becomes setRotate(270). Filtering is on.
     */
    public static Bitmap rotateBitmap(Bitmap source, int angle) {
        int h = source.getHeight();
        int w = source.getWidth();

        Matrix matrix = new Matrix();
        matrix.setRotate(360 - angle);
        source = Bitmap.createBitmap(source, 0, 0, w, h, matrix, true);
        return source;

    }

    /**
     * Creates the directory if it is missing, and saves nothing if that fails. Errors while
     * writing are only logged.
     */
    public static void savePicture(Context context, byte[] data) {

        ThemeLog.logDebugAll("SelfieHelper savePicture");
        File appDir = getIntruderDir();

        if (!appDir.exists() && !appDir.mkdirs()) {
            Log.d("MainHomeActivity", "Can't create directory to save image.");

        } else {
            String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
            File pictureFile = new File(appDir.getPath() + File.separator +
                    "Picture_" + timeStamp + ".jpg");
            try {
                FileOutputStream fos = new FileOutputStream(pictureFile);
                Bitmap realImage = BitmapFactory.decodeByteArray(data, 0, data.length);

                ExifInterface exif = new ExifInterface(new ByteArrayInputStream(data));
                Log.d("EXIF value", exif.getAttribute(ExifInterface.TAG_ORIENTATION));
                if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("6")) {
                    realImage = rotateBitmap(realImage, 90);
                } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("8")) {
                    realImage = rotateBitmap(realImage, 270);
                } else if (exif.getAttribute(ExifInterface.TAG_ORIENTATION).equalsIgnoreCase("3")) {
                    realImage = rotateBitmap(realImage, 180);
                }

                // Quality 100. The stream is closed before the scan, so the scanner sees the
                // finished file.
                realImage.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                fos.flush();
                fos.close();
                AfcScanner.scanFile(pictureFile);
                ThemeLog.logDebugAll("SelfieHelper savePicture saved");

            } catch (Exception error) {
                ThemeLog.logDebugAll("SelfieHelper savePicture failed", error.getMessage());
            }
        }
    }


    /**
     * The camera is released once the picture arrives, so each capture uses a camera only once.
     * Decoding and saving run on the AsyncTask pool, off the callback thread.
     */
    private static void takePicture(final Context context, final Camera mCamera, final SurfaceView mSv) {
        ThemeLog.logDebugAll("SelfieHelper takePicture");
        mCamera.takePicture(null, null, new Camera.PictureCallback() {

            @Override
            public void onPictureTaken(final byte[] data, Camera camera) {
                if (mSv != null) {
                    mSv.setVisibility(View.INVISIBLE);
                }
                camera.release();
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        savePicture(context, data);
                    }
                });
            }
        });
    }

    /**
     * Runs capturePhoto off the main thread; any exception is only logged.
     */
    public static class CaptureTask extends AsyncTask<Void, Void, Void> {

        Context context;
        Camera camera;
        SurfaceView preview;

        public CaptureTask(Context context, Camera camera, SurfaceView preview) {
            super();
            this.context = context;
            this.camera = camera;
            this.preview = preview;
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                capturePhoto(context, camera, preview);
            } catch (Exception e) {
                Logger.logDebug("TakeCaptureTask error: " + e.getMessage());
            }
            return null;
        }

    }

}
