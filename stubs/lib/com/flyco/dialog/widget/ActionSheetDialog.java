// Stand-in for FlycoDialog's ActionSheetDialog (not served here): a bottom Dialog with a list and a cancel row.
package com.flyco.dialog.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.flyco.dialog.listener.OnOperItemClickL;

/**
 * Ids: title android.R.id.title, list android.R.id.list, cancel row "取消" android.R.id.button2.
 * An item tap only calls the listener; the caller dismisses.
 */
public class ActionSheetDialog extends Dialog {
    private final TextView title;
    private OnOperItemClickL listener;

    public ActionSheetDialog(Context context, String[] items, View animateView) {
        // animateView is ignored here, while the library animates that view while the sheet is
        // showing.
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(context);
        title.setId(android.R.id.title);
        title.setText("提示");
        ListView list = new ListView(context);
        list.setId(android.R.id.list);
        list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (listener != null) listener.onOperItemClick(parent, view, position, id);
        });
        TextView cancel = new TextView(context);
        cancel.setId(android.R.id.button2);
        cancel.setText("取消");
        cancel.setPadding(0, 30, 0, 30);
        cancel.setOnClickListener(v -> dismiss());
        for (TextView t : new TextView[] {title, cancel}) t.setGravity(Gravity.CENTER);
        root.addView(title);
        root.addView(list);
        root.addView(cancel);
        setContentView(root);
        getWindow().setGravity(Gravity.BOTTOM);
    }

    public ActionSheetDialog isTitleShow(boolean show) {
        title.setVisibility(show ? View.VISIBLE : View.GONE);
        return this;
    }

    public void setOnOperItemClickL(OnOperItemClickL l) {
        listener = l;
    }
}
