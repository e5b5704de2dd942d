/*
 * Connects IdcardSelectActivity's front and back image views to the layout and sets them back to
 * null on unbind, which may run only once.
 */
package com.telsatra.motunhomejs.businessmodel.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomejs.R;

public class IdcardSelectActivity_ViewBinding implements Unbinder {
  private IdcardSelectActivity target;

  @UiThread
  public IdcardSelectActivity_ViewBinding(IdcardSelectActivity target) {
    // Uses the window's decor view as the root for both lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdcardSelectActivity_ViewBinding(IdcardSelectActivity target, View source) {
    this.target = target;

    // Throws if either id is missing or is not an ImageView, so the layout must define both.
    target.idcard_front = Utils.findRequiredViewAsType(source, R.id.idcard_front, "field 'idcard_front'", ImageView.class);
    target.idcard_back = Utils.findRequiredViewAsType(source, R.id.idcard_back, "field 'idcard_back'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdcardSelectActivity target = this.target;
    // A repeated unbind fails here instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idcard_front = null;
    target.idcard_back = null;
  }
}
