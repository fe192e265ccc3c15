package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.app.resource.fingerprint.BaseApplication;

import java.io.File;

/**
 * Tells the media scanner about a file just written, so it shows up in the gallery.
 */
public class AfcScanner {

    public static void scanFile(File file) {
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        mediaScanIntent.setData(Uri.fromFile(file));
        BaseApplication.getInstance().sendBroadcast(mediaScanIntent);
    }
}
