/*
 * Connects JishiShouCeActivity to its layout. For each of six text views it finds the view by id,
 * stores it in the matching activity field, keeps it in a private field and attaches a debounced
 * listener that calls onViewClicked. unbind reverses this in the same pattern, removing each
 * listener and clearing both the activity's fields and this object's references, and it can be
 * called only once.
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

public class JishiShouCeActivity_ViewBinding implements Unbinder {
  private JishiShouCeActivity target;

  private View rzlcClick;

  private View rzlc2Click;

  private View sjapClick;

  private View dwfaClick;

  private View ddtzClick;

  private View cldcClick;

  @UiThread
  public JishiShouCeActivity_ViewBinding(JishiShouCeActivity target) {
    // The one-argument form binds against the activity window's decor view, so it belongs after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JishiShouCeActivity_ViewBinding(final JishiShouCeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description if the layout lacks
    // rzlc_tv, and castView throws if the view is not a TextView, so a layout change that drops or
    // retypes any of the six views fails at bind time.
    view = Utils.findRequiredView(source, R.id.rzlc_tv, "field 'rzlcTv' and method 'onViewClicked'");
    target.rzlcTv = Utils.castView(view, R.id.rzlc_tv, "field 'rzlcTv'", TextView.class);
    rzlcClick = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the main thread, so if two of these entries are tapped within the same frame,
    // only the first click is delivered.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rzlc2_tv, "field 'rzlc2Tv' and method 'onViewClicked'");
    target.rzlc2Tv = Utils.castView(view, R.id.rzlc2_tv, "field 'rzlc2Tv'", TextView.class);
    rzlc2Click = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sjap_tv, "field 'sjapTv' and method 'onViewClicked'");
    target.sjapTv = Utils.castView(view, R.id.sjap_tv, "field 'sjapTv'", TextView.class);
    sjapClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dwfa_tv, "field 'dwfaTv' and method 'onViewClicked'");
    target.dwfaTv = Utils.castView(view, R.id.dwfa_tv, "field 'dwfaTv'", TextView.class);
    dwfaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ddtz_tv, "field 'ddtzTv' and method 'onViewClicked'");
    target.ddtzTv = Utils.castView(view, R.id.ddtz_tv, "field 'ddtzTv'", TextView.class);
    ddtzClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cldc_tv, "field 'cldcTv' and method 'onViewClicked'");
    target.cldcTv = Utils.castView(view, R.id.cldc_tv, "field 'cldcTv'", TextView.class);
    cldcClick = view;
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
    // Reading target into a local before clearing the field lets the rest of unbind use it, while
    // a second call finds null and throws.
    JishiShouCeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rzlcTv = null;
    target.rzlc2Tv = null;
    target.sjapTv = null;
    target.dwfaTv = null;
    target.ddtzTv = null;
    target.cldcTv = null;

    rzlcClick.setOnClickListener(null);
    rzlcClick = null;
    rzlc2Click.setOnClickListener(null);
    rzlc2Click = null;
    sjapClick.setOnClickListener(null);
    sjapClick = null;
    dwfaClick.setOnClickListener(null);
    dwfaClick = null;
    ddtzClick.setOnClickListener(null);
    ddtzClick = null;
    cldcClick.setOnClickListener(null);
    cldcClick = null;
  }
}
