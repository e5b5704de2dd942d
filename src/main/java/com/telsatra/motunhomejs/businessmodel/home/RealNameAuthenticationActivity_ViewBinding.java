/*
 * Binds the identity-verification screen's two text inputs, two photo buttons and two preview
 * images into a RealNameAuthenticationActivity, and routes clicks on the photo buttons and the
 * submit button to its onViewClicked handler. The constructor finds each view under a root and
 * throws if any view is missing or of the wrong type. unbind clears those fields and listeners,
 * and throws if it is called a second time.
 */
package com.telsatra.motunhomejs.businessmodel.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomejs.R;

public class RealNameAuthenticationActivity_ViewBinding implements Unbinder {
  private RealNameAuthenticationActivity target;

  private View positiveBtnClickView;

  private View reverseBtnClickView;

  /**
   * sub_btn has no activity field, so this is the only reference unbind can use to detach its
   * listener.
   */
  private View subBtnClickView;

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(RealNameAuthenticationActivity target) {
    // Searches the whole window, so the activity's content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameAuthenticationActivity_ViewBinding(final RealNameAuthenticationActivity target,
      View source) {
    this.target = target;

    View view;
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.idcardEt = Utils.findRequiredViewAsType(source, R.id.idcard_et, "field 'idcardEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.positive_btn, "field 'positiveBtn' and method 'onViewClicked'");
    target.positiveBtn = Utils.castView(view, R.id.positive_btn, "field 'positiveBtn'", Button.class);
    positiveBtnClickView = view;
    // Debounced so that a quick double tap on a photo button opens the permission flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idcardPositiveImg = Utils.findRequiredViewAsType(source, R.id.idcard_positive_img, "field 'idcardPositiveImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.reverse_btn, "field 'reverseBtn' and method 'onViewClicked'");
    target.reverseBtn = Utils.castView(view, R.id.reverse_btn, "field 'reverseBtn'", Button.class);
    reverseBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.idcardReverseImg = Utils.findRequiredViewAsType(source, R.id.idcard_reverse_img, "field 'idcardReverseImg'", ImageView.class);
    // The descriptor names only the method, because the submit button is looked up for its click
    // and not stored on the activity.
    view = Utils.findRequiredView(source, R.id.sub_btn, "method 'onViewClicked'");
    subBtnClickView = view;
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
    RealNameAuthenticationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any repeated unbind hits the guard above.
    this.target = null;

    target.nameEt = null;
    target.idcardEt = null;
    target.positiveBtn = null;
    target.idcardPositiveImg = null;
    target.reverseBtn = null;
    target.idcardReverseImg = null;

    // Detaching the listeners drops their captured reference to the activity.
    positiveBtnClickView.setOnClickListener(null);
    positiveBtnClickView = null;
    reverseBtnClickView.setOnClickListener(null);
    reverseBtnClickView = null;
    subBtnClickView.setOnClickListener(null);
    subBtnClickView = null;
  }
}
