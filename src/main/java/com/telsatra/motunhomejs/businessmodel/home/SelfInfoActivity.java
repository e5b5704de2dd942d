/*
 * Points TextEditActivity at the introduction: its own title and hint, the "content" extra, and
 * onSetIntroduction as the save call.
 */
package com.telsatra.motunhomejs.businessmodel.home;

import com.telsatra.motunhomejs.R;

/**
 * Edits the introduction handed in as "content".
 */
public class SelfInfoActivity extends TextEditActivity {

    @Override
    protected int titleRes() {
        return R.string.edit_info_title;
    }

    @Override
    protected int hintRes() {
        return R.string.edit_info_hint;
    }

    @Override
    protected String extraKey() {
        return "content";
    }

    @Override
    protected void save(String text) {
        // Gets the trimmed text that passed the check in onViewClicked.
        mPresenter.onSetIntroduction(text);
    }
}
