/*
 * Builds a video thumbnail off the main thread from the path passed to execute and shows it in an
 * ImageView when done. The view is held through a WeakReference, so the pending task does not keep
 * it alive.
 */
package unnamed;

import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.os.AsyncTask;
import android.provider.MediaStore;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

public class VideoThumbnailTask extends AsyncTask<String, Void, Bitmap> {

    private WeakReference<ImageView> imageView;
    /**
     * False by default, giving MINI_KIND; true selects the smaller MICRO_KIND.
     */
    private boolean useMicroKind;

    public VideoThumbnailTask(ImageView imageView) {
        this.imageView = new WeakReference<>(imageView);
    }

    public VideoThumbnailTask(ImageView imageView, boolean useMicroKind) {
        this(imageView);
        this.useMicroKind = useMicroKind;
    }

    @Override
    public Bitmap doInBackground(String... strings) {
        Bitmap bmThumbnail = createThumbnail(strings);
        return bmThumbnail;
    }

    @Override
    public void onPostExecute(Bitmap bitmap) {

        showBitmap(bitmap);

    }

    public Bitmap createThumbnail(String... strings) {
        return ThumbnailUtils.createVideoThumbnail(
                strings[0],
                useMicroKind
                        ? MediaStore.Images.Thumbnails.MICRO_KIND
                        : MediaStore.Images.Thumbnails.MINI_KIND
        );
    }

    public void showBitmap(Bitmap bitmap) {

        // A cancelled task shows nothing, and a null bitmap, whether from cancellation or a failed
        // decode, leaves the view's current image in place.
        if(isCancelled()) {
            bitmap = null;
        }

        if (imageView != null) {
            ImageView imageView = this.imageView.get();
            if (imageView != null) {
                if (null != bitmap) {
                    imageView.setImageBitmap(bitmap);
                }
            }
        }

    }

}
