/*
 * ButterKnife binding for ImagePagerActivity. It looks up the pager and the indicator text by id,
 * either in the activity's decor view or in a given view, and writes them into the activity's
 * fields. unbind nulls those fields and may be called only once.
 */
package com.telsatra.motunhomejs.img_browse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomejs.R;

/**
 * ButterKnife binder for the pager and its indicator.
 */
public class ImagePagerActivity_ViewBinding implements Unbinder {
  private ImagePagerActivity target;

  @UiThread
  public ImagePagerActivity_ViewBinding(ImagePagerActivity target) {
    // The one-argument form searches the activity's whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImagePagerActivity_ViewBinding(ImagePagerActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so a layout change
    // surfaces as soon as the screen opens.
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    target.indicatorTv = Utils.findRequiredViewAsType(source, R.id.indicator_tv, "field 'indicatorTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagePagerActivity target = this.target;
    // The local copy and this check make a second unbind fail loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views once the activity no longer needs them.
    target.pager = null;
    target.indicatorTv = null;
  }
}
