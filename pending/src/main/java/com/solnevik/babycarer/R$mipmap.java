/*
 * Holds the ids of three mipmap resources, consecutive from 2131689472, as compile-time constants.
 */
package com.solnevik.babycarer;

public final class R$mipmap {
    public static final int app_icon = 2131689472;
    public static final int ic_launcher = 2131689473;
    public static final int ic_launcher_round = 2131689474;

    public R$mipmap() {
        throw null;
    }
}
