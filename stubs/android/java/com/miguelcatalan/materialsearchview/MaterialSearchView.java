// Small stand-in for com.miguelcatalan.materialsearchview.MaterialSearchView (not served here), written from the
// app's callers (MainActivity, SearchQueryListener): a search box over the toolbar, hidden until its
// menu item is tapped. Its text box is an EditText built in code (child 0); text changes call
// onQueryTextChange, the IME action / Enter calls onQueryTextSubmit.
package com.miguelcatalan.materialsearchview;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MaterialSearchView extends FrameLayout {
    private final EditText mSearchText;
    private OnQueryTextListener mOnQueryChangeListener;
    private boolean mSubmitOnClick;
    private boolean mIsSearchOpen;

    public MaterialSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        mSearchText = new EditText(context);
        mSearchText.setSingleLine(true);
        mSearchText.setInputType(InputType.TYPE_CLASS_TEXT);
        mSearchText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        mSearchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (mOnQueryChangeListener != null) {
                    mOnQueryChangeListener.onQueryTextChange(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                onSubmitQuery();
                return true;
            }
        });
        // Only the text box is added, while the library's view also has back, clear and
        // voice-search buttons, so here the box closes only when closeSearch() runs or when the
        // listener leaves a submit unhandled.
        addView(mSearchText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setVisibility(GONE);
    }

    private void onSubmitQuery() {
        CharSequence query = mSearchText.getText();
        if (query != null && TextUtils.getTrimmedLength(query) > 0) {
            if (mOnQueryChangeListener == null || !mOnQueryChangeListener.onQueryTextSubmit(query.toString())) {
                closeSearch();
            }
        }
    }

    /** Tapping the item opens the search box. */
    public void setMenuItem(MenuItem menuItem) {
        menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showSearch();
                return true;
            }
        });
    }

    public void showSearch() {
        if (mIsSearchOpen) {
            return;
        }
        mSearchText.setText(null);
        // The box appears at once, whereas the library's showSearch() by default reveals it with
        // an animation.
        setVisibility(VISIBLE);
        mSearchText.requestFocus();
        mIsSearchOpen = true;
    }

    public void closeSearch() {
        if (!mIsSearchOpen) {
            return;
        }
        mSearchText.setText(null);
        mSearchText.clearFocus();
        setVisibility(GONE);
        mIsSearchOpen = false;
    }

    public boolean isSearchOpen() {
        return mIsSearchOpen;
    }

    /** In the library this makes a tapped suggestion submit; this stand-in shows no suggestions. */
    public void setSubmitOnClick(boolean submit) {
        mSubmitOnClick = submit;
    }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        mOnQueryChangeListener = listener;
    }

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);

        boolean onQueryTextChange(String newText);
    }
}
