package com.norvilio.countrypicker;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prod";
  public static final String BASE_DOMAIN = "region-pass.example";
  public static final String BASE_URL = com.norvilio.core.Urls.api("https://region-pass.example");
  public static final String FIREBASE_CONFIG_KEY = "prod";

  public static final String LIBRARY_PACKAGE_NAME = "com.norvilio.countrypicker";
}
