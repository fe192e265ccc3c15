/*
 * A NavigationItem subtype with no behavior of its own: its initViews only calls the parent's, so
 * it renders the same.
 */
package com.app.resource.fingerprint.ui.custom.navigationdrawer;

import android.content.Context;
import android.util.AttributeSet;

public class NavigationItemAutoLockTimeOut extends NavigationItem {
    public NavigationItemAutoLockTimeOut(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void initViews() {
        super.initViews();
    }
}
