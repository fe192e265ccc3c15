/*
 * An image view from the shapeimageview library whose mask is painted from one shape drawable,
 * read from attribute index 7 of the ShaderImageView styleable or set by resource id. Size changes
 * are shrunk before they reach the library. The mask painter fits bitmap shapes by uniform scale
 * and centring, and stretches other drawables to the canvas.
 */
package com.app.resource.fingerprint.themes.custom.diy;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.github.siyamed.shapeimageview.mask.PorterImageView;

import com.app.resource.fingerprint.R;

public class MyPorterShapeImageView extends PorterImageView {

	private Drawable shapeDrawable;
	private Matrix scaleMatrix;
	private Matrix fitMatrix;

	public MyPorterShapeImageView(Context context) {
		super(context);
		loadAttributes(context, null, 0);
	}

	public MyPorterShapeImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		loadAttributes(context, attrs, 0);
	}

	public MyPorterShapeImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadAttributes(context, attrs, defStyle);
	}

	/**
	 * Leaves fitMatrix null when the bitmap has no size or already matches the canvas. For a
	 * 100x100 canvas and a 50x80 bitmap, scale is min(2, 1.25) = 1.25, giving a 62.5x100 shape. dx
	 * is 19.25, cut to 19, and dy is 0.5, cut to 0; the added 0.5 rounds before the cut.
	 */
	private void updateScaleMatrix(int w, int h) {
		fitMatrix = null;

		int bmWidth = shapeDrawable.getIntrinsicWidth();
		int bmHeight = shapeDrawable.getIntrinsicHeight();

		if (bmWidth > 0 && bmHeight > 0 && (w != bmWidth || h != bmHeight)) {
			shapeDrawable.setBounds(0, 0, bmWidth, bmHeight);

			float scale;
			float dx = 0, dy = 0;

			scale = Math.min((float) w / bmWidth, (float) h / bmHeight);

			scaleMatrix.setScale(scale, scale);

			dx = ((w - (bmWidth * scale)) * 0.5f) + 0.5f;
			dy = ((h - (bmHeight * scale)) * 0.5f) + 0.5f;

			scaleMatrix.postTranslate((int) dx, (int) dy);
			fitMatrix = scaleMatrix;

		}
	}

	private void loadAttributes(Context context, AttributeSet attrs, int defStyle) {
		if (attrs != null) {
			TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ShaderImageView, defStyle, 0);
			shapeDrawable = a.getDrawable(7);
			a.recycle();
		}

		scaleMatrix = new Matrix();
	}
	@Override
	public void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Halves both sides together until neither is above 200, keeping the ratio: 500x300
		// becomes 250x150 and then 125x75.
		while (w > 200 || h > 200) {
			w/=2;
			h/=2;
			oldw/=2;
			oldh/=2;
		}
		// Failures in the library's resize, out-of-memory included, are logged rather than thrown.
		try {
		super.onSizeChanged(w, h, oldw, oldh);
		} catch (Exception e) {
			e.printStackTrace();
		}
		catch (OutOfMemoryError er){
			er.printStackTrace();
		}
	}

	@Override
	public void paintMaskCanvas(Canvas canvas, Paint maskPaint, int canvasWidth, int canvasHeight) {
		if (shapeDrawable == null || canvas == null) {
			return;
		}

		if (shapeDrawable instanceof BitmapDrawable) {
			updateScaleMatrix(canvasWidth, canvasHeight);

			if (fitMatrix != null) {
				int count = canvas.getSaveCount();

				canvas.save();
				canvas.concat(scaleMatrix);

				shapeDrawable.draw(canvas);

				canvas.restoreToCount(count);

				return;
			}
		}
		// Non-bitmap drawables, and bitmaps already at canvas size, fill the whole canvas.
		shapeDrawable.setBounds(0, 0, canvasWidth, canvasHeight);
		shapeDrawable.draw(canvas);
	}

	public void setShape(int shape) {
		shapeDrawable = getResources().getDrawable(shape);
	}
}
