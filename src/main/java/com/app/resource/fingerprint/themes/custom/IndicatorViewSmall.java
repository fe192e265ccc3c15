/*
 * Builds IndicatorView from the small dots layout; the override runs inside the parent
 * constructor, so that layout needs the same child ids.
 */
package com.app.resource.fingerprint.themes.custom;

import com.app.resource.fingerprint.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

public class IndicatorViewSmall extends IndicatorView {


    public IndicatorViewSmall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void inflateLayout(){
        LayoutInflater.from(getContext()).inflate(R.layout.indicator_dots_small, this);
    }
}
