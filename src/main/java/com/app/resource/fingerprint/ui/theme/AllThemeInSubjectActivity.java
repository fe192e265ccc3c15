/*
 * Lists the themes of one theme group passed in by intent, and starts the theme-change screen for
 * the theme the user picks. Groups whose app is installed take their themes from the lock manager
 * and apply them immediately on pick. Groups whose app is not installed use the themes bundled in
 * the group and may be blocked by a dialog. A successful theme change closes this screen with
 * RESULT_OK, so its caller sees the success too.
 */
package com.app.resource.fingerprint.ui.theme;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.change_theme.ChangePassThemeActivity;
import com.app.resource.fingerprint.ui.theme.themestore.view.fragment.adapter.ThemeAdapter;

import java.util.ArrayList;

import unnamed.AppLockHelper;
import unnamed.DefaultThemes;
import unnamed.PackageChecker;
import unnamed.Theme;
import unnamed.ThemeItem2;
import unnamed.AdHelper;

public class AllThemeInSubjectActivity extends BaseActivity implements ThemeAdapter.OnThemeSelectListener {

    /**
     * Request code for the theme-change screen; only an OK result for it is acted on.
     */
    private static final int REQUEST_CHANGE_PASS_THEME = 9023;
    @BindView(R.id.rv_themes)
    RecyclerView rvThemes;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.pull_refresh)
    SwipeRefreshLayout mSwipeRefresh;
    public ThemeAdapter themeAdapter;
    private Theme subject;
    private boolean isThemeInstalled;

    private ArrayList<ThemeItem2> themes;


    @OnClick(R.id.ib_menu_left)
    public void onClickBack() {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_theme_in_subject);
        ButterKnife.bind(this);
        // Must run before the title and loadThemes, which both read subject from the intent.
        readIntentExtras();

        tvSubject.setText(DefaultThemes.getInstance().getThemeName(this, subject));
        loadThemes();

        themeAdapter = new ThemeAdapter(this, themes, subject);
        themeAdapter.setOnThemeSelectListener(this);
        rvThemes.setAdapter(themeAdapter);

        mSwipeRefresh.setColorSchemeResources(
                R.color.colorAppThemeBackground,
                R.color.colorSecondary,
                R.color.md_deep_orange_500,
                R.color.md_lime_500);

        mSwipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The spinner is stopped at once, and the adapter reloads without waiting for it
                // to show.
                mSwipeRefresh.setRefreshing(false);
                themeAdapter.refreshThemes();
            }
        });


        AdHelper.showListBanner((ViewGroup) findViewById(R.id.ad_view_container));

    }

    private void loadThemes() {
        // The source depends on whether the group's app id is installed at this moment, not on the
        // intent flag.
        themes = PackageChecker.isInstalled(this, subject.getAppId()) ? getLockManager().getThemeOptions(this, subject) : subject.getThemes();
    }

    private void readIntentExtras() {
        subject = (Theme) getIntent().getSerializableExtra("THEME_SUBJECT");
        isThemeInstalled = getIntent().getBooleanExtra("IS_APP_THEM_INSTALLED", false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Overrides the flag read from the intent on every resume, which also picks up installs or
        // removals made while the screen was away.
        isThemeInstalled = PackageChecker.isInstalled(this, subject.getAppId());
    }

    @Override
    public void onThemeSelected(ThemeItem2 theme) {
        // indexOf compares with equals; a theme not in the list gives -1, which is passed on
        // unchanged.
        int index = themes.indexOf(theme);
        // Three cases: installed applies the theme, then opens the change screen; not installed
        // and disabled shows a dialog and stops; not installed but enabled opens the change screen
        // without applying.
        if (isThemeInstalled) {
            getLockManager().applyTheme(this, subject, index);
        } else {
            if (!subject.isEnabled()) {
                AppLockHelper.showPreventUninstallDialog(this, subject, index);
                return;
            }
        }
        startChangeTheme(subject, index);
    }

    private void startChangeTheme(Theme theme, int index) {
        Intent intent = new Intent(this, ChangePassThemeActivity.class);
        intent.putExtra("INDEX_THEME", index);
        intent.putExtra("THEME_SUBJECT", theme);
        // Only the presence of the extra is checked, so it is forwarded as true whatever value it
        // held.
        if (this.getIntent().hasExtra("EXTRA_SETUP_SECONDARY_PASSWORD")) {
            Log.i(simpleName, "processToChangePassTheme: SETUP_SECONDARY_PASSWORD");
            intent.putExtra("EXTRA_SETUP_SECONDARY_PASSWORD", true);
        }
        startActivityForResult(intent, REQUEST_CHANGE_PASS_THEME);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passing OK up lets ThemeStoreActivity's REQUEST_THEME_INSTALLED or
        // REQUEST_THEME_DOWNLOAD handling run.
        if (requestCode == REQUEST_CHANGE_PASS_THEME && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }
}
