package com.jallatro.singlegamepay;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
