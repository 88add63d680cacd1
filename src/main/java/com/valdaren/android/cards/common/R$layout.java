/*
 * Assigns 36 names the consecutive ints 2131558464 through 2131558499, in declaration order, which
 * matches the character-code order of the names. No value repeats, and none falls inside the
 * ranges used by the sibling classes here.
 */
package com.valdaren.android.cards.common;

public final class R$layout {
    /**
     * Shares its name with R$id.mbridge_bt_container, which is 2131362042; only the qualifying
     * class tells the two ints apart.
     */
    public static final int mbridge_bt_container = 2131558464;
    public static final int mbridge_cm_alertview = 2131558465;
    public static final int mbridge_cm_feedbackview = 2131558466;
    public static final int mbridge_interstitial_activity = 2131558467;
    public static final int mbridge_more_offer_activity = 2131558468;
    public static final int mbridge_nativex_fullbasescreen = 2131558469;
    public static final int mbridge_nativex_fullscreen_top = 2131558470;
    public static final int mbridge_nativex_mbmediaview = 2131558471;
    public static final int mbridge_nativex_playerview = 2131558472;
    public static final int mbridge_order_layout_item = 2131558473;
    public static final int mbridge_order_layout_list_landscape = 2131558474;
    public static final int mbridge_order_layout_list_portrait = 2131558475;
    public static final int mbridge_playercommon_player_view = 2131558476;
    public static final int mbridge_reward_activity_video_templete = 2131558477;
    public static final int mbridge_reward_activity_video_templete_transparent = 2131558478;
    public static final int mbridge_reward_clickable_cta = 2131558479;
    /**
     * The mbridge_reward_end_card_ names (2131558480 to 2131558482) sort before the
     * mbridge_reward_endcard_ names (2131558483 onward) because '_' is lower than 'c' after "end".
     */
    public static final int mbridge_reward_end_card_layout_landscape = 2131558480;
    public static final int mbridge_reward_end_card_layout_portrait = 2131558481;
    public static final int mbridge_reward_end_card_more_offer_item = 2131558482;
    public static final int mbridge_reward_endcard_h5 = 2131558483;
    public static final int mbridge_reward_endcard_native_half_landscape = 2131558484;
    public static final int mbridge_reward_endcard_native_half_portrait = 2131558485;
    public static final int mbridge_reward_endcard_native_hor = 2131558486;
    public static final int mbridge_reward_endcard_native_land = 2131558487;
    public static final int mbridge_reward_endcard_vast = 2131558488;
    /**
     * mbridge_reward_layer_floor takes 2131558489, and the variants ending 302, 802 and 904 follow
     * in that order, ahead of the _bottom variant, because digits sort below letters. The suffixes
     * compare character by character as text, not as numbers.
     */
    public static final int mbridge_reward_layer_floor = 2131558489;
    public static final int mbridge_reward_layer_floor_302 = 2131558490;
    public static final int mbridge_reward_layer_floor_802 = 2131558491;
    public static final int mbridge_reward_layer_floor_904 = 2131558492;
    public static final int mbridge_reward_layer_floor_bottom = 2131558493;
    public static final int mbridge_reward_more_offer_view = 2131558494;
    public static final int mbridge_reward_videoend_cover = 2131558495;
    public static final int mbridge_reward_videoview_item = 2131558496;
    public static final int mbridge_reward_view_tag_item = 2131558497;
    public static final int mbridge_same_choice_one_layout_landscape = 2131558498;
    public static final int mbridge_same_choice_one_layout_portrait = 2131558499;
}
