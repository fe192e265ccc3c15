/*
 * Wires the clear data screen's views and click handlers for ButterKnife.bind. Each required view
 * is looked up by id and stored in the activity's fields. Taps on both rows go to the activity's
 * single onClick, which picks the action from the view id. unbind undoes this and may be called
 * only once.
 */
package com.app.resource.fingerprint.ui.clear_data;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import androidx.annotation.CallSuper;
import butterknife.internal.DebouncingOnClickListener;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class MyClearDataAndCacheActivity_ViewBinding implements Unbinder {
    private MyClearDataAndCacheActivity target;
    private View clearCacheView;
    private View clearDataView;

    @UiThread
    public MyClearDataAndCacheActivity_ViewBinding(MyClearDataAndCacheActivity target) {
        // Uses the window's decor view as the root, so every id is looked up in the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyClearDataAndCacheActivity_ViewBinding(final MyClearDataAndCacheActivity target, View source) {
        this.target = target;
        View view = Utils.findRequiredView(source, R.id.lnlClearCache, "field 'lnlClearCache' and method 'onClick'");
        target.lnlClearCache = Utils.castView(view, R.id.lnlClearCache, "field 'lnlClearCache'", LinearLayout.class);
        this.clearCacheView = view;
        // The debouncing listener drops a tap that arrives while the previous one is still being
        // handled, so a quick double tap does not trigger the action twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.lnlClearData, "field 'lnlClearData' and method 'onClick'");
        target.lnlClearData = Utils.castView(view, R.id.lnlClearData, "field 'lnlClearData'", LinearLayout.class);
        this.clearDataView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // findRequiredViewAsType fails with an exception naming the field if the id is missing or
        // the view has another type.
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tvCacheSize, "field 'tvCacheSize'", TextView.class);
        target.tvDataSize = Utils.findRequiredViewAsType(source, R.id.tvDataSize, "field 'tvDataSize'", TextView.class);
        target.viewRoot = Utils.findRequiredView(source, R.id.viewRoot, "field 'viewRoot'");
    }

    @Override
    @CallSuper
    public void unbind() {
        MyClearDataAndCacheActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes a second unbind throw instead of nulling the fields twice.
        this.target = null;
        target.lnlClearCache = null;
        target.lnlClearData = null;
        target.tvCacheSize = null;
        target.tvDataSize = null;
        target.viewRoot = null;
        // Removes the click listeners so the rows no longer reach the activity through the inner
        // classes.
        this.clearCacheView.setOnClickListener(null);
        this.clearCacheView = null;
        this.clearDataView.setOnClickListener(null);
        this.clearDataView = null;
    }
}
