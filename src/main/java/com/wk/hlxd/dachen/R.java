package com.wk.hlxd.dachen;

/** Application-specific resources. These ids are NOT guaranteed
    to be the same every time you compile. */
public final class R {
    public static final class attr {
    }
    public static final class dimen {
        public static final int huouniongame_center_margin_large=0x7f0c0000;
        public static final int huouniongame_center_margin_normal=0x7f0c0001;
        public static final int huouniongame_center_margin_small=0x7f0c0002;
        public static final int huouniongame_center_padding_large=0x7f0c0003;
        public static final int huouniongame_center_padding_normal=0x7f0c0004;
        public static final int huouniongame_center_padding_small=0x7f0c0005;
        public static final int huouniongame_center_share_icon_size=0x7f0c0006;
        public static final int padding_large=0x7f0c0007;
        public static final int padding_medium=0x7f0c0008;
        public static final int padding_small=0x7f0c0009;
    }
    public static final class drawable {
        public static final int activity_splash=0x7f020000;
        public static final int floater_hide_tips_02=0x7f020013;
        public static final int floater_hide_tips_03=0x7f020014;
        public static final int huounion_agreement_select=0x7f020012;
        public static final int huounion_agreement_unselect=0x7f020015;
        public static final int huounion_user_agreement_style=0x7f020016;
        public static final int huouniongame_center_btn_accent=0x7f020017;
        public static final int huouniongame_center_btn_accent_edge=0x7f020018;
        public static final int huouniongame_center_btn_border=0x7f020019;
        public static final int huouniongame_center_cancel_btn_bg=0x7f02001a;
        public static final int huouniongame_center_close=0x7f02001b;
        public static final int huouniongame_center_close_black=0x7f02001c;
        public static final int huouniongame_center_confirm_btn_bg=0x7f02001d;
        public static final int huouniongame_center_confirm_btn_bg2=0x7f02001e;
        public static final int huouniongame_center_dialog_bg=0x7f02001f;
        public static final int huouniongame_center_input_bg=0x7f020020;
        public static final int huouniongame_center_privacy_policy_bg=0x7f020021;
        public static final int huouniongame_center_web_view_bg=0x7f020022;
        public static final int huouniongame_sdk_float_ic_action_cancel=0x7f020023;
        public static final int huouniongame_sdk_float_ic_back=0x7f020024;
        public static final int ic_action_search=0x7f020025;
        public static final int ic_launcher=0x7f020026;
        public static final int laba=0x7f020055;
        public static final int myprogress_style=0x7f020027;
        public static final int umeng_socialize_back_icon=0x7f020001;
        public static final int umeng_socialize_btn_bg=0x7f020002;
        public static final int umeng_socialize_copy=0x7f020003;
        public static final int umeng_socialize_copyurl=0x7f020004;
        public static final int umeng_socialize_delete=0x7f020005;
        public static final int umeng_socialize_edit_bg=0x7f020006;
        public static final int umeng_socialize_fav=0x7f020007;
        public static final int umeng_socialize_menu_default=0x7f020008;
        public static final int umeng_socialize_more=0x7f020009;
        public static final int umeng_socialize_qq=0x7f02000a;
        public static final int umeng_socialize_qzone=0x7f02000b;
        public static final int umeng_socialize_share_music=0x7f02000c;
        public static final int umeng_socialize_share_video=0x7f02000d;
        public static final int umeng_socialize_share_web=0x7f02000e;
        public static final int umeng_socialize_sina=0x7f02000f;
        public static final int umeng_socialize_wechat=0x7f020010;
        public static final int umeng_socialize_wxcircle=0x7f020011;
    }
    public static final class id {
        public static final int activity_splash=0x7f080000;
        public static final int btn_i_know=0x7f080014;
        public static final int button_init=0x7f08003b;
        public static final int button_login=0x7f08003c;
        public static final int button_pay=0x7f08003d;
        public static final int button_real_name=0x7f08003e;
        public static final int button_submit=0x7f08003f;
        public static final int cb_dont_show=0x7f080015;
        public static final int cb_select_account=0x7f080016;
        public static final int huo_rl_mRegisterPwd=0x7f080017;
        public static final int huounion_agreement=0x7f080037;
        public static final int huounion_btn_enter_game=0x7f08003a;
        public static final int huounion_cb_agreement=0x7f080038;
        public static final int huounion_privacy_ll_container=0x7f080023;
        public static final int huounion_privacy_tv_cancel=0x7f080029;
        public static final int huounion_privacy_tv_confirm=0x7f08002a;
        public static final int huounion_privacy_tv_content=0x7f080025;
        public static final int huounion_privacy_tv_content2=0x7f080026;
        public static final int huounion_privacy_tv_tips1=0x7f080027;
        public static final int huounion_privacy_tv_tips2=0x7f080028;
        public static final int huounion_privacy_tv_title=0x7f080024;
        public static final int huounion_tv_agreement=0x7f080039;
        public static final int huounion_tv_agreement_content=0x7f080036;
        public static final int huounion_web_ll_container=0x7f080032;
        public static final int huounion_web_tv_confirm=0x7f080035;
        public static final int huounion_web_tv_title=0x7f080033;
        public static final int huounion_web_view=0x7f080034;
        public static final int huouniongame_center_dialog_active_code=0x7f080018;
        public static final int huouniongame_center_dialog_active_submit=0x7f080019;
        public static final int huouniongame_center_dialog_active_url=0x7f08001a;
        public static final int huouniongame_center_dialog_exit_cancel=0x7f08001d;
        public static final int huouniongame_center_dialog_exit_confirm=0x7f08001e;
        public static final int huouniongame_center_dialog_exit_content=0x7f08001b;
        public static final int huouniongame_center_dialog_header_close=0x7f080020;
        public static final int huouniongame_center_dialog_header_title=0x7f08001f;
        public static final int huouniongame_center_dialog_message_confirm=0x7f080022;
        public static final int huouniongame_center_dialog_message_content=0x7f080021;
        public static final int huouniongame_center_iv_cancel=0x7f080030;
        public static final int huouniongame_center_iv_return=0x7f08002d;
        public static final int huouniongame_center_rl_root=0x7f08002b;
        public static final int huouniongame_center_rl_top=0x7f08002c;
        public static final int huouniongame_center_tv_back=0x7f08002e;
        public static final int huouniongame_center_tv_charge_title=0x7f08002f;
        public static final int huouniongame_center_wv_content=0x7f080031;
        public static final int progress_bar_parent=0x7f08000a;
        public static final int root=0x7f08000b;
        public static final int socialize_image_view=0x7f080001;
        public static final int socialize_text_view=0x7f080002;
        public static final int textView=0x7f08009f;
        public static final int textView1=0x7f080040;
        public static final int tv_account_num_hint=0x7f0800a0;
        public static final int tv_content=0x7f0800a1;
        public static final int tv_login_account=0x7f0800a2;
        public static final int tv_reg_tip=0x7f0800a3;
        public static final int umeng_back=0x7f080005;
        public static final int umeng_del=0x7f080013;
        public static final int umeng_image_edge=0x7f080010;
        public static final int umeng_share_btn=0x7f080006;
        public static final int umeng_share_icon=0x7f080011;
        public static final int umeng_socialize_follow=0x7f080007;
        public static final int umeng_socialize_follow_check=0x7f080008;
        public static final int umeng_socialize_share_bottom_area=0x7f08000f;
        public static final int umeng_socialize_share_edittext=0x7f08000d;
        public static final int umeng_socialize_share_titlebar=0x7f08000c;
        public static final int umeng_socialize_share_word_num=0x7f08000e;
        public static final int umeng_socialize_titlebar=0x7f080003;
        public static final int umeng_title=0x7f080004;
        public static final int umeng_web_title=0x7f080012;
        public static final int webView=0x7f080009;
        public static final int widget_toolbar_divider=0x7f08001c;
        public static final int xlistview_header_text=0x7f0800a4;
    }
    public static final class layout {
        public static final int activity_main=0x7f040004;
        public static final int activity_splash=0x7f040000;
        public static final int activity_test=0x7f040005;
        public static final int huouniongame_center_dialog_active=0x7f040006;
        public static final int huouniongame_center_dialog_exit=0x7f040007;
        public static final int huouniongame_center_dialog_header=0x7f040008;
        public static final int huouniongame_center_dialog_message=0x7f040009;
        public static final int huouniongame_center_privacy_policy_dialog=0x7f04000a;
        public static final int huouniongame_center_risk_activity_float_llq=0x7f04000b;
        public static final int huouniongame_center_web_view=0x7f04000c;
        public static final int huounionprivacy_policy_activity=0x7f04000d;
        public static final int my_progress=0x7f04000e;
        public static final int socialize_share_menu_item=0x7f040001;
        public static final int umeng_socialize_oauth_dialog=0x7f040002;
        public static final int umeng_socialize_share=0x7f040003;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
        public static final int ic_launcher20220127092816=0x7f030001;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int back=0x7f06000d;
        public static final int cancel=0x7f060001;
        public static final int exit=0x7f06000e;
        public static final int exit_game_tips=0x7f060002;
        public static final int exit_tips=0x7f060003;
        public static final int init=0x7f06000f;
        public static final int landscape=0x7f060010;
        public static final int login=0x7f060011;
        public static final int logout=0x7f060012;
        public static final int pay=0x7f060013;
        public static final int portrait=0x7f060014;
        public static final int prompt=0x7f060004;
        public static final int save_account_tips=0x7f060005;
        public static final int submit_data=0x7f060015;
        public static final int sure=0x7f060006;
        public static final int umeng_socialize_sharetodouban=0x7f060007;
        public static final int umeng_socialize_sharetolinkin=0x7f060008;
        public static final int umeng_socialize_sharetorenren=0x7f060009;
        public static final int umeng_socialize_sharetosina=0x7f06000a;
        public static final int umeng_socialize_sharetotencent=0x7f06000b;
        public static final int umeng_socialize_sharetotwitter=0x7f06000c;
    }
    public static final class style {
        public static final int AppBaseTheme=0x7f070002;
        public static final int AppTheme=0x7f07000f;
        public static final int Theme_UMDefault=0x7f070000;
        public static final int huo_sdk_custom_dialog=0x7f07000e;
        public static final int huounion_agreement_style=0x7f07000d;
        public static final int huouniongame_center_base_dialog=0x7f070004;
        public static final int huouniongame_center_base_edit_text=0x7f070007;
        public static final int huouniongame_center_base_text=0x7f070006;
        public static final int huouniongame_center_base_text_accent=0x7f07000a;
        public static final int huouniongame_center_base_text_black=0x7f07000b;
        public static final int huouniongame_center_base_text_singleLine=0x7f070008;
        public static final int huouniongame_center_base_text_small=0x7f070009;
        public static final int huouniongame_center_dialog_animation=0x7f07000c;
        public static final int huouniongame_center_regular_text=0x7f070003;
        public static final int huouniongame_center_share_dialog=0x7f070005;
        public static final int umeng_socialize_popup_dialog=0x7f070001;
    }
    public static final class xml {
        public static final int belrevex_fie_paths=0x7f050001;
        public static final int huouniongame_center_file_paths_public=0x7f050002;
        public static final int huouniongame_center_network_security_config=0x7f050003;
        public static final int network_security_config=0x7f050000;
    }
    public static final class color {
        public static final int huouniongame_center_accent=0x7f0b0000;
        public static final int huouniongame_center_normal=0x7f0b0001;
        public static final int huouniongame_center_white=0x7f0b0002;
        public static final int huouniongame_sdk_black=0x7f0b0003;
    }
    public static final class anim {
        public static final int huouniongame_center_dialog_enter=0x7f090000;
        public static final int huouniongame_center_dialog_exit=0x7f090001;
    }
    public static final class raw {
        public static final int gat=0x7f0a0000;
    }
}
