/*
 * Subclass of BaseActivity that adds no behaviour; onCreate only calls the parent's setup.
 */
package com.app.resource.fingerprint.ui.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

public class BaseMediaActivity extends BaseActivity {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
