// Stand-in for ZLoadingDialog (not served here): a small Dialog with a spinner and a hint line.
package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Loading dialog built in code; the hint TextView has id android.R.id.message. */
public class ZLoadingDialog {
    private final Dialog dialog;
    private final TextView hint;

    public ZLoadingDialog(Context context) {
        dialog = new Dialog(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        root.addView(new ProgressBar(context));
        hint = new TextView(context);
        hint.setId(android.R.id.message);
        root.addView(hint);
        dialog.setContentView(root);
    }

    public ZLoadingDialog setHintText(String text) {
        hint.setText(text);
        return this;
    }

    public ZLoadingDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public void show() { dialog.show(); }

    public void dismiss() { dialog.dismiss(); }

    public boolean isShowing() { return dialog.isShowing(); }
}
