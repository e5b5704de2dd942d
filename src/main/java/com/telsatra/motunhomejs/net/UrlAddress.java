/*
 * Holds the server addresses as constants: full page and image addresses built on BASE_URL, and
 * relative endpoint paths for the API calls. The base comes from the system property motun.server
 * and falls back to a local address on port 8089 when the property is unset. The constants are
 * static final and computed when the class loads, so the property must be set before first use;
 * later changes are not seen.
 */
package com.telsatra.motunhomejs.net;

/**
 * The server's addresses. The base is a setting (system property "motun.server") that points at
 * this machine unless set.
 */
public class UrlAddress {
    /**
     * Ends with a slash, so IMAGE_URL and the page addresses below append their names straight
     * after it; a motun.server value without a trailing slash is joined without one.
     */
    public static final String BASE_URL = System.getProperty("motun.server", "http://127.0.0.1:8089/");
    public static final String IMAGE_URL = BASE_URL + "images/";
    public static final String FUWUXIEYI = BASE_URL + "page/fuwuxieyi.html";
    public static final String YINSIZHENGCE = BASE_URL + "page/yinsizhengce.html";

    public static final String LOGIN = "user/login";
    public static final String USER_INFO = "user/info";
    public static final String SHOP_DETAILS = "shop/details";
    public static final String POSITION = "user/position";
    public static final String CITY_LIST = "city/list";
    public static final String DICT_LIST = "dict/list";
    public static final String SET_CITY = "user/setCity";
    public static final String SET_JOB_TITLE = "user/setJobTitle";
    public static final String SET_NICKNAME = "user/setNickname";
    public static final String SET_INTRODUCTION = "user/setIntroduction";
    public static final String SET_TAGS = "user/setTags";
    public static final String SET_ALBUM = "user/setAlbum";
    public static final String SET_HEALTH_CARD = "user/setHealthCard";
    public static final String SET_WORKING_CARD = "user/setWorkingCard";
    public static final String REAL_NAME = "user/realname";
    public static final String HEAD_PORTRAIT = "user/headPortrait";
    public static final String UPLOAD = "upload";
    public static final String FACE_COMPARE = "face/compare";
    public static final String JOIN_SHOP = "shop/join";
    public static final String SHOP_PROJECTS = "shop/projects";
    public static final String ORDER_LIST = "order/list";
    public static final String ORDER_DETAILS = "order/details";
    public static final String ORDER_SET_OUT = "order/setOut";
    public static final String ORDER_ARRIVE = "order/arrive";
    public static final String ORDER_START_SERVICE = "order/startService";
    public static final String ORDER_DELETE = "order/delete";
    public static final String SCHEDULE = "schedule";
}
