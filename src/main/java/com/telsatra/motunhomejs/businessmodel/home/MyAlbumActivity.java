/*
 * Keeps the grid and the save request in step through one list, listImg, which the adapter is
 * built on and which every change mutates before notifying it. Picking appends local paths ahead
 * of the add tile, the remove control drops an entry, and addTile re-places the tile after each
 * change. Saving uploads only the entries that are neither the tile nor prefixed by IMAGE_URL. It
 * then rebuilds the full name list in display order and sends it with onSetAlbum, with one dialog
 * covering both steps.
 */
package com.telsatra.motunhomejs.businessmodel.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.adapter.FeedBackImageAdapter;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.businessmodel.contract.ProfileEditContract;
import com.telsatra.motunhomejs.businessmodel.presenter.ProfileEditPresenter;
import com.telsatra.motunhomejs.net.UrlAddress;
import com.telsatra.motunhomejs.utils.CommonUtils;
import com.telsatra.motunhomejs.utils.ImagePickUtils;
import com.telsatra.motunhomejs.utils.MyToast;
import com.zhihu.matisse.Matisse;
import com.zyao89.view.zloading.ZLoadingDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The album handed in as "albumList" (image names) with its "albumStatus". listImg holds the
 * stored images as full urls, newly picked ones as local paths, and the "add" tile last while
 * fewer than MAX images are shown. Saving uploads the local ones, then sends every name; the
 * server puts the album back under review.
 */
public class MyAlbumActivity extends BaseActivity<ProfileEditPresenter> implements ProfileEditContract.editView {
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.album_status_tv)
    TextView albumStatusTv;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Cap on images; once MAX are shown, addTile leaves the add tile out.
     */
    static final int MAX = 9;
    int REQUEST_CODE_CHOOSE = 1;
    /**
     * Mixes full urls, local paths and the literal "add" tile; the IMAGE_URL prefix tells the
     * first two apart.
     */
    List<String> listImg = new ArrayList<>();
    FeedBackImageAdapter imageAdapter;
    ZLoadingDialog dialog;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_album;
    }

    @Override
    protected ProfileEditPresenter onCreatePresenter() {
        return new ProfileEditPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, getString(R.string.edit_album_title));
        rightText.setText(getString(R.string.edit_save));
        rightText.setVisibility(View.VISIBLE);

        // 1 shows passed and -1 refused; any other value, including a missing extra read as 0,
        // shows under review.
        int albumStatus = getIntent().getIntExtra("albumStatus", 0);
        if (albumStatus == 1) {
            albumStatusTv.setText(getString(R.string.edit_album_passed));
            albumStatusTv.setTextColor(getResources().getColor(R.color.text_color2));
        } else if (albumStatus == -1) {
            albumStatusTv.setText(getString(R.string.edit_album_refused));
            albumStatusTv.setTextColor(getResources().getColor(R.color.text_color10));
        } else {
            albumStatusTv.setText(getString(R.string.edit_album_review));
            albumStatusTv.setTextColor(getResources().getColor(R.color.text_color10));
        }

        ArrayList<String> albumList = getIntent().getStringArrayListExtra("albumList");
        if (albumList != null) {
            for (String name : albumList) {
                // Prefixing marks stored images, which localImages skips and onUploadImageSuccess
                // strips back to names.
                listImg.add(UrlAddress.IMAGE_URL + name);
            }
        }
        addTile();
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        imageAdapter = new FeedBackImageAdapter(listImg, mContext);
        recyclerView.setAdapter(imageAdapter);
        // position indexes listImg; removing the ninth image of nine brings the add tile back
        // through addTile.
        imageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                listImg.remove(position);
                addTile();
                adapter.notifyDataSetChanged();
            }
        });
        imageAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // For example, three images plus the tile make size 4 and a pick limit of 6.
                if (listImg.get(position).equals("add")) {
                    // listImg holds the add tile here, so MAX + 1 - size is the number of free places.
                    ImagePickUtils.pick(MyAlbumActivity.this, MAX + 1 - listImg.size(), REQUEST_CODE_CHOOSE);
                }
            }
        });
    }

    /**
     * Puts the add tile last, unless it is there already or MAX images are shown.
     */
    private void addTile() {
        // remove(Object) drops the first "add" entry, if any; with a String argument this is not
        // the index overload.
        listImg.remove("add");
        if (listImg.size() < MAX) {
            listImg.add("add");
        }
    }

    @Override
    protected void loadData() {

    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Removing the tile first keeps the picked paths ahead of it.
            listImg.remove("add");
            listImg.addAll(Matisse.obtainPathResult(data));
            addTile();
            imageAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.right_text)
    public void onViewClicked(View view) {
        // Shown for both branches; either one ends in onSaveSuccess or onFail, which dismiss it.
        dialog = CommonUtils.getDialog(mContext, getString(R.string.edit_saving));
        List<String> local = localImages();
        // With nothing new to upload the names go straight out; an album with every image removed
        // sends an empty list.
        if (local.isEmpty()) {
            onUploadImageSuccess(local);
        } else {
            mPresenter.onUploadImage(local);
        }
    }

    /**
     * The newly picked images, in the order shown.
     */
    private List<String> localImages() {
        List<String> local = new ArrayList<>();
        for (String s : listImg) {
            if (!s.equals("add") && !s.startsWith(UrlAddress.IMAGE_URL)) {
                local.add(s);
            }
        }
        return local;
    }

    /**
     * list holds the uploaded names of the local images, in the same order, so each local entry
     * takes the next one.
     */
    @Override
    public void onUploadImageSuccess(List<String> list) {
        // Needs at least one uploaded name per local entry. Example: [url+a, /x, url+b, /y, add]
        // with [n1, n2] gives [a, n1, b, n2].
        Iterator<String> uploaded = list.iterator();
        List<String> names = new ArrayList<>();
        for (String s : listImg) {
            if (s.startsWith(UrlAddress.IMAGE_URL)) {
                names.add(s.substring(UrlAddress.IMAGE_URL.length()));
            } else if (!s.equals("add")) {
                names.add(uploaded.next());
            }
        }
        // The names keep the grid's order, so the album is saved as shown.
        mPresenter.onSetAlbum(names);
    }

    @Override
    public void onSaveSuccess() {
        if (dialog != null) {
            dialog.dismiss();
        }
        MyToast.s(getString(R.string.edit_save_success));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onFail(int code) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // 99 picks the too-large message, anything else the generic failure.
        MyToast.s(getString(code == 99 ? R.string.edit_image_too_large : R.string.edit_save_fail));
    }
}
