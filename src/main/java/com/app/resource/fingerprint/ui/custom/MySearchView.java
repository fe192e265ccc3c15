/*
 * Wraps a search box bound from a root view. Every text edit is reported to a SearchListener as a
 * trimmed, lowercased query. The IME search action hides the cursor and keyboard, and touching the
 * field shows the cursor again. The delete icon clears the text. setSearchViewVisibility shows or
 * hides the outer search_view container, first clearing any text that StringUtils.isValid rejects.
 * The listener may be null, and every callback checks it.
 */
package com.app.resource.fingerprint.ui.custom;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.resource.fingerprint.R;

import unnamed.StringUtils;
import unnamed.AppUiUtils;

public class MySearchView {
    private final String tag = "MySearchView";
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.imv_del_str_search)
    ImageView imvDelStrSearch;
    @BindView(R.id.search_box)
    View mainSearchView;

    @BindView(R.id.search_view)
    View searchView;


    private View rootView;
    public Context context;

    public MySearchView(Context context, View view) {
        this.context = context;
        this.rootView = view;
        ButterKnife.bind(this, view);
        // Registered right after binding, so later programmatic setText calls reach the listener
        // too.
        this.edtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
                if (MySearchView.this.listener != null) {
                    // Normalises the query, so "  Camera " is reported as "camera".
                    MySearchView.this.listener.onQueryChanged(charSequence.toString().trim().toLowerCase());
                }
            }

        });
        this.edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only action id 3 is consumed. Other actions return false so default editor
                // handling runs.
                if (i != 3) {
                    return false;
                }
                MySearchView.this.edtSearch.setCursorVisible(false);
                AppUiUtils.hideKeyboard(MySearchView.this.context, MySearchView.this.edtSearch);
                return true;
            }
        });
        this.edtSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                MySearchView.this.edtSearch.setCursorVisible(true);
                // Returning false lets the EditText still handle the touch itself.
                return false;
            }
        });
    }

    public String getQuery() {
        // Uses the same trim and lowercase normalisation as onQueryChanged.
        return this.edtSearch.getText().toString().trim().toLowerCase();
    }

    public View getEditText() {
        return this.edtSearch;
    }

    public int getSearchViewVisibility() {
        return this.searchView.getVisibility();
    }

    public boolean isSearchViewVisible() {
        return this.searchView.getVisibility() == View.VISIBLE;
    }

    @OnClick({R.id.imv_del_str_search})
    public void onClick(View view) {
        if (view.getId() == R.id.imv_del_str_search) {
            this.edtSearch.setCursorVisible(true);
            // Captures the text before clearing it. If the text was "abc", setText("") only
            // triggers onQueryChanged(""). A second tap on an already empty field calls
            // onSearchCleared.
            String trim = this.edtSearch.getText().toString();
            this.edtSearch.setText("");
            if (TextUtils.isEmpty(trim) && this.listener != null) {
                this.listener.onSearchCleared();
            }
        }
    }

    public void clearInvalidQuery() {
        // Clearing non-empty text here also reports "" through onQueryChanged.
        if (!StringUtils.isValid(this.edtSearch.getText().toString())) {
            this.edtSearch.setText("");
        }
    }

    public void setMainSearchVisibility(int i) {
        // Passes the int unchanged to AppUiUtils.setBackgroundRes for the search box.
        AppUiUtils.setBackgroundRes(this.mainSearchView, i);
    }

    public void resetWithHint(String str) {
        // Non-empty text is cleared first, which notifies the listener with "", and the field then
        // takes focus.
        this.edtSearch.setText("");
        this.edtSearch.setHint(str);
        this.edtSearch.requestFocus();
    }

    public void setListener(MySearchView.SearchListener listener) {
        this.listener = listener;
    }

    public SearchListener listener;

    public void setSearchViewVisibility(int i) {
        // Invalid text is cleared before the visibility changes, whatever visibility is passed.
        clearInvalidQuery();
        this.searchView.setVisibility(i);
    }

    public interface SearchListener {
        void onQueryChanged(String str);

        void onSearchCleared();
    }
}
