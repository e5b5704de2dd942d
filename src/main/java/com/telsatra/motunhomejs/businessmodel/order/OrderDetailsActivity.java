/*
 * Loads one order through OrderPresenter and fills the detail screen from it. initViews reads the
 * "id" extra and asks the presenter for the order. The presenter answers with
 * onGetOrderDetailsSuccess, which writes each field that has a value. Empty fields are skipped, so
 * the layout's default text stays. A failed request reaches onFail after the presenter has already
 * shown its own toast, so this screen adds nothing. The contract's other callbacks belong to list
 * and action screens and are left empty here.
 */
package com.telsatra.motunhomejs.businessmodel.order;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.adapter.OrderListItemAdapter;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.bean.OrderListBean;
import com.telsatra.motunhomejs.businessmodel.contract.OrderContract;
import com.telsatra.motunhomejs.businessmodel.presenter.OrderPresenter;
import com.telsatra.motunhomejs.net.UrlAddress;
import com.telsatra.motunhomejs.utils.CheckUtils;
import com.telsatra.motunhomejs.utils.ImageManager;
import com.telsatra.motunhomejs.view.CircleImageView;

import java.util.List;

/**
 * @describe 订单详情
 * Shows the order named by the "id" extra. A view for which the order has nothing keeps the
 * layout's text.
 */
public class OrderDetailsActivity extends BaseActivity<OrderPresenter> implements OrderContract.orderView {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.order_number_tv)
    TextView orderNumberTv;
    @BindView(R.id.technician_photo_img)
    CircleImageView technicianPhotoImg;
    @BindView(R.id.technician_name_tv)
    TextView technicianNameTv;
    @BindView(R.id.project_img)
    ImageView projectImg;
    @BindView(R.id.project_name_tv)
    TextView projectNameTv;
    @BindView(R.id.project_length_tv)
    TextView projectLengthTv;
    @BindView(R.id.project_money_tv)
    TextView projectMoneyTv;
    @BindView(R.id.project_num_tv)
    TextView projectNumTv;
    @BindView(R.id.service_money_tv)
    TextView serviceMoneyTv;
    @BindView(R.id.total_money_tv)
    TextView totalMoneyTv;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.rever_time_tv)
    TextView reverTimeTv;
    @BindView(R.id.other_con_tv)
    TextView otherConTv;
    @BindView(R.id.shop_mobile_tv)
    TextView shopMobileTv;
    @BindView(R.id.order_btn_2)
    TextView orderbtn02;
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    @BindView(R.id.address_name_tv)
    TextView addressNameTv;
    @BindView(R.id.address_details_tv)
    TextView addressDetailsTv;
    @BindView(R.id.count_down_tv)
    TextView countDownTv;
    @BindView(R.id.add_lahei_tv)
    TextView addLaheiTv;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_details;
    }

    @Override
    protected OrderPresenter onCreatePresenter() {
        // The presenter's answers come back through the OrderContract.orderView callbacks that
        // this activity implements.
        return new OrderPresenter(mContext);
    }

    @Override
    protected void initViews() {
        initTitle(true, true, "订单详情");
        String id = getIntent().getStringExtra("id");
        // Without an id there is nothing to load; the layout's texts stay.
        if (CheckUtils.checkStringNoNull(id)) {
            // This is the only request the screen makes; onGetOrderDetailsSuccess receives the
            // result.
            mPresenter.onOrderDetails(id);
        }
    }

    /**
     * Left empty because the load starts in initViews once the id is known.
     */
    @Override
    protected void loadData() {

    }

    @Override
    public void onGetOrderDetailsSuccess(OrderListBean bean) {
        // A null bean, for example an answer with no data, leaves the whole screen unchanged.
        if (bean == null) {
            return;
        }
        // Uses the same status wording as the order list rows, so both screens show a status the
        // same way.
        statusTv.setText(OrderListItemAdapter.statusText(bean.getStatus()));
        show(orderNumberTv, bean.getOrderNo(), "");
        show(projectNameTv, bean.getProjectName(), "");
        // Zero or a negative length is treated as unknown. For example, 45 is shown as "45分钟".
        if (bean.getProjectLength() > 0) {
            projectLengthTv.setText(bean.getProjectLength() + "分钟");
        }
        // Money fields get a "¥" prefix, so "120" becomes "¥120".
        show(projectMoneyTv, bean.getProjectPrice(), "¥");
        // The count is shown as "x" plus the number, for example 2 becomes "x2"; zero keeps the
        // layout text.
        if (bean.getProjectNum() > 0) {
            projectNumTv.setText("x" + bean.getProjectNum());
        }
        show(serviceMoneyTv, bean.getServiceMoney(), "¥");
        show(totalMoneyTv, bean.getTotalMoney(), "¥");
        show(userNameTv, bean.getUserName(), "");
        show(addressNameTv, bean.getAddress(), "");
        show(addressDetailsTv, bean.getAddressDetails(), "");
        show(reverTimeTv, bean.getReservationTime(), "");
        show(otherConTv, bean.getRemarks(), "");
        show(shopMobileTv, bean.getShopMobile(), "");
        show(technicianNameTv, bean.getTechnicianName(), "");
        // Image names are relative to IMAGE_URL; an order without one keeps the layout's image.
        if (CheckUtils.checkStringNoNull(bean.getProjectImg())) {
            // The server gives only an image name, which is appended to UrlAddress.IMAGE_URL to
            // form the address that is loaded.
            ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + bean.getProjectImg(), projectImg);
        }
        if (CheckUtils.checkStringNoNull(bean.getTechnicianAvatar())) {
            // The avatar goes into the circular view, and R.mipmap.icon_default_photo is passed
            // for both image arguments.
            ImageManager.getInstance().loadImage(mContext, UrlAddress.IMAGE_URL + bean.getTechnicianAvatar(),
                    technicianPhotoImg, R.mipmap.icon_default_photo, R.mipmap.icon_default_photo);
        }
    }

    /**
     * Sets prefix + value when the value is given; otherwise the view keeps its text.
     */
    private static void show(TextView view, String value, String prefix) {
        // The value is written only when CheckUtils accepts it. With prefix "¥" and value "30",
        // the view reads "¥30".
        if (CheckUtils.checkStringNoNull(value)) {
            view.setText(prefix + value);
        }
    }

    @Override
    public void onGetOrderListSuccess(List<OrderListBean> list) {

    }

    /**
     * Left empty because OrderPresenter's failure path for details already toasts the server's
     * message before calling here.
     */
    @Override
    public void onFail(int ac) {

    }

    @Override
    public void onStartServiceSuccess() {

    }

    @Override
    public void onDelSuccess() {

    }

    @Override
    public void onStartSetOutSuccess() {

    }

    @Override
    public void onArriveSuccess() {

    }

    @Override
    public void onUploadImageSuccess(List<String> list) {

    }
}
