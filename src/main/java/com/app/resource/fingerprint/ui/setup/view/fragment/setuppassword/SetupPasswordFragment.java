/*
 * Hosts a two-page setup screen where the user creates either a pattern (page 0) or a PIN-style
 * code (page 1) inside a swipe-locked pager, with a button that flips between the two.
 * onCreateView wires things in a fixed order: it builds the presenter, inflates the pager and its
 * pages, and attaches listeners. Only after that does it hand the host activity's intent to the
 * presenter and ask it to check state. The pager's current item is the shared state that the
 * label, icon, getPasscodeLength and isAuthRequired all read. Entered codes go to the presenter to
 * be saved, and setup completion is forwarded to whichever host activity is showing the fragment.
 */
package com.app.resource.fingerprint.ui.setup.view.fragment.setuppassword;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.app.resource.fingerprint.R;
import com.app.resource.fingerprint.ui.base.BaseActivity;
import com.app.resource.fingerprint.ui.change_theme.ChangePassThemeActivity;
import com.app.resource.fingerprint.ui.custom.LockedSwipeViewpager;
import com.app.resource.fingerprint.ui.setup.SetupActivity;

import java.util.ArrayList;

import unnamed.UiUtils;
import androidx.fragment.app.Fragment;
import unnamed.BaseFragment;
import androidx.core.content.ContextCompat;
import unnamed.PasscodeEntryFragment;
import unnamed.PasscodeSetupPresenter;
import unnamed.PasscodeSetupView;
import unnamed.PasscodeStepFragment;
import unnamed.PasscodeStepPagerAdapter;
import unnamed.PatternUnlockFragment;
import unnamed.ThemeActionListener;

public class SetupPasswordFragment  extends BaseFragment implements ThemeActionListener, PasscodeSetupView,
        View.OnClickListener {

    public static final int STATE_NONE = 0;
    public static final int STATE_PASSWORD_SETUP = 1;
    public static final int STATE_PASSWORD_CONFIRM = 2;
    /**
     * Page indexes that match the order in which initPages adds pages: pattern first, code second.
     */
    private static final int TAB_PASSWORD = 1;
    private static final int TAB_PATTERN = 0;
    /**
     * Rebuilt by initPages; its indexes line up with pager positions, so
     * pages.get(viewPager.getCurrentItem()) yields the visible step.
     */
    ArrayList<PasscodeStepFragment> pages = new ArrayList<>();
    public PasscodeStepPagerAdapter pagerAdapter;
    LockedSwipeViewpager viewPager;
    LinearLayout nextButton;
    TextView labelText;
    ImageView iconImage;

    private PasscodeSetupPresenter presenter;

    private PatternUnlockFragment passwordPage;
    private PasscodeEntryFragment pinPage;

    /**
     * Reuses page fragments already captured by onAttachFragment, so after recreation the adapter
     * gets the instances the child fragment manager restored instead of fresh copies.
     */
    private void initPages() {
        pages = new ArrayList<>();
        if (passwordPage == null) {
            passwordPage = new PatternUnlockFragment();
        }
        pages.add(passwordPage);
        if (pinPage == null) {
            pinPage = new PasscodeEntryFragment();
        }
        pages.add(pinPage);

    }

    /**
     * Must run after initViews, since it reads viewPager, nextButton and the filled pages list.
     */
    private void bindListeners() {

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Each newly selected page gets its step restarted; any exception from that is
                // printed and swallowed, so a page change does not crash the screen.
                try {
                    pagerAdapter.startStep(position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        nextButton.setOnClickListener(this);

        // Every step reports back through this fragment's ThemeActionListener methods, such as
        // onPasswordEntered.
        for (PasscodeStepFragment step : pages) {
            step.setStepCallback((ThemeActionListener) this);
        }
    }

    private void createPresenter() {
        presenter = new PasscodeSetupPresenter<>();
        presenter.attachView(this);
    }

    private void initViews(View view) {
        viewPager = view.findViewById(R.id.vp_password);
        nextButton = view.findViewById(R.id.btn_next);
        labelText = view.findViewById(R.id.label_text);
        iconImage = view.findViewById(R.id.icon_img);

        initPages();
        pagerAdapter = new PasscodeStepPagerAdapter(getChildFragmentManager(), pages);
        viewPager.setAdapter(pagerAdapter);

        labelText.setText(getString(R.string.txt_pattern));
        iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_setup_pattern_default));
    }

    public static SetupPasswordFragment newInstance() {
        return new SetupPasswordFragment();
    }

    @Override
    public void retryPasscode() {
        getActivity().finish();
    }

    @Override
    public int getPasscodeLength() {
        // Reports 0 while the pattern page is shown and 1 on the code page, a page flag rather
        // than a counted length.
        return viewPager.getCurrentItem() == TAB_PATTERN ? 0 : 1;

    }

    /**
     * Requires the host to be a BaseActivity, since the cast throws otherwise; it opens the host's
     * home activity class through startNewTask.
     */
    @Override
    public void resetPasscodeInput() {
        ((BaseActivity) getActivity()).startNewTask(  ((BaseActivity) getActivity()).getHomeActivityClass());
    }

    @Override
    public void showSetupFinished() {
        // Hosts other than these two activities get no next step.
        if (getActivity() instanceof SetupActivity) {
            ((SetupActivity) getActivity()).goToNextStep();
        } else if (getActivity() instanceof ChangePassThemeActivity) {
            ((ChangePassThemeActivity) getActivity()).goToNextStep();
        }
    }


    @Override
    public boolean isAuthRequired() {
        // Falls back to the base answer until the presenter, pages and pager all exist. After
        // that, the presenter decides from the step type of the page currently shown, e.g. the
        // pattern page at index 0.
        return presenter != null && pages != null && !pages.isEmpty() && viewPager != null
                ? presenter.onOptionSelected(pages.get(viewPager.getCurrentItem()).getStepType())
                : super.isAuthRequired();
    }

    @Override
    public void setFingerprintEnabled(boolean isEnabled) {
        // The pattern/PIN switch shows unless isEnabled is true.
        if (nextButton != null) nextButton.setVisibility(isEnabled ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onAttachFragment(Fragment sv) {
        super.onAttachFragment(sv);
        // Keeps only the first attached fragment of each page type, which initPages then reuses.
        if (sv instanceof PatternUnlockFragment && passwordPage == null) {
            passwordPage = (PatternUnlockFragment) sv;
        } else if (sv instanceof PasscodeEntryFragment && pinPage == null) {
            pinPage = (PasscodeEntryFragment) sv;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_next) {
            switchPage(v);
        }
    }

    public void switchPage(View v) {
        v.startAnimation(UiUtils.FADE_ANIMATION);
        // Does nothing until the views are bound, or while the pager has no adapter or no pages.
        if (viewPager != null && labelText != null && iconImage != null) {
            if (viewPager.getAdapter() == null || viewPager.getAdapter().getCount() == 0)
                return;
            // Toggles without smooth scrolling. From index 0 it jumps to 1 and shows the
            // enter-code label and PIN icon; from 1 it returns to 0 with the pattern label and
            // icon.
            if (viewPager.getCurrentItem() == TAB_PATTERN) {
                viewPager.setCurrentItem(TAB_PASSWORD, false);
                labelText.setText(getString(R.string.txt_enter_code));
                iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_setup_pin_default));

            } else {
                viewPager.setCurrentItem(TAB_PATTERN, false);
                labelText.setText(getString(R.string.txt_pattern));
                iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_setup_pattern_default));

            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setup_password, container, false);
        // Views and listeners are ready before the presenter reads the intent and checks state, so
        // any view callback the presenter makes at that point finds them set.
        createPresenter();
        initViews(view);
        bindListeners();

        presenter.setIntent(getActivity().getIntent());
        presenter.checkPasscodeState();
        return view;
    }

    @Override
    public void onPasswordError(String passcode) {

    }

    @Override
    public void onPasswordEntered(String passcode) {
        // Saving is left entirely to the presenter.
        presenter.savePasscode(passcode);
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onAuthenSuccess() {

    }

    @Override
    public void onFinish2() {

    }

    @Override
    public void onBindViews() {
        // Restarts the step of whatever page is current, as a page selection would.
        if (pagerAdapter != null && viewPager != null) {
            pagerAdapter.startStep(viewPager.getCurrentItem());
        }
    }

    public void setPagesEnabled(boolean isPaged) {
        // Applies the flag to each step's indicator; the list must already have been built by
        // initPages.
        for (PasscodeStepFragment step : pages) {
            step.setIndicatorVisible(isPaged);
        }

    }

    @Override
    public void showSecondaryPrompt() {
        // Same outcome as switchPage moving to the code page, but with no fade and with each view
        // checked for null on its own.
        if (viewPager != null) viewPager.setCurrentItem(TAB_PASSWORD, false);
        if (labelText != null) labelText.setText(getString(R.string.txt_enter_code));
        if (iconImage != null) iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_setup_pin_default));
    }

    @Override
    public void showPrimaryPrompt() {
        // Mirror of showSecondaryPrompt for the pattern page at index 0.
        if (viewPager != null) viewPager.setCurrentItem(TAB_PATTERN, false);
        if (labelText != null) labelText.setText(getString(R.string.txt_pattern));
        if (iconImage != null) iconImage.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_setup_pattern_default));
    }

}
