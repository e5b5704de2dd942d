/*
 * Wires AboutMeActivity to its layout for ButterKnife. The constructor looks up the version label
 * and three clickable views, stores the filing-number view in the activity, and routes all three
 * clicks to onViewClicked. The views that received listeners are kept so that unbind can detach
 * them and drop every reference, after which the activity's bound fields are null.
 */
package com.telsatra.motunhomejs.businessmodel.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomejs.R;

public class AboutMeActivity_ViewBinding implements Unbinder {
  private AboutMeActivity target;

  private View beianCodeClick;

  private View xieyiClick;

  private View yinsiClick;

  @UiThread
  public AboutMeActivity_ViewBinding(AboutMeActivity target) {
    // With no explicit root, lookups search the window's decor view, so setContentView must have
    // run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutMeActivity_ViewBinding(final AboutMeActivity target, View source) {
    this.target = target;

    target.nameVersionTv = Utils.findRequiredViewAsType(source, R.id.name_version_tv, "field 'nameVersionTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_beian_code, "field 'tv_beian_code' and method 'onViewClicked'");
    target.tv_beian_code = Utils.castView(view, R.id.tv_beian_code, "field 'tv_beian_code'", TextView.class);
    beianCodeClick = view;
    // DebouncingOnClickListener drops clicks that arrive before the main thread handles its
    // re-enable post, so a double tap opens one page rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xieyi_tv, "method 'onViewClicked'");
    xieyiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yinsi_tv, "method 'onViewClicked'");
    yinsiClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutMeActivity target = this.target;
    // A second unbind fails here because target is cleared before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameVersionTv = null;
    target.tv_beian_code = null;

    beianCodeClick.setOnClickListener(null);
    beianCodeClick = null;
    xieyiClick.setOnClickListener(null);
    xieyiClick = null;
    yinsiClick.setOnClickListener(null);
    yinsiClick = null;
  }
}
