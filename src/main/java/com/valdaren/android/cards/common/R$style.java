/*
 * Assigns four names the consecutive ints 2131886507 through 2131886510, in name order.
 */
package com.valdaren.android.cards.common;

public final class R$style {
    public static final int mbridge_common_activity_style = 2131886507;
    public static final int mbridge_reward_theme = 2131886508;
    public static final int mbridge_transparent_common_activity_style = 2131886509;
    public static final int mbridge_transparent_theme = 2131886510;
}
