/*
 * Shows a shaped image with a mask image drawn over it, with margins around the shaped image taken
 * from XML attributes. Each constructor calls loadAttributes, which reads the margins, recycles
 * the attribute array and then calls initViews. initViews inflates the child layout, applies the
 * margins to the background image and looks up the mask. The setters depend on that sequence
 * having run, since they use the two child views directly.
 */
package com.app.resource.fingerprint.themes.custom.diy;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.obama.applock.fingerprint.pro.R;

import unnamed.ImageLoader;

public class CustomShapeImageView extends RelativeLayout {
    public MyPorterShapeImageView backgroundImage;
    public ImageView maskImage;
    public int defaultMargin = 0;
    /**
     * The -1 starting values are replaced in loadAttributes before applyMargins runs; a side stays
     * at -1 only if reading throws before reaching it, and that value is still passed to
     * setMargins.
     */
    public int marginBottom = -1;
    public int marginLeft = -1;
    public int marginRight = -1;
    public int marginTop = -1;

    public CustomShapeImageView(Context context) {
        super(context);
        // With no attribute set every dimension falls back to its default, so all four margins end
        // up 0.
        loadAttributes(null);
    }

    public CustomShapeImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        loadAttributes(attributeSet);
    }

    public final void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_custom_shape_image_view, this);
        this.backgroundImage = (MyPorterShapeImageView) findViewById(R.id.img_custom_shape_view_background);
        applyMargins();
        this.maskImage = (ImageView) findViewById(R.id.img_custom_shape_mask);
    }

    public final void applyMargins() {
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.backgroundImage.getLayoutParams();
        layoutParams.setMargins(this.marginLeft, this.marginTop, this.marginRight, this.marginBottom);
        this.backgroundImage.setLayoutParams(layoutParams);
    }

    public void setBackgroundDrawable(int i) {
        this.backgroundImage.setImageDrawable(getResources().getDrawable(i));
    }

    public void setMask(int i) {
        this.maskImage.setImageDrawable(getResources().getDrawable(i));
    }

    public void setPhoto(String str) {
        // A plain path is turned into a file URI for the loader, so /sdcard/a.jpg becomes
        // file:/sdcard/a.jpg.
        ImageLoader.displayImage("file:" + str, this.backgroundImage);
    }

    public void setShape(int i) {
        this.backgroundImage.setShape(i);
    }

    public final void loadAttributes(AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = getContext().obtainStyledAttributes(attributeSet, R.styleable.CustomShapeImageView, 0, 0);
        try {
            this.defaultMargin = (int) obtainStyledAttributes.getDimension(0, 0.0f);
            // Each side falls back to the shared margin at index 0: with index 0 at 8px and only
            // index 1 at 4px, bottom is 4 and the other three sides are 8. The float dimension is
            // truncated to an int.
            this.marginBottom = (int) obtainStyledAttributes.getDimension(1, this.defaultMargin);
            this.marginTop = (int) obtainStyledAttributes.getDimension(4, this.defaultMargin);
            this.marginLeft = (int) obtainStyledAttributes.getDimension(2, this.defaultMargin);
            this.marginRight = (int) obtainStyledAttributes.getDimension(3, this.defaultMargin);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Recycling in finally returns the attribute array even when a read throws.
            obtainStyledAttributes.recycle();
        }
        // Runs after the margins are read, so applyMargins inside initViews sees their final
        // values.
        initViews();
    }
}
