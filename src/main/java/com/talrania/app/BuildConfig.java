package com.talrania.app;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.talrania.app";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 530;
  public static final String VERSION_NAME = "5.3.0";
  public static final String API_HOST = "https://api.mall.example/";
  public static final String IM_HOST = "192.168.133.220";
  public static final int IM_PORT = 8093;
  public static final int MINIPTOGRAM_TYPE = 0;
  public static final String NEW_API_HOST = "https://api2.mall.example/";
  public static final String UA_HOST = "https://ua.mall.example/";
}
