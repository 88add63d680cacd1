/*
 * Gives 58 names fixed int identifiers from 2131099767 to 2131099824, with no gaps and no repeats.
 * Sorting the names by character code puts their values in ascending order, so a value equals
 * 2131099767 plus the name's place in that sort. For example, mbridge_black is place 0 and
 * mbridge_white is place 57, giving 2131099824. The declarations start partway through that sort,
 * so reading the file top to bottom does not give ascending values.
 */
package com.valdaren.android.cards.common;

public final class R$color {
    /**
     * The declared list opens at place 43 of the sorted names, which gives 2131099810. It runs to
     * mbridge_white and then resumes at mbridge_black. Adding a name while keeping the sorted
     * numbering would renumber every field that sorts after it.
     */
    public static final int mbridge_reward_title_textcolor = 2131099810;
    public static final int mbridge_reward_white = 2131099811;
    public static final int mbridge_teal_200 = 2131099812;
    public static final int mbridge_teal_700 = 2131099813;
    public static final int mbridge_video_common_alertview_bg = 2131099814;
    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131099815;
    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131099816;
    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131099817;
    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131099818;
    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131099819;
    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131099820;
    public static final int mbridge_video_common_alertview_content_textcolor = 2131099821;
    public static final int mbridge_video_common_alertview_feedback_rb_bg = 2131099822;
    public static final int mbridge_video_common_alertview_title_textcolor = 2131099823;
    public static final int mbridge_white = 2131099824;
    /**
     * Lowest value in the class. The list drops here from 2131099824 on the previous field to
     * 2131099767, which is where the sorted sequence begins.
     */
    public static final int mbridge_black = 2131099767;
    public static final int mbridge_black_66 = 2131099768;
    public static final int mbridge_black_alpha_50 = 2131099769;
    public static final int mbridge_cm_feedback_dialog_chice_bg_pressed = 2131099770;
    public static final int mbridge_cm_feedback_rb_text_color_color_list = 2131099771;
    public static final int mbridge_color_999999 = 2131099772;
    public static final int mbridge_color_cc000000 = 2131099773;
    public static final int mbridge_common_white = 2131099774;
    public static final int mbridge_cpb_blue = 2131099775;
    public static final int mbridge_cpb_blue_dark = 2131099776;
    public static final int mbridge_cpb_green = 2131099777;
    public static final int mbridge_cpb_green_dark = 2131099778;
    public static final int mbridge_cpb_grey = 2131099779;
    public static final int mbridge_cpb_red = 2131099780;
    public static final int mbridge_cpb_red_dark = 2131099781;
    public static final int mbridge_cpb_white = 2131099782;
    public static final int mbridge_dd_grey = 2131099783;
    public static final int mbridge_ee_grey = 2131099784;
    public static final int mbridge_interstitial_black = 2131099785;
    public static final int mbridge_interstitial_white = 2131099786;
    public static final int mbridge_more_offer_list_bg = 2131099787;
    public static final int mbridge_nativex_cta_txt_nor = 2131099788;
    public static final int mbridge_nativex_cta_txt_pre = 2131099789;
    public static final int mbridge_nativex_land_cta_bg_nor = 2131099790;
    public static final int mbridge_nativex_por_cta_bg_nor = 2131099791;
    public static final int mbridge_nativex_por_cta_bg_pre = 2131099792;
    /**
     * R$drawable declares the same name with the unrelated value 2131231059, so a bare name is
     * ambiguous and the qualifying class decides which int a caller gets.
     */
    public static final int mbridge_nativex_sound_bg = 2131099793;
    public static final int mbridge_purple_200 = 2131099794;
    public static final int mbridge_purple_500 = 2131099795;
    public static final int mbridge_purple_700 = 2131099796;
    public static final int mbridge_reward_black = 2131099797;
    public static final int mbridge_reward_cta_bg = 2131099798;
    public static final int mbridge_reward_desc_textcolor = 2131099799;
    public static final int mbridge_reward_endcard_hor_bg = 2131099800;
    public static final int mbridge_reward_endcard_land_bg = 2131099801;
    public static final int mbridge_reward_endcard_line_bg = 2131099802;
    public static final int mbridge_reward_endcard_vast_bg = 2131099803;
    public static final int mbridge_reward_kiloo_background = 2131099804;
    public static final int mbridge_reward_layer_text_bg = 2131099805;
    public static final int mbridge_reward_minicard_bg = 2131099806;
    public static final int mbridge_reward_six_black_transparent = 2131099807;
    public static final int mbridge_reward_six_black_transparent1 = 2131099808;
    /**
     * Declared last but not last in value: 2131099809 is one below the first declared field,
     * mbridge_reward_title_textcolor, which closes the wrap-around.
     */
    public static final int mbridge_reward_six_black_transparent2 = 2131099809;
}
