/*
 * Looks up MainActivity's root layout and five tab texts in the given view and stores them in the
 * activity's fields. It then gives each tab one debouncing click listener that forwards the
 * clicked view to the activity. The tab views are also kept in an array so that unbind can later
 * detach the same listeners. Every lookup is required, so binding must happen after the activity's
 * layout is set. unbind clears the fields and listeners and may run only once per binding.
 */
package com.telsatra.motunhomejs.businessmodel;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomejs.R;

/**
 * Binds MainActivity's tab bar and sends the five tab clicks to onViewClicked.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it; a null value marks a binding already cleared.
   */
  private MainActivity target;

  /**
   * The five tab views, kept only so unbind can remove the listener set on each.
   */
  private View[] tabClickViews;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    target.tabHomeTv = Utils.findRequiredViewAsType(source, R.id.tab_home_tv, "field 'tabHomeTv'", TextView.class);
    target.tabSchedulingTv = Utils.findRequiredViewAsType(source, R.id.tab_scheduling_tv, "field 'tabSchedulingTv'", TextView.class);
    target.tabCenterTv = Utils.findRequiredViewAsType(source, R.id.tab_center_tv, "field 'tabCenterTv'", TextView.class);
    target.tabOrderTv = Utils.findRequiredViewAsType(source, R.id.tab_order_tv, "field 'tabOrderTv'", TextView.class);
    target.tabMineTv = Utils.findRequiredViewAsType(source, R.id.tab_mine_tv, "field 'tabMineTv'", TextView.class);
    tabClickViews = new View[]{target.tabHomeTv, target.tabSchedulingTv, target.tabCenterTv, target.tabOrderTv, target.tabMineTv};
    for (View view : tabClickViews) {
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootLv = null;
    target.tabHomeTv = null;
    target.tabSchedulingTv = null;
    target.tabCenterTv = null;
    target.tabOrderTv = null;
    target.tabMineTv = null;

    for (View view : tabClickViews) {
      view.setOnClickListener(null);
    }
    tabClickViews = null;
  }
}
