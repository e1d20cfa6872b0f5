/*
 * Lists the integer ids of twenty view attributes as compile-time constants, sorted by name, with
 * ids rising in the same order. Each id here appears as one element of exactly one array in
 * R$styleable, and its position there is the matching index constant. Changing an id here without
 * changing that array would break the pairing.
 */
package com.solnevik.babycarer;

public final class R$attr {
    public static final int backgroundColor = 2130968657;
    public static final int barPadding = 2130968674;
    public static final int barTextColor = 2130968675;
    public static final int barTextSize = 2130968676;
    public static final int barWidth = 2130968677;
    public static final int contentPadding = 2130968904;
    public static final int hintCircleColor = 2130969149;
    public static final int hintCircleRadius = 2130969150;
    public static final int hintShape = 2130969153;
    public static final int hintTextColor = 2130969155;
    public static final int hintTextSize = 2130969156;
    public static final int itemHeight = 2130969201;
    public static final int radius = 2130969592;
    public static final int selectTextColor = 2130969631;
    public static final int selectTextSize = 2130969632;
    public static final int strokeColor = 2130969777;
    public static final int textColor = 2130969875;
    public static final int textSize = 2130969894;
    public static final int waveColor = 2130970008;
    public static final int waveRadius = 2130970013;

    public R$attr() {
        throw null;
    }
}
