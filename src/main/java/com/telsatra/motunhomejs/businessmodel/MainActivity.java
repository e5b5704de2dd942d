/*
 * Hosts the five bottom tabs in one container. setSelect adds each tab's fragment the first time
 * it is chosen, and after that only hides and shows it. A tab that was already created is asked to
 * reload when it is chosen again, and so is the current tab when the activity comes back from
 * being stopped. onBaojing is the call-the-hotline action reached from the Order and Scheduling
 * tabs, and it opens the dialer after a confirmation.
 */
package com.telsatra.motunhomejs.businessmodel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.base.BaseActivity;
import com.telsatra.motunhomejs.base.BasePresenter;
import com.telsatra.motunhomejs.businessmodel.main_fragment.CenterFragment;
import com.telsatra.motunhomejs.businessmodel.main_fragment.HomeFragment;
import com.telsatra.motunhomejs.businessmodel.main_fragment.MineFragment;
import com.telsatra.motunhomejs.businessmodel.main_fragment.OrderFragment;
import com.telsatra.motunhomejs.businessmodel.main_fragment.SchedulingFragment;
import com.telsatra.motunhomejs.popupwindow.DialogPopwindow;

/**
 * The five tabs: Home, Scheduling, Center, Order and Mine. Each fragment is added once and then
 * shown or hidden; Home, Scheduling and Mine reload when shown again.
 */
public class MainActivity extends BaseActivity {
    @BindView(R.id.root_lv)
    LinearLayout rootLv;
    @BindView(R.id.tab_home_tv)
    TextView tabHomeTv;
    @BindView(R.id.tab_scheduling_tv)
    TextView tabSchedulingTv;
    @BindView(R.id.tab_center_tv)
    TextView tabCenterTv;
    @BindView(R.id.tab_order_tv)
    TextView tabOrderTv;
    @BindView(R.id.tab_mine_tv)
    TextView tabMineTv;

    /**
     * Indexed by tab number. A slot stays null until its tab is first chosen, and refresh relies
     * on each index holding the matching fragment type.
     */
    private final Fragment[] fragments = new Fragment[5];
    /**
     * Starts at -1, so the first setSelect(0) is never skipped as a repeat.
     */
    private int current = -1;
    private DialogPopwindow dialogPopwindow;
    /**
     * The number shown in the confirmation text and put into the dial intent.
     */
    String phoneNum = "13000000000";

    /**
     * The tabs are built anew after a recreation: fragments restored from the old state would stay
     * shown under the new Home.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(null);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_main;
    }

    @Override
    protected BasePresenter onCreatePresenter() {
        // There is no presenter, so BaseActivity skips attach and detach.
        return null;
    }

    @Override
    protected void initViews() {
        // Called from BaseActivity.onCreate, so Home is built and marked as the current tab before
        // the screen first draws.
        setSelect(0);
    }

    @Override
    protected void loadData() {

    }

    @OnClick({R.id.tab_home_tv, R.id.tab_scheduling_tv, R.id.tab_center_tv, R.id.tab_order_tv, R.id.tab_mine_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tab_home_tv:
                setSelect(0);
                break;
            case R.id.tab_scheduling_tv:
                setSelect(1);
                break;
            case R.id.tab_center_tv:
                setSelect(2);
                break;
            case R.id.tab_order_tv:
                setSelect(3);
                break;
            case R.id.tab_mine_tv:
                setSelect(4);
                break;
        }
    }

    /**
     * Shows tab i (0 Home, 1 Scheduling, 2 Center, 3 Order, 4 Mine) and hides the others.
     */
    public void setSelect(int i) {
        // Tapping the tab that is already current does nothing, not even a reload.
        if (i == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Every created fragment is hidden first, so only tab i is visible once the transaction
        // runs.
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // Records whether tab i existed before this call. A new fragment loads through its own
        // onCreateView, so only an existing one needs refresh.
        boolean shownBefore = fragments[i] != null;
        if (!shownBefore) {
            fragments[i] = newFragment(i);
            transaction.add(R.id.main_container, fragments[i]);
        } else {
            transaction.show(fragments[i]);
        }
        // commitNow applies the hide, show and add at once, so the fragment is in place before
        // refresh calls into it.
        transaction.commitNow();
        current = i;
        TextView[] tabs = {tabHomeTv, tabSchedulingTv, tabCenterTv, tabOrderTv, tabMineTv};
        for (int t = 0; t < tabs.length; t++) {
            // The tab at the chosen index gets text_color4 and all others get text_color2. For
            // example, setSelect(3) highlights only the Order tab.
            tabs[t].setTextColor(ContextCompat.getColor(mContext, t == i ? R.color.text_color4 : R.color.text_color2));
        }
        if (shownBefore) {
            refresh(i);
        }
    }

    private Fragment newFragment(int i) {
        switch (i) {
            case 1:
                return new SchedulingFragment();
            case 2:
                return new CenterFragment();
            case 3:
                return new OrderFragment();
            case 4:
                return new MineFragment();
            default:
                return new HomeFragment();
        }
    }

    /**
     * Asks Home, Scheduling or Mine to load again, so a change made elsewhere shows.
     */
    private void refresh(int i) {
        // Center and Order, indexes 2 and 3, are never asked to reload.
        if (i == 0) {
            ((HomeFragment) fragments[0]).setRefreshData();
        } else if (i == 1) {
            ((SchedulingFragment) fragments[1]).setRefresh();
        } else if (i == 4) {
            ((MineFragment) fragments[4]).setRefreshData();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the visible tab when the user returns from another activity. current is already
        // 0 to 4 by then because initViews selected Home.
        refresh(current);
    }

    /**
     * The hotline call of the Order and Scheduling tabs: a confirm dialog, then the dialer.
     */
    public void onBaojing() {
        // Any click on the dialog closes it, but only the sure_tv button goes on to dial.
        dialogPopwindow = new DialogPopwindow(mContext, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPopwindow.dismiss();
                if (v.getId() == R.id.sure_tv) {
                    // ACTION_DIAL opens the dialer with the number filled in, and the user still
                    // has to place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + phoneNum));
                    startActivity(intent);
                }
            }
        }, "呼叫  " + phoneNum, mContext.getResources().getString(R.string.cancel), mContext.getResources().getString(R.string.mine_address_text33));
        dialogPopwindow.showAtLocation(rootLv, Gravity.CENTER, 0, 0);
    }
}
