/*
 * Holds integer resource identifiers, grouped by resource kind into nested classes in the shape of
 * Android's generated R class, so code can pass a named constant wherever an Android API expects a
 * resource ID. Each value follows the 0xPPTTEEEE layout. The top byte 0x7f is the package. The
 * next byte is fixed per nested class: color 0x01, drawable 0x02, mipmap 0x03, layout 0x04, xml
 * 0x05, string 0x06, style 0x07, id 0x08, dimen 0x09. The low 16 bits count entries from zero
 * within that kind. No type here holds state or runs logic, and a constant only finds its resource
 * if the packaged resource table gives that resource the same number.
 */
package com.wk.hlxd.wanme;

/**
 * Every field below is a static final int with a constant initializer, so the Java compiler
 * inlines the number into each class that reads it. After any value changes, every class that uses
 * it must be recompiled, or it keeps the old number. The class has no instance members, so nothing
 * ever needs an instance of it.
 */
public class R_belrevex {
    /**
     * Color resource IDs under type byte 0x01, entries 0x0000 to 0x000a in order with none
     * skipped, so a new color would take 0x7f01000b. These are IDs, not ARGB values. Resolve them
     * through a lookup such as Context.getColor or ContextCompat.getColor before passing them to a
     * method that takes a color int, such as TextView.setTextColor(int). Passed directly, the ID
     * itself would be read as a color.
     */
    public static class color {

        /**
         * Worked example: 0x7f010000 splits into package 0x7f, type 0x01 (the color kind) and
         * entry 0x0000, the first color.
         */
        public static final int huo_sdk_black2a = 0x7f010000;
        public static final int huo_sdk_blues = 0x7f010001;
        public static final int huo_sdk_gray7f = 0x7f010002;
        public static final int huo_sdk_gray_d8 = 0x7f010003;
        public static final int huo_sdk_grayc3 = 0x7f010004;
        public static final int huo_sdk_graycc = 0x7f010005;
        public static final int huo_sdk_login_bg_translucence_black = 0x7f010006;
        public static final int huo_sdk_orange = 0x7f010007;
        public static final int huo_sdk_text_blacks = 0x7f010008;
        public static final int huo_sdk_white = 0x7f010009;
        /**
         * Highest color entry, 0x000a = 10, so eleven colors are defined here, counting from entry
         * zero.
         */
        public static final int zenrotor_float_bg = 0x7f01000a;
    }
    /**
     * Dimension resource IDs under type byte 0x09, entries 0x0000 to 0x000c in order, thirteen in
     * all. The constant carries no size: read it at run time, for example with
     * Resources.getDimensionPixelSize, which converts the stored value to pixels for the current
     * screen density.
     */
    public static class dimen {

        /**
         * The first dimension is 0x7f090000. The next line starts with a tab instead of spaces,
         * which has no effect on its value or on the sequence.
         */
        public static final int huo_sdk_activity_horizontal_margin = 0x7f090000;
    	public static final int huo_sdk_float_btn_height = 0x7f090001;
        public static final int huo_sdk_float_btn_up_padding = 0x7f090002;
        public static final int huo_sdk_float_list_line_height = 0x7f090003;
        public static final int huo_sdk_float_marin_padding = 0x7f090004;
        public static final int huo_sdk_float_max_font = 0x7f090005;
        public static final int huo_sdk_float_min_font = 0x7f090006;
        public static final int huo_sdk_float_normal_font = 0x7f090007;
        public static final int huo_sdk_float_normal_two_font = 0x7f090008;
        public static final int huo_sdk_float_version_padding_top_bottom = 0x7f090009;
        public static final int huo_sdk_float_view_height = 0x7f09000a;
        public static final int huo_sdk_text_list_control_font = 0x7f09000b;
        public static final int huo_sdk_text_list_font = 0x7f09000c;
    }
    /**
     * Drawable resource IDs under type byte 0x02, written in rising order from 0x0000 to 0x0055,
     * so the next free entry is 0x7f020056. The name activity_splash also appears in the id and
     * layout classes. The nested class and the type byte keep the three apart: drawable
     * 0x7f020000, id 0x7f080000 and layout 0x7f040000 are different numbers.
     */
    public static class drawable {
		public static final int activity_splash = 0x7f020000;
        public static final int umeng_socialize_back_icon = 0x7f020001;
        public static final int umeng_socialize_btn_bg = 0x7f020002;
        public static final int umeng_socialize_copy = 0x7f020003;
        public static final int umeng_socialize_copyurl = 0x7f020004;
        public static final int umeng_socialize_delete = 0x7f020005;
        public static final int umeng_socialize_edit_bg = 0x7f020006;
        public static final int umeng_socialize_fav = 0x7f020007;
        public static final int umeng_socialize_menu_default = 0x7f020008;
        public static final int umeng_socialize_more = 0x7f020009;
        public static final int umeng_socialize_qq = 0x7f02000a;
        public static final int umeng_socialize_qzone = 0x7f02000b;
        public static final int umeng_socialize_share_music = 0x7f02000c;
        public static final int umeng_socialize_share_video = 0x7f02000d;
        public static final int umeng_socialize_share_web = 0x7f02000e;
        public static final int umeng_socialize_sina = 0x7f02000f;
        public static final int umeng_socialize_wechat = 0x7f020010;
        public static final int umeng_socialize_wxcircle = 0x7f020011;
        /**
         * The numbering runs straight on from the previous line whatever a name's prefix is.
         * Grouping by prefix is only visual, so inserting a line in the middle means renumbering
         * every entry after it.
         */
        public static final int checkbox_bg = 0x7f020012;
        public static final int floater_hide_tips_02 = 0x7f020013;
        public static final int floater_hide_tips_03 = 0x7f020014;
        public static final int huo_sdk_account = 0x7f020015;
        public static final int huo_sdk_account_safe_button_bg = 0x7f020016;
        public static final int huo_sdk_checkbox_gouxuan = 0x7f020017;
        public static final int huo_sdk_checkbox_off_background = 0x7f020018;
        public static final int huo_sdk_checkbox_on_background = 0x7f020019;
        public static final int huo_sdk_code_log = 0x7f02001a;
        public static final int huo_sdk_fload = 0x7f02001b;
        public static final int huo_sdk_float_bbs_bg = 0x7f02001c;
        public static final int huo_sdk_float_bg = 0x7f02001d;
        public static final int huo_sdk_float_body_bg = 0x7f02001e;
		public static final int huo_sdk_float_down_bg = 0x7f02001f;
		public static final int huo_sdk_float_foot_bg = 0x7f020020;
		public static final int huo_sdk_float_gift_bg = 0x7f020021;
		public static final int huo_sdk_float_hide_acitve = 0x7f020022;
		public static final int huo_sdk_float_hide_anim = 0x7f020023;
		public static final int huo_sdk_float_hide_normal = 0x7f020024;
		public static final int huo_sdk_float_ic_action_cancel = 0x7f020025;
		public static final int huo_sdk_float_ic_back = 0x7f020026;
		public static final int huo_sdk_float_server_bg = 0x7f020027;
		public static final int huo_sdk_float_user_bg = 0x7f020028;
		public static final int huo_sdk_floating_view_back_left = 0x7f020029;
		public static final int huo_sdk_ic_launcher = 0x7f02002a;
		public static final int huo_sdk_ic_login_arrows_down = 0x7f02002b;
		public static final int huo_sdk_ic_login_lock = 0x7f02002c;
		public static final int huo_sdk_ic_login_mobile = 0x7f02002d;
		public static final int huo_sdk_ic_logo = 0x7f02002e;
		public static final int huo_sdk_ic_notice = 0x7f02002f;
		public static final int huo_sdk_ic_qq = 0x7f020030;
		public static final int huo_sdk_ic_qq_l2 = 0x7f020031;
		public static final int huo_sdk_ic_renzheng = 0x7f020032;
		public static final int huo_sdk_ic_weibo = 0x7f020033;
		public static final int huo_sdk_ic_weibo_l2 = 0x7f020034;
		public static final int huo_sdk_ic_weixin = 0x7f020035;
		public static final int huo_sdk_ic_weixin_l2 = 0x7f020036;
		public static final int huo_sdk_idcard = 0x7f020037;
		public static final int huo_sdk_login_arrows_right = 0x7f020038;
		public static final int huo_sdk_msg_red_small_bg = 0x7f020039;
		public static final int huo_sdk_pull_left = 0x7f02003a;
		public static final int huo_sdk_pull_right = 0x7f02003b;
		public static final int huo_sdk_pwd_log = 0x7f02003c;
		public static final int huo_sdk_sdk_bg_edit_two = 0x7f02003d;
		public static final int huo_sdk_sdk_btn_stroke = 0x7f02003e;
		public static final int huo_sdk_sdk_edit_three_bg = 0x7f02003f;
		public static final int huo_sdk_sdk_login_in = 0x7f020040;
		public static final int huo_sdk_sdk_spalns_login = 0x7f020041;
		public static final int huo_sdk_sdk_yanjing = 0x7f020042;
		public static final int huo_sdk_shape_circle_rect_oringe = 0x7f020043;
		public static final int huo_sdk_shape_circle_rect_top_oringe = 0x7f020044;
		public static final int huo_sdk_shape_circle_rect_white = 0x7f020045;
		public static final int huo_sdk_shape_rect_gray = 0x7f020046;
		public static final int huo_sdk_ttw_delete = 0x7f020047;
		public static final int huo_sdk_ttw_loading = 0x7f020048;
		public static final int huo_sdk_ttw_quilogin_bg = 0x7f020049;
		public static final int huo_sdk_user_register_demo = 0x7f02004a;
		public static final int huo_sdk_user_touxian_two = 0x7f02004b;
		public static final int huo_sdk_xlistview_arrow = 0x7f02004c;
		public static final int huo_sdk_xs_loading = 0x7f02004d;
		/**
		 * Worked example: 0x7f02004e has entry 0x004e, which is 78, so this is the 79th drawable
		 * counting from entry zero.
		 */
		public static final int zenrotor_gouxuan = 0x7f02004e;
		public static final int zenrotor_gouxuan2 = 0x7f02004f;
		public static final int zenrotor_qj_into = 0x7f020050;
		public static final int zenrotor_qj_wen = 0x7f020051;
		public static final int zenrotor_qj_wen_02 = 0x7f020052;
		public static final int zenrotor_round_10_gray = 0x7f020053;
		public static final int zenrotor_round_top_10_white = 0x7f020054;
		/**
		 * Highest drawable entry, 0x0055 = 85, giving 86 drawables in total. In this class, line
		 * position and numeric order agree throughout.
		 */
		public static final int laba = 0x7f020055;
	}

    /**
     * View ID constants under type byte 0x08, used to locate views inside an inflated hierarchy,
     * for example with findViewById. That call returns null when no view in the hierarchy carries
     * the number. Entries run 0x0000 to 0x00a4 in source order, 165 in all, with none skipped.
     */
    public static class id {
		public static final int activity_splash = 0x7f080000;
        public static final int socialize_image_view = 0x7f080001;
        public static final int socialize_text_view = 0x7f080002;
        public static final int umeng_socialize_titlebar = 0x7f080003;
        public static final int umeng_title = 0x7f080004;
        public static final int umeng_back = 0x7f080005;
        public static final int umeng_share_btn = 0x7f080006;
        public static final int umeng_socialize_follow = 0x7f080007;
        public static final int umeng_socialize_follow_check = 0x7f080008;
        /**
         * Short, unprefixed names such as webView, root and textView share the one sequence with
         * the prefixed names. Each still has its own distinct number.
         */
        public static final int webView = 0x7f080009;
        public static final int progress_bar_parent = 0x7f08000a;
        public static final int root = 0x7f08000b;
        public static final int umeng_socialize_share_titlebar = 0x7f08000c;
        public static final int umeng_socialize_share_edittext = 0x7f08000d;
        public static final int umeng_socialize_share_word_num = 0x7f08000e;
        public static final int umeng_socialize_share_bottom_area = 0x7f08000f;
        public static final int umeng_image_edge = 0x7f080010;
        public static final int umeng_share_icon = 0x7f080011;
        public static final int umeng_web_title = 0x7f080012;
        public static final int umeng_del = 0x7f080013;
        public static final int btn_i_know = 0x7f080014;
        public static final int cb_dont_show = 0x7f080015;
        public static final int cb_select_account = 0x7f080016;
        public static final int huo_rl_mRegisterPwd = 0x7f080017;
        public static final int huo_sdk_auth_view = 0x7f080018;
        public static final int huo_sdk_btn_cancel = 0x7f080019;
        public static final int huo_sdk_btn_confirm = 0x7f08001a;
        public static final int huo_sdk_btn_install = 0x7f08001b;
        public static final int huo_sdk_btn_loginSubmit = 0x7f08001c;
        public static final int huo_sdk_btn_loginSubmitForgetPwd = 0x7f08001d;
        public static final int huo_sdk_btn_mLoginSubmit = 0x7f08001e;
        public static final int huo_sdk_btn_mRegisterSendCode = 0x7f08001f;
        public static final int huo_sdk_btn_mRegisterSubmit = 0x7f080020;
        public static final int huo_sdk_btn_mSendCode = 0x7f080021;
        public static final int huo_sdk_btn_submit = 0x7f080022;
        public static final int huo_sdk_btn_uRegisterSubmit = 0x7f080023;
        public static final int huo_sdk_cancel_tv = 0x7f080024;
        public static final int huo_sdk_confirm_tv = 0x7f080025;
        public static final int huo_sdk_content_et = 0x7f080026;
        public static final int huo_sdk_content_text = 0x7f080027;
        public static final int huo_sdk_et_id_number = 0x7f080028;
        public static final int huo_sdk_et_loginAccount = 0x7f080029;
        public static final int huo_sdk_et_loginPwd = 0x7f08002a;
        public static final int huo_sdk_et_mInvitationCode = 0x7f08002b;
        public static final int huo_sdk_et_mLoginAccount = 0x7f08002c;
        public static final int huo_sdk_et_mLoginSmsCode = 0x7f08002d;
        public static final int huo_sdk_et_mRegisterAccount = 0x7f08002e;
        public static final int huo_sdk_et_mRegisterCode = 0x7f08002f;
        public static final int huo_sdk_et_mRegisterPwd = 0x7f080030;
        public static final int huo_sdk_et_real_name = 0x7f080031;
        public static final int huo_sdk_et_uInvitationCode = 0x7f080032;
        public static final int huo_sdk_et_uRegisterAccount = 0x7f080033;
        public static final int huo_sdk_et_uRegisterPwd = 0x7f080034;
        public static final int huo_sdk_fastLoginView = 0x7f080035;
        public static final int huo_sdk_float_item_bbs_lay = 0x7f080036;
        public static final int huo_sdk_float_item_down_lay = 0x7f080037;
        public static final int huo_sdk_float_item_gift_lay = 0x7f080038;
        public static final int huo_sdk_float_item_identify_lay = 0x7f080039;
        public static final int huo_sdk_float_item_notice = 0x7f08003a;
        public static final int huo_sdk_float_item_server_lay = 0x7f08003b;
        public static final int huo_sdk_float_item_user_lay = 0x7f08003c;
        public static final int huo_sdk_float_ll_menu_item = 0x7f08003d;
        public static final int huo_sdk_hide_area = 0x7f08003e;
        public static final int huo_sdk_huoBindPhoneView = 0x7f08003f;
        public static final int huo_sdk_huoSelectAccountView = 0x7f080040;
        public static final int huo_sdk_img_pwd_log = 0x7f080041;
        public static final int huo_sdk_img_show_pwd = 0x7f080042;
        public static final int huo_sdk_item_lay = 0x7f080043;
        public static final int huo_sdk_iv_ask = 0x7f080044;
        public static final int huo_sdk_iv_cancel = 0x7f080045;
        public static final int huo_sdk_iv_circle = 0x7f080046;
        public static final int huo_sdk_iv_code = 0x7f080047;
        public static final int huo_sdk_iv_delete = 0x7f080048;
        public static final int huo_sdk_iv_fastLoading = 0x7f080049;
        public static final int huo_sdk_iv_float = 0x7f08004a;
        public static final int huo_sdk_iv_hide = 0x7f08004b;
        public static final int huo_sdk_iv_hide_anim = 0x7f08004c;
        public static final int huo_sdk_iv_invitationCode = 0x7f08004d;
        public static final int huo_sdk_iv_loginQq = 0x7f08004e;
        public static final int huo_sdk_iv_loginUserSelect = 0x7f08004f;
        public static final int huo_sdk_iv_loginWb = 0x7f080050;
        public static final int huo_sdk_iv_loginWx = 0x7f080051;
        public static final int huo_sdk_iv_logo = 0x7f080052;
        public static final int huo_sdk_iv_mRegisterLogo = 0x7f080053;
        public static final int huo_sdk_iv_menu_item = 0x7f080054;
        public static final int huo_sdk_iv_mobile = 0x7f080055;
        public static final int huo_sdk_iv_pwd = 0x7f080056;
        public static final int huo_sdk_iv_return = 0x7f080057;
        public static final int huo_sdk_iv_uRegisterInput = 0x7f080058;
        public static final int huo_sdk_iv_uRegisterLogo = 0x7f080059;
        public static final int huo_sdk_layout_dialog = 0x7f08005a;
        public static final int huo_sdk_ll_fast_login = 0x7f08005b;
        public static final int huo_sdk_ll_float_bg = 0x7f08005c;
        public static final int huo_sdk_ll_loginByThird = 0x7f08005d;
        public static final int huo_sdk_ll_loginInput = 0x7f08005e;
        public static final int huo_sdk_ll_loginLogo = 0x7f08005f;
        public static final int huo_sdk_ll_loginRegister = 0x7f080060;
        public static final int huo_sdk_ll_mLoginGotoLogin = 0x7f080061;
        public static final int huo_sdk_ll_mRegisterFastRegister = 0x7f080062;
        public static final int huo_sdk_ll_mRegisterGotoLogin = 0x7f080063;
        public static final int huo_sdk_ll_mRegisterInput = 0x7f080064;
        public static final int huo_sdk_ll_mRegisterLogo = 0x7f080065;
        public static final int huo_sdk_ll_mRegisterUserNameRegister = 0x7f080066;
        public static final int huo_sdk_ll_pw = 0x7f080067;
        public static final int huo_sdk_ll_uRegisterAccount = 0x7f080068;
        public static final int huo_sdk_ll_uRegisterLogo = 0x7f080069;
        public static final int huo_sdk_loginView = 0x7f08006a;
        public static final int huo_sdk_lv_account_list = 0x7f08006b;
        public static final int huo_sdk_lv_pw = 0x7f08006c;
        public static final int huo_sdk_menu_item = 0x7f08006d;
        public static final int huo_sdk_msg_red = 0x7f08006e;
        public static final int huo_sdk_pay_webview = 0x7f08006f;
        public static final int huo_sdk_registerView = 0x7f080070;
        public static final int huo_sdk_rl_float = 0x7f080071;
        public static final int huo_sdk_rl_login = 0x7f080072;
        public static final int huo_sdk_rl_loginAccount = 0x7f080073;
        public static final int huo_sdk_rl_mInvitationCode = 0x7f080074;
        public static final int huo_sdk_rl_mRegister = 0x7f080075;
        public static final int huo_sdk_rl_mRegisterAccount = 0x7f080076;
        public static final int huo_sdk_rl_mRegisterCode = 0x7f080077;
        public static final int huo_sdk_rl_top = 0x7f080078;
        public static final int huo_sdk_rl_uInvitationCode = 0x7f080079;
        public static final int huo_sdk_rl_uRegisterBackLogin = 0x7f08007a;
        public static final int huo_sdk_selectAccountView = 0x7f08007b;
        public static final int huo_sdk_time_text = 0x7f08007c;
        public static final int huo_sdk_title_text = 0x7f08007d;
        public static final int huo_sdk_tv_account = 0x7f08007e;
        public static final int huo_sdk_tv_add = 0x7f08007f;
        public static final int huo_sdk_tv_back = 0x7f080080;
        public static final int huo_sdk_tv_charge_title = 0x7f080081;
        public static final int huo_sdk_tv_divline = 0x7f080082;
        public static final int huo_sdk_tv_fastChangeCount = 0x7f080083;
        public static final int huo_sdk_tv_fastUserName = 0x7f080084;
        public static final int huo_sdk_tv_line2 = 0x7f080085;
        public static final int huo_sdk_tv_line3 = 0x7f080086;
        public static final int huo_sdk_tv_line4 = 0x7f080087;
        public static final int huo_sdk_tv_loginByThird = 0x7f080088;
        public static final int huo_sdk_tv_logout = 0x7f080089;
        public static final int huo_sdk_tv_menu_name = 0x7f08008a;
        public static final int huo_sdk_tv_msg = 0x7f08008b;
        public static final int huo_sdk_tv_msg_content = 0x7f08008c;
        public static final int huo_sdk_tv_msg_time = 0x7f08008d;
        public static final int huo_sdk_tv_msg_title = 0x7f08008e;
        public static final int huo_sdk_tv_uRegisterTitle = 0x7f08008f;
        public static final int huo_sdk_tv_username = 0x7f080090;
        public static final int huo_sdk_union_tv_line1 = 0x7f080091;
        public static final int huo_sdk_userNameRegisterView = 0x7f080092;
        public static final int huo_sdk_view_read = 0x7f080093;
        public static final int huo_sdk_web_auth = 0x7f080094;
        public static final int huo_sdk_wv_content = 0x7f080095;
    	public static final int huo_sdk_xlistview_footer_content = 0x7f080096;
        public static final int huo_sdk_xlistview_footer_hint_textview = 0x7f080097;
        public static final int huo_sdk_xlistview_footer_progressbar = 0x7f080098;
        public static final int huo_sdk_xlistview_header_arrow = 0x7f080099;
        public static final int huo_sdk_xlistview_header_content = 0x7f08009a;
        public static final int huo_sdk_xlistview_header_hint_textview = 0x7f08009b;
        public static final int huo_sdk_xlistview_header_progressbar = 0x7f08009c;
        public static final int huo_sdk_xlistview_header_time = 0x7f08009d;
        public static final int huo_sdk_xlv_message = 0x7f08009e;
        public static final int textView = 0x7f08009f;
        public static final int tv_account_num_hint = 0x7f0800a0;
        public static final int tv_content = 0x7f0800a1;
        public static final int tv_login_account = 0x7f0800a2;
        public static final int tv_reg_tip = 0x7f0800a3;
        /**
         * Last id entry, 0x00a4 = 164, so the next free id would be 0x7f0800a5. The blank line
         * after it does not reserve any number.
         */
        public static final int xlistview_header_text = 0x7f0800a4;

	}
    /**
     * Layout resource IDs under type byte 0x04, inflated with LayoutInflater.inflate or
     * Activity.setContentView. Unlike the color, dimen, drawable, id, style and xml classes, these
     * fields are not written in numeric order. Together they cover every entry from 0x0000 to
     * 0x0024 (37 layouts) exactly once, but line order says nothing about the numbers. To add a
     * layout, take the highest value, currently 0x7f040024, rather than the value on the last
     * line.
     */
    public static class layout {

        /**
         * Entry 0x0000 is the lowest layout. The blank line after it hides the fact that the next
         * field jumps to 0x0004.
         */
        public static final int activity_splash = 0x7f040000;

    	/**
    	 * Entry 0x0004 follows 0x0000 here. Entries 0x0001 to 0x0003 sit at the end of the class
    	 * and 0x0005 further down, so check every line before treating a number as free.
    	 */
    	public static final int huo_sdk_activity_float_web = 0x7f040004;
        public static final int huo_sdk_activity_message = 0x7f040006;
        /**
         * Entries 0x0021 and 0x0022 are near the top of the range yet are listed among the first
         * fields.
         */
        public static final int huo_sdk_xlistview_footer = 0x7f040021;
        public static final int huo_sdk_xlistview_header = 0x7f040022;
        public static final int huo_sdk_dialog_notice = 0x7f04000b;
        public static final int huo_sdk_item_message = 0x7f04001b;
        public static final int huo_sdk_dialog_about_account = 0x7f040008;
        public static final int huo_sdk_dialog_add_account = 0x7f040009;
        public static final int huo_sdk_dialog_loading = 0x7f04000a;
        public static final int huo_sdk_dialog_open_float = 0x7f04000c;
        public static final int huo_sdk_float_bottom = 0x7f04000d;
        public static final int huo_sdk_item_float_menu = 0x7f04001a;
        public static final int huo_sdk_notice_layout = 0x7f04001d;
        public static final int huo_sdk_include_auth = 0x7f040011;
        public static final int huo_sdk_float_layout = 0x7f04000f;
        public static final int huo_sdk_hint_install_wxpay = 0x7f040010;
        public static final int huo_sdk_new_float_layout = 0x7f04001c;
        public static final int huo_sdk_float_hide_dialog = 0x7f04000e;
        /**
         * Entries 0x0007 and then 0x0005 appear here, well below their numeric neighbours 0x0006
         * and 0x0008 listed above.
         */
        public static final int huo_sdk_activity_web_pay = 0x7f040007;
        public static final int huo_sdk_activity_huo_login = 0x7f040005;
        public static final int huo_sdk_include_fast_login = 0x7f040013;
        public static final int huo_sdk_include_login = 0x7f040014;
        public static final int huo_sdk_include_user_register = 0x7f040017;
        public static final int huo_sdk_inlude_mobile_register = 0x7f040018;
        public static final int huo_sdk_view_select_account = 0x7f040020;
        public static final int huo_sdk_include_choose_account = 0x7f040012;
        public static final int huo_sdk_item_account_list = 0x7f040019;
        public static final int huo_sdk_include_mobile_bind = 0x7f040015;
        public static final int huo_sdk_include_mobile_login = 0x7f040016;
        public static final int huo_sdkaccount_safe_tips_layout = 0x7f040023;
        public static final int huo_sdk_pop_record_account = 0x7f04001e;
        public static final int huo_sdk_pop_record_account_list_item = 0x7f04001f;
        /**
         * 0x7f040024 is the highest layout entry in the class, even though three lower entries
         * follow it.
         */
        public static final int zenrotor_item_select_account = 0x7f040024;
        /**
         * These last three fields fill entries 0x0001 to 0x0003, which closes the run from 0x0000
         * to 0x0024 with no gaps.
         */
        public static final int socialize_share_menu_item = 0x7f040001;
        public static final int umeng_socialize_oauth_dialog = 0x7f040002;
        public static final int umeng_socialize_share = 0x7f040003;
        
    }
    /**
     * Mipmap resource IDs under type byte 0x03. There is a single entry, 0x0000.
     */
    public static class mipmap {

        /**
         * As the only mipmap, it has entry zero. A second mipmap would take 0x7f030001.
         */
        public static final int ic_launcher = 0x7f030000;
    }
    /**
     * String resource IDs under type byte 0x06. They cover 0x0000 to 0x0019 (26 strings), each
     * used once, but as in layout the fields are out of numeric order. Fetch the text with
     * Context.getString or Resources.getString, or pass the ID to TextView.setText(int), which
     * resolves it itself. Concatenating the int into a string gives its number, not the text.
     */
    public static class string {

    	/**
    	 * app_name holds entry 0x0000, the lowest string.
    	 */
    	public static final int app_name = 0x7f060000;
        /**
         * The six xlistview strings take entries 0x0014 to 0x0019, the top of the range, even
         * though they sit right after app_name. The highest string ID is therefore 0x7f060019,
         * near the start of the class rather than at its end.
         */
        public static final int huo_sdk_xlistview_footer_hint_normal = 0x7f060014;
        public static final int huo_sdk_xlistview_footer_hint_ready = 0x7f060015;
        public static final int huo_sdk_xlistview_header_hint_loading = 0x7f060016;
        public static final int huo_sdk_xlistview_header_hint_normal = 0x7f060017;
        public static final int huo_sdk_xlistview_header_hint_ready = 0x7f060018;
        public static final int huo_sdk_xlistview_header_last_time = 0x7f060019;
        /**
         * The seven button labels fill 0x000d to 0x0013, but their line order is 0x0011, 0x0010,
         * 0x000f, 0x0012, 0x0013, 0x000d, 0x000e, so neighbours in the source are not neighbours
         * in number.
         */
        public static final int huo_sdk_btn_notice = 0x7f060011;
        public static final int huo_sdk_btn_identify = 0x7f060010;
        public static final int huo_sdk_btn_gift = 0x7f06000f;
        public static final int huo_sdk_btn_server = 0x7f060012;
        public static final int huo_sdk_btn_user = 0x7f060013;
        public static final int huo_sdk_btn_bbs = 0x7f06000d;
        public static final int huo_sdk_btn_down = 0x7f06000e;
        /**
         * save_account_tips, cancel and sure take 0x0005, 0x0001 and 0x0006, scattered through the
         * low entries.
         */
        public static final int save_account_tips = 0x7f060005;
        public static final int cancel = 0x7f060001;
        public static final int sure = 0x7f060006;
        /**
         * The six share-target strings fill 0x0007 to 0x000c, again not in line order.
         */
        public static final int umeng_socialize_sharetotencent = 0x7f06000b;
        public static final int umeng_socialize_sharetorenren = 0x7f060009;
        public static final int umeng_socialize_sharetotwitter = 0x7f06000c;
        public static final int umeng_socialize_sharetodouban = 0x7f060007;
        public static final int umeng_socialize_sharetolinkin = 0x7f060008;
        public static final int umeng_socialize_sharetosina = 0x7f06000a;
        /**
         * prompt (0x0004) and the two exit strings (0x0002, 0x0003) complete the low entries from
         * 0x0001 to 0x0006.
         */
        public static final int prompt = 0x7f060004;
        public static final int exit_game_tips = 0x7f060002;
        public static final int exit_tips = 0x7f060003;
    }

    /**
     * Style and theme IDs under type byte 0x07, entries 0x0000 to 0x0006 in order. A theme ID is
     * applied through calls such as Activity.setTheme, which must run before the activity sets its
     * content view to affect the inflated views, or through a Dialog constructor that takes a
     * theme resource.
     */
    public static class style {
    	 /**
    	  * This and the following lines are indented differently from the rest of the class.
    	  * Indentation has no bearing on the values, which still step by one from 0x0000.
    	  */
    	 public static final int Theme_UMDefault = 0x7f070000;
         public static final int umeng_socialize_popup_dialog = 0x7f070001;
         public static final int AppBaseTheme = 0x7f070002;
         public static final int huo_sdk_AppTheme = 0x7f070003;
         public static final int huo_sdk_FullscreenTheme = 0x7f070004;
         public static final int huo_sdk_customDialog = 0x7f070005;
         public static final int huo_sdk_dialog_bg_style = 0x7f070006;
    }
    /**
     * Raw XML resource IDs under type byte 0x05, entries 0x0000 to 0x0004 in order.
     * Resources.getXml returns a parser over the compiled XML file behind any of these IDs.
     */
    public static class xml {

        /**
         * Three fields here end in network_security_config (0x0000, 0x0003, 0x0004). Each is a
         * separate resource with its own number, and none stands in for another.
         */
        public static final int network_security_config = 0x7f050000;
        /**
         * Entry 0x0001. Its number differs from its neighbours only in the low 16 bits, like every
         * field in this class.
         */
        public static final int belrevex_fie_paths = 0x7f050001;
        
    	/**
    	 * The blank line above does not mark a gap in numbering: 0x0002 follows 0x0001 directly.
    	 * The next free XML entry is 0x7f050005.
    	 */
    	public static final int zenrotor_file_paths_public = 0x7f050002;
    	public static final int zenrotor_network_security_config = 0x7f050003; 
    	public static final int huouniongame_center_network_security_config = 0x7f050004; 
    }
}
