/*
 * Holds one order as the server returns it, read through getters only. It is bound by
 * OrderListItemAdapter and by the order details, and its status decides which word and action they
 * show.
 */
package com.telsatra.motunhomejs.bean;

/**
 * An order. Status: 1 new, 2 to set out, 2.5 set out, 2.6 arrived, 3 in service, 4 done, -2
 * cancelled.
 */
public class OrderListBean {
    private String id;
    private String orderNo;
    /**
     * A double, not an int, so that the intermediate steps 2.5 and 2.6 fit between 2 and 3.
     */
    private double status;
    private String projectName;
    private String projectImg;
    /**
     * The project's length as a whole number.
     */
    private int projectLength;
    /**
     * The money fields are strings and are shown as sent, with no arithmetic done on them here.
     */
    private String projectPrice;
    private int projectNum;
    private String serviceMoney;
    private String totalMoney;
    private String userName;
    private String mobile;
    /**
     * The adapter shows address followed directly by addressDetails.
     */
    private String address;
    private String addressDetails;
    /**
     * Kept as the server's text and shown unparsed.
     */
    private String reservationTime;
    private String remarks;
    private String shopMobile;
    private String technicianName;
    private String technicianAvatar;

    public String getId() {
        return id;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public double getStatus() {
        return status;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectImg() {
        return projectImg;
    }

    public int getProjectLength() {
        return projectLength;
    }

    public String getProjectPrice() {
        return projectPrice;
    }

    public int getProjectNum() {
        return projectNum;
    }

    public String getServiceMoney() {
        return serviceMoney;
    }

    public String getTotalMoney() {
        return totalMoney;
    }

    public String getUserName() {
        return userName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getAddress() {
        return address;
    }

    public String getAddressDetails() {
        return addressDetails;
    }

    public String getReservationTime() {
        return reservationTime;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getShopMobile() {
        return shopMobile;
    }

    public String getTechnicianName() {
        return technicianName;
    }

    public String getTechnicianAvatar() {
        return technicianAvatar;
    }
}
