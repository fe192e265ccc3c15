/*
 * Wraps an inflated toolbar layout with a title and left and right image buttons, so callers can
 * style it and receive clicks. The constructor binds the four views inside the given view, and
 * every setter reads those bound fields. A click on either image plays UiUtils.FADE_ANIMATION and
 * is then passed to the ToolBarClickListener if one is set.
 */
package com.app.resource.fingerprint.ui.custom;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.app.resource.fingerprint.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import unnamed.UiUtils;
import androidx.core.content.ContextCompat;

public class ViewToolBar {

    private final String TAG = "ViewToolBar";

    /**
     * Null until setClickListener is called; clicks then only play the fade.
     */
    private ToolBarClickListener clickListener;

    /**
     * Used to resolve drawable resources in setToolbarBackground.
     */
    private Context context;
    private View view;

    @BindView(R.id.imgLeft)
    ImageView imgLeft;

    @BindView(R.id.imgRight)
    ImageView imgRight;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public ViewToolBar(Context context, View view) {
        this.context = context;
        this.view = view;

        // Fills the bound fields; every setter below dereferences them, so it must succeed first.
        ButterKnife.bind(this, view);
    }


    public Toolbar getToolbar() {
        return toolbar;
    }

    @OnClick({R.id.imgLeft, R.id.imgRight})
    public void onClick(View view) {
        // The fade runs on every click, even when no listener is set.
        view.startAnimation(UiUtils.FADE_ANIMATION);

        // Only the two image ids are bound to this method, and any other id falls through
        // unhandled.
        switch (view.getId()) {
            case R.id.imgRight:
                if (clickListener != null) {
                    clickListener.onRightClick();
                }
                break;

            case R.id.imgLeft:
                if (clickListener != null) {
                    clickListener.onLeftClick();
                }
                break;
        }
    }

    /**
     * background is passed to ContextCompat.getDrawable with the stored context.
     */
    public void setToolbarBackground(int background) {
        // A resource id not found in the context makes ContextCompat.getDrawable throw
        // Resources.NotFoundException.
        toolbar.setBackground(ContextCompat.getDrawable(context, background));
    }

    public void setLeftImageResource(int res) {
        imgLeft.setImageResource(res);
    }

    public void setRightImageResource(int res) {
        imgRight.setImageResource(res);
    }

    public void setClickListener(ToolBarClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public void setToolbarVisibility(int visibility) {
        toolbar.setVisibility(visibility);
    }

    public void setLeftVisibility(int visibility) {
        imgLeft.setVisibility(visibility);
    }

    public void setRightVisibility(int visibility) {
        imgRight.setVisibility(visibility);
    }

    public void setTitle(String title) {
        // The text is written only while the toolbar field is non-null; unbind in the binding
        // class nulls it.
        if (toolbar != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * The right and left callbacks are each reached only from their matching image's click.
     */
    public interface ToolBarClickListener {
        void onLeftClick();

        void onRightClick();
    }
}
