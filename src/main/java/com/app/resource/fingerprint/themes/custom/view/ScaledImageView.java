/*
 * Inflates a layout that holds an ImageView and shows an image resource scaled by a percentage,
 * both read from XML attributes. The attribute constructor reads the attributes and then inflates.
 * The plain constructor inflates with no source image. Resources that BitmapFactory cannot decode
 * are drawn from their Drawable instead.
 */
package com.app.resource.fingerprint.themes.custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.resource.fingerprint.R;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

public class ScaledImageView extends RelativeLayout {
    /**
     * Percentage of the original size; it defaults to 90, so a 200x100 image shows at 180x90.
     */
    private int scalePercent;

    // -1 means no source image
    private int sourceResId = -1;

    ImageView imageView;

    public ScaledImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public ScaledImageView(Context context) {
        super(context);
        initView();
    }

    private void initView(){
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.layout_image_preferences, this);
        imageView = (ImageView) findViewById(R.id.imagePreference);

        if (sourceResId != -1) {
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), sourceResId);

            // decodeResource returns null for non-bitmap drawable resources, so the image is
            // rendered through its Drawable instead.
            if (bitmap == null) {
                bitmap = decodeScaledBitmap(getContext(), sourceResId);
            }
            Bitmap bitmapScaled = Bitmap.createScaledBitmap(bitmap,
                    bitmap.getWidth() * scalePercent / 100,
                    bitmap.getHeight() * scalePercent / 100, true);
            imageView.setImageBitmap(bitmapScaled);
        }
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ScaledImageView, 0, 0);
        try {
            // Index 1 of the styleable is the source image; when it is absent, android:src is used
            // instead.
            sourceResId = a.getResourceId(1, -1);

            if (sourceResId == -1) {
                sourceResId = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res/android", "src",  -1);
            }

            scalePercent = a.getInt(0, 90);
            initView();
        } catch (Exception e) {
        } finally {
            // The array is recycled once, on both the normal and the exception path.
            a.recycle();
        }
    }

    /**
     * Draws the drawable into an ARGB_8888 bitmap at its intrinsic width and height.
     */
    public static Bitmap decodeScaledBitmap(Context context, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);

        // Before Lollipop the drawable is wrapped and mutated, so drawing it does not change the
        // shared drawable state.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            drawable = DrawableCompat.wrap(drawable).mutate();
        }

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Needs imageView to be set, which happens only once initView has run.
     */
    public void setColorFilter(int color) {
        imageView.setColorFilter(color);
    }
}
