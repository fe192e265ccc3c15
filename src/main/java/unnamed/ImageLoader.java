package unnamed;

import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads an image uri such as "file:/sdcard/a.jpg" into a view with Glide.
 */
public class ImageLoader {

    public static void displayImage(String uri, ImageView imageView) {
        Glide.with(imageView).load(Uri.parse(uri)).into(imageView);
    }
}
