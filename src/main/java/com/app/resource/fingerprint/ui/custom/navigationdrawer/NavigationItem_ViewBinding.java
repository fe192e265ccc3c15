/*
 * Binds the four child views of a NavigationItem by id and clears them on unbind. With the
 * one-argument constructor, the item itself is the root that is searched.
 */
package com.app.resource.fingerprint.ui.custom.navigationdrawer;

import com.app.resource.fingerprint.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.internal.Utils;

public class NavigationItem_ViewBinding implements Unbinder {
    private NavigationItem target;

    @UiThread
    public NavigationItem_ViewBinding(NavigationItem item) {
        this(item, item);
    }

    @UiThread
    public NavigationItem_ViewBinding(NavigationItem target, View view) {
        this.target = target;
        // Each lookup throws if the id is not found or the view has another type, so the item's
        // layout must contain all four views.
        target.navIcon = Utils.findRequiredViewAsType(view, R.id.nav_icon, "field 'navIcon'", ImageView.class);
        target.navSwitch = Utils.findRequiredViewAsType(view, R.id.nav_switch, "field 'navSwitch'", SwitchCompat.class);
        target.navText1 = Utils.findRequiredViewAsType(view, R.id.nav_text1, "field 'navText1'", TextView.class);
        target.navText2 = Utils.findRequiredViewAsType(view, R.id.nav_text2, "field 'navText2'", TextView.class);
    }

    /**
     * A second call throws, because the first call set target to null.
     */
    @Override
    @CallSuper
    public void unbind() {
        NavigationItem target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.navIcon = null;
        target.navSwitch = null;
        target.navText1 = null;
        target.navText2 = null;
    }
}
