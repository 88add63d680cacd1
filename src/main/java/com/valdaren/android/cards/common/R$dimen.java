/*
 * Assigns eleven names the consecutive ints 2131165360 through 2131165370, in declaration order,
 * which is also the character-code order of the names; no value repeats.
 */
package com.valdaren.android.cards.common;

public final class R$dimen {
    /**
     * Lowest value. Each later field is one higher, so the eleventh,
     * mbridge_video_common_alertview_title_size, is 2131165360 plus 10.
     */
    public static final int mbridge_video_common_alertview_bg_padding = 2131165360;
    public static final int mbridge_video_common_alertview_button_height = 2131165361;
    public static final int mbridge_video_common_alertview_button_margintop = 2131165362;
    public static final int mbridge_video_common_alertview_button_radius = 2131165363;
    public static final int mbridge_video_common_alertview_button_textsize = 2131165364;
    public static final int mbridge_video_common_alertview_button_width = 2131165365;
    public static final int mbridge_video_common_alertview_content_margintop = 2131165366;
    public static final int mbridge_video_common_alertview_content_size = 2131165367;
    public static final int mbridge_video_common_alertview_contentview_maxwidth = 2131165368;
    public static final int mbridge_video_common_alertview_contentview_minwidth = 2131165369;
    public static final int mbridge_video_common_alertview_title_size = 2131165370;
}
