package com.telsatra.motunhomejs.config;

/**
 * The last location fix and the page size of every paged list.
 */
public class Constants {
    public static double LAT;
    public static double LNG;
    public static String POSITIONNAME = "";
    public static final int SIZE = 10;
}
