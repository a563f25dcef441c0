package com.norvilio.shop;

public final class BuildConfig {
    public static final String FIREBASE_CONFIG_KEY = "prod";

    /**
     * The package for the source set / project that contains this BuildConfig class.
     */
    public static final String LIBRARY_PACKAGE_NAME = "com.norvilio.shop";

    public static final String BUILD_TYPE = "release";

    public static final String FLAVOR = "prod";

    public static final boolean DEBUG = false;

    /**
     * base domain name without last slash
     */
    public static final String BASE_DOMAIN = "shop-portal.example";

    /**
     * base url without last slash
     */
    public static final String BASE_URL = com.norvilio.core.Urls.api("https://shop-portal.example");

}
