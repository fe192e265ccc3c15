/*
 * Lets callers get the Bitmap behind an object, such as BitmapDrawableWrapper, without knowing its
 * concrete type.
 */
package unnamed;

import android.graphics.Bitmap;

public interface BitmapProvider {
    Bitmap getBitmap();
}
