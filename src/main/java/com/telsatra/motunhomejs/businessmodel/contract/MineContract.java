package com.telsatra.motunhomejs.businessmodel.contract;

import com.telsatra.motunhomejs.bean.ProjectBean;

import java.util.List;

/**
 * Joining a shop by its code, and the shop's service projects.
 */
public interface MineContract {
    interface mineView {
        void onJoinSuccess();

        void onProjectsSuccess(List<ProjectBean> list);

        void onFail(String msg);
    }
}
