package com.alvelix.huluwa.belrevex;

/** Application-specific resources. These ids are NOT guaranteed
    to be the same every time you compile. */
public final class R {
    public static final class attr {
    }
    public static final class drawable {
        public static final int activity_splash=0x7f020000;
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
        public static final int progress_bar_parent=0x7f08000a;
        public static final int root=0x7f08000b;
        public static final int socialize_image_view=0x7f080001;
        public static final int socialize_text_view=0x7f080002;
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
    }
    public static final class layout {
        public static final int activity_splash=0x7f040000;
        public static final int socialize_share_menu_item=0x7f040001;
        public static final int umeng_socialize_oauth_dialog=0x7f040002;
        public static final int umeng_socialize_share=0x7f040003;
    }
    public static final class mipmap {
        public static final int ic_launcher=0x7f030000;
    }
    public static final class string {
        public static final int app_name=0x7f060000;
        public static final int cancel=0x7f060001;
        public static final int exit_game_tips=0x7f060002;
        public static final int exit_tips=0x7f060003;
        public static final int prompt=0x7f060004;
        public static final int save_account_tips=0x7f060005;
        public static final int sure=0x7f060006;
        public static final int umeng_socialize_sharetodouban=0x7f060007;
        public static final int umeng_socialize_sharetolinkin=0x7f060008;
        public static final int umeng_socialize_sharetorenren=0x7f060009;
        public static final int umeng_socialize_sharetosina=0x7f06000a;
        public static final int umeng_socialize_sharetotencent=0x7f06000b;
        public static final int umeng_socialize_sharetotwitter=0x7f06000c;
    }
    public static final class style {
        public static final int Theme_UMDefault=0x7f070000;
        public static final int umeng_socialize_popup_dialog=0x7f070001;
    }
    public static final class xml {
        public static final int network_security_config=0x7f050000;
    }
}
