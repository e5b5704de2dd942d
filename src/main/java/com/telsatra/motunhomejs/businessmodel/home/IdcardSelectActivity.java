/*
 * Shows the front and back identity-card images. Their names arrive as the intent extras
 * idcardFront and idcardBack, and each is appended to UrlAddress.IMAGE_URL before loading. Tapping
 * either image opens ImagePagerActivity with a one-item list holding that image's URL. No
 * presenter is created.
 */
package com.telsatra.motunhomejs.businessmodel.home;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.base.BasePresenter;
import com.telsatra.motunhomejs.img_browse.ImagePagerActivity;
import com.telsatra.motunhomejs.net.UrlAddress;
import com.telsatra.motunhomejs.utils.ImageManager;

import java.util.ArrayList;

/**
 *  查看身份证图片
 */
public class IdcardSelectActivity extends BaseActivity {


    @BindView(R.id.idcard_front)
    ImageView idcard_front;
    @BindView(R.id.idcard_back)
    ImageView idcard_back;


    @Override
    protected void initViews() {
        initTitle(true, true, "实名认证");

        // A missing extra reads as null, and string concatenation then appends the text "null" to
        // the base URL.
        String idcardFront = getIntent().getStringExtra("idcardFront");
        String idcardBack = getIntent().getStringExtra("idcardBack");

        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + idcardFront, idcard_front);
        ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + idcardBack, idcard_back);


        // The listeners capture the local names, so the full-screen view opens the same URL that
        // was loaded here.
        idcard_front.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(UrlAddress.IMAGE_URL + idcardFront);
                Intent intent =new Intent(mContext, ImagePagerActivity.class);
                // ImagePagerActivity receives the URLs as an ArrayList under image_urls, here
                // always with a single entry.
                intent.putExtra("image_urls",paths);
                startActivity(intent);
            }
        });

        idcard_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> paths = new ArrayList<>();
                paths.add(UrlAddress.IMAGE_URL + idcardBack);
                Intent intent =new Intent(mContext, ImagePagerActivity.class);
                intent.putExtra("image_urls",paths);
                startActivity(intent);
            }
        });


    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_idcard_select;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // Returns null because this screen only shows images passed in and makes no requests.
        return null;
    }

    @Override
    protected void loadData() {

    }
}
