/*
 * Lays out ten tappable shape views from one of two theme layouts and turns taps into a running
 * selection reported to listeners. populate inflates the layout, gives each view a shape, a mask
 * and either a photo or a theme image, then binds clicks. Each tap goes through selectShape, which
 * notifies every listener, and clearSelection starts a new round.
 */
package com.app.resource.fingerprint.themes.custom.diy;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.app.resource.fingerprint.R;

import java.util.ArrayList;

import unnamed.DownloadProgressListener;
import unnamed.LayoutStyle;
import unnamed.ThemeHelper;
import unnamed.UiUtils;

public class DiyView extends RelativeLayout {
	CustomShapeImageView[] shapeViews = new CustomShapeImageView[10];
	ArrayList<DownloadProgressListener> listeners = new ArrayList<DownloadProgressListener>();
	/**
	 * One view id per shape, in the same order as the photo paths and theme size ids.
	 */
	int shapeIds[] = { R.id.diy_shape0, R.id.diy_shape1, R.id.diy_shape2, R.id.diy_shape3,
				R.id.diy_shape4, R.id.diy_shape5, R.id.diy_shape6, R.id.diy_shape7,
				R.id.diy_shape8, R.id.diy_shape9, };
	float scale = 1.0f;
	ArrayList<Integer> selectedIndices = new ArrayList<Integer>();
	private LayoutStyle theme;
	private ArrayList<String> photoPaths = null;

	public DiyView(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.DiyView, 0, 0);
		try {
			// Index 0 of the DiyView styleable, default 1; populate picks the margin layout only
			// when it is exactly 1.
			scale = a.getFloat(0, 1.0f);
		} finally {
			a.recycle();
		}
	}

	private void bindClicks() {
		for (int i = 0; i < shapeIds.length; ++i)
		{
			// Copied on each pass so each listener reports its own index.
			final int index = i;
			findViewById(shapeIds[i]).setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					v.startAnimation(UiUtils.FADE_ANIMATION);
					selectShape(index);
				}
			});
		}
	}

	private void ensureTheme() {
		if (theme == null)
		{
			theme = ThemeHelper.getInstance(getContext()).getSavedPattern(getContext());
		}
	}

	/**
	 * Taps are recorded in order and repeats count again. onComplete fires for the first index of
	 * a round, onProgress gets the new count after each tap, and onFailure gets the list text only
	 * when the count hits exactly 4; later taps keep counting until clearSelection.
	 */
	public void selectShape(int i) {
		if (selectedIndices.isEmpty()) {
			for (DownloadProgressListener dpl : listeners) {
				dpl.onComplete();
			}
		}
		selectedIndices.add(i);
		for (DownloadProgressListener dpl : listeners)
		{
			dpl.onProgress(selectedIndices.size());
		}
		if (selectedIndices.size() == 4) {
			for (DownloadProgressListener dpl : listeners) {
				dpl.onFailure(selectedIndices.toString());
			}
		}
	}

	public void addListener(DownloadProgressListener listener)
	{
		listeners.add(listener);
	}

	public void clearSelection() {
		selectedIndices.clear();
	}

	public void setListPhotos(ArrayList<String> listPhotos) {
		this.photoPaths = listPhotos;
	}

	public void setTheme(LayoutStyle theme) {
		this.theme = theme;
	}

	public void populate() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		ensureTheme();
		// A second call replaces the shape views of the first, so lookups find the ones shown.
		removeAllViews();
		inflater.inflate(scale == 1 ? theme.getMarginId() : theme.getPaddingId(), this);
		setupViews();
		// With photos set, the list needs at least ten paths, taken by position; otherwise the
		// theme size ids need at least ten entries.
		for (int i = 0; i < shapeIds.length; i++) {
			shapeViews[i] = (CustomShapeImageView) findViewById(shapeIds[i]);
			if (photoPaths != null) {
				shapeViews[i].setShape(theme.getShadowId());
				shapeViews[i].setPhoto(photoPaths.get(i));
			}
			else {
				shapeViews[i].setShape(theme.getShadowId());
				shapeViews[i].setBackgroundDrawable(theme.getSizeIds()[i]);
			}
			shapeViews[i].setMask(theme.getRadiusId());
		}
		// Runs after inflation so each findViewById in it finds the new shape views.
		bindClicks();
	}

	private void setupViews() {
	}
}
