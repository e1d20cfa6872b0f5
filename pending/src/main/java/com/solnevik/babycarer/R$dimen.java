/*
 * Holds the integer ids of eight dimension resources as compile-time constants, so every class
 * referencing them keeps a copy of the value it was compiled against and must be rebuilt when an
 * id changes.
 */
package com.solnevik.babycarer;

public final class R$dimen {
    public static final int app_widget_data_tv = 2131165267;
    public static final int app_widget_margin_start = 2131165268;
    public static final int app_widget_margin_start2 = 2131165269;
    public static final int daily_record_banner_image = 2131165282;
    public static final int record_dash_line_width = 2131165894;
    public static final int record_image_size = 2131165895;
    public static final int record_item_height = 2131165896;
    public static final int record_item_width = 2131165897;

    public R$dimen() {
        throw null;
    }
}
