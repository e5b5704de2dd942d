/*
 * Connects an order-details screen to its layout: it finds twenty-two views by resource id under a
 * root view and stores each one, cast to the expected class, in a field of the activity, and
 * unbind nulls those same fields. The one-argument constructor passes the window's decor view as
 * the root, so the whole window is searched. Binding must come after the activity's content view
 * is set, and unbind may run only once per binding.
 */
package com.telsatra.motunhomejs.businessmodel.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.view.CircleImageView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can reach the activity; it is set to null on unbind, and that null also marks
     * the bindings as cleared.
     */
    private OrderDetailsActivity target;

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // The decor view is the top of the window's view tree, so every view of the content layout
        // lies beneath it. Before the layout is set, none of the ids exist, and the first lookup
        // fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the quoted field if the id is missing
        // under the root or the view is not of the given class. A layout without one of these ids
        // therefore fails here rather than with a later null field.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.orderNumberTv = Utils.findRequiredViewAsType(source, R.id.order_number_tv, "field 'orderNumberTv'", TextView.class);
        // Typed as the app's own CircleImageView, so the layout element with this id must be that
        // class and not a plain ImageView.
        target.technicianPhotoImg = Utils.findRequiredViewAsType(source, R.id.technician_photo_img, "field 'technicianPhotoImg'", CircleImageView.class);
        target.technicianNameTv = Utils.findRequiredViewAsType(source, R.id.technician_name_tv, "field 'technicianNameTv'", TextView.class);
        target.projectImg = Utils.findRequiredViewAsType(source, R.id.project_img, "field 'projectImg'", ImageView.class);
        target.projectNameTv = Utils.findRequiredViewAsType(source, R.id.project_name_tv, "field 'projectNameTv'", TextView.class);
        target.projectLengthTv = Utils.findRequiredViewAsType(source, R.id.project_length_tv, "field 'projectLengthTv'", TextView.class);
        target.projectMoneyTv = Utils.findRequiredViewAsType(source, R.id.project_money_tv, "field 'projectMoneyTv'", TextView.class);
        target.projectNumTv = Utils.findRequiredViewAsType(source, R.id.project_num_tv, "field 'projectNumTv'", TextView.class);
        target.serviceMoneyTv = Utils.findRequiredViewAsType(source, R.id.service_money_tv, "field 'serviceMoneyTv'", TextView.class);
        target.totalMoneyTv = Utils.findRequiredViewAsType(source, R.id.total_money_tv, "field 'totalMoneyTv'", TextView.class);
        target.userNameTv = Utils.findRequiredViewAsType(source, R.id.user_name_tv, "field 'userNameTv'", TextView.class);
        target.reverTimeTv = Utils.findRequiredViewAsType(source, R.id.rever_time_tv, "field 'reverTimeTv'", TextView.class);
        target.otherConTv = Utils.findRequiredViewAsType(source, R.id.other_con_tv, "field 'otherConTv'", TextView.class);
        target.shopMobileTv = Utils.findRequiredViewAsType(source, R.id.shop_mobile_tv, "field 'shopMobileTv'", TextView.class);
        target.orderbtn02 = Utils.findRequiredViewAsType(source, R.id.order_btn_2, "field 'orderbtn02'", TextView.class);
        target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
        target.addressNameTv = Utils.findRequiredViewAsType(source, R.id.address_name_tv, "field 'addressNameTv'", TextView.class);
        target.addressDetailsTv = Utils.findRequiredViewAsType(source, R.id.address_details_tv, "field 'addressDetailsTv'", TextView.class);
        target.countDownTv = Utils.findRequiredViewAsType(source, R.id.count_down_tv, "field 'countDownTv'", TextView.class);
        target.addLaheiTv = Utils.findRequiredViewAsType(source, R.id.add_lahei_tv, "field 'addLaheiTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local first so the field can be cleared before the activity's
        // fields are touched.
        OrderDetailsActivity target = this.target;
        // A second call finds target already null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its old views. This list
        // must name the same fields the constructor sets.
        target.recyclerView = null;
        target.statusTv = null;
        target.orderNumberTv = null;
        target.technicianPhotoImg = null;
        target.technicianNameTv = null;
        target.projectImg = null;
        target.projectNameTv = null;
        target.projectLengthTv = null;
        target.projectMoneyTv = null;
        target.projectNumTv = null;
        target.serviceMoneyTv = null;
        target.totalMoneyTv = null;
        target.userNameTv = null;
        target.reverTimeTv = null;
        target.otherConTv = null;
        target.shopMobileTv = null;
        target.orderbtn02 = null;
        target.rootLv = null;
        target.addressNameTv = null;
        target.addressDetailsTv = null;
        target.countDownTv = null;
        target.addLaheiTv = null;
    }
}
