/*
 * Displays one licence image. Its path arrives in the zizhiPath extra, is joined to IMAGE_URL, and
 * the result is loaded by ImageManager. Tapping the image opens ImagePagerActivity with a one-item
 * list at index 0, reusing the same full URL.
 */
package com.telsatra.motunhomejs.businessmodel.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.base.BasePresenter;
import com.telsatra.motunhomejs.img_browse.ImagePagerActivity;
import com.telsatra.motunhomejs.net.UrlAddress;
import com.telsatra.motunhomejs.utils.ImageManager;

import java.util.ArrayList;

/**
 * @describe 门店资质: the shop licence named by the "zizhiPath" extra; a tap shows it large.
 */
public class RenzhengSelectActivity extends BaseActivity {
    @BindView(R.id.zizhi_img)
    ImageView zizhiImg;
    /**
     * Built once in initViews and reused by the click handler, so both use the same address.
     */
    private String zizhiUrl;

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.mine_renzheng_title));
        // If the extra is missing, string concatenation adds the text "null" after IMAGE_URL
        // instead of throwing.
        zizhiUrl = UrlAddress.IMAGE_URL + getIntent().getStringExtra("zizhiPath");
        ImageManager.getInstance().loadImage(mContext, zizhiUrl, zizhiImg);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_renzheng_select;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @OnClick(R.id.zizhi_img)
    public void onViewClicked(View view) {
        //查看大图
        ArrayList<String> paths = new ArrayList<>();
        paths.add(zizhiUrl);
        Intent intent = new Intent(mContext, ImagePagerActivity.class);
        // ArrayList is Serializable, so putExtra carries the whole list as one extra.
        intent.putExtra("image_urls", paths);
        intent.putExtra("image_index", 0);
        startActivity(intent);
    }
}
