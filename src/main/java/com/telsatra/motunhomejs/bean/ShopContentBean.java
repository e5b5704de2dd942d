package com.telsatra.motunhomejs.bean;

/**
 * A shop: its name, join code, phone and licence image.
 */
public class ShopContentBean {
    private String id;
    private String name;
    private String code;
    private String mobile;
    private String licence;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getLicence() {
        return licence;
    }
}
