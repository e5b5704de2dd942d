package com.telsatra.motunhomejs.utils;

/**
 * String checks. Blank text and the word "null" count as empty, as the server may send either.
 */
public class CheckUtils {

    public static boolean checkStringNoNull(String str) {
        return str != null && str.trim().length() > 0 && !"null".equalsIgnoreCase(str.trim());
    }

    public static boolean isEmpty(String str) {
        return !checkStringNoNull(str);
    }
}
