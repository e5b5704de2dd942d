/*
 * Shows and edits the signed-in user's profile: avatar, nickname, mobile, job title, verification
 * statuses, album, introduction, tags and city. initViews takes a UserBean from the launching
 * intent, asks the presenter for the city tree and the "job_title" dictionary, and fills the views
 * through setData. Presenter callbacks such as onSuccess, onListSuccess, onSetCitySuccess and
 * onSetJobTitleSuccess bring results back into the same fields and views. After the first pause,
 * every resume reloads the user by the id read from shared preferences, so edits made in child
 * screens appear here. A picked city or job title waits in cityStr or jobTitle until the server
 * confirms it, and only then reaches the screen.
 */
package com.telsatra.motunhomejs.businessmodel.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.flyco.dialog.listener.OnOperItemClickL;
import com.flyco.dialog.widget.ActionSheetDialog;
import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.base.BaseApplication;
import com.telsatra.motunhomejs.bean.CityBean;
import com.telsatra.motunhomejs.bean.DictListByTypeBean;
import com.telsatra.motunhomejs.bean.ShopContentBean;
import com.telsatra.motunhomejs.bean.UserBean;
import com.telsatra.motunhomejs.businessmodel.contract.PersonInfoContract;
import com.telsatra.motunhomejs.businessmodel.presenter.PersonInfoPresenter;
import com.telsatra.motunhomejs.net.UrlAddress;
import com.telsatra.motunhomejs.popupwindow.DialogPopwindow;
import com.telsatra.motunhomejs.utils.ActionSheetDialogUtils;
import com.telsatra.motunhomejs.utils.CheckUtils;
import com.telsatra.motunhomejs.utils.ImageManager;
import com.telsatra.motunhomejs.utils.MyToast;
import com.telsatra.motunhomejs.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of PersonInfoContract; the presenter is created in onCreatePresenter and
 * calls back into the on...Success methods below.
 */
public class PersonInfoActivity extends BaseActivity<PersonInfoPresenter> implements PersonInfoContract.personInfoView {
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_icon)
    ImageView rightIcon;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    @BindView(R.id.photo_img)
    CircleImageView photoImg;
    @BindView(R.id.touxiang_renzheng_lv)
    RelativeLayout touxiangRenzhengLv;
    @BindView(R.id.nike_name_tv)
    TextView nikeNameTv;
    @BindView(R.id.nike_tv)
    TextView nikeTv;
    @BindView(R.id.nike_lv)
    RelativeLayout nikeLv;
    @BindView(R.id.mobile_tv)
    TextView mobileTv;
    @BindView(R.id.mobile_lv)
    RelativeLayout mobileLv;
    @BindView(R.id.technical_title_tv)
    TextView technicalTitleTv;
    @BindView(R.id.technical_title_lv)
    RelativeLayout technicalTitleLv;
    @BindView(R.id.album_tv)
    TextView albumTv;
    @BindView(R.id.album_lv)
    RelativeLayout albumLv;
    @BindView(R.id.info_tv)
    TextView infoTv;
    @BindView(R.id.info_lv)
    RelativeLayout infoLv;
    @BindView(R.id.biaoqian_tv)
    ImageView biaoqianTv;
    @BindView(R.id.biaoqian_lv)
    RelativeLayout biaoqianLv;
    @BindView(R.id.zizhi_renzheng_tv)
    TextView zizhiRenzhengTv;
    @BindView(R.id.jiankang_renzheng_tv)
    TextView jiangKangRenzhengTv;
    @BindView(R.id.shiming_renzheng_tv)
    TextView shimingRenzhengTv;
    @BindView(R.id.shiming_renzheng_lv)
    RelativeLayout shimingRenzhengLv;
    @BindView(R.id.touxiang_renzheng_tv)
    TextView touxiangRenzhengTv;
    @BindView(R.id.city_tv)
    TextView cityTv;
    @BindView(R.id.bianqian_con_tv1)
    TextView bianqianConTv1;
    @BindView(R.id.bianqian_con_tv2)
    TextView bianqianConTv2;
    /**
     * Stays false through the first onResume, so the initial display comes from the intent extra;
     * onPause sets it so every later resume fetches fresh data.
     */
    private boolean dataFlag = false;
    /**
     * Null until the intent extra or onSuccess supplies it; most row taps do nothing while it is
     * null.
     */
    UserBean userBean;
    DialogPopwindow dialogPopwindow;
    /**
     * Holds the chosen city name between the picker selection and onSetCitySuccess, which is when
     * it is shown.
     */
    String cityStr = "";
    /**
     * City tree from onListSuccess; selectCity indexes into it with the same positions used to
     * build options1Items and options2Items.
     */
    CityBean.DataBean cityDataBean;

    List<DictListByTypeBean> listByTypeBeanList;

    @Override
    protected PersonInfoPresenter onCreatePresenter() {
        return new PersonInfoPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, mContext.getResources().getString(R.string.home_person_text10));
        // If the extra is missing, userBean stays null and the screen stays blank until a reload
        // after a pause calls onSuccess.
        userBean = getIntent().getParcelableExtra("userBean");
        // Both requests are asynchronous; the city picker only has entries once onListSuccess has
        // run.
        mPresenter.onGetCity();//获取城市
        mPresenter.onGetDictList("job_title");//字典
        if (userBean != null) {
            setData(userBean);
        }
    }

    /**
     * Called for the intent's bean and again for every reload. Each status label is set only for
     * the codes handled here; any other code leaves the label's previous text in place.
     */
    public void setData(UserBean bean) {
        // A non-empty avatar path is appended to IMAGE_URL and loaded; the label switches between
        // the text37 and text35 strings depending on whether an avatar exists.
        if (CheckUtils.checkStringNoNull(bean.getAvatar())) {
            ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + bean.getAvatar(),
                    photoImg);
            touxiangRenzhengTv.setText(mContext.getResources().getString(R.string.home_person_text37));
        } else {
            touxiangRenzhengTv.setText(mContext.getResources().getString(R.string.home_person_text35));
        }
        nikeNameTv.setText(bean.getNickname());
        nikeTv.setText(bean.getNickname());
        mobileTv.setText(bean.getMobile());
        technicalTitleTv.setText(bean.getJobTitle());

        // Real-name status codes 0 to 3 map to four labels; for example 3 shows
        // home_person_text38, while a code of 4 would keep whatever was shown before.
        if (bean.getRealnameStatus() == 0) {
            shimingRenzhengTv.setText(mContext.getResources().getString(R.string.home_person_text35));
        } else if (bean.getRealnameStatus() == 1) {
            shimingRenzhengTv.setText(mContext.getResources().getString(R.string.home_person_text36));
        } else if (bean.getRealnameStatus() == 2) {
            shimingRenzhengTv.setText(mContext.getResources().getString(R.string.home_person_text37));
        } else if (bean.getRealnameStatus() == 3) {
            shimingRenzhengTv.setText(mContext.getResources().getString(R.string.home_person_text38));
        }

        // Only 1 means approved and only -1 means rejected; every other value, including 0, is
        // shown as still under review.
        if (bean.getAlbumStatus() == 1) {//已通过
            albumTv.setText("已通过");
            albumTv.setTextColor(getResources().getColor(R.color.text_color2));
        } else if (bean.getAlbumStatus() == -1) {//未通过
            albumTv.setText("未通过");
            albumTv.setTextColor(getResources().getColor(R.color.text_color10));
        } else {//审核中
            albumTv.setText("正在审核中");
            albumTv.setTextColor(getResources().getColor(R.color.text_color10));
        }

        infoTv.setText(bean.getIntroduction());
        // One tag shows only the first tag view; two or more show the first two and ignore the
        // rest. An empty list changes neither the text nor the visibility.
        if (bean.getTagList() != null) {

            if (bean.getTagList().size() == 1) {
                bianqianConTv1.setVisibility(View.VISIBLE);
                bianqianConTv2.setVisibility(View.GONE);
                bianqianConTv1.setText(bean.getTagList().get(0));
            } else if (bean.getTagList().size() >= 2) {
                bianqianConTv2.setVisibility(View.VISIBLE);
                bianqianConTv1.setVisibility(View.VISIBLE);
                bianqianConTv1.setText(bean.getTagList().get(0));
                bianqianConTv2.setText(bean.getTagList().get(1));
            }
        }

        cityTv.setText(bean.getAreaName());

        // An empty nickname posts message 0 to popupHandler after 1000 ms, which asks the user to
        // set one. setData runs again on each reload, so the prompt can come back on every resume
        // while the nickname is still empty.
        if (!CheckUtils.checkStringNoNull(bean.getNickname())) {
            popupHandler.sendEmptyMessageDelayed(0, 1000);
        }

        // Work-card codes: 0 not certified, 1 under review, 2 certified, 3 rejected.
        if (bean.getWorkingCardStatus() == 1) {
            zizhiRenzhengTv.setText("审核中");
        } else if (bean.getWorkingCardStatus() == 3) {
            zizhiRenzhengTv.setText("未通过");
        } else if (bean.getWorkingCardStatus() == 2) {
            zizhiRenzhengTv.setText("已认证");
        } else if (bean.getWorkingCardStatus() == 0) {
            zizhiRenzhengTv.setText("未认证");
        }


        // Health-card codes follow the same 0 to 3 scheme as the work card above.
        if (bean.getHealthCardStatus() == 1) {
            jiangKangRenzhengTv.setText("审核中");
        } else if (bean.getHealthCardStatus() == 3) {
            jiangKangRenzhengTv.setText("未通过");
        } else if (bean.getHealthCardStatus() == 2) {
            jiangKangRenzhengTv.setText("已认证");
        } else if (bean.getHealthCardStatus() == 0) {
            jiangKangRenzhengTv.setText("未认证");
        }

    }


    /**
     * Left empty because loading happens in initViews and onResume.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // False on the first resume after creation; true after any pause, for example on return
        // from a child editing screen.
        if (dataFlag) {
            String userId = BaseApplication.mSharedPrefConfigUtil.getString("id ", "");
            mPresenter.onGetData(userId);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        dataFlag = true;
    }

    /**
     * City uses the picker lists as its guard; every other row requires userBean to be set.
     */
    @OnClick({R.id.touxiang_renzheng_lv, R.id.nike_lv, R.id.biaoqian_lv, R.id.info_lv, R.id.shiming_renzheng_lv, R.id.zizhi_renzheng_lv, R.id.city_rl, R.id.album_lv, R.id.jiankang_renzheng_lv, R.id.technical_title_lv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.touxiang_renzheng_lv:
                if (userBean != null) {
                    startActivity(new Intent(mContext, HeadPortraitActivity.class));
                }
                break;
            case R.id.nike_lv:
                if (userBean != null) {
                    String nike = nikeNameTv.getText().toString();
                    Intent intent = new Intent(mContext, SetNikeActivity.class);
                    intent.putExtra("nike", nike);
                    // Request codes 1 to 4 tell the editing screens apart; their changes reach
                    // this screen through the reload in onResume that follows the pause.
                    startActivityForResult(intent, 1);
                }

                break;
            case R.id.jiankang_renzheng_lv:
                if (userBean != null) {
                    String zizhiPath = userBean.getHealthCard();
                    // Status 1 blocks with a toast and returns; status 3 toasts but still opens
                    // the upload screen; any other status opens it directly.
                    if (userBean.getHealthCardStatus() == 1) {
                        MyToast.s("审核中");
                        return;
                    } else if (userBean.getHealthCardStatus() == 3) {
                        MyToast.s("未通过，请重新上传");
                    }

                    Intent intent1 = new Intent(mContext, JianKangRenzhengActivity.class);
                    intent1.putExtra("zizhiPath", zizhiPath);
                    startActivity(intent1);
                }

                break;
            case R.id.zizhi_renzheng_lv:
                if (userBean != null) {
                    String zizhiPath = userBean.getWorkingCard();
                    if (userBean.getWorkingCardStatus() == 1) {
                        MyToast.s("审核中");
                        return;
                    } else if (userBean.getWorkingCardStatus() == 3) {
                        MyToast.s("未通过，请重新上传");
                    }

                    Intent intent1 = new Intent(mContext, ZiZhiRenzhengActivity.class);
                    intent1.putExtra("zizhiPath", zizhiPath);
                    startActivity(intent1);
                }

                break;

            case R.id.biaoqian_lv:
                if (userBean != null) {
                    Intent intent = new Intent(mContext, MyBiaoQianActivity.class);
                    Bundle bundle = new Bundle();
                    // The cast needs getTagList to return an ArrayList, otherwise it throws
                    // ClassCastException.
                    bundle.putStringArrayList("bianqian", (ArrayList<String>) userBean.getTagList());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 4);
                }

                break;
            case R.id.album_lv:
                if (userBean != null) {
                    Intent intent = new Intent(mContext, MyAlbumActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("albumList", (ArrayList<String>) userBean.getAlbumList());
                    bundle.putInt("albumStatus", userBean.getAlbumStatus());
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 2);
                }

                break;

            case R.id.info_lv:
                if (userBean != null) {
                    Intent intent = new Intent(mContext, SelfInfoActivity.class);
                    intent.putExtra("content", userBean.getIntroduction());
                    startActivityForResult(intent, 3);
                }

                break;
            case R.id.city_rl:
                if (options1Items != null) {
                    selectCity();
                }
                break;
            case R.id.shiming_renzheng_lv:
                if (userBean != null) {
                    // Statuses 0 and 3 start authentication again; any other status opens the
                    // viewer for the stored ID card front and back images.
                    if (userBean.getRealnameStatus() == 0 || userBean.getRealnameStatus() == 3) {//未认证或未通过时去认证
                        startActivity(new Intent(mContext, RealNameAuthenticationActivity.class));
                    } else {
                        Intent intent = new Intent(mContext, IdcardSelectActivity.class);
                        intent.putExtra("idcardFront", userBean.getIdcard1());
                        intent.putExtra("idcardBack", userBean.getIdcard2());
                        startActivity(intent);
                    }
                }

                break;
            case R.id.technical_title_lv:
                if (userBean != null) {
                    showJobTitleList();
                }
                break;
        }
    }

    /**
     * Created during field initialisation, so it is bound to the thread that builds the activity.
     * Only message 0 is handled: it shows the nickname prompt centred on rootLv.
     */
    private Handler popupHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    dialogPopwindow = new DialogPopwindow(mContext, onClickListener,
                            mContext.getResources().getString(R.string.home_person_text58),
                            mContext.getResources().getString(R.string.cancel),
                            mContext.getResources().getString(R.string.sure));
                    dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER,
                            0, 0);
                    break;

            }
        }
    };
    /**
     * Cancel closes the prompt and also finishes the activity; confirm opens the nickname editor
     * with request code 1, the same as the nickname row.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.cancel_tv:
                    dialogPopwindow.dismiss();
                    finish();
                    break;
                case R.id.sure_tv:
                    dialogPopwindow.dismiss();
                    if (userBean != null) {
                        String nike = nikeNameTv.getText().toString();
                        Intent intent = new Intent(mContext, SetNikeActivity.class);
                        intent.putExtra("nike", nike);
                        startActivityForResult(intent, 1);
                    }
                    break;
            }
        }
    };

    /**
     * Builds a two-level picker from options1Items and options2Items; the indices it returns map
     * back into cityDataBean to find the id to send.
     */
    private void selectCity() {
        //条件选择器初始化
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {
                //返回的分别是三个级别的选中位置

                String city = "";
                // Returns without saving when there are no children lists or the chosen
                // first-level entry has no children; for example, picking index 2 whose list is []
                // stops here.
                if (options2Items.size() > 0 &&
                        options2Items.get(options1).size() > 0) {
                    city = options2Items.get(options1).get(options2);

                } else {
                    return; // a first level without second-level entries has no city to save
                }
                // Stored before the request so that onSetCitySuccess can show the name that was
                // picked.
                cityStr = city;

                // Valid only because options2Items.get(i).get(j) was built from
                // getChildren().get(i).getChildren().get(j) in the same order.
                final String cityId = cityDataBean.getChildren().get(options1).getChildren().get(options2).getId(); //区（选中后的ID）
                mPresenter.onSetCity(cityId);
            }
        })
                .setTitleText("")
                .setDividerColor(mContext.getResources().getColor(R.color.line_color))
                .setTextColorCenter(mContext.getResources().getColor(R.color.text_color))
                .setContentTextSize(18)
                .build();
        pvOptions.setPicker(options1Items);//一级选择器
        // The two-argument call sets both levels; the option lists are read when the picker is
        // built, so a new city tree only shows on the next open.
        pvOptions.setPicker(options1Items, options2Items);//二级选择器
        pvOptions.show();
    }

    /**
     * Parallel lists: entry i of options2Items holds the child names of first-level entry i.
     */
    List<CityBean.DataBean.ChildrenBeanX> options1Items = new ArrayList<>();
    ArrayList<ArrayList<String>> options2Items = new ArrayList<>();

    @Override
    public void onGetShopDetailsSuccess(ShopContentBean bean) {

    }

    @Override
    public void onPositionSuccess() {

    }

    @Override
    public void onSuccess(UserBean bean) {
        // Replacing userBean means later row taps see the fresh statuses, paths and tags.
        userBean = bean;
        setData(bean);
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onListSuccess(CityBean.DataBean bean) {
        this.cityDataBean = bean;

        // Clearing first keeps repeated callbacks from adding the same entries twice.
        options1Items.clear();
        options2Items.clear();
        options1Items.addAll(cityDataBean.getChildren());
        for (CityBean.DataBean.ChildrenBeanX childrenBeanX : cityDataBean.getChildren()) {
            ArrayList<String> options2 = new ArrayList<>();
            // A null child list still adds an empty list so the indices stay aligned; children
            // A(null) and B(x,y) give [[], [x, y]].
            if (childrenBeanX.getChildren() != null) {
                for (CityBean.DataBean.ChildrenBeanX.ChildrenBean childrenBean : childrenBeanX.getChildren()) {
                    options2.add(childrenBean.getName());
                }
            }
            options2Items.add(options2);
        }
    }

    @Override
    public void onSetCitySuccess() {
        cityTv.setText(cityStr);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_person_info;
    }

    @Override
    public void onGetDictListByTypeSuccess(ArrayList<DictListByTypeBean> listByTypeBeans) {
        // Keeps the dictionary entries fetched in initViews with type "job_title".
        listByTypeBeanList = listByTypeBeans;
    }

    @Override
    public void onSetJobTitleSuccess() {
        // This shows the title picked in showJobTitleList only once the server has accepted it.
        technicalTitleTv.setText(jobTitle);
    }

    /**
     * Title chosen in the action sheet, held until onSetJobTitleSuccess shows it.
     */
    String jobTitle = "";

    private void showJobTitleList() {
        // Fixed list of nine titles; the tapped position indexes directly into this array.
        final String list[] = {"美发师", "中级美发师", "高级美发师",
                "美剪师", "中级美剪师", "高级美剪师",
                "发型师", "中级发型师", "高级发型师"};

        final ActionSheetDialog actionSheetDialog = ActionSheetDialogUtils.getActionSheetDialog(mContext, false, list);
        actionSheetDialog.setOnOperItemClickL(new OnOperItemClickL() {
            @Override
            public void onOperItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses userBean.getId(); this is reached only from the technical-title row, which
                // checks that userBean is not null first.
                mPresenter.onSetjobTitle(list[position], userBean.getId());
                jobTitle = list[position];
                actionSheetDialog.dismiss();
            }
        });

    }
}
