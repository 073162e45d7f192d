package com.milero.wifipassword;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
