package com.symetia.wallpaper.dancingcat;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
