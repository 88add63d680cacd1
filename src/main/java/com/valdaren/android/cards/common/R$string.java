/*
 * Assigns 18 names the consecutive ints 2131820719 through 2131820736, in declaration order, which
 * is the same order as sorting the names by character code; each value is distinct.
 */
package com.valdaren.android.cards.common;

public final class R$string {
    /**
     * Lowest value. The mbridge_cm_feedback_ entries hold 2131820719 to 2131820726, and the
     * mbridge_reward_ entries hold the remaining 2131820727 to 2131820736.
     */
    public static final int mbridge_cm_feedback_btn_text = 2131820719;
    public static final int mbridge_cm_feedback_dialog_close_close = 2131820720;
    public static final int mbridge_cm_feedback_dialog_close_submit = 2131820721;
    public static final int mbridge_cm_feedback_dialog_content_balck_screen = 2131820722;
    public static final int mbridge_cm_feedback_dialog_content_cnr = 2131820723;
    public static final int mbridge_cm_feedback_dialog_content_other = 2131820724;
    public static final int mbridge_cm_feedback_dialog_content_stuck = 2131820725;
    public static final int mbridge_cm_feedback_dialog_title = 2131820726;
    public static final int mbridge_reward_appdesc = 2131820727;
    public static final int mbridge_reward_apptitle = 2131820728;
    public static final int mbridge_reward_clickable_cta_btntext = 2131820729;
    public static final int mbridge_reward_endcard_ad = 2131820730;
    public static final int mbridge_reward_endcard_vast_notice = 2131820731;
    public static final int mbridge_reward_heat_count_unit = 2131820732;
    public static final int mbridge_reward_install = 2131820733;
    /**
     * Precedes the _time_left entry because 'c' sorts before 'l' after the shared "time_".
     */
    public static final int mbridge_reward_video_view_reward_time_complete = 2131820734;
    public static final int mbridge_reward_video_view_reward_time_left = 2131820735;
    public static final int mbridge_reward_viewed_text_str = 2131820736;
}
