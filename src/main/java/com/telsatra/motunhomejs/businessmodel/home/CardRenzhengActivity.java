/*
 * Replaces a card image and submits it in two requests. The picked file is uploaded first, and
 * only when the upload returns its stored name does onUploadImageSuccess pass that name to
 * onSetCard with the subclass's path. One loading dialog spans both requests and is dismissed by
 * whichever of onSaveSuccess or onFail ends the chain. The picked path lives in file, set by
 * onActivityResult, so submit shows a warning instead of uploading while file fails
 * checkStringNoNull.
 */
package com.telsatra.motunhomejs.businessmodel.home;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.businessmodel.contract.ProfileEditContract;
import com.telsatra.motunhomejs.businessmodel.presenter.ProfileEditPresenter;
import com.telsatra.motunhomejs.net.UrlAddress;
import com.telsatra.motunhomejs.utils.CheckUtils;
import com.telsatra.motunhomejs.utils.CommonUtils;
import com.telsatra.motunhomejs.utils.ImageManager;
import com.telsatra.motunhomejs.utils.ImagePickUtils;
import com.telsatra.motunhomejs.utils.MyToast;
import com.zhihu.matisse.Matisse;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.Collections;
import java.util.List;

/**
 * A card's verification: shows the card image handed in as "zizhiPath" (a name under IMAGE_URL),
 * if any; tapping it picks a new one, and submit uploads that and sends its name to cardPath(),
 * which puts the card under review. Subclasses give the title and the path.
 */
public abstract class CardRenzhengActivity extends BaseActivity<ProfileEditPresenter> implements ProfileEditContract.editView {
    @BindView(R.id.card_img)
    ImageView cardImg;
    @BindView(R.id.sub_btn)
    Button subBtn;

    /**
     * Must match the check in onActivityResult, which ignores results for any other request.
     */
    int REQUEST_CODE_CHOOSE = 1;
    /**
     * The local path of the picked image; null until one is picked, and submit needs it.
     */
    String file;
    /**
     * Created on submit and dismissed by the save or fail callback; it stays null until the first
     * submit, hence the null checks.
     */
    ZLoadingDialog dialog;

    protected abstract String cardTitle();

    /**
     * UrlAddress.SET_HEALTH_CARD or SET_WORKING_CARD.
     */
    protected abstract String cardPath();

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_card_renzheng;
    }

    @Override
    protected ProfileEditPresenter onCreatePresenter() {
        return new ProfileEditPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, cardTitle());
        // If the check fails, the card image keeps whatever the layout shows.
        String zizhiPath = getIntent().getStringExtra("zizhiPath");
        if (CheckUtils.checkStringNoNull(zizhiPath)) {
            ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + zizhiPath, cardImg);
        }
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.card_img, R.id.sub_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_img:
                // 1 limits the picker to a single image, the only one this screen uses.
                ImagePickUtils.pick(this, 1, REQUEST_CODE_CHOOSE);
                break;
            case R.id.sub_btn:
                if (!CheckUtils.checkStringNoNull(file)) {
                    MyToast.s(getString(R.string.edit_card_empty));
                    return;
                }
                // Shown before the upload so it stays up through the later set-card request too.
                dialog = CommonUtils.getDialog(mContext, getString(R.string.home_person_text32));
                mPresenter.onUploadImage(Collections.singletonList(file));
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves file and the preview as they were.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            List<String> paths = Matisse.obtainPathResult(data);
            if (!paths.isEmpty()) {
                file = paths.get(0);
                ImageManager.getInstance().loadImage(mContext, file, cardImg);
            }
        }
    }

    @Override
    public void onUploadImageSuccess(List<String> list) {
        // Only the first returned name is used, so this relies on the upload of the one file
        // giving back at least one name.
        mPresenter.onSetCard(cardPath(), list.get(0));
    }

    @Override
    public void onSaveSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        MyToast.s(getString(R.string.edit_save_success));
        // RESULT_OK lets the calling screen tell a submitted card from a back press.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFail(int code) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Code 99 shows the too-large message; any other code shows the generic save failure.
        MyToast.s(getString(code == 99 ? R.string.edit_image_too_large : R.string.edit_save_fail));
    }
}
