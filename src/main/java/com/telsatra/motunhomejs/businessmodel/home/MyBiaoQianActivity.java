/*
 * Holds the tags in tagList, which the adapter is built on, and notifies the adapter after each
 * add or remove. The add button takes the trimmed field text, refuses text failing
 * checkStringNoNull with a hint toast, and otherwise appends it and clears the field. Save sends
 * tagList as it stands, empty included, through onSetTags. Only the save and fail callbacks matter
 * here, as no images are involved.
 */
package com.telsatra.motunhomejs.businessmodel.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.businessmodel.contract.ProfileEditContract;
import com.telsatra.motunhomejs.businessmodel.presenter.ProfileEditPresenter;
import com.telsatra.motunhomejs.utils.CheckUtils;
import com.telsatra.motunhomejs.utils.MyToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Edits the tags handed in as "bianqian": each row removes its tag, the field and button add one,
 * and save sends the whole list and closes the screen with RESULT_OK.
 */
public class MyBiaoQianActivity extends BaseActivity<ProfileEditPresenter> implements ProfileEditContract.editView {
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.biaoqian_et)
    EditText biaoqianEt;
    @BindView(R.id.add_btn)
    Button addBtn;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * The order here is the order the tags are shown and sent.
     */
    List<String> tagList = new ArrayList<>();
    BiaoQianAdapter biaoQianAdapter;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_biaoqian;
    }

    @Override
    protected ProfileEditPresenter onCreatePresenter() {
        return new ProfileEditPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(R.string.edit_biaoqian_title));
        rightText.setText(getString(R.string.edit_save));
        rightText.setVisibility(View.VISIBLE);
        // A missing extra starts the editor with no tags.
        ArrayList<String> bianqian = getIntent().getStringArrayListExtra("bianqian");
        if (bianqian != null) {
            tagList.addAll(bianqian);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        biaoQianAdapter = new BiaoQianAdapter(tagList);
        recyclerView.setAdapter(biaoQianAdapter);
        biaoQianAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes tagList directly, since the rows are its entries in order.
                tagList.remove(position);
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.right_text, R.id.add_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.add_btn:
                String tag = biaoqianEt.getText().toString().trim();
                if (!CheckUtils.checkStringNoNull(tag)) {
                    MyToast.s(getString(R.string.edit_biaoqian_hint));
                    return;
                }
                // A tag already in the list is added again; no duplicate check is made.
                tagList.add(tag);
                biaoQianAdapter.notifyDataSetChanged();
                biaoqianEt.setText("");
                break;
            case R.id.right_text:
                // Every remaining tag goes in one call, so removing all of them saves an empty
                // list.
                mPresenter.onSetTags(tagList);
                break;
        }
    }

    @Override
    public void onSaveSuccess() {
        // No dialog was opened for the save, so there is none to dismiss.
        MyToast.s(getString(R.string.edit_save_success));
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Empty, as this screen uploads no images.
     */
    @Override
    public void onUploadImageSuccess(List<String> list) {

    }

    @Override
    public void onFail(int code) {
        // The code is ignored; every failure shows the same message.
        MyToast.s(getString(R.string.edit_save_fail));
    }

    /**
     * One row a tag, with its remove control.
     */
    static class BiaoQianAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        BiaoQianAdapter(List<String> data) {
            super(R.layout.item_biaoqian, data);
        }

        /**
         * Registering delete_img makes a tap on it reach the child click listener set in
         * initViews.
         */
        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.biaoqian_tv, item);
            helper.addOnClickListener(R.id.delete_img);
        }
    }
}
