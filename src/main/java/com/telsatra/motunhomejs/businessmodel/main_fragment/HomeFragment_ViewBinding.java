/*
 * Connects a HomeFragment to its inflated layout. The constructor looks up each required view by
 * resource id in source and stores it in the fragment's fields after a type check. It also
 * attaches a debouncing click listener to five of those views, and each listener forwards the
 * click to the fragment's single onClick method. unbind() reverses this by nulling the fragment's
 * view fields and clearing every listener it attached, and it may succeed only once.
 */
package com.telsatra.motunhomejs.businessmodel.main_fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.view.CircleImageView;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Views that received click listeners are kept here, apart from the fragment's fields, so
   * unbind() can still detach their listeners after those fields are nulled.
   */
  private View personInfoTvClickView;

  private View updateLocationTvClickView;

  private View llShopNameClickView;

  private View avatorImgClickView;

  private View baojingTvClickView;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method so the error says what could not be bound. castView then checks that
    // the view is a TextView.
    view = Utils.findRequiredView(source, R.id.person_info_tv, "field 'personInfoTv' and method 'onClick'");
    target.personInfoTv = Utils.castView(view, R.id.person_info_tv, "field 'personInfoTv'", TextView.class);
    personInfoTvClickView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a double tap reaches target.onClick once. p0 is the tapped view, which lets onClick tell
    // the five views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without a click handler are fetched and type-checked in one call.
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    target.realNameIdentifyTv = Utils.findRequiredViewAsType(source, R.id.real_name_identify_tv, "field 'realNameIdentifyTv'", TextView.class);
    target.avatorIdentifyTv = Utils.findRequiredViewAsType(source, R.id.avator_identify_tv, "field 'avatorIdentifyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_shop_name, "field 'll_shop_name' and method 'onClick'");
    target.ll_shop_name = Utils.castView(view, R.id.ll_shop_name, "field 'll_shop_name'", LinearLayout.class);
    llShopNameClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.addShanghuTv = Utils.findRequiredViewAsType(source, R.id.add_shanghu_tv, "field 'addShanghuTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.update_location_tv, "field 'updateLocationTv' and method 'onClick'");
    target.updateLocationTv = Utils.castView(view, R.id.update_location_tv, "field 'updateLocationTv'", TextView.class);
    updateLocationTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.avator_img, "field 'avatorImg' and method 'onClick'");
    target.avatorImg = Utils.castView(view, R.id.avator_img, "field 'avatorImg'", CircleImageView.class);
    avatorImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.jobTitleTv = Utils.findRequiredViewAsType(source, R.id.job_title_tv, "field 'jobTitleTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    // baojing_tv gets a click handler but no field on target. baojingTvClickView is kept only so
    // unbind() can clear its listener.
    view = Utils.findRequiredView(source, R.id.baojing_tv, "method 'onClick'");
    baojingTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled on the first call, so a second unbind() fails here instead of touching
    // views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personInfoTv = null;
    target.rootLv = null;
    target.realNameIdentifyTv = null;
    target.avatorIdentifyTv = null;
    target.ll_shop_name = null;
    target.addShanghuTv = null;
    target.infoTv = null;
    target.updateLocationTv = null;
    target.avatorImg = null;
    target.jobTitleTv = null;
    target.statusTv = null;

    // Removing the listeners drops the anonymous classes that captured target, so the views no
    // longer keep the fragment reachable.
    personInfoTvClickView.setOnClickListener(null);
    personInfoTvClickView = null;
    llShopNameClickView.setOnClickListener(null);
    llShopNameClickView = null;
    updateLocationTvClickView.setOnClickListener(null);
    updateLocationTvClickView = null;
    avatorImgClickView.setOnClickListener(null);
    avatorImgClickView = null;
    baojingTvClickView.setOnClickListener(null);
    baojingTvClickView = null;
  }
}
