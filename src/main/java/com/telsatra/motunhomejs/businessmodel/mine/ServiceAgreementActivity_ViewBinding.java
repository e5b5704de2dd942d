/*
 * Finds ServiceAgreementActivity's web view under a root view and stores it in the activity's
 * field. unbind nulls that field and throws IllegalStateException if run a second time.
 */
package com.telsatra.motunhomejs.businessmodel.mine;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomejs.R;

/**
 * Binds ServiceAgreementActivity's web view.
 */
public class ServiceAgreementActivity_ViewBinding implements Unbinder {
  private ServiceAgreementActivity target;

  @UiThread
  public ServiceAgreementActivity_ViewBinding(ServiceAgreementActivity target) {
    // Uses the window's decor view as the root, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServiceAgreementActivity_ViewBinding(ServiceAgreementActivity target, View source) {
    this.target = target;

    // Throws when web_view is missing or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServiceAgreementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
  }
}
