package com.zenrotor.huounion.dacheng;

/** 
* 自动生成文件，不可更改，会在构建时自动覆盖
*/ 
public final class R {
	public static final class style {
		public static final int AppBaseTheme = 0x7f070002;
		public static final int AppTheme = 0x7f07000f;
	}

	public static final class string {
		public static final int app_name = 0x7f050000;
		public static final int back = 0x7f05000d;
		public static final int exit = 0x7f05000e;
		public static final int init = 0x7f05000f;
		public static final int landscape = 0x7f050010;
		public static final int login = 0x7f050011;
		public static final int logout = 0x7f050012;
		public static final int pay = 0x7f050013;
		public static final int portrait = 0x7f050014;
		public static final int submit_data = 0x7f050015;
	}

	public static final class raw {
		public static final int gat = 0x7f0a0000;
	}

	public static final class layout {
		public static final int activity_main = 0x7f040004;
		public static final int activity_test = 0x7f040005;
		public static final int my_progress = 0x7f04000e;
	}

	public static final class id {
		public static final int button_init = 0x7f08003b;
		public static final int button_login = 0x7f08003c;
		public static final int button_pay = 0x7f08003d;
		public static final int button_real_name = 0x7f08003e;
		public static final int button_submit = 0x7f08003f;
		public static final int textView1 = 0x7f080040;
	}

	public static final class drawable {
		public static final int ic_action_search = 0x7f020025;
		public static final int ic_launcher = 0x7f020026;
		public static final int myprogress_style = 0x7f020027;
	}

	public static final class dimen {
		public static final int padding_large = 0x7f0c0007;
		public static final int padding_medium = 0x7f0c0008;
		public static final int padding_small = 0x7f0c0009;
	}
}
