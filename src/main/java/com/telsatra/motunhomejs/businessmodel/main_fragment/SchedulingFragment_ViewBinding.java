/*
 * Binds SchedulingFragment's tab layout and view pager from the given root view and sends
 * debounced clicks on baojing_tv to the fragment's onClick. The fragment has no field for
 * baojing_tv, so the view is kept only here, where unbind can detach its listener. unbind clears
 * the two fields and the listener, and throws if it runs a second time.
 */
package com.telsatra.motunhomejs.businessmodel.main_fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.view.ModifyTabLayout;

public class SchedulingFragment_ViewBinding implements Unbinder {
  private SchedulingFragment target;

  private View baojingTvClickView;

  public SchedulingFragment_ViewBinding(final SchedulingFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.modiftTabLayout, "field 'tabLayout'", ModifyTabLayout.class);
    target.tranVp = Utils.findRequiredViewAsType(source, R.id.tran_vp, "field 'tranVp'", ViewPager.class);
    // The lookup still throws if the layout lacks baojing_tv, even though no field stores the
    // view.
    view = Utils.findRequiredView(source, R.id.baojing_tv, "method 'onClick'");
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
    SchedulingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.tranVp = null;

    baojingTvClickView.setOnClickListener(null);
    baojingTvClickView = null;
  }
}
