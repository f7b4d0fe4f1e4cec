package com.wangjie.dada.model;

/**
 * The page's update answer: the newest version code, its state (2: forced) and the APK url.
 */
public class Update {
    private int code;
    private int state;
    private String url;

    public int getCode() {
        return code;
    }

    public int getState() {
        return state;
    }

    public String getUrl() {
        return url;
    }
}
