/*
 * Connects HeadPortraitActivity's two image views, two text views and progress bar to the layout.
 * It routes clicks on the portrait text, the photograph text and the sure button to onViewClicked.
 * The clickable views are kept in fields so that unbind can remove their listeners as well as null
 * the activity's fields.
 */
package com.telsatra.motunhomejs.businessmodel.home;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.view.CircleImageView;

public class HeadPortraitActivity_ViewBinding implements Unbinder {
  private HeadPortraitActivity target;

  private View headPortraitTvView;

  private View photographTvView;

  private View sureBtnView;

  @UiThread
  public HeadPortraitActivity_ViewBinding(HeadPortraitActivity target) {
    // Uses the window's decor view as the root in which every id is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadPortraitActivity_ViewBinding(final HeadPortraitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, so each of
    // these views must exist in the layout.
    target.phot01Img = Utils.findRequiredViewAsType(source, R.id.phot01_img, "field 'phot01Img'", CircleImageView.class);
    // The portrait text is both a bound field and a click source, so it is found once, kept as a
    // View, and then cast for the field.
    view = Utils.findRequiredView(source, R.id.head_portrait_tv, "field 'headPortraitTv' and method 'onViewClicked'");
    target.headPortraitTv = Utils.castView(view, R.id.head_portrait_tv, "field 'headPortraitTv'", TextView.class);
    headPortraitTvView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so one tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.phot02Img = Utils.findRequiredViewAsType(source, R.id.phot02_img, "field 'phot02Img'", CircleImageView.class);
    // Same pattern as the portrait text: a single lookup serves the field, the stored View and the
    // listener.
    view = Utils.findRequiredView(source, R.id.photograph_tv, "field 'photographTv' and method 'onViewClicked'");
    target.photographTv = Utils.castView(view, R.id.photograph_tv, "field 'photographTv'", TextView.class);
    photographTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.similarTv = Utils.findRequiredViewAsType(source, R.id.similar_tv, "field 'similarTv'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.update_progress, "field 'progressBar'", ProgressBar.class);
    // The sure button has no field on the activity. Only its listener is attached, and the View
    // kept here lets unbind remove it.
    view = Utils.findRequiredView(source, R.id.sure_btn, "method 'onViewClicked'");
    sureBtnView = view;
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
    HeadPortraitActivity target = this.target;
    // A second unbind throws instead of running again on views that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phot01Img = null;
    target.headPortraitTv = null;
    target.phot02Img = null;
    target.photographTv = null;
    target.similarTv = null;
    target.progressBar = null;

    // Removing the listeners drops their references to the activity; the View fields are then
    // released too.
    headPortraitTvView.setOnClickListener(null);
    headPortraitTvView = null;
    photographTvView.setOnClickListener(null);
    photographTvView = null;
    sureBtnView.setOnClickListener(null);
    sureBtnView = null;
  }
}
