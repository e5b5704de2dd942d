/*
 * Runs the shared edit flow for a single text. initViews fills the title, hint and field from the
 * subclass hooks. The save text trims the field and hands the result to save() if it passes
 * checkStringNoNull, and the subclass's presenter call reports back through onSaveSuccess or
 * onFail. All four hooks must be given by a subclass; the image callback goes unused.
 */
package com.telsatra.motunhomejs.businessmodel.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.businessmodel.contract.ProfileEditContract;
import com.telsatra.motunhomejs.businessmodel.presenter.ProfileEditPresenter;
import com.telsatra.motunhomejs.utils.CheckUtils;
import com.telsatra.motunhomejs.utils.MyToast;

import java.util.List;

/**
 * Edits one text of the profile, handed in under extraKey(). Saving an empty one only shows the
 * hint as a toast; a saved one closes the screen with RESULT_OK. Subclasses give the text's
 * title, hint and save call.
 */
public abstract class TextEditActivity extends BaseActivity<ProfileEditPresenter> implements ProfileEditContract.editView {
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.text_et)
    EditText textEt;

    protected abstract int titleRes();

    protected abstract int hintRes();

    protected abstract String extraKey();

    protected abstract void save(String text);

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_text_edit;
    }

    @Override
    protected ProfileEditPresenter onCreatePresenter() {
        return new ProfileEditPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(titleRes()));
        rightText.setText(getString(R.string.edit_save));
        rightText.setVisibility(View.VISIBLE);
        // The same hint string doubles as the toast for an empty save.
        textEt.setHint(hintRes());
        String text = getIntent().getStringExtra(extraKey());
        // Only text passing the check is loaded; otherwise the field starts empty and shows the
        // hint.
        if (CheckUtils.checkStringNoNull(text)) {
            textEt.setText(text);
            // Puts the cursor after the loaded text.
            textEt.setSelection(textEt.getText().length());
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick(R.id.right_text)
    public void onViewClicked(View view) {
        // Trimming drops outer spaces before the check, so whitespace alone reaches it as an empty
        // string.
        String text = textEt.getText().toString().trim();
        if (!CheckUtils.checkStringNoNull(text)) {
            MyToast.s(getString(hintRes()));
            return;
        }
        save(text);
    }

    @Override
    public void onSaveSuccess() {
        MyToast.s(getString(R.string.edit_save_success));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUploadImageSuccess(List<String> list) {

    }

    @Override
    public void onFail(int code) {
        // The code is ignored; any failure shows the same message.
        MyToast.s(getString(R.string.edit_save_fail));
    }
}
