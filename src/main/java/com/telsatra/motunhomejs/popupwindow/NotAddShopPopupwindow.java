package com.telsatra.motunhomejs.popupwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.bean.UserBean;

/**
 * 暂未开通: tells the technician that the shop refused the join request, so the services are not
 * open. The close button goes to the caller's listener, which dismisses the popup.
 */
public class NotAddShopPopupwindow extends PopupWindow {

    public interface CloseListener {
        void onClickClose();
    }

    public NotAddShopPopupwindow(Activity activity, UserBean userBean, final CloseListener closeListener) {
        super(activity);
        // Inflated against a throwaway parent so the root keeps its layout width (e.g. 280dp).
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_not_add_shop, new FrameLayout(activity), false);
        TextView titleTv = view.findViewById(R.id.title_tv);
        TextView contentTv = view.findViewById(R.id.content_tv);
        TextView closeTv = view.findViewById(R.id.close_tv);
        String merchantName = userBean.getMerchantName() == null ? "" : userBean.getMerchantName();
        titleTv.setText("暂未开通");
        contentTv.setText("门店" + merchantName + "已拒绝您的加入申请，暂未开通服务");
        closeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeListener != null) {
                    closeListener.onClickClose();
                }
            }
        });

        setContentView(view);
        setWidth(view.getLayoutParams().width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
