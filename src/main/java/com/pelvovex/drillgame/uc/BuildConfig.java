package com.pelvovex.drillgame.uc;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
