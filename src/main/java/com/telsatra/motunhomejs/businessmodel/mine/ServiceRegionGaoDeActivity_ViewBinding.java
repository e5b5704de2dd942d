/*
 * Fills ServiceRegionGaoDeActivity's three text fields from a root view and routes taps on the
 * city row through a debouncing listener to onViewClicked. The city row is not stored in the
 * activity. It is kept only in cityRlClick, which unbind uses to remove the listener before the
 * binding is spent.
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

/**
 * Binds ServiceRegionGaoDeActivity's position and city lines, and sends the city row to
 * onViewClicked.
 */
public class ServiceRegionGaoDeActivity_ViewBinding implements Unbinder {
  private ServiceRegionGaoDeActivity target;

  /**
   * The only reference to the city row, since the activity has no field for it.
   */
  private View cityRlClick;

  @UiThread
  public ServiceRegionGaoDeActivity_ViewBinding(ServiceRegionGaoDeActivity target) {
    // Searches from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceRegionGaoDeActivity_ViewBinding(final ServiceRegionGaoDeActivity target, View source) {
    this.target = target;

    View view;
    target.positionNameTv = Utils.findRequiredViewAsType(source, R.id.position_name_tv, "field 'positionNameTv'", TextView.class);
    target.positionTv = Utils.findRequiredViewAsType(source, R.id.position_tv, "field 'positionTv'", TextView.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.city_tv, "field 'cityTv'", TextView.class);
    // The lookup message names just the method, because no field is bound to city_rl.
    view = Utils.findRequiredView(source, R.id.city_rl, "method 'onViewClicked'");
    cityRlClick = view;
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
    ServiceRegionGaoDeActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.positionNameTv = null;
    target.positionTv = null;
    target.cityTv = null;

    cityRlClick.setOnClickListener(null);
    cityRlClick = null;
  }
}
