package com.wangjie.dada.common;

public class Check {

    /**
     * True for null or empty text.
     */
    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
