package com.telsatra.motunhomejs.bean;

/**
 * A service project of the shop: its name, image, price and length in minutes.
 */
public class ProjectBean {
    private String id;
    private String name;
    private String image;
    private String price;
    private int length;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }

    public String getPrice() {
        return price;
    }

    public int getLength() {
        return length;
    }
}
