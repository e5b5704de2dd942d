/*
 * Wires the person-info screen's views into the fields of a PersonInfoActivity and routes clicks
 * on ten rows to its single onViewClicked(View) handler, using Butter Knife's lookup helpers. The
 * constructor finds each view by its resource id under a root view and casts it to the field's
 * type. For each clickable row it also keeps the row in a private field and attaches a debouncing
 * listener. unbind reverses all of this: it clears the activity's fields and detaches every
 * listener, and it can succeed only once per binding object.
 */
package com.telsatra.motunhomejs.businessmodel.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.view.CircleImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can reach the activity's fields. The first unbind sets it to null, which is how
   * a repeated call is detected.
   */
  private PersonInfoActivity target;

  /**
   * Each ...ClickView field keeps a row that received a click listener, so unbind can detach it.
   * For the last three rows the activity has no field of its own, so this is the only reference.
   */
  private View technicalTitleLvClickView;

  private View touxiangRenzhengLvClickView;

  private View shimingRenzhengLvClickView;

  private View nikeLvClickView;

  private View albumLvClickView;

  private View infoLvClickView;

  private View biaoqianLvClickView;

  private View zizhiRenzhengLvClickView;

  private View jiankangRenzhengLvClickView;

  private View cityRlClickView;

  /**
   * Uses the window's decor view as the search root, so every id must exist somewhere in the
   * activity's full view tree. The content view must therefore already be set when this runs.
   */
  @UiThread
  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired helper throws IllegalStateException, naming the quoted descriptor, when the
   * id is absent. The typed variants also fail when the view has a different class. A layout
   * change that drops or retypes a view therefore fails here at bind time rather than later as a
   * null.
   */
  @UiThread
  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    // Reused for each clickable row: the row is found first as a plain View, then cast for the
    // activity field, then kept for unbind.
    View view;
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.rightIcon = Utils.findRequiredViewAsType(source, R.id.right_icon, "field 'rightIcon'", ImageView.class);
    target.rightText = Utils.findRequiredViewAsType(source, R.id.right_text, "field 'rightText'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.photoImg = Utils.findRequiredViewAsType(source, R.id.photo_img, "field 'photoImg'", CircleImageView.class);
    target.nikeTv = Utils.findRequiredViewAsType(source, R.id.nike_tv, "field 'nikeTv'", TextView.class);
    target.mobileTv = Utils.findRequiredViewAsType(source, R.id.mobile_tv, "field 'mobileTv'", TextView.class);
    target.mobileLv = Utils.findRequiredViewAsType(source, R.id.mobile_lv, "field 'mobileLv'", RelativeLayout.class);
    target.technicalTitleTv = Utils.findRequiredViewAsType(source, R.id.technical_title_tv, "field 'technicalTitleTv'", TextView.class);
    // One lookup serves both the field and the click listener, which is why the descriptor names
    // both.
    view = Utils.findRequiredView(source, R.id.technical_title_lv, "field 'technicalTitleLv' and method 'onViewClicked'");
    target.technicalTitleLv = Utils.castView(view, R.id.technical_title_lv, "field 'technicalTitleLv'", RelativeLayout.class);
    technicalTitleLvClickView = view;
    // DebouncingOnClickListener ignores a click that comes in while an earlier debounced click is
    // still being guarded, so a fast double tap triggers the handler once. Every row shares the
    // same handler, which must tell rows apart by p0.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.touxiangRenzhengTv = Utils.findRequiredViewAsType(source, R.id.touxiang_renzheng_tv, "field 'touxiangRenzhengTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.touxiang_renzheng_lv, "field 'touxiangRenzhengLv' and method 'onViewClicked'");
    target.touxiangRenzhengLv = Utils.castView(view, R.id.touxiang_renzheng_lv, "field 'touxiangRenzhengLv'", RelativeLayout.class);
    touxiangRenzhengLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.shimingRenzhengTv = Utils.findRequiredViewAsType(source, R.id.shiming_renzheng_tv, "field 'shimingRenzhengTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shiming_renzheng_lv, "field 'shimingRenzhengLv' and method 'onViewClicked'");
    target.shimingRenzhengLv = Utils.castView(view, R.id.shiming_renzheng_lv, "field 'shimingRenzhengLv'", RelativeLayout.class);
    shimingRenzhengLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nikeNameTv = Utils.findRequiredViewAsType(source, R.id.nike_name_tv, "field 'nikeNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.nike_lv, "field 'nikeLv' and method 'onViewClicked'");
    target.nikeLv = Utils.castView(view, R.id.nike_lv, "field 'nikeLv'", RelativeLayout.class);
    nikeLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.albumTv = Utils.findRequiredViewAsType(source, R.id.album_tv, "field 'albumTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.album_lv, "field 'albumLv' and method 'onViewClicked'");
    target.albumLv = Utils.castView(view, R.id.album_lv, "field 'albumLv'", RelativeLayout.class);
    albumLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.info_tv, "field 'infoTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.info_lv, "field 'infoLv' and method 'onViewClicked'");
    target.infoLv = Utils.castView(view, R.id.info_lv, "field 'infoLv'", RelativeLayout.class);
    infoLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as an ImageView, so both the layout view and the activity field must be
    // ImageView-compatible or the cast throws.
    target.biaoqianTv = Utils.findRequiredViewAsType(source, R.id.biaoqian_tv, "field 'biaoqianTv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.biaoqian_lv, "field 'biaoqianLv' and method 'onViewClicked'");
    target.biaoqianLv = Utils.castView(view, R.id.biaoqian_lv, "field 'biaoqianLv'", RelativeLayout.class);
    biaoqianLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bianqianConTv1 = Utils.findRequiredViewAsType(source, R.id.bianqian_con_tv1, "field 'bianqianConTv1'", TextView.class);
    target.bianqianConTv2 = Utils.findRequiredViewAsType(source, R.id.bianqian_con_tv2, "field 'bianqianConTv2'", TextView.class);
    target.rootLv = Utils.findRequiredViewAsType(source, R.id.root_lv, "field 'rootLv'", LinearLayout.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    target.zizhiRenzhengTv = Utils.findRequiredViewAsType(source, R.id.zizhi_renzheng_tv, "field 'zizhiRenzhengTv'", TextView.class);
    target.jiangKangRenzhengTv = Utils.findRequiredViewAsType(source, R.id.jiankang_renzheng_tv, "field 'jiangKangRenzhengTv'", TextView.class);
    // These three rows are bound for clicks only; the descriptor names no field. The activity
    // never receives a reference to them.
    view = Utils.findRequiredView(source, R.id.zizhi_renzheng_lv, "method 'onViewClicked'");
    zizhiRenzhengLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jiankang_renzheng_lv, "method 'onViewClicked'");
    jiankangRenzhengLvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.city_rl, "method 'onViewClicked'");
    cityRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Runs on the UI thread, normally when the activity's views are torn down. A second call throws
   * because target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    PersonInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before anything else, so any repeated call is rejected by the guard above.
    this.target = null;

    // Releases every view reference held by the activity. Any code that reads these fields after
    // unbind gets null.
    target.titleName = null;
    target.rightIcon = null;
    target.rightText = null;
    target.toolbar = null;
    target.photoImg = null;
    target.nikeTv = null;
    target.mobileTv = null;
    target.mobileLv = null;
    target.technicalTitleTv = null;
    target.technicalTitleLv = null;
    target.touxiangRenzhengTv = null;
    target.touxiangRenzhengLv = null;
    target.shimingRenzhengTv = null;
    target.shimingRenzhengLv = null;
    target.nikeNameTv = null;
    target.nikeLv = null;
    target.albumTv = null;
    target.albumLv = null;
    target.infoTv = null;
    target.infoLv = null;
    target.biaoqianTv = null;
    target.biaoqianLv = null;
    target.bianqianConTv1 = null;
    target.bianqianConTv2 = null;
    target.rootLv = null;
    target.cityTv = null;
    target.zizhiRenzhengTv = null;
    target.jiangKangRenzhengTv = null;

    // Each anonymous listener captures target, so detaching them keeps views that outlive this
    // binding from holding the activity reachable.
    technicalTitleLvClickView.setOnClickListener(null);
    technicalTitleLvClickView = null;
    touxiangRenzhengLvClickView.setOnClickListener(null);
    touxiangRenzhengLvClickView = null;
    shimingRenzhengLvClickView.setOnClickListener(null);
    shimingRenzhengLvClickView = null;
    nikeLvClickView.setOnClickListener(null);
    nikeLvClickView = null;
    albumLvClickView.setOnClickListener(null);
    albumLvClickView = null;
    infoLvClickView.setOnClickListener(null);
    infoLvClickView = null;
    biaoqianLvClickView.setOnClickListener(null);
    biaoqianLvClickView = null;
    zizhiRenzhengLvClickView.setOnClickListener(null);
    zizhiRenzhengLvClickView = null;
    jiankangRenzhengLvClickView.setOnClickListener(null);
    jiankangRenzhengLvClickView = null;
    cityRlClickView.setOnClickListener(null);
    cityRlClickView = null;
  }
}
