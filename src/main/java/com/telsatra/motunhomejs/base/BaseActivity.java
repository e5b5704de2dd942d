/*
 * Base for the app's screens. It fixes the order of start-up: the layout is set, views are bound,
 * the presenter is created and attached, then the subclass's initViews and loadData run. In
 * onDestroy the presenter is detached and the view binding is released. initTitle fills a shared
 * title bar when the layout includes one.
 */
package com.telsatra.motunhomejs.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telsatra.motunhomejs.R;

/**
 * Inflates the screen's layout, binds its views, creates its presenter and attaches the screen to
 * it, then runs initViews and loadData.
 */
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {
    protected Context mContext;
    protected P mPresenter;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because binding looks the
        // annotated views up in it.
        setContentView(attachLayoutRes());
        mContext = this;
        unbinder = ButterKnife.bind(this);
        // The presenter is attached before initViews and loadData, so those methods can already
        // start calls through it. A subclass that returns null here skips attach and detach.
        mPresenter = onCreatePresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        initViews();
        loadData();
    }

    /**
     * Fills the title bar that the layout includes: back closes the screen, show hides the bar
     * when false.
     */
    protected void initTitle(boolean back, boolean show, String title) {
        View toolbar = findViewById(R.id.toolbar);
        // A layout without the toolbar makes this method do nothing.
        if (toolbar == null) {
            return;
        }
        toolbar.setVisibility(show ? View.VISIBLE : View.GONE);
        ((TextView) findViewById(R.id.title_name)).setText(title);
        View backImg = findViewById(R.id.back_img);
        backImg.setVisibility(back ? View.VISIBLE : View.GONE);
        // The listener is set even when back is false. It only fires if the back view is visible
        // and tapped.
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaching clears the presenter's pending calls and its reference to this screen, so no
        // answer arrives after destruction.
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

    protected abstract void loadData();
}
