/*
 * A drawer row view that inflates item_navigation, reads its icon, tint, title, secondary text and
 * switch flag from XML attributes, and applies them to its bound child views. parseAttributes
 * fills the private fields, and initViews turns them into content and visibility, so initViews
 * needs both those fields and the @BindView children in place. After that, callers drive the
 * optional switch and the second text line through the public methods.
 */
package com.app.resource.fingerprint.ui.custom.navigationdrawer;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;

import com.app.resource.fingerprint.ui.custom.BaseCustomView;

import com.app.resource.fingerprint.R;
import androidx.annotation.Nullable;

public class NavigationItem extends BaseCustomView {
    @BindView(R.id.nav_icon)
    ImageView navIcon;
    @BindView(R.id.nav_switch)
    SwitchCompat navSwitch;
    @BindView(R.id.nav_text1)
    TextView navText1;
    @BindView(R.id.nav_text2)
    TextView navText2;
    private String secondaryText;

    /**
     * -1 is the "not set" marker for both the icon and the tint, matching the defaults passed in
     * parseAttributes.
     */
    private int iconResId = -1;
    private boolean showSwitch = false;
    private String titleText = "";

    private int tintColorResId = -1;

    @Override
    public int getLayoutResource() {
        return R.layout.item_navigation;
    }

    public NavigationItem(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void parseAttributes(AttributeSet attr) {
        // Attributes are read by position in the NavigationItem styleable, so these indexes must
        // follow its declared order. recycle sits in finally so the array is returned even if a
        // read throws. If the title attribute is absent, getString returns null and replaces the
        // empty default.
        TypedArray a = getContext().obtainStyledAttributes(attr, R.styleable.NavigationItem, 0, 0);
        try {
            this.iconResId = a.getResourceId(0, -1);
            this.titleText = a.getString(2);
            this.tintColorResId = a.getResourceId(4, -1);
            this.showSwitch = a.getBoolean(1, false);
            this.secondaryText = a.getString(3);
        } finally {
            a.recycle();
        }
    }

    @Override
    public void initViews() {
        int i = this.iconResId;
        if (i != -1) {
            // Without an icon attribute the icon view is set to GONE, so it takes no space,
            // instead of showing an empty image.
            this.navIcon.setImageDrawable(getResources().getDrawable(this.iconResId));
        } else {
            this.navIcon.setVisibility(View.GONE);
        }
        int i2 = this.tintColorResId;
        if (i2 != -1) {
            this.navIcon.setColorFilter(getResources().getColor(i2));
        }
        // The switch is only made visible here, never hidden, so without the flag it keeps the
        // visibility the layout gives it.
        if (this.showSwitch) {
            this.navSwitch.setVisibility(View.VISIBLE);
        }
        this.navText1.setText(this.titleText);
        // Null or empty secondary text hides the second line: no attribute gives GONE, while "On"
        // gives VISIBLE.
        this.navText2.setVisibility(TextUtils.isEmpty(this.secondaryText) ? View.GONE : View.VISIBLE);
        this.navText2.setText(this.secondaryText);
    }

    public boolean isSwitchChecked() {
        return this.navSwitch.isChecked();
    }

    /**
     * CompoundButton calls the listener set through setOnCheckedChangeListener when this call
     * changes the state, so changes made in code reach it as well as taps.
     */
    public void setChecked(boolean z) {
        this.navSwitch.setChecked(z);
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.navSwitch.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setOnClickListener(@Nullable View.OnClickListener l) {
        super.setOnClickListener(l);
    }


    public void setText2(String text2) {
        this.navText2.setVisibility(TextUtils.isEmpty(text2) ? View.GONE : View.VISIBLE);
        this.navText2.setText(text2);
    }
}
