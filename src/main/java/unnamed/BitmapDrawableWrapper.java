/*
 * A Drawable that draws one Bitmap with a dithering, filtering Paint and exposes that bitmap
 * through BitmapProvider. Intrinsic and minimum sizes are read from the bitmap once, in the
 * constructor, and a null bitmap yields a 0 by 0 size. Alpha, color filter and anti-aliasing all
 * go to the same shared Paint, and draw skips a null or recycled bitmap.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import java.io.InputStream;

public class BitmapDrawableWrapper extends Drawable implements BitmapProvider {
    protected Bitmap bitmap;
    protected Paint paint;


    protected int intrinsicWidth;

    protected int intrinsicHeight;

    /**
     * Decodes the stream with BitmapFactory; if decoding fails the bitmap is null and the drawable
     * reports a size of 0 by 0. The Resources argument is not used.
     */
    public BitmapDrawableWrapper(final Resources pRes, final InputStream pInputStream) {
        this(BitmapFactory.decodeStream(pInputStream));
    }
    /**
     * Replaces the bitmap without updating intrinsic width or height and without invalidating, so
     * the reported sizes still come from the constructor's bitmap.
     */
    public void setBitmap(final Bitmap pBitmap) {
        this.bitmap = pBitmap;

    }
    public BitmapDrawableWrapper(final Bitmap pBitmap) {
        this.bitmap = pBitmap;

        if(this.bitmap != null) {
            this.intrinsicWidth = this.bitmap.getWidth();
            this.intrinsicHeight = this.bitmap.getHeight();
        } else {
            this.intrinsicWidth = 0;
            this.intrinsicHeight = 0;
        }

        this.paint = new Paint();

        this.paint.setDither(true);
        this.paint.setFilterBitmap(true);
    }

    @Override
    public void draw(final Canvas pCanvas) {
        if((this.bitmap != null) && !this.bitmap.isRecycled()) {
            final Rect bounds = this.getBounds();
            // Empty bounds draw the bitmap at the origin at its own size; otherwise the whole
            // bitmap is scaled into the bounds rectangle.
            if(bounds.isEmpty()) {
                pCanvas.drawBitmap(this.bitmap, 0, 0, this.paint);
            } else {
                pCanvas.drawBitmap(this.bitmap, null, bounds, this.paint);
            }
        }
    }

    @Override
    public void setAlpha(final int pAlpha) {
        this.paint.setAlpha(pAlpha);
    }

    @Override
    public void setColorFilter(final ColorFilter pColorFilter) {
        this.paint.setColorFilter(pColorFilter);
    }

    @Override
    public int getOpacity() {
        // Always reports translucent, because the bitmap may hold alpha and setAlpha can change
        // it.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return this.intrinsicWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return this.intrinsicHeight;
    }

    @Override
    public int getMinimumWidth() {
        return this.intrinsicWidth;
    }

    @Override
    public int getMinimumHeight() {
        return this.intrinsicHeight;
    }

    /**
     * Unlike the other setters, this one invalidates, so the change is redrawn at once.
     */
    public void setAntiAlias(final boolean pAntiAlias) {
        this.paint.setAntiAlias(pAntiAlias);
        this.invalidateSelf();
    }

    @Override
    public Bitmap getBitmap() {
        return this.bitmap;
    }

    public Paint getPaint() {
        return this.paint;
    }

}
