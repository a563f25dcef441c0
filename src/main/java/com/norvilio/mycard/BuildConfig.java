package com.norvilio.mycard;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String BUILD_TYPE = "release";

  public static final String FLAVOR = "prod";

  public static final String LIBRARY_PACKAGE_NAME = "com.norvilio.mycard";

  public static final String BASE_DOMAIN = "tourism-portal.example";

  public static final String BASE_URL = com.norvilio.core.Urls.api("https://tourism-portal.example");

  public static final String FIREBASE_CONFIG_KEY = "prod";
}
