/*
 * Holds the integer ids of color resources as compile-time constant ints, the ids that Android
 * resource lookups take to return a color. Names are sorted in ASCII order, so uppercase hex
 * digits come before lowercase ones, and ids rise in that same order. Each constant is copied into
 * the code that reads it when that code is compiled, so a changed id reaches a caller only after
 * the caller is rebuilt.
 */
package com.solnevik.babycarer;

/**
 * Every field is a public static final int with a literal value, so nothing here is computed at
 * run time or holds state.
 */
public final class R$color {
    public static final int background_bottom_dialog = 2131099677;
    public static final int bgColor = 2131099682;
    public static final int bg_vip_page = 2131099683;
    public static final int black = 2131099684;
    /**
     * Ids are not contiguous: black is 2131099684 but col_000_to_FFF is 2131099698, so always
     * reference an id by name and never derive it by adding an offset to a neighbour.
     */
    public static final int col_000_to_FFF = 2131099698;
    public static final int col_090909 = 2131099699;
    public static final int col_222_to_FFF_a87 = 2131099700;
    /**
     * col_333_to_FFF_a67 (2131099701) and col_333_to_fff_a67 (2131099703) differ only in letter
     * case yet hold different ids, because Java names are case-sensitive, so a case slip still
     * compiles and silently selects the other color.
     */
    public static final int col_333_to_FFF_a67 = 2131099701;
    public static final int col_333_to_fff_a38 = 2131099702;
    public static final int col_333_to_fff_a67 = 2131099703;
    public static final int col_333_to_fff_a87 = 2131099704;
    public static final int col_45CF77_a90 = 2131099705;
    public static final int col_4F6FFF_a90 = 2131099706;
    public static final int col_59C0FF_a90 = 2131099707;
    public static final int col_59C0FF_to_FFF = 2131099708;
    public static final int col_59C0FF_to_FFF_87 = 2131099709;
    public static final int col_666_to_FFF_67 = 2131099710;
    public static final int col_7ADCFF_a90 = 2131099711;
    public static final int col_999_to_FF78A4_a38 = 2131099712;
    public static final int col_999_to_FFF_a38 = 2131099713;
    public static final int col_999_to_FFF_a67 = 2131099714;
    public static final int col_999_to_FFF_a87 = 2131099715;
    public static final int col_BE7DFE_to_FFF = 2131099716;
    public static final int col_BF000_to_000 = 2131099717;
    public static final int col_C68DFF_to_FFF = 2131099718;
    public static final int col_D1D1D1_to_FFF_a38 = 2131099719;
    public static final int col_DBB1FF_a90 = 2131099720;
    public static final int col_DDF1FF_to_222222 = 2131099721;
    public static final int col_E7F6FF_a90 = 2131099722;
    public static final int col_E7F6FF_to_222 = 2131099723;
    public static final int col_EEE_to_222 = 2131099724;
    public static final int col_EEE_to_333 = 2131099725;
    public static final int col_F1E0FF_to_222222 = 2131099726;
    public static final int col_F4F4F4_to_131313 = 2131099727;
    public static final int col_F4F4F4_to_333 = 2131099728;
    public static final int col_F4F4F4_to_FF7697 = 2131099729;
    public static final int col_F4F4F4_to_FF7697_a90 = 2131099730;
    public static final int col_F6ECFF_to_131313 = 2131099731;
    public static final int col_F9F3FF_to_090909 = 2131099732;
    public static final int col_F9F3FF_to_222 = 2131099733;
    public static final int col_FF6C90_a90 = 2131099734;
    /**
     * col_FF7697 and the six names that extend it take the consecutive ids 2131099735 to
     * 2131099741, one per name, so each is its own resource and none is derived from another at
     * run time.
     */
    public static final int col_FF7697 = 2131099735;
    public static final int col_FF7697_70 = 2131099736;
    public static final int col_FF7697_a90 = 2131099737;
    public static final int col_FF7697_to_333 = 2131099738;
    public static final int col_FF7697_to_FFF_a67 = 2131099739;
    public static final int col_FF7697_to_FFF_a70_a67 = 2131099740;
    public static final int col_FF7697_to_FFF_a87 = 2131099741;
    public static final int col_FF78A4_a90 = 2131099742;
    public static final int col_FF78A4_to_FFF_a38 = 2131099743;
    public static final int col_FF7998 = 2131099744;
    public static final int col_FF7998_to_FFF_a87 = 2131099745;
    public static final int col_FF984D_a90 = 2131099746;
    public static final int col_FFA4AC_a90 = 2131099747;
    public static final int col_FFAEC8_a90 = 2131099748;
    public static final int col_FFC35F_a90 = 2131099749;
    public static final int col_FFE7E9_a90 = 2131099750;
    public static final int col_FFE7E9_to_090909 = 2131099751;
    public static final int col_FFE7E9_to_222222 = 2131099752;
    public static final int col_FFEAEE_a38 = 2131099753;
    public static final int col_FFEAEE_a90 = 2131099754;
    public static final int col_FFEBEF_a90 = 2131099755;
    public static final int col_FFEBEF_to_222 = 2131099756;
    public static final int col_FFECF2_to_222 = 2131099757;
    public static final int col_FFF1E7_a90 = 2131099758;
    public static final int col_FFF4F6_to_black = 2131099759;
    public static final int col_FFF6F6_to_222 = 2131099760;
    public static final int col_FFF6F6_to_333 = 2131099761;
    public static final int col_FFF6F6_to_333333 = 2131099762;
    public static final int col_FFF6F7_to_333 = 2131099763;
    public static final int col_FFF_a87 = 2131099764;
    public static final int col_FFF_a90 = 2131099765;
    public static final int col_FFF_to_000 = 2131099766;
    public static final int col_FFF_to_090909 = 2131099767;
    public static final int col_FFF_to_131313 = 2131099768;
    /**
     * From here the names use words rather than hex digits, and ASCII order places them after the
     * col_FFF entries because lowercase letters sort after uppercase ones.
     */
    public static final int col_feed_stat_mask_bg = 2131099769;
    public static final int col_relax_indicator_selected = 2131099770;
    public static final int col_vip_origin_price_normal = 2131099771;
    public static final int col_vip_origin_price_selected = 2131099772;
    public static final int col_vip_price_normal = 2131099773;
    public static final int col_vip_price_selected = 2131099774;
    public static final int col_vip_title_normal = 2131099775;
    public static final int col_vip_title_selected = 2131099776;
    /**
     * Ids jump here from 2131099776 to 2131099784, another place where neighbouring names do not
     * have neighbouring ids.
     */
    public static final int color_7AC6FF = 2131099784;
    public static final int color_FF819F = 2131099785;
    public static final int color_FFBB56 = 2131099786;
    public static final int color_FFFF6D91 = 2131099787;
    public static final int colourTextColor = 2131099788;
    public static final int colourTextColor2 = 2131099789;
    public static final int contentTextColor = 2131099790;
    public static final int dash_color = 2131099798;
    public static final int divider_color = 2131099841;
    public static final int feed_data_indicator_normal = 2131099847;
    public static final int feed_data_indicator_selected = 2131099848;
    public static final int fiveTextColor = 2131099849;
    public static final int fourTextColor = 2131099852;
    public static final int item_record_content = 2131099855;
    public static final int item_tendency_data_date = 2131099856;
    public static final int item_tendency_data_time = 2131099857;
    public static final int item_tendency_data_type_selected = 2131099858;
    public static final int item_tendency_data_type_unselected = 2131099859;
    public static final int item_week_data_pw_text = 2131099860;
    public static final int item_week_data_qw_left = 2131099861;
    public static final int item_week_data_qw_right = 2131099862;
    public static final int logoutTextColor = 2131099870;
    /**
     * The largest gap in this list falls here: logoutTextColor is 2131099870 and oneTextColor is
     * 2131100393, a difference of 523.
     */
    public static final int oneTextColor = 2131100393;
    public static final int purple_200 = 2131100445;
    public static final int purple_500 = 2131100446;
    public static final int purple_700 = 2131100447;
    public static final int second_title_color = 2131100450;
    public static final int sixTextColor = 2131100455;
    public static final int splash_bg = 2131100456;
    public static final int teal_200 = 2131100463;
    public static final int teal_700 = 2131100464;
    public static final int threeTextColor = 2131100465;
    public static final int twoTextColor = 2131100468;
    public static final int versionTextColor = 2131100500;
    public static final int week_change_diaper_accent = 2131100501;
    public static final int week_feed_accent = 2131100502;
    public static final int white = 2131100503;

    /**
     * Invoking this constructor throws a NullPointerException, so no instance is ever created and
     * the fields are reached only through the class.
     */
    public R$color() {
        throw null;
    }
}
