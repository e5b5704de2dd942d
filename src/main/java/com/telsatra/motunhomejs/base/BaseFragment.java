/*
 * Base for the app's fragments, with the same start-up order as BaseActivity. The view is inflated
 * and bound, the presenter is attached, then initViews and updateViews run. The presenter lives as
 * long as the fragment's view, not the fragment itself: it is created in onCreateView and detached
 * in onDestroyView.
 */
package com.telsatra.motunhomejs.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates the fragment's layout, binds its views, creates its presenter and attaches the
 * fragment to it, then runs initViews and updateViews.
 */
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {
    protected Context mContext;
    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The context is stored on attach, which comes before onCreateView, so initViews can use
        // it.
        mContext = context;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(attachLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new presenter is made each time the view is created again, for example after the
        // fragment comes back from the back stack.
        mPresenter = onCreatePresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initViews();
        updateViews();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract int attachLayoutRes();

    protected abstract P onCreatePresenter();

    protected abstract void initViews();

    protected abstract void updateViews();
}
