/*
 * Connects SettingActivity's about, feedback and manual entries to the activity's onViewClicked,
 * and undoes that on unbind. The constructor finds each view by id, keeps a reference to it and
 * sets a debouncing listener on it. unbind clears those listeners and references. It may run only
 * once per binding.
 */
package com.telsatra.motunhomejs.businessmodel.mine;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomejs.R;

/**
 * Routes clicks on SettingActivity's three entries to onViewClicked.
 */
public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private SettingActivity target;

  /**
   * The three views are kept only so that unbind can remove their listeners.
   */
  private View aboutClick;

  private View feedbackClick;

  private View manualClick;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    // Uses the window's decor view as the source, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the quoted text names the binding in that
    // error.
    view = Utils.findRequiredView(source, R.id.about_tv, "method 'onViewClicked'");
    aboutClick = view;
    // ButterKnife's debouncing listener drops a click that arrives while an earlier click is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three entries call the same method, so onViewClicked must tell them apart by the id
        // of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback_tv, "method 'onViewClicked'");
    feedbackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.manual_tv, "method 'onViewClicked'");
    manualClick = view;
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
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listeners stops these views from holding the activity through the anonymous
    // listeners.
    aboutClick.setOnClickListener(null);
    aboutClick = null;
    feedbackClick.setOnClickListener(null);
    feedbackClick = null;
    manualClick.setOnClickListener(null);
    manualClick = null;
  }
}
