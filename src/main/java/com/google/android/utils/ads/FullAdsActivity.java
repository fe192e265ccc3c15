/*
 * Hosts a full-screen ad: it shows a blank layout filling the screen, and the intent's ad_type
 * picks which singleton ad provider's show is called, with only_load passed along. FLAG_SECURE
 * keeps the window out of screenshots and non-secure displays. Taps on the blank layout go to
 * AdClickHandler.handleClick.
 */
package com.google.android.utils.ads;

import android.app.Activity;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

import unnamed.AdClickHandler;
import unnamed.AdmobFullAds;
import unnamed.FanFullAds;
import unnamed.RxAdmobFullAds;
import unnamed.StartAppFullAds;
import unnamed.UnityFullAds;

public class FullAdsActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        LinearLayout view = new LinearLayout(this);
        view.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(view);

        // ad_type defaults to 2, the StartAppFullAds case; a value outside 1 to 5 calls no
        // provider.
        int adType = getIntent().getIntExtra("ad_type", 2);
        // only_load defaults to false and is passed unchanged to whichever provider runs.
        boolean onlyLoad = getIntent().getBooleanExtra("only_load", false);
        switch (adType) {
            case 1:
                AdmobFullAds.getInstance().show(onlyLoad,"admob", null);
                break;
            case 2:
                StartAppFullAds.getInstance().show(onlyLoad,"startapp", null);
                break;
            case 3:
                FanFullAds.getInstance().show(onlyLoad, "fan", null);
                break;
            case 4:
                UnityFullAds.getInstance().show(onlyLoad, "unity", null);
                break;
            case 5:
                RxAdmobFullAds.getInstance().show(onlyLoad, "rxadmob", null);
                break;
        }

        view.setOnClickListener((v) -> AdClickHandler.handleClick());
    }
}
