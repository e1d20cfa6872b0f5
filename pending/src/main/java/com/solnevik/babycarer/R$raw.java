/*
 * Holds the ids of raw resources as compile-time constants; most names come as a plain and a _dark
 * pair, and each pair takes two consecutive ids.
 */
package com.solnevik.babycarer;

public final class R$raw {
    public static final int baby_music = 2131820544;
    public static final int baby_music_dark = 2131820545;
    public static final int feed_data = 2131820546;
    public static final int feed_data_dark = 2131820547;
    public static final int feed_trend = 2131820548;
    public static final int feed_trend_dark = 2131820549;
    public static final int scale_preview = 2131820551;
    public static final int sleep_data = 2131820552;
    public static final int sleep_data_dark = 2131820553;

    public R$raw() {
        throw null;
    }
}
