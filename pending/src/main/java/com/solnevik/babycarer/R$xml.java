/*
 * Holds the ids of five XML resources as consecutive compile-time constants from 2132082688 to
 * 2132082692.
 */
package com.solnevik.babycarer;

public final class R$xml {
    public static final int appwidget_baby_data = 2132082688;
    public static final int backup_rules = 2132082689;
    public static final int data_extraction_rules = 2132082690;
    public static final int filepaths = 2132082691;
    public static final int network_security_config = 2132082692;

    public R$xml() {
        throw null;
    }
}
