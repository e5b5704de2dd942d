/*
 * Finds ServiceProjectActivity's RecyclerView under a root view and puts it in the recyclerview
 * field. unbind clears that field once and throws if called again.
 */
package com.telsatra.motunhomejs.businessmodel.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomejs.R;

/**
 * Binds ServiceProjectActivity's project list.
 */
public class ServiceProjectActivity_ViewBinding implements Unbinder {
  private ServiceProjectActivity target;

  @UiThread
  public ServiceProjectActivity_ViewBinding(ServiceProjectActivity target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceProjectActivity_ViewBinding(ServiceProjectActivity target, View source) {
    this.target = target;

    // Throws when recyclerview is missing or is not a RecyclerView.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceProjectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
