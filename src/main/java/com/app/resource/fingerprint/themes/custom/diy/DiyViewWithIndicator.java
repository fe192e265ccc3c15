/*
 * Wraps a DiyView with an indicator, a title, finger guide text, a forgot-password button and a
 * background area in one inflated layout. The constructor inflates through inflateContent, which
 * subclasses override to choose the layout, then finds the children by id. Theme and photo changes
 * go through applyTheme, which links the indicator to the DiyView and rebuilds its shapes.
 * Listeners passed in are handed to the DiyView, and a forgot-password tap calls onCancel on the
 * ThemeActionListener.
 */
package com.app.resource.fingerprint.themes.custom.diy;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.themes.custom.IndicatorView;

import java.util.ArrayList;

import unnamed.DownloadProgressListener;
import unnamed.FingerprintThemeChecker;
import unnamed.LayoutStyle;
import unnamed.ThemeActionListener;
import unnamed.ThemeHelper;
import unnamed.UiUtils;

public class DiyViewWithIndicator extends RelativeLayout {
	/**
	 * Once true, the forgot-password button stays invisible whatever setForgotPassVisible asks.
	 */
	private boolean alwaysHideForgotPass = false;
	private Button forgotPassButton;
	private DiyView diyView;
	private IndicatorView indicatorView;
	private View backgroundView;
	private ArrayList<String> photoPaths;
	private LayoutStyle theme;
	private TextView titleText;
	TextView fingerGuideText;
	public ThemeActionListener passwordListener;

	public DiyViewWithIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private ArrayList<String> getPathPhotos() {
		return photoPaths;
	}

	private ThemeHelper getThemeRepository(Context context) {
		return ThemeHelper.getInstance(context);
	}

	/**
	 * With no theme set, this falls back to the saved pattern. A null photo list is not passed on,
	 * so the DiyView keeps any list it had before. populate comes last, after the theme and photos
	 * are in place.
	 */
	private void applyTheme() {
		if (theme == null)
		{
			theme = ThemeHelper.getInstance(getContext()).getSavedPattern(getContext());
		}
		
		indicatorView.setTheme(theme);
		indicatorView.setupWithDiyView(diyView);
		if (photoPaths != null) {
			diyView.setListPhotos(getPathPhotos());
		}
		diyView.setTheme(theme);
		diyView.populate();
	}

	private void initViews() {
		View v=inflateContent();
		diyView = (DiyView) v.findViewById(R.id.diy_view);
		indicatorView = (IndicatorView) v.findViewById(R.id.indicator_view);
		backgroundView = v.findViewById(R.id.background_view);
		titleText = (TextView) v.findViewById(R.id.title_text);
		fingerGuideText = (TextView) v.findViewById(R.id.finger_guide);
		// The guide stays hidden when fingerprint use is not ready.
		if (!FingerprintThemeChecker.isFingerprintReady(getContext())) {
			fingerGuideText.setVisibility(INVISIBLE);
		}
		// Looked up on this layout, which holds the inflated content, so it finds the same tree as
		// the lookups above.
		forgotPassButton = (Button) findViewById(R.id.btn_forgot_pass);
		forgotPassButton.setPaintFlags(forgotPassButton.getPaintFlags() |
				Paint.UNDERLINE_TEXT_FLAG);
		forgotPassButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (passwordListener != null) {
					passwordListener.onCancel();
				}
			}
		});
		
		indicatorView.setDeleteButtonVisible(true);
	}
	
	public View inflateContent()
	{
		return LayoutInflater.from(getContext()).inflate(R.layout.view_diy_with_indicator, this);
	}

	/**
	 * Clears only the DiyView's selection; reset also restores the indicator dots.
	 */
	public void resetSelection()
	{
		diyView.clearSelection();
	}
	
	public void reset()
	{
		diyView.clearSelection();
		indicatorView.resetDotColors();
	}

	public void setAlwaysHideIconAndBtnForgotPass(boolean alwaysHide) {
		this.alwaysHideForgotPass = alwaysHide;
		// Setting this to false later does not show the button again; that is left to
		// setForgotPassVisible.
		if (alwaysHideForgotPass && forgotPassButton!=null)
			forgotPassButton.setVisibility(INVISIBLE);
	}

	@Override
	public void setBackground(Drawable background) {
		UiUtils.setViewBackground(backgroundView, background);
	}
	
	public void setBackgroundCurrTheme(){
		if (theme!=null){
			setBackground(getResources().getDrawable(theme.getColorId()));
		}
	}
	public void setBackgroundTheme(LayoutStyle theme){
		if (theme!=null)
			setBackground(getResources().getDrawable(theme.getColorId()));
	}
	
	public void setFingerGuideVisible(boolean visible) {
		this.fingerGuideText.setVisibility(visible ? VISIBLE : INVISIBLE);
	}

	public void setOnPasswordCheckListener(ThemeActionListener dpl) {
		passwordListener = dpl;
	}

	public void setOnPasswordListener(DownloadProgressListener dpl) {
		diyView.addListener(dpl);
	}

	public void setText(String titleStr) {
		titleText.setText(titleStr);
	}

	public void setTextAndColorForBtnForgotPass(int color, String text) {
		forgotPassButton.setTextColor(color);
		forgotPassButton.setText(text);
	}

	public void setTextBtnForgotPass(String text) {
		forgotPassButton.setText(text);
	}

	public void setTheme(LayoutStyle theme) {
		this.theme = theme;
	}

	public void refreshTheme() {
		applyTheme();
	}

	/**
	 * Rebuilds the shapes at once with the current or saved theme.
	 */
	public void setPhotoPaths(ArrayList<String> photoPaths) {
		this.photoPaths = photoPaths;
		refreshTheme();
	}

	public void setForgotPassVisible(boolean visible) {
		if (alwaysHideForgotPass) {
			forgotPassButton.setVisibility(INVISIBLE);
			return;
		}
		forgotPassButton.setVisibility(visible ? VISIBLE : INVISIBLE);
		// When fingerprint use is ready, the guide text takes the opposite state to the button, so
		// only one of them shows.
		if (FingerprintThemeChecker.isFingerprintReady(getContext()))
		{
			fingerGuideText.setVisibility(visible ? INVISIBLE : VISIBLE);
		}
	}
}
