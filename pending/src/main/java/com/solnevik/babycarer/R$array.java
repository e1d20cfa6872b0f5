/*
 * Holds the integer ids of two array resources as compile-time constants.
 */
package com.solnevik.babycarer;

public final class R$array {
    public static final int privacySize = 2130903041;
    public static final int slide_bar_value_list = 2130903042;

    public R$array() {
        throw null;
    }
}
