package com.app.resource.fingerprint.ui.custom.navigationdrawer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import unnamed.CallSuper;
import unnamed.ConstructorKeep;
import unnamed.ViewFinder;

/**
 * Binds the four child views of one row. No listeners are attached, so unbind only clears fields.
 */
public class NavigationItem_ViewBinding implements Unbinder {
    private NavigationItem target;

    @ConstructorKeep
    public NavigationItem_ViewBinding(NavigationItem item) {
        this(item, item);
    }

    @ConstructorKeep
    public NavigationItem_ViewBinding(NavigationItem target, View view) {
        this.target = target;
        target.navIcon = ViewFinder.findRequiredViewAsType(view, 2131296710, "field 'navIcon'", ImageView.class);
        target.navSwitch = ViewFinder.findRequiredViewAsType(view, 2131296711, "field 'navSwitch'", SwitchCompat.class);
        target.navText1 = ViewFinder.findRequiredViewAsType(view, 2131296712, "field 'navText1'", TextView.class);
        target.navText2 = ViewFinder.findRequiredViewAsType(view, 2131296713, "field 'navText2'", TextView.class);
    }

    /**
     * Valid once; a second call throws because target is already null. Overrides must call
     * through.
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
