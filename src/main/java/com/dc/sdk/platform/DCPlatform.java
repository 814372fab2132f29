/*
 * Public entry point of the SDK, a lazily created singleton the game calls for init, login, pay,
 * logout, exit and data submission. Most calls wrap their work in a Runnable of this package and
 * post it through DCSDK.runOnMainThread. pay instead starts a status fetch whose callbacks decide
 * whether DCPay runs. The package-private fields exitListener, payParams, switchAccount and
 * loginState are read or set by those Runnable and callback classes. init registers DCSdkListener,
 * through which channel results reach the game's DCInitListener.
 */
package com.dc.sdk.platform;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.dc.sdk.CollectionLoginoutBean;
import com.dc.sdk.DCSDK;
import com.dc.sdk.PayParams;
import com.dc.sdk.TipTemplate;
import com.dc.sdk.UserExtraData;
import com.dc.sdk.plugin.DCIdCard;
import com.dc.sdk.plugin.DCUser;
import com.dc.sdk.utils.GUtils;
import com.dc.sdk.utils.LogUtils;
import com.dc.sdk.verify.DCToken;

import java.util.Map;

public class DCPlatform {

	/**
	 * Created on the first getInstance call and held in this static field for the life of the
	 * process.
	 */
	private static DCPlatform instance = null;
	/**
	 * Set by exitSDK. ResultRunnable's code 36 calls its onGameExit when set, otherwise the init
	 * listener's exitSuc.
	 */
	DCExitListener exitListener;
    /**
     * Last order passed to pay; FcmStatusCallback pays with this field after a re-check.
     */
    PayParams payParams;
    boolean switchAccount = false;
	/**
	 * Set true by DCSdkListener on channel login or account switch, and returned by isLoginState.
	 */
	boolean loginState = false;
	/**
	 * When true, init skips all of its work.
	 */
	boolean initialized = false;
	/**
	 * 私有构造方法
	 */
	private DCPlatform() {
	}
	/**
	 * 获取单例的实例
	 */
	public static DCPlatform getInstance() {
        Log.d("DCSDK", "DCPlatform getInstance.");
		if (instance == null) {
			instance = new DCPlatform();
		}
		return instance;
	}

	/**
	 * 初始化函数
	 * 
	 * @param context 传入的 context
	 * @param initListener 初始化结果回调 Listener
	 * 
	 */
	public void init(final Activity context, final DCInitListener initListener) {
		// Both guards only log and return, so the game gets no init result for a null listener or
		// context.
		if (initListener == null) {
			String log = "DCInitListener must be not null.";
            Log.d("DCSDK", log);
			LogUtils.e(log);
			return;
		}
		if (context == null) {
			String log = "context must be not null.";
            Log.d("DCSDK", log);
			LogUtils.e(log);
			return;
		}
		// The device id is prepared first, and the listener is registered before DCSDK.init and
		// onCreate run.
		if (!this.initialized) {
			GUtils.initSupplierDeviceId(context);
			initSDK(initListener);
			DCSDK.getInstance().init(context);
            DCSDK.getInstance().onCreate();
		}
	}
	/**
	 * 初始化函数
	 * 
	 * @param context 传入的 context
	 * @param initListener 初始化结果回调 Listener
	 */
	public void init(final Context context, final DCInitListener initListener) {
		if (initListener == null) {
			String log = "DCInitListener must be not null.";
            Log.d("DCSDK", log);
			LogUtils.e(log);
			return;
		}
		if (context == null) {
			String log = "context must be not null.";
            Log.d("DCSDK", log);
			LogUtils.e(log);
			return;
		}
		// Unlike the Activity overload, this one skips the device id setup and onCreate.
		if (!this.initialized) {
			initSDK(initListener);
			DCSDK.getInstance().init(context);
		}
	}
	/**
	* 初始化
	* @param initListener
	*/
	public void initSDK(final DCInitListener initListener) {
		// A registration failure reports init result 2 straight to the game's listener, because
		// DCSdkListener was not set up to route it.
		try {
			DCSDK.getInstance().setSDKListener(new DCSdkListener(this, initListener));
		} catch (Exception e) {
			initListener.onInitResult(2, e.getMessage());
            Log.e("DCSDK", "init failed.", e);
			LogUtils.e("init failed."+e);
			e.printStackTrace();
		}

	}
	/**
	 * 登录接口<br/>
	 * @param context 传入的 context
	 */
	public void login(Activity context) {
		Log.e("DCSDK", "acme login----"+"context:"+context);
		LogUtils.e("acme login----"+"context:"+context);
		// A null Activity is only logged; no login starts and no result is reported.
		if (context != null) {
			DCSDK.getInstance().setContext(context);
			DCSDK.getInstance().runOnMainThread(new LoginRunnable(this));
		}
	}
    /**
     * SDK中实现了登录成功后的各项处理，包括成功后登录成功的回调。
     * @param extra SDK登录成功后，token验证成功后的userId相关信息。
     * @param callback CP游戏登录成功的回调函数。
     */
    final void loginSuccess(DCToken extra, DCInitListener callback) {
        // SdkSwitchAccountRunnable sets switchAccount when the channel reports an account switch.
        // When it is set, the token goes to onSwitchAccount instead of onLoginResult.
        if (switchAccount) {
            callback.onSwitchAccount(extra);
        } else {
        	// With a bind id, the game receives a new token whose user id is the bind id.
        	// Real-name info, extra info, sign and user name are copied, and other fields stay at
        	// their defaults.
        	if(!TextUtils.isEmpty(extra.getBindId())){
        		DCToken bindTokenBean=new DCToken();
        		bindTokenBean.setUserID(extra.getBindId());
        		bindTokenBean.setRealNameInfo(extra.getRealNameInfo());
        		bindTokenBean.setExInfo(extra.getExInfo());
        		bindTokenBean.setSign(extra.getSign());
        		bindTokenBean.setUserName(extra.getUserName());
        		Log.d("DCSDK", "bindId---------给到游戏登录回调");
        		// Code 4 is the login code passed to the game in both branches.
        		callback.onLoginResult(4, bindTokenBean);
        	}else {
        		Log.d("DCSDK", "---------给到游戏登录回调");
        		callback.onLoginResult(4, extra);
			}
        }
    }

    /**
     * 退出SDK，渠道支持退出时调用渠道退出，否则直接回调onGameExit
     *
     * @param exitListener 退出回调接口
     */
    public void exitSDK(final DCExitListener exitListener) {
        // Stored so that ResultRunnable's code 36 can reach it later, besides being passed to
        // ExitRunnable.
        this.exitListener = exitListener;
        DCSDK.getInstance().runOnMainThread(new ExitRunnable(this, exitListener));
    }
    public void collectionLoginout(CollectionLoginoutBean collectionLoginoutBean) {
    	DCSDK.getInstance().runOnMainThread(new CollectionLoginoutRunnable(this,collectionLoginoutBean));
    }
	/**
	 * 支付
	 * @param context
	 * @param payParams
	 */
	public void pay(Activity context, PayParams payParams) {
		// The logged-in user id overrides any id in payParams; with no token or an empty id the
		// caller's value stays.
		DCToken userToken = DCSDK.getInstance().getUToken();
		if (userToken != null) {
			String userId = userToken.getUserID();
			if (!TextUtils.isEmpty(userId)) {
				payParams.setUserId(userId);
			}
		}
		this.payParams = payParams;

		// With a null Activity, payParams is stored but no check or payment starts and no result
		// is reported.
		if (context != null) {
			DCSDK.getInstance().setContext(context);
			DCIdCard.getInstance().getUserFcmStatusInfo(new PayFcmCallback(this, payParams));
		}
	}
    /**
     * 调用实名认证弹窗
     * @param status 实名认证控制类型
     */
    final void realName(int status) {
        // Control 1 passes (true, true), 2 passes (true, false), 0 passes (false, true);
        // RealNameCallback then re-checks the status.
        DCIdCard.getInstance().show(status > 0, status != 2, new RealNameCallback(this));
    }
    /**
     * 获取防沉迷状态，并据此决定是否继续支付
     */
    final void payGetUserFcmStatusInfo() {
        // Called by RealNameCallback after the dialog closes, so FcmStatusCallback decides the
        // payment again.
        DCIdCard.getInstance().getUserFcmStatusInfo(new FcmStatusCallback(this));
    }
    /**
     * The tip template with this key, or null when the templates have not been fetched or lack it.
     */
    static TipTemplate getTipTemplate(String key) {
        Map<String, TipTemplate> tipTemplateMap = DCSDK.getInstance().getTipTemplateMap();
        return null == tipTemplateMap ? null : tipTemplateMap.get(key);
    }
	/**
	 * 登出接口<br/>
	 */
	public void logout() {
		DCSDK.getInstance().runOnMainThread(new LogoutRunnable(this));
	}

	/**
	 * 展示账户中心界面<br/>
	 */
	public void showAccountCenter() {
		DCSDK.getInstance().runOnMainThread(new AccountCenterRunnable(this));
	}

	/**
	 * 实名注册接口<br/>
	 */
	public void realNameRegister() {
		DCSDK.getInstance().runOnMainThread(new RealNameRegisterRunnable(this));
	}
	/**
	 * 用户角色数据提交<br/>
	 * @param userExtraData 用户角色数据参数
	 */
	public void submitExtraData(UserExtraData userExtraData) {
		// As in pay, the logged-in user id replaces the caller's id only when it is non-empty.
		DCToken userToken = DCSDK.getInstance().getUToken();
		if (userToken != null) {
			String userId = userToken.getUserID();
			if (!TextUtils.isEmpty(userId)) {
				userExtraData.setUserId(userId);
			}
		}
		DCSDK.getInstance().runOnMainThread(new SubmitExtraDataRunnable(this, userExtraData));
	}
	/**
	 * Reports whether the channel supports real-name registration, not whether the user is
	 * registered.
	 */
	public boolean isRealName() {
		return DCUser.getInstance().isSupport("realNameRegister");
	}
	public boolean isLoginState(){
		return loginState;
	}
}
