package com.welderel.base;

/** The build's constants, as the Android build generates them for this library package. */
public final class BuildConfig {
    public static final boolean DEBUG = true;
    public static final String LIBRARY_PACKAGE_NAME = "com.welderel.base";

    private BuildConfig() {
    }
}
