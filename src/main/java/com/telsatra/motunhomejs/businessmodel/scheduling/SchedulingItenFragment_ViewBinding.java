/*
 * Binds the fragment's slot grid by id from the view it is given, and clears that field on unbind.
 * Fragments have no decor view, so there is no one-argument constructor.
 */
package com.telsatra.motunhomejs.businessmodel.scheduling;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telsatra.motunhomejs.R;

/**
 * Binds the slot grid from the fragment's root view.
 */
public class SchedulingItenFragment_ViewBinding implements Unbinder {
    private SchedulingItenFragment target;

    @UiThread
    public SchedulingItenFragment_ViewBinding(SchedulingItenFragment target, View source) {
        this.target = target;

        // Throws if the layout has no recyclerview, or if that view is not a RecyclerView.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchedulingItenFragment target = this.target;
        // A second unbind throws rather than nulling an already cleared binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the field so the fragment does not keep its old view after the view is destroyed.
        target.recyclerview = null;
    }
}
