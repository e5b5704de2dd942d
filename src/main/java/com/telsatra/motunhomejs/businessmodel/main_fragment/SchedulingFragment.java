/*
 * Shows a technician's schedule as tabbed pages, one per day, each listing that day's start hours
 * with a busy flag. updateViews shows a loading dialog and asks the presenter for data, whose
 * result comes back through onSuccess or onFail. The first onSuccess that finds no page fragments
 * builds the tabs and pages from the response. Later calls refill the three shared hour lists in
 * place and push them into the pages that already exist. setRefresh requests the data again
 * without showing the dialog.
 */
package com.telsatra.motunhomejs.businessmodel.main_fragment;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telsatra.motunhomejs.R;
import com.telsatra.motunhomejs.adapter.CustomFragmentPagerAdapter;
import com.telsatra.motunhomejs.base.BaseFragment;
import com.telsatra.motunhomejs.bean.BusyHourBean;
import com.telsatra.motunhomejs.bean.TimeBean;
import com.telsatra.motunhomejs.businessmodel.MainActivity;
import com.telsatra.motunhomejs.businessmodel.contract.SchedulingContract;
import com.telsatra.motunhomejs.businessmodel.presenter.SchedulingPresenter;
import com.telsatra.motunhomejs.businessmodel.scheduling.SchedulingItenFragment;
import com.telsatra.motunhomejs.utils.CommonUtils;
import com.telsatra.motunhomejs.utils.DateUtils;
import com.telsatra.motunhomejs.utils.LoadingDialog;
import com.telsatra.motunhomejs.view.ModifyTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 技师排期
 */

public class SchedulingFragment extends BaseFragment<SchedulingPresenter> implements SchedulingContract.schedulingView {
    @BindView(R.id.modiftTabLayout)
    ModifyTabLayout tabLayout;

    @BindView(R.id.tran_vp)
    ViewPager tranVp;

    @OnClick({R.id.baojing_tv})
    public void onClick() {
        ((MainActivity) getActivity()).onBaojing();
    }

    /**
     * Pages for the first three days in the response; they stay null until a response with days
     * arrives, and a page stays null if that response had fewer days.
     */
    SchedulingItenFragment schedulingItenFragment1, schedulingItenFragment2, schedulingItenFragment3;
    LoadingDialog loadingDialog;
    /**
     * One list per page, indexed like the page fields; the same list objects go to the pages on
     * creation and to setRefresh later, and are cleared and refilled rather than replaced.
     */
    List<TimeBean> allListTimeBean1 = new ArrayList<>();
    List<TimeBean> allListTimeBean2 = new ArrayList<>();
    List<TimeBean> allListTimeBean3 = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_technician;
    }

    @Override
    protected void initViews() {

    }

    /**
     * The presenter is built with the fragment's context and is what both updateViews and
     * setRefresh ask for data.
     */
    @Override
    protected SchedulingPresenter onCreatePresenter() {
        return new SchedulingPresenter(mContext);
    }

    /**
     * The loading dialog is shown before the request. It is dismissed when the first response
     * builds the pages, or when the request fails.
     */
    @Override
    protected void updateViews() {
        loadingDialog = LoadingDialog.getInstance(mContext);
        loadingDialog.show();
        mPresenter.onGetData();
    }

    @Override
    public void onFail() {
        // A failure only hides the dialog; existing pages and their lists keep their previous
        // contents.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onSuccess(BusyHourBean bean) {

        // All three page fields being null is the test for a first build; if a response has no
        // days, no page is created, and the next response runs this branch again.
        if (schedulingItenFragment1 == null && schedulingItenFragment2 == null
                && schedulingItenFragment3 == null) {
            int width = this.getResources().getDisplayMetrics().widthPixels;
            tabLayout.setNeedEqual(true, width);
            tabLayout.setViewHeight(CommonUtils.dp2px(45, mContext));
            tabLayout.setBottomLineWidth(CommonUtils.dp2px(30, mContext));
            tabLayout.setBottomLineHeight(CommonUtils.dp2px(3, mContext));
            tabLayout.setBottomLineHeightBgResId(R.drawable.bg_bottom_tab_line_5);
            tabLayout.setmTextColorSelect(ContextCompat.getColor(mContext, R.color.text_color4));
            tabLayout.setmTextColorUnSelect(ContextCompat.getColor(mContext, R.color.text_color2));
            tabLayout.setTextSize(14);

            CustomFragmentPagerAdapter adapter = new CustomFragmentPagerAdapter(getChildFragmentManager());


            // Days are taken in response order, and only indexes 0 to 2 get a list and a page, so
            // any day after the third is matched and then dropped.
            for (int i = 0; i < bean.getCommonList().size(); i++) {

                BusyHourBean.CommonListBean commonListBean = bean.getCommonList().get(i);
                BusyHourBean.CustomListBean beanWork = null;
                // The loop does not stop at a match, so if two custom entries share a date the
                // last one wins; a day with no entry keeps beanWork null and all of its hours
                // free.
                for (BusyHourBean.CustomListBean customListBean : bean.getCustomList()) {
                    if (commonListBean.getDate().equals(customListBean.getDate())) {
                        beanWork = customListBean;
                    }
                }

                // Worked example: start hours ["09:00","10:00"] with a matching custom entry
                // ["10:00"] give 09:00 free and 10:00 busy; an hour found only in the custom entry
                // adds nothing, since only commonList hours become entries.
                for (String hour : commonListBean.getStartHour()) {
                    TimeBean timeBean = new TimeBean();
                    timeBean.setTime(hour);
                    timeBean.setBusyFlag(false);

                    if (beanWork != null) {
                        for (String busyHour : beanWork.getStartHour()) {
                            if (hour.equals(busyHour)) {
                                timeBean.setBusyFlag(true);
                            }
                        }

                    }
                    if (i == 0) {
                        allListTimeBean1.add(timeBean);
                    } else if (i == 1) {
                        allListTimeBean2.add(timeBean);
                    } else if (i == 2) {
                        allListTimeBean3.add(timeBean);
                    }
                }

                if (i == 0) {
                    schedulingItenFragment1 = SchedulingItenFragment.newInstance(commonListBean.getDate(), allListTimeBean1);
                    // The tab title is the week label followed by the date, formatted by
                    // DateUtils.toMonthDay, in parentheses.
                    adapter.addFrag(schedulingItenFragment1, commonListBean.getWeekLabel() + "(" + DateUtils.toMonthDay(commonListBean.getDate()) + ")");
                } else if (i == 1) {
                    schedulingItenFragment2 = SchedulingItenFragment.newInstance(commonListBean.getDate(), allListTimeBean2);
                    adapter.addFrag(schedulingItenFragment2, commonListBean.getWeekLabel() + "(" + DateUtils.toMonthDay(commonListBean.getDate()) + ")");
                } else if (i == 2) {
                    schedulingItenFragment3 = SchedulingItenFragment.newInstance(commonListBean.getDate(), allListTimeBean3);
                    adapter.addFrag(schedulingItenFragment3, commonListBean.getWeekLabel() + "(" + DateUtils.toMonthDay(commonListBean.getDate()) + ")");
                }

            }

            tranVp.setAdapter(adapter);
            tranVp.setOffscreenPageLimit(adapter.getCount());
            tabLayout.setupWithViewPager(tranVp);//将TabLayout和ViewPager关联起来。
            // This later call overrides the limit set just above; a limit of 2 on each side of the
            // current page still keeps all three pages alive.
            tranVp.setOffscreenPageLimit(2);//三个
            tranVp.setCurrentItem(0);
            if (loadingDialog != null) {
                loadingDialog.dismiss();
            }
        } else {

            // Cleared in place because the pages hold these same list objects; if this response
            // has fewer days, the lists for the missing days stay empty.
            allListTimeBean1.clear();
            allListTimeBean2.clear();
            allListTimeBean3.clear();

            for (int i = 0; i < bean.getCommonList().size(); i++) {

                BusyHourBean.CommonListBean commonListBean = bean.getCommonList().get(i);
                BusyHourBean.CustomListBean beanWork = null;
                for (BusyHourBean.CustomListBean customListBean : bean.getCustomList()) {
                    if (commonListBean.getDate().equals(customListBean.getDate())) {
                        beanWork = customListBean;
                    }
                }

                for (String hour : commonListBean.getStartHour()) {
                    TimeBean timeBean = new TimeBean();
                    timeBean.setTime(hour);
                    timeBean.setBusyFlag(false);

                    if (beanWork != null) {
                        for (String busyHour : beanWork.getStartHour()) {
                            if (hour.equals(busyHour)) {
                                timeBean.setBusyFlag(true);
                            }
                        }

                    }
                    if (i == 0) {
                        allListTimeBean1.add(timeBean);
                    } else if (i == 1) {
                        allListTimeBean2.add(timeBean);
                    } else if (i == 2) {
                        allListTimeBean3.add(timeBean);
                    }
                }
            }

            // Page one exists whenever this branch runs, because pages are created in index order
            // and at least one is non-null here.
            schedulingItenFragment1.setRefresh(allListTimeBean1);
            // A first response of fewer than three days built fewer pages.
            if (schedulingItenFragment2 != null) schedulingItenFragment2.setRefresh(allListTimeBean2);
            if (schedulingItenFragment3 != null) schedulingItenFragment3.setRefresh(allListTimeBean3);
        }

    }

    /**
     * Requests fresh data without showing the loading dialog; once pages exist, the reply takes
     * the refresh branch of onSuccess.
     */
    public void setRefresh() {
        mPresenter.onGetData();
    }
}
