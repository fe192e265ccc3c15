/*
 * Same wrapped DiyView with indicator, inflated from the landscape layout instead; the override
 * runs from the parent constructor before the child lookups.
 */
package com.app.resource.fingerprint.themes.custom.diy;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.app.resource.fingerprint.R;

public class DiyViewWithIndicatorLanscape extends DiyViewWithIndicator {

	public DiyViewWithIndicatorLanscape(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	public View inflateContent()
	{
		return LayoutInflater.from(getContext()).inflate(R.layout.view_diy_with_indicator_landscape, this);
	}
}
