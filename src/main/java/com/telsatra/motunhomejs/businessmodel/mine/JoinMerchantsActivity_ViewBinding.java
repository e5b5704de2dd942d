/*
 * Looks up JoinMerchantsActivity's code field and submit button under a root view, stores them in
 * the activity's fields, and routes button clicks through a debouncing listener to onViewClicked.
 * unbind reverses this once; calling it again throws IllegalStateException because target has been
 * cleared.
 */
package com.telsatra.motunhomejs.businessmodel.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomejs.R;

/**
 * Binds JoinMerchantsActivity's code field and submit button, and sends the button to
 * onViewClicked.
 */
public class JoinMerchantsActivity_ViewBinding implements Unbinder {
  private JoinMerchantsActivity target;

  /**
   * Held only so unbind can remove the click listener from the same view.
   */
  private View subBtnClick;

  @UiThread
  public JoinMerchantsActivity_ViewBinding(JoinMerchantsActivity target) {
    // Uses the decor view as the root, so it must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinMerchantsActivity_ViewBinding(final JoinMerchantsActivity target, View source) {
    this.target = target;

    View view;
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // A single lookup serves both the field and the click binding, and it throws when sub_btn is
    // absent.
    view = Utils.findRequiredView(source, R.id.sub_btn, "field 'subBtn' and method 'onViewClicked'");
    target.subBtn = Utils.castView(view, R.id.sub_btn, "field 'subBtn'", Button.class);
    subBtnClick = view;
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
    JoinMerchantsActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeEt = null;
    target.subBtn = null;

    subBtnClick.setOnClickListener(null);
    subBtnClick = null;
  }
}
