/*
 * Same wrapped DiyView with indicator; its inflateContent inflates the same layout as the parent,
 * so it behaves just like it.
 */
package com.app.resource.fingerprint.themes.custom.diy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.app.resource.fingerprint.R;

public class DiyViewWithIndicatorSmall extends DiyViewWithIndicator {

	public DiyViewWithIndicatorSmall(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public View inflateContent()
	{
		return LayoutInflater.from(getContext()).inflate(R.layout.view_diy_with_indicator, this);
	}
}
