package cn.uc.paysdk.integration;

public final class R {
    public static final class color {
        public static final int gc_black = 0x7f060004;
        public static final int gc_gray = 0x7f060003;
        public static final int gc_green = 0x7f060000;
        public static final int gc_light_green = 0x7f060001;
        public static final int gc_white = 0x7f060002;
    }
    public static final class drawable {
        public static final int gc_anim_title = 0x7f020051;
        public static final int gc_arrow_big = 0x7f020052;
        public static final int gc_arrow_little = 0x7f020053;
        public static final int gc_arrow_text = 0x7f020054;
        public static final int gc_center_about = 0x7f020055;
        public static final int gc_center_edit = 0x7f020056;
        public static final int gc_center_gameshare = 0x7f020057;
        public static final int gc_center_help = 0x7f020058;
        public static final int gc_center_look = 0x7f020059;
        public static final int gc_center_online_service = 0x7f02005a;
        public static final int gc_center_recharge = 0x7f02005b;
        public static final int gc_center_safely = 0x7f02005c;
        public static final int gc_center_save = 0x7f02005d;

        public static final int gc_center_transaction_details = 0x7f02005e;
        public static final int gc_compact_logo = 0x7f02005f;
        public static final int gc_contract_press = 0x7f020060;
        public static final int gc_default_icon = 0x7f020061;
        public static final int gc_drag_hide = 0x7f020062;

        public static final int gc_edit_del = 0x7f020063;
        public static final int gc_exit_share = 0x7f020064;

        public static final int gc_game_service_tel = 0x7f020065;
        public static final int gc_gamehall = 0x7f020066;
        public static final int gc_icon_extend = 0x7f020067;
        public static final int gc_icon_shrink = 0x7f020068;
        public static final int gc_member_green = 0x7f020069;
        public static final int gc_member_yellow = 0x7f02006a;
        public static final int gc_more_game = 0x7f02006b;

        public static final int gc_notification_icon = 0x7f02006c;

        public static final int gc_online_service_logo = 0x7f02006d;
        public static final int gc_piccode = 0x7f02006e;
        public static final int gc_piccode_refresh = 0x7f02006f;
        public static final int gc_recharge_sale = 0x7f020070;
        public static final int gc_recommend_flow_two = 0x7f020071;
        public static final int gc_recommend_hall = 0x7f020072;
        public static final int gc_share_qq = 0x7f020073;
        public static final int gc_share_sina = 0x7f020074;
        public static final int gc_share_sms = 0x7f020075;
        public static final int gc_share_weixin_timeline = 0x7f020076;
        public static final int gc_share_weixinfriend = 0x7f020077;
        public static final int gc_sound_off = 0x7f020078;
        public static final int gc_sound_on = 0x7f020079;
        public static final int gc_start_cmcc = 0x7f02007a;
        public static final int gc_start_game = 0x7f02007b;
        public static final int gc_start_login = 0x7f02007c;
        public static final int gc_start_logo = 0x7f02007d;
        public static final int gc_step_focused = 0x7f02007e;
        public static final int gc_step_unfocus = 0x7f02007f;
        public static final int gc_title_arrow = 0x7f020080;
        public static final int gc_title_exit = 0x7f020081;
        public static final int gc_title_logo = 0x7f020082;
        public static final int gc_user_center = 0x7f020083;
        public static final int gc_window = 0x7f020084;
        public static final int ic_launcher = 0x7f02008b;
    }
    public static final class id {
        public static final int notification_content = 0x7f090129;
        public static final int notification_img = 0x7f090128;
    }
    public static final class layout {
        public static final int notification_message_pic = 0x7f030027;
    }
    public static final class raw {
        public static final int opening_sound = 0x7f050000;
    }
    public static final class string {
        public static final int app_name = 0x7f070002;
        public static final int g_class_name = 0x7f070000;
        public static final int gc_billing_islow_version = 0x7f070001;
    }
    public static final class style {
        public static final int AppBaseTheme = 0x7f080001;
        public static final int AppTheme = 0x7f080002;
        public static final int Theme_billing_dialog = 0x7f080000;
    }
}
