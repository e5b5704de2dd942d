/*
 * Finds the licence image under a root view, stores it in RenzhengSelectActivity, and forwards its
 * clicks through a debouncing listener to onViewClicked. unbind clears the field and the listener
 * once and throws if the binding was already cleared.
 */
package com.telsatra.motunhomejs.businessmodel.mine;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomejs.R;

/**
 * Binds RenzhengSelectActivity's licence image and sends its clicks to onViewClicked.
 */
public class RenzhengSelectActivity_ViewBinding implements Unbinder {
  private RenzhengSelectActivity target;

  /**
   * The clicked view, kept so unbind can detach its listener.
   */
  private View zizhiImgClick;

  @UiThread
  public RenzhengSelectActivity_ViewBinding(RenzhengSelectActivity target) {
    // Searches from the window's decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenzhengSelectActivity_ViewBinding(final RenzhengSelectActivity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding. It throws, naming both, when
    // zizhi_img is absent.
    view = Utils.findRequiredView(source, R.id.zizhi_img, "field 'zizhiImg' and method 'onViewClicked'");
    target.zizhiImg = Utils.castView(view, R.id.zizhi_img, "field 'zizhiImg'", ImageView.class);
    zizhiImgClick = view;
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
    RenzhengSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zizhiImg = null;

    // Dropping the listener stops a late click from reaching an activity whose fields are already
    // null.
    zizhiImgClick.setOnClickListener(null);
    zizhiImgClick = null;
  }
}
