/*
 * Wires TextEditActivity's views when the binding is built. It looks up the right_text title-bar
 * text and the text_et field under the given root view and stores them in the activity's fields.
 * Clicks on right_text go to onViewClicked. unbind undoes both, nulling the fields and detaching
 * the listener, and may run only once per binding.
 */
package com.telsatra.motunhomejs.businessmodel.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomejs.R;

/**
 * Binds TextEditActivity's edit field and the title bar's save text, whose clicks go to
 * onViewClicked. ButterKnife finds it for SetNikeActivity and SelfInfoActivity through their
 * superclass.
 */
public class TextEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so null here means the binding is already spent.
   */
  private TextEditActivity target;

  /**
   * Kept only so unbind can take the listener off the same view it was put on.
   */
  private View rightTextClickView;

  @UiThread
  public TextEditActivity_ViewBinding(TextEditActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextEditActivity_ViewBinding(final TextEditActivity target, View source) {
    this.target = target;

    View view;
    // Throws when right_text is absent from the layout, and the message names both the field and
    // the method that need it.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textEt = Utils.findRequiredViewAsType(source, R.id.text_et, "field 'textEt'", EditText.class);
  }

  @Override
  public void unbind() {
    TextEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightText = null;
    target.textEt = null;

    rightTextClickView.setOnClickListener(null);
    rightTextClickView = null;
  }
}
