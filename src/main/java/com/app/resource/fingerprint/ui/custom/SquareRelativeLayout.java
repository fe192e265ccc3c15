/*
 * Measures a RelativeLayout as a square whose side is its measured width. The normal
 * RelativeLayout measure pass runs first, and then only the final size is replaced.
 */
package com.app.resource.fingerprint.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context) {
        super(context);
    }

    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured against the original height spec and are not measured again for
        // the new height.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int measuredWidth = getMeasuredWidth();

        // Height follows the width so the layout stays square
        setMeasuredDimension(measuredWidth, measuredWidth);
    }
}
