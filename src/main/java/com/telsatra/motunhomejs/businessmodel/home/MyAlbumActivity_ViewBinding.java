/*
 * Finds the save text, status text and image grid in the given view and stores them in the
 * activity's fields. Only the save text gets a debouncing listener, which calls onViewClicked.
 * unbind nulls the fields, detaches that listener and throws if the binding was already cleared.
 */
package com.telsatra.motunhomejs.businessmodel.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomejs.R;

/**
 * Binds MyAlbumActivity's status text and image grid, and routes clicks on the title bar's save
 * text to onViewClicked.
 */
public class MyAlbumActivity_ViewBinding implements Unbinder {
  private MyAlbumActivity target;

  /**
   * Kept only so unbind can detach the save listener.
   */
  private View rightTextClick;

  @UiThread
  public MyAlbumActivity_ViewBinding(MyAlbumActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyAlbumActivity_ViewBinding(final MyAlbumActivity target, View source) {
    this.target = target;

    View view;
    // A missing id throws, with the description text in the message.
    view = Utils.findRequiredView(source, R.id.right_text, "field 'rightText' and method 'onViewClicked'");
    target.rightText = Utils.castView(view, R.id.right_text, "field 'rightText'", TextView.class);
    rightTextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.albumStatusTv = Utils.findRequiredViewAsType(source, R.id.album_status_tv, "field 'albumStatusTv'", TextView.class);
    // Bound as a field only; tile clicks go through the adapter listeners set in initViews.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
  }

  /**
   * CallSuper makes any overriding unbind call this one too.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Taking a local copy before nulling the field lets the rest of unbind still use it.
    MyAlbumActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rightText = null;
    target.albumStatusTv = null;
    target.recyclerView = null;

    rightTextClick.setOnClickListener(null);
    rightTextClick = null;
  }
}
