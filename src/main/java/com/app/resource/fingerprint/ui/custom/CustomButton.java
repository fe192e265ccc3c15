/*
 * A compound button that inflates layout_custom_button into itself and applies a background
 * resource and title text taken from its CustomButton XML attributes. The constructor calls
 * readAttributes, which reads the values, recycles the TypedArray and then calls setupViews.
 * setText needs titleView, which setupViews assigns, so it works only after construction.
 */
package com.app.resource.fingerprint.ui.custom;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.resource.fingerprint.R;


public class CustomButton extends RelativeLayout {
    View backgroundView;
    private int backgroundResId;
    private String text;
    TextView titleView;

    private void setupViews() {
        LayoutInflater.from(getContext()).inflate( R.layout.layout_custom_button, this);

        this.titleView = (TextView) findViewById(R.id.title_view);
        this.backgroundView = findViewById(R.id.container_layout);

        // -1 is the default that readAttributes uses when the background attribute is absent, and
        // it leaves the layout's own background in place.
        if(this.backgroundResId != -1){
            this.backgroundView.setBackgroundResource(this.backgroundResId);
        }
        // A missing text attribute keeps whatever text the layout defines.
        if(this.text != null) this.titleView.setText(this.text);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.CustomButton, 0, 0);
        try {
            // The indexes 0 and 1 are positions in the R.styleable.CustomButton array, not
            // attribute ids.
            this.backgroundResId = typedArray.getResourceId(0, -1);
            this.text = typedArray.getString(1);
            typedArray.recycle();
            setupViews();
        } catch (Throwable th) {
            typedArray.recycle();
            throw th;
        }
    }

    public void setText(String str) {
        this.titleView.setText(str);
    }

    @Override
    public void setEnabled(boolean z) {
        super.setEnabled(z);
        // Disabling also dims the whole view to 30% opacity, and enabling restores it to full.
        setAlpha(z ? 1.0f : 0.3f);
    }

    public CustomButton(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        readAttributes(attributeSet);
    }
}
