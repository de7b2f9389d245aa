package com.branevan.page_duoduo_poetry;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.branevan.page_duoduo_poetry";
    public static final String BUILD_TYPE = "release";
}
