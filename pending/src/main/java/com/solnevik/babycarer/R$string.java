/*
 * Holds the ids of six string resources as compile-time constants; the ids rise with name order
 * but skip values, so no id can be derived from another.
 */
package com.solnevik.babycarer;

public final class R$string {
    public static final int app_name = 2131886109;
    public static final int change_diaper = 2131886127;
    public static final int content_is_empty = 2131886132;
    public static final int image_not_found = 2131886179;
    public static final int text1 = 2131886409;
    public static final int vip_notice = 2131886449;

    public R$string() {
        throw null;
    }
}
