/*
 * Finds the save text, tag field, add button and list in the given view and stores them in the
 * activity's fields. The save text and the add button each get a debouncing listener calling
 * onViewClicked, which tells them apart by id; the field and list get none. unbind nulls all four
 * fields, detaches both listeners and throws if the binding was already cleared.
 */
package com.telsatra.motunhomejs.businessmodel.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomejs.R;

/**
 * Binds MyBiaoQianActivity's field, list and add button, and routes clicks on the add button and
 * the title bar's save text to onViewClicked.
 */
public class MyBiaoQianActivity_ViewBinding implements Unbinder {
  private MyBiaoQianActivity target;

  /**
   * Kept only so unbind can detach the save listener.
   */
  private View rightTextClick;

  /**
   * Kept only so unbind can detach the add listener.
   */
  private View addBtnClick;

  @UiThread
  public MyBiaoQianActivity_ViewBinding(MyBiaoQianActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyBiaoQianActivity_ViewBinding(final MyBiaoQianActivity target, View source) {
    this.target = target;

    View view;
    // The lookups throw if the layout lacks an id, naming the field in the message.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field has no listener; its text is read only when add is tapped.
    target.biaoqianEt = Utils.findRequiredViewAsType(source, R.id.biaoqian_et, "field 'biaoqianEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.add_btn, "field 'addBtn' and method 'onViewClicked'");
    target.addBtn = Utils.castView(view, R.id.add_btn, "field 'addBtn'", Button.class);
    addBtnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only; the remove controls go through the adapter's listener.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * CallSuper makes any overriding unbind call this one too.
   */
  @Override
  @CallSuper
  public void unbind() {
    MyBiaoQianActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightText = null;
    target.biaoqianEt = null;
    target.addBtn = null;
    target.recyclerView = null;

    rightTextClick.setOnClickListener(null);
    rightTextClick = null;
    addBtnClick.setOnClickListener(null);
    addBtnClick = null;
  }
}
