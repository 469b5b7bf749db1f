package net.renraria.SobheBidari;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
