/*
 * Shows the order lists as four tabbed pages in a view pager and refreshes them when the screen
 * comes back. updateViews styles the tab bar, creates the four OrderListFragment pages with
 * different newInstance arguments, and links the tabs to the pager. isShowFlag is set when the
 * fragment is paused or hidden. While it is set, onResume (which also runs when the fragment is
 * shown again) refreshes every page that exists. A click on baojing_tv is handed to the hosting
 * MainActivity.
 */
package com.telsatra.motunhomejs.businessmodel.main_fragment;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.adapter.CustomFragmentPagerAdapter;
import com.telsatra.motunhomejs.base.BaseFragment;
import com.telsatra.motunhomejs.base.BasePresenter;
import com.telsatra.motunhomejs.businessmodel.MainActivity;
import com.telsatra.motunhomejs.businessmodel.order.OrderListFragment;
import com.telsatra.motunhomejs.utils.CommonUtils;
import com.telsatra.motunhomejs.view.ModifyTabLayout;

import java.util.ArrayList;

/**
 * 订单
 */

public class OrderFragment extends BaseFragment {
    Unbinder unbinder;

    @BindView(R.id.modiftTabLayout)
    ModifyTabLayout tabLayout;

    @BindView(R.id.tran_vp)
    ViewPager tranVp;

    MyPagerAdapter adapter;

    @BindView(R.id.root_lv)
    LinearLayout rootLv;

    @BindView(R.id.baojing_tv)
    TextView baojingTv;

    /**
     * Casts the host activity to MainActivity, so hosting this fragment in any other activity
     * makes this click throw ClassCastException.
     */
    @OnClick(R.id.baojing_tv)
    public void onClick() {
        ((MainActivity) getActivity()).onBaojing();
    }

    /**
     * Kept as fields so that setRefreshData can reach the pages; they stay null until updateViews
     * runs.
     */
    public OrderListFragment orderListFragment1, orderListFragment2, orderListFragment3, orderListFragment4;

    private ArrayList<Fragment> mFagments = new ArrayList<>();
    private String[] mTitles = new String[4];

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected BasePresenter onCreatePresenter() {
        return null;
    }

    @Override
    protected void updateViews() {
        // Tab sizes are given in dp and converted to pixels for the current context, while the
        // text size of 14 is passed unconverted.
        tabLayout.setViewHeight(CommonUtils.dp2px(45, mContext));
        tabLayout.setBottomLineWidth(CommonUtils.dp2px(30, mContext));
        tabLayout.setBottomLineHeight(CommonUtils.dp2px(3, mContext));
        tabLayout.setBottomLineHeightBgResId(R.drawable.bg_bottom_tab_line_5);
        tabLayout.setmTextColorSelect(ContextCompat.getColor(mContext, R.color.text_color4));
        tabLayout.setmTextColorUnSelect(ContextCompat.getColor(mContext, R.color.text_color2));
        tabLayout.setTextSize(14);
        int width = this.getResources().getDisplayMetrics().widthPixels;
        tabLayout.setNeedEqual(true,width);

        // Pages are added in tab order, each paired with its title string; the tab titles come
        // from this adapter once the pager is set up.
        CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getChildFragmentManager());
        // The four pages differ only by the number passed to newInstance (-1, 1, 2, 4), and tab
        // positions 0 to 3 follow the order of these calls.
        orderListFragment1 = OrderListFragment.newInstance(-1);
        orderListFragment2 = OrderListFragment.newInstance(1);
        orderListFragment3 = OrderListFragment.newInstance(2);
        orderListFragment4 = OrderListFragment.newInstance(4);

        adapter.addFrag(orderListFragment1, getResources().getString(R.string.order_text01));
        adapter.addFrag(orderListFragment2, getResources().getString(R.string.order_text02));
        adapter.addFrag(orderListFragment3, getResources().getString(R.string.order_text03));
        adapter.addFrag(orderListFragment4, getResources().getString(R.string.order_text04));

        tranVp.setAdapter(adapter);
        // The limit equals the page count (4), so every page stays alive once created and keeps
        // its state while the user switches tabs; this also lets setRefreshData reach pages that
        // are off screen.
        tranVp.setOffscreenPageLimit(adapter.getCount());
        tabLayout.setupWithViewPager(tranVp);//将TabLayout和ViewPager关联起来。
        // Always opens on the first tab, the page created with -1.
        tranVp.setCurrentItem(0);
    }


    private class MyPagerAdapter extends FragmentPagerAdapter {
        FragmentManager fm;

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
            this.fm = fm;
        }

        @Override
        public int getCount() {
            return mFagments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFagments.get(position);
        }
    }

    /**
     * Nothing in this class sets the flag back to false, so after the first pause or hide, every
     * later resume refreshes all pages.
     */
    public boolean isShowFlag = false;

    /**
     * The null checks skip any page that updateViews has not created yet.
     */
    public void setRefreshData() {
        if (orderListFragment1 != null) {
            orderListFragment1.onRefreshData();
        }
        if (orderListFragment2 != null) {
            orderListFragment2.onRefreshData();
        }
        if (orderListFragment3 != null) {
            orderListFragment3.onRefreshData();
        }
        if (orderListFragment4 != null) {
            orderListFragment4.onRefreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is false until the first pause or hide, so the first resume does no refresh.
        if (isShowFlag) {
            setRefreshData();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again runs the same path as a resume; being hidden only sets the flag,
        // so the refresh waits until the fragment is shown again.
        if (!hidden) {
            onResume();
        } else {
            isShowFlag = true;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing sets the flag so that the following onResume refreshes all pages.
        isShowFlag = true;
    }

}
