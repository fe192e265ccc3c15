/*
 * Base for views that inflate their own layout into themselves and bind it with ButterKnife.
 */
package com.app.resource.fingerprint.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

public abstract class BaseCustomView extends RelativeLayout {
    public BaseCustomView(Context context) {
        super(context);
    }

    /**
     * Only this XML constructor inflates and binds; the single-argument one does neither. The
     * hooks run from inside the constructor, before any subclass field initializers.
     */
    public BaseCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(getLayoutResource(), this, true);
        ButterKnife.bind(this);
        parseAttributes(attrs);
        initViews();
        onViewInflated();
    }

    public void parseAttributes(AttributeSet attrs) {
    }

    public void onViewInflated() {
    }

    public abstract int getLayoutResource();

    public abstract void initViews();
}
