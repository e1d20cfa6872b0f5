/*
 * Groups attribute ids from R$attr into three arrays, one per view, and follows each array with
 * int constants that give the position of every attribute within it. A lookup by index reads
 * array[index], so each index constant must equal the position of its attr id. Each array keeps
 * its attr ids in ascending order.
 */
package com.solnevik.babycarer;

public final class R$styleable {
    /**
     * Position 8 holds 2130969153, which is R$attr.hintShape, matching AZWaveSideBarView_hintShape
     * = 8. The sixteen entries use indexes 0 to 15, and inserting an element without renumbering
     * the constants after it would shift every later lookup onto the wrong attribute.
     */
    public static final int[] AZWaveSideBarView = {2130968657, 2130968674, 2130968675, 2130968676, 2130968677, 2130968904, 2130969149, 2130969150, 2130969153, 2130969155, 2130969156, 2130969631, 2130969632, 2130969777, 2130970008, 2130970013};
    public static final int AZWaveSideBarView_backgroundColor = 0;
    public static final int AZWaveSideBarView_barPadding = 1;
    public static final int AZWaveSideBarView_barTextColor = 2;
    public static final int AZWaveSideBarView_barTextSize = 3;
    public static final int AZWaveSideBarView_barWidth = 4;
    public static final int AZWaveSideBarView_contentPadding = 5;
    public static final int AZWaveSideBarView_hintCircleColor = 6;
    public static final int AZWaveSideBarView_hintCircleRadius = 7;
    public static final int AZWaveSideBarView_hintShape = 8;
    public static final int AZWaveSideBarView_hintTextColor = 9;
    public static final int AZWaveSideBarView_hintTextSize = 10;
    public static final int AZWaveSideBarView_selectTextColor = 11;
    public static final int AZWaveSideBarView_selectTextSize = 12;
    public static final int AZWaveSideBarView_strokeColor = 13;
    public static final int AZWaveSideBarView_waveColor = 14;
    public static final int AZWaveSideBarView_waveRadius = 15;
    public static final int[] PickerViewWrapper = {2130969201, 2130969592};
    public static final int PickerViewWrapper_itemHeight = 0;
    public static final int PickerViewWrapper_radius = 1;
    public static final int[] WeekHeaderView = {2130969875, 2130969894};
    public static final int WeekHeaderView_textColor = 0;
    public static final int WeekHeaderView_textSize = 1;

    public R$styleable() {
        throw null;
    }
}
