/*
 * Holds the default sId that App.getsId falls back to when none is stored.
 */
package com.wangjie.dada;

public class Constant {
    public static String SID = "GUEST888-8888-8888-8888-GUEST88GUEST";

}
