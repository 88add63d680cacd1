/*
 * Holds six int constants, 2130968817 through 2130968822 with no gaps, whose value order follows
 * name order rather than declaration order.
 */
package com.valdaren.android.cards.common;

public final class R$attr {
    public static final int mbridge_effect = 2130968819;
    public static final int mbridge_effect_strategy = 2130968820;
    public static final int mbridge_report = 2130968821;
    public static final int mbridge_strategy = 2130968822;
    public static final int mbridge_click = 2130968817;
    public static final int mbridge_data = 2130968818;
}
