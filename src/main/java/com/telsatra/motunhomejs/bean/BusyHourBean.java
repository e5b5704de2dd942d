package com.telsatra.motunhomejs.bean;

import java.util.List;

/**
 * The schedule: the start hours the shop offers on each of three days, and the hours the
 * technician's orders already take.
 */
public class BusyHourBean {
    private List<CommonListBean> commonList;
    private List<CustomListBean> customList;

    public List<CommonListBean> getCommonList() {
        return commonList;
    }

    public List<CustomListBean> getCustomList() {
        return customList;
    }

    public static class CommonListBean {
        private String date;
        private String weekLabel;
        private List<String> startHour;

        public String getDate() {
            return date;
        }

        public String getWeekLabel() {
            return weekLabel;
        }

        public List<String> getStartHour() {
            return startHour;
        }
    }

    public static class CustomListBean {
        private String date;
        private List<String> startHour;

        public String getDate() {
            return date;
        }

        public List<String> getStartHour() {
            return startHour;
        }
    }
}
