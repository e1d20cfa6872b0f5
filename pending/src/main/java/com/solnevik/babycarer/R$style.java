/*
 * Holds the ids of thirteen style resources as compile-time constants, ordered by name in ASCII
 * order, which puts the capitalised names before the lowercase ones.
 */
package com.solnevik.babycarer;

public final class R$style {
    public static final int AppBottomSheetDialogTheme = 2131951629;
    public static final int AppModalStyle = 2131951630;
    public static final int AppTheme = 2131951631;
    public static final int AudioMixerSexBar = 2131951632;
    public static final int AuditionProgressBar = 2131951633;
    public static final int BasicPickerView = 2131951908;
    public static final int DailyRecordBannerText = 2131951912;
    public static final int DialogEditText = 2131951913;
    public static final int SplashTheme = 2131952032;
    public static final int Theme_BabyCarer = 2131952175;
    /**
     * Ids jump from 2131952175 for Theme_BabyCarer to 2131952741 here, so style ids must be looked
     * up by name and never computed by offset.
     */
    public static final int baby_data_widget_BabyItemView = 2131952741;
    public static final int baby_data_widget_BabyTextView = 2131952742;
    public static final int record_list_dash_line = 2131952743;

    public R$style() {
        throw null;
    }
}
