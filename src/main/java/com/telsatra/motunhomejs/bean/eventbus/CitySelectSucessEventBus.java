package com.telsatra.motunhomejs.bean.eventbus;

/**
 * Posted by CitySelectActivity with the city the user tapped.
 */
public class CitySelectSucessEventBus {
    private String city;
    private boolean sucess;

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public boolean isSucess() {
        return sucess;
    }

    public void setSucess(boolean sucess) {
        this.sucess = sucess;
    }
}
