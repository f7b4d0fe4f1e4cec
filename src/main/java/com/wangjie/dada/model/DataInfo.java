package com.wangjie.dada.model;

import java.util.ArrayList;

/**
 * The stored userInfo: the JSON the login page hands to saveUserInformation, whose data is a list
 * of strings with the session id first.
 */
public class DataInfo {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data extends ArrayList<String> {
        public String getSid() {
            return isEmpty() ? null : get(0);
        }
    }
}
