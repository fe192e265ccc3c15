/*
 * Shows a theme image, or a photo loaded from a path, clipped to a theme shape and centred in the
 * view with a theme frame drawn over it. A size change records the view size, decodes the shape
 * and frame on the main thread, and starts a background task that scales the source and allocates
 * an empty mask. Back on the main thread the mask is composed and centred. The width and height
 * fields, taken from the shape size times scale, are shared by every step, and onDraw skips the
 * mask until the task sets its flag.
 */
package com.app.resource.fingerprint.themes.custom.diy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.View;

import unnamed.ImageUtils;
import unnamed.LayoutStyle;
import unnamed.ThemeHelper;

public class CustomShapeView extends View {
	/**
	 * Height over width of the shape; it stays 1 until prepareBitmaps sets it, so measures before
	 * that give a square view.
	 */
	float aspectRatio = 1;

	private boolean decodeFinished = false;

	private Drawable maskDrawable;
	private Bitmap maskBitmap, frameBitmap;
	private Bitmap photoBitmap;
	private Bitmap sourceBitmap, scaledSource;
	private int height, width;
	private int viewWidth = -1, viewHeight = -1;
	private LayoutStyle theme;
	private Paint paint = new Paint();
	private int position;
	private String photoPath;
	private float scale = 1;

	public CustomShapeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadTheme();
	}

	/**
	 * Runs on the background thread after loadScaledResources has set width, height and
	 * photoBitmap. The source keeps its proportions at the shape width: an 800x600 source with
	 * width 200 becomes 200x150, so it can be shorter than the mask.
	 */
	public void prepareBitmaps() {
		aspectRatio = (float) height / width;
		photoBitmap = Bitmap.createScaledBitmap(photoBitmap, width, height, true);

		sourceBitmap = photoPath != null ? ImageUtils.loadScaledBitmap(getContext(), photoPath, viewWidth) : ImageUtils
				.decodeSampledResource(getResources(), theme.sizeIds[position], viewWidth, viewHeight);
		scaledSource = Bitmap.createScaledBitmap(sourceBitmap, width, (sourceBitmap.getHeight() * width) / sourceBitmap.getWidth(), true);
		// Starts fully transparent; composeMask fills it and maskDrawable wraps it for drawing.
		maskBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		maskDrawable = new BitmapDrawable(getResources(), maskBitmap);
	}

	// Clips the source image to the shape of the photo bitmap
	public void composeMask() {
		Canvas c = new Canvas(maskBitmap);
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
		// The source goes down first; DST_IN then keeps it only where the shape has alpha, and
		// mask area the source doesn't reach stays clear.
		c.drawBitmap(scaledSource, 0, 0, null);
		c.drawBitmap(photoBitmap, 0, 0, p);
		p.setXfermode(null);
		updateBounds();
		scaledSource.recycle();
	}

	private void loadScaledResources() {
		// The shape bitmap sets the drawn size: a 300x200 shape with scale 0.5 gives width 150 and
		// height 100, and the frame is stretched to match.
		photoBitmap = ImageUtils.decodeSampledResource(getContext().getResources(), theme.getShadowId(), viewWidth, viewHeight);
		width = (int) (photoBitmap.getWidth() * scale);
		height = (int) (photoBitmap.getHeight() * scale);
		frameBitmap = Bitmap.createScaledBitmap(
				ImageUtils.decodeSampledResource(getContext().getResources(), theme.getRadiusId(), viewWidth, viewHeight), width, height, true);
	}

	private void loadTheme() {
		theme = ThemeHelper.getInstance(getContext()).getSavedPattern(getContext());
	}

	private void updateBounds() {
		// Centres the mask in the view: a view 400 wide with width 150 gives left 125 and right
		// 275.
		maskDrawable.setBounds(viewWidth / 2 - width / 2, viewHeight / 2 - height / 2, viewWidth / 2 + width / 2, viewHeight / 2 + height / 2);
	}

	public boolean isDecodeFinished() {
		return decodeFinished;
	}

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (isDecodeFinished())
			maskDrawable.draw(canvas);
		// viewWidth stays -1 until the first size change, which is also when frameBitmap is
		// loaded, so the frame is never drawn before it exists.
		if (viewWidth != -1)
			canvas.drawBitmap(frameBitmap, viewWidth / 2 - width / 2, viewHeight / 2 - height / 2, paint);
	}

	@Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Height follows width by aspectRatio, with the width's measure mode: width 300 and ratio
		// 1.5 give height 450.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec((int) (MeasureSpec.getSize(widthMeasureSpec) * aspectRatio),
				MeasureSpec.getMode(widthMeasureSpec)));
	}

	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		viewWidth = w;
		viewHeight = h;
		loadScaledResources();
		// Each size change starts its own task, keeping the decode and mask allocation off the
		// main thread.
		new BitmapLoadTask().execute();
	}

	class BitmapLoadTask extends AsyncTask {
		private BitmapLoadTask() {
		}

		@Override
		public Object doInBackground(Object... arg0) {
			prepareBitmaps();
			return null;
		}

		@Override
		public void onPostExecute(Object result) {
			// Both calls run on the main thread, so no draw can see the flag before the mask is
			// composed. A later task's result may already be composed, its source recycled.
			setDecodeFinished(true);
			if (!scaledSource.isRecycled())
				composeMask();
			invalidate();
		}
	}

	public void setDecodeFinished(boolean decodeFinished) {
		this.decodeFinished = decodeFinished;
	}

	public void setPhotoPath(String photoPath) {
		this.photoPath = photoPath;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setScaledSize(float scale) {
		this.scale = scale;
	}
}
