/*
 * A placeholder layout that inflates layout_emty_view and shows up to three labels (top, bottom
 * and no-result) plus a container where callers can place a centred ad. The constructor reads the
 * EmptyView attributes, recycles them and then runs initViews. initViews inflates the layout,
 * applies each label only if it was given and sets each label's visibility. After that the public
 * setters change texts and visibilities directly. The alreadyLoadAd flag is only stored and
 * returned for callers and is never read by this class. Disabling dims the view to 30% opacity.
 */
package com.app.resource.fingerprint.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.resource.fingerprint.R;


public class EmptyView extends RelativeLayout {

    private String bottomLabel;
    private boolean bottomVisible;

    /**
     * Returned by getViewCenterAd so the caller can add an ad view into the layout.
     */
    ViewGroup centerAdContainer;
    private boolean noResultVisible;

    private String noResultLabel;
    private String topLabel;
    private boolean topVisible;

    TextView textBottom;
    TextView textNoResult;
    TextView textTop;

    /**
     * Starts as false for each new view and changes only through setAlreadyLoadAd.
     */
    private boolean alreadyLoadAd = false;
    
    public ViewGroup getViewCenterAd() {
        return centerAdContainer;
    }

    public EmptyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        readAttributes(attributeSet);

    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate( R.layout.layout_emty_view, this);
        textTop = (TextView) findViewById(R.id.text_top);
        textBottom = (TextView) findViewById(R.id.text_bottom);
        textNoResult = (TextView) findViewById(R.id.text_none_result);
        centerAdContainer = (ViewGroup) findViewById(R.id.container_center_ad);
        // A null label keeps the text defined in the layout.
        if(topLabel != null) this.textTop.setText(topLabel);
        if(bottomLabel != null) this.textBottom.setText(bottomLabel);
        if(noResultLabel != null) this.textNoResult.setText(noResultLabel);
        this.textTop.setVisibility(this.topVisible ? VISIBLE : GONE);
        this.textBottom.setVisibility(this.bottomVisible ? VISIBLE : GONE);
        this.textNoResult.setVisibility(this.noResultVisible ? VISIBLE : GONE);
    }

    private void readAttributes(AttributeSet attributeSet) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.EmptyView, 0, 0);
        try {
            this.topLabel = typedArray.getString(2);
            this.bottomLabel = typedArray.getString(0);
            this.noResultLabel = typedArray.getString(1);
            // If their attributes are absent, the top and bottom labels default to shown and the
            // no-result label defaults to hidden.
            this.topVisible = typedArray.getBoolean(5, true);
            this.bottomVisible = typedArray.getBoolean(3, true);
            this.noResultVisible = typedArray.getBoolean(4, false);
            typedArray.recycle();
            // initViews runs only after the attribute values are stored, because it reads them.
            this.initViews();
        } catch (Throwable th) {
            typedArray.recycle();
            throw th;
        }
    }

    @Override
    public void setEnabled(boolean z) {
        super.setEnabled(z);
        setAlpha(z ? 1.0f : 0.3f);
    }

    public void setTextTop(String str) {
        this.textTop.setText(str);
    }

    public void setTextBottom(String str) {
        this.textBottom.setText(str);
    }

    /**
     * Takes a View visibility constant such as VISIBLE or GONE. The visibility setters below do
     * the same.
     */
    public void setTextBottomVisible(int i) {
        this.textBottom.setVisibility(i);
    }

    public void setTextNoResult(String str) {
        this.textNoResult.setText(str);
    }

    public void setTextNoResultVisible(int i) {
        this.textNoResult.setVisibility(i);
    }

    public void setTextTopVisible(int i) {
        this.textTop.setVisibility(i);
    }

    public boolean isAlreadyLoadAd() {
        return alreadyLoadAd;
    }

    public void setAlreadyLoadAd(boolean alreadyLoadAd) {
        this.alreadyLoadAd = alreadyLoadAd;
    }
}
