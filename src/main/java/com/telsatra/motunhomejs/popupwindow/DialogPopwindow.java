package com.telsatra.motunhomejs.popupwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.telsatra.motunhomejs.R;

/**
 * 确认弹窗: a message with a cancel and a confirm button. Both buttons (cancel_tv, sure_tv) go to
 * the caller's listener, which tells them apart by view id and dismisses the popup itself.
 */
public class DialogPopwindow extends PopupWindow {

    public DialogPopwindow(Context context, View.OnClickListener listener, String content, String cancelText, String sureText) {
        super(context);
        // Inflated against a throwaway parent so the root keeps its layout width (e.g. 280dp).
        View view = LayoutInflater.from(context).inflate(R.layout.popup_dialog, new FrameLayout(context), false);
        TextView contentTv = view.findViewById(R.id.content_tv);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        TextView sureTv = view.findViewById(R.id.sure_tv);
        contentTv.setText(content);
        cancelTv.setText(cancelText);
        sureTv.setText(sureText);
        cancelTv.setOnClickListener(listener);
        sureTv.setOnClickListener(listener);

        setContentView(view);
        setWidth(view.getLayoutParams().width);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // A background is needed for taps outside the popup to dismiss it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
