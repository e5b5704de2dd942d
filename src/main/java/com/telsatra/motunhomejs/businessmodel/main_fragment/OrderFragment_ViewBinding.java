/*
 * Finds OrderFragment's tab layout, view pager, root layout and baojing_tv in the given root view,
 * writes them to the fragment's fields, and routes debounced clicks on baojing_tv to onClick. A
 * missing id or a wrong view class throws during binding. unbind clears those fields, detaches the
 * listener, and throws if it runs twice.
 */
package com.telsatra.motunhomejs.businessmodel.main_fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.view.ModifyTabLayout;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Kept apart from the fragment's field so that unbind can still detach the listener after it
   * nulls target.baojingTv.
   */
  private View baojingTvClickView;

  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.modiftTabLayout, "field 'tabLayout'", ModifyTabLayout.class);
    target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", ViewPager.class);
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.baojing_tv, "field 'baojingTv' and method 'onClick'");
    target.baojingTv = Utils.castView(view, R.id.baojing_tv, "field 'baojingTv'", TextView.class);
    baojingTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    OrderFragment target = this.target;
    // target is nulled right after this check, so a second unbind call always ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tranVp = null;
    target.rootLv = null;
    target.baojingTv = null;

    baojingTvClickView.setOnClickListener(null);
    baojingTvClickView = null;
  }
}
