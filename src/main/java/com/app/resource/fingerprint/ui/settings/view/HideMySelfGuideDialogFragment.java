/*
 * Builds the guide dialog from dialog_hide_myself_guide. onCreateView binds tvOk and viewPager,
 * then fills the pager with two inflated guide layouts whose page-change listener keeps the button
 * label in step with the page. onStart darkens the screen behind the dialog. The click handler
 * uses the pager's current item to choose between paging and reporting to the inherited listener.
 */
package com.app.resource.fingerprint.ui.settings.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.resource.fingerprint.R;

import unnamed.AppUiUtils;
import unnamed.DelayedDismissFragment;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Two-page guide dialog. On the first page tvOk moves to the second page. On the second page it
 * calls the listener's onCancel, which the caller takes as the go-ahead to hide the icon.
 * dismissButton closes the dialog.
 */
public class HideMySelfGuideDialogFragment extends DelayedDismissFragment {

    @BindView(R.id.tvOk)
    TextView tvOk;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    Unbinder binding;

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is non-null only while the fragment is shown as a dialog; dimAmount 1f with
        // FLAG_DIM_BEHIND makes everything behind it fully dark.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = 1f;
        params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(params);
    }

    private void initViews(View root) {
        // The pager opens on page 0, so the label starts as next; onPageSelected changes it after
        // that.
        tvOk.setText(R.string.next);
        setupViewPager();
    }

    private void setupViewPager() {
        // pageTitle and layouts are parallel and indexed by position; getCount comes from layouts,
        // so both need the same length.
        final String[] pageTitle = new String[] { "guile1", "guile2" };
        final int[] layouts = new int[] { R.layout.guide_hide_app_1, R.layout.guide_hide_app_2 };
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public int getCount() {
                return layouts.length;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                ViewGroup layout =
                        (ViewGroup) inflater.inflate(layouts[position], container, false);
                container.addView(layout);
                return layout;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Removes the same view that instantiateItem added, which the pager passes back as
                // object.
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return pageTitle[position];
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                    int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 shows next and page 1 shows done, whether the page was reached by swiping
                // or by the tvOk click.
                tvOk.setText(position == 0 ? R.string.next : R.string.done);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Nullable @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_hide_myself_guide, container, false);
        // Binding must come before initViews, which uses tvOk and viewPager.
        binding = ButterKnife.bind(this, root);
        initViews(root);
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding.unbind();
    }

    @OnClick({ R.id.tvOk, R.id.dismissButton })
    public void onClick(View view) {
        if (AppUiUtils.isRapidClick()) return;
        switch (view.getId()) {
            case R.id.dismissButton:
                dismiss();
                break;
        }
        switch (view.getId()) {
            case R.id.tvOk:
                // From page 0, tvOk smooth-scrolls to page 1. From page 1 it calls
                // listener.onCancel when a listener is set, without dismissing here.
                if (viewPager.getCurrentItem() == 0) {
                    viewPager.setCurrentItem(1, true);
                } else if (listener != null) {
                    listener.onCancel();
                }
                break;
        }
    }
}
