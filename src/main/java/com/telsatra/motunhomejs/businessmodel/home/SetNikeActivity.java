/*
 * Points TextEditActivity at the nickname: its own title and hint, the "nike" extra, and
 * onSetNickname as the save call.
 */
package com.telsatra.motunhomejs.businessmodel.home;

import com.telsatra.motunhomejs.R;

/**
 * Edits the nickname handed in as "nike".
 */
public class SetNikeActivity extends TextEditActivity {

    @Override
    protected int titleRes() {
        return R.string.edit_nike_title;
    }

    @Override
    protected int hintRes() {
        return R.string.edit_nike_hint;
    }

    @Override
    protected String extraKey() {
        return "nike";
    }

    @Override
    protected void save(String text) {
        // Receives only trimmed text that passed the check.
        mPresenter.onSetNickname(text);
    }
}
