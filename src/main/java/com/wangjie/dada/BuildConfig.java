package com.wangjie.dada;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zping.yh";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "app6";
  public static final int VERSION_CODE = 5;
  public static final String VERSION_NAME = "1.5";
  public static final String API_URL = "https://service.example/";
  public static final String H5_INDEX = "https://service.example/html17/app/index.html";
}
