/*
 * Looks up the views of a MineFragment's layout, stores them into the fragment's fields, and
 * routes clicks on ten of them to the fragment's single onViewClicked(View) handler. The
 * constructor runs once against the root view passed in. Each lookup throws if its id is missing,
 * and the typed lookups also throw if the view has the wrong class, so a layout change that drops
 * or retypes one of these ids breaks binding. Each clickable view is also kept in a private field
 * because unbind needs it to detach the listener. unbind clears the fragment's fields and
 * listeners, and it can run only once.
 */
package com.telsatra.motunhomejs.businessmodel.main_fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.view.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind, and also serves as the marker that unbind has already
   * run once it is null.
   */
  private MineFragment target;

  /**
   * Click-bound views are remembered apart from the fragment's fields, so unbind can remove their
   * listeners, including for the three views the fragment has no field for.
   */
  private View addShopTvClickView;

  private View serviceProjectTvClickView;

  private View serviceTimeImgClickView;

  private View jsscTvClickView;

  private View locationPermissionTvClickView;

  private View joinMerchantsTvClickView;

  private View aboutMeTvClickView;

  private View serviceRegionTvClickView;

  private View quitLoginTvClickView;

  private View yaoqingyoujiangTvClickView;

  /**
   * The description strings name the field and/or method being bound; they are used only in the
   * exception message when a lookup or cast fails.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for each click-bound view: the view is found untyped first,
    // so the same reference can be cast into the field and also given a listener.
    View view;
    target.newsImg = Utils.findRequiredViewAsType(source, R.id.news_img, "field 'newsImg'", ImageView.class);
    // The class check means the layout must declare photo_img as a CircleImageView (or subclass),
    // or binding throws.
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", CircleImageView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    target.renzhengTv = Utils.findRequiredViewAsType(source, R.id.renzheng_tv, "field 'renzhengTv'", TextView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.add_shop_tv, "field 'addShopTv' and method 'onViewClicked'");
    target.addShopTv = Utils.castView(view, R.id.add_shop_tv, "field 'addShopTv'", TextView.class);
    addShopTvClickView = view;
    // The debouncing listener ignores a click that comes too soon after an earlier one. It passes
    // the clicked view on, and since all ten listeners call the same method, that view is what
    // tells the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.orderNumTv = Utils.findRequiredViewAsType(source, R.id.order_num_tv, "field 'orderNumTv'", TextView.class);
    target.editLv = Utils.findRequiredViewAsType(source, R.id.edit_lv, "field 'editLv'", LinearLayout.class);
    target.infoRl = Utils.findRequiredViewAsType(source, R.id.info_rl, "field 'infoRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.service_project_tv, "field 'serviceProjectTv' and method 'onViewClicked'");
    target.serviceProjectTv = Utils.castView(view, R.id.service_project_tv, "field 'serviceProjectTv'", TextView.class);
    serviceProjectTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.service_time_img, "field 'serviceTimeImg' and method 'onViewClicked'");
    // serviceTimeImg is checked as a TextView, not an ImageView, so the layout element with this
    // id must be a TextView or subclass.
    target.serviceTimeImg = Utils.castView(view, R.id.service_time_img, "field 'serviceTimeImg'", TextView.class);
    serviceTimeImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.jssc_tv, "field 'jsscTv' and method 'onViewClicked'");
    target.jsscTv = Utils.castView(view, R.id.jssc_tv, "field 'jsscTv'", TextView.class);
    jsscTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.location_permission_tv, "field 'locationPermissionTv' and method 'onViewClicked'");
    target.locationPermissionTv = Utils.castView(view, R.id.location_permission_tv, "field 'locationPermissionTv'", TextView.class);
    locationPermissionTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.join_merchants_tv, "field 'joinMerchantsTv' and method 'onViewClicked'");
    target.joinMerchantsTv = Utils.castView(view, R.id.join_merchants_tv, "field 'joinMerchantsTv'", TextView.class);
    joinMerchantsTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_me_tv, "field 'aboutMeTv' and method 'onViewClicked'");
    target.aboutMeTv = Utils.castView(view, R.id.about_me_tv, "field 'aboutMeTv'", TextView.class);
    aboutMeTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    // service_region_tv, quit_login_tv and yaoqingyoujiang_tv are bound for clicks only: the
    // fragment gets no field for them, so only the listener and the private reference are set.
    view = Utils.findRequiredView(source, R.id.service_region_tv, "method 'onViewClicked'");
    serviceRegionTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.quit_login_tv, "method 'onViewClicked'");
    quitLoginTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yaoqingyoujiang_tv, "method 'onViewClicked'");
    yaoqingyoujiangTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A null target means unbind already ran, and calling it again is an error rather than a
    // no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before any clearing means even a partly failed unbind cannot be repeated.
    this.target = null;

    // Clearing the view fields drops the fragment's references to its view tree; any fragment code
    // that touches these fields after unbind sees null.
    target.newsImg = null;
    target.photoImg = null;
    target.mobileTv = null;
    target.renzhengTv = null;
    target.statusTv = null;
    target.addShopTv = null;
    target.orderNumTv = null;
    target.editLv = null;
    target.infoRl = null;
    target.serviceProjectTv = null;
    target.serviceTimeImg = null;
    target.jsscTv = null;
    target.locationPermissionTv = null;
    target.joinMerchantsTv = null;
    target.aboutMeTv = null;
    target.rootLv = null;

    // Each listener is an anonymous class that captures the fragment, so detaching it breaks the
    // reference from view to fragment; the private reference is then cleared as well.
    addShopTvClickView.setOnClickListener(null);
    addShopTvClickView = null;
    serviceProjectTvClickView.setOnClickListener(null);
    serviceProjectTvClickView = null;
    serviceTimeImgClickView.setOnClickListener(null);
    serviceTimeImgClickView = null;
    jsscTvClickView.setOnClickListener(null);
    jsscTvClickView = null;
    locationPermissionTvClickView.setOnClickListener(null);
    locationPermissionTvClickView = null;
    joinMerchantsTvClickView.setOnClickListener(null);
    joinMerchantsTvClickView = null;
    aboutMeTvClickView.setOnClickListener(null);
    aboutMeTvClickView = null;
    serviceRegionTvClickView.setOnClickListener(null);
    serviceRegionTvClickView = null;
    quitLoginTvClickView.setOnClickListener(null);
    quitLoginTvClickView = null;
    yaoqingyoujiangTvClickView.setOnClickListener(null);
    yaoqingyoujiangTvClickView = null;
  }
}
