package com.cyrolio.news;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.cyrolio.news";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final String SERVER_URL = "https://proxy.newsbackend.example/v2/";

  public static final String HON_URL = "https://hon.newsbackend.example/v1/";

  public static final String IMAGE_URL = "https://images.newsbackend.example/";

}
