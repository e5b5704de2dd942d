/*
 * Finds the card image and the submit button in the given view and stores them in the activity's
 * fields. Each gets a debouncing click listener that calls onViewClicked with the clicked view.
 * Each clickable view is also kept in its own field so unbind can detach its listener; unbind then
 * nulls everything and throws if called a second time.
 */
package com.telsatra.motunhomejs.businessmodel.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telsatra.motunhomejs.R;

/**
 * Binds CardRenzhengActivity's card image and submit button, and routes clicks on both to
 * onViewClicked. ButterKnife finds it for both card screens through their superclass.
 */
public class CardRenzhengActivity_ViewBinding implements Unbinder {
  private CardRenzhengActivity target;

  /**
   * Kept only so unbind can remove the listener from the card image.
   */
  private View cardImgClick;

  private View subBtnClick;

  @UiThread
  public CardRenzhengActivity_ViewBinding(CardRenzhengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardRenzhengActivity_ViewBinding(final CardRenzhengActivity target, View source) {
    this.target = target;

    View view;
    // The description text ends up in the exception thrown when the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.card_img, "field 'cardImg' and method 'onViewClicked'");
    target.cardImg = Utils.castView(view, R.id.card_img, "field 'cardImg'", ImageView.class);
    cardImgClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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

  /**
   * CallSuper obliges any overriding unbind to call this one so these views are released too.
   */
  @Override
  @CallSuper
  public void unbind() {
    CardRenzhengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cardImg = null;
    target.subBtn = null;

    cardImgClick.setOnClickListener(null);
    cardImgClick = null;
    subBtnClick.setOnClickListener(null);
    subBtnClick = null;
  }
}
