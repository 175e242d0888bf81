package com.mimerio;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.mimerio";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "2.3";
  public static final String APP_STORAGE = "EBT";
  public static final String APP_DOMAIN = "shopapp.example";
  public static final String APP_PROTOCOL = "https://";
  public static final String BASE_URL = "https://shopapp.example/api/v1/";
  public static final String BASE_URL_WEB = "https://shopapp.example/web/";
  public static final String TERMS = "https://shopsite.example/terms-conditions/";
  public static final String PRIVACY_POLICY = "https://shopsite.example/privacy/";
  public static final String WEB_APP = "https://new.shopweb.example/";
  public static final String SUPPORT_EMAIL = "support@shopweb.example";
}
