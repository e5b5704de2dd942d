// Stand-in for FlycoDialog's OnOperItemClickL (not served here): item clicks of an action sheet.
package com.flyco.dialog.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnOperItemClickL {
    void onOperItemClick(AdapterView<?> parent, View view, int position, long id);
}
