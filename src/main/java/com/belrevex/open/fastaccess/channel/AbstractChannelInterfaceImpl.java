/*
 * Gives channel subclasses the shared login and pay steps. For login, a subclass sets channelUid
 * and sessionId and calls validateSid, whose ILoginResponse receives the parsed UserLoginResponse.
 * For payment, saveCallbackInfo stores the order and, on success, runs the
 * onSaveCallbackInfoSuccess hook, which only logs by default. Both requests go through HttpTask,
 * so their answers arrive on the UI thread and the Context must be an Activity. The two static
 * fields are shared by all instances.
 */
package com.belrevex.open.fastaccess.channel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.belrevex.open.fastaccess.channel.callback.CommonCallback;
import com.belrevex.open.fastaccess.channel.callback.ILoginResponse;
import com.belrevex.open.fastaccess.channel.callback.LoginCallback;
import com.belrevex.open.fastaccess.channel.callback.RealNameAuthCallBack;
import com.belrevex.open.fastaccess.channel.util.AsyncHttpResponse;
import com.belrevex.open.fastaccess.channel.util.HttpTask;
import com.belrevex.open.fastaccess.channel.util.LogUtil;
import com.belrevex.open.fastaccess.channel.util.RsaUtil;
import com.belrevex.open.fastaccess.channel.util.Strings;

import java.util.HashMap;
import java.util.Map;

/**
 * Base of the channel implementations: the platform's part of login (validation of the channel's
 * uid and session on the access server) and of payment (the order's callback info is saved on the
 * access server before the channel's payment starts). The lifecycle calls do nothing here.
 */
public abstract class AbstractChannelInterfaceImpl implements ChannelInterface {

    /**
     * Set by the constructor, so it is the settings of the channel that FastSdk created last.
     */
    public static BuildPackageInfo buildPackageInfo;

    /**
     * The last successful login, null until then.
     */
    public static UserLoginResponse userLoginResponse;

    /**
     * Filled in by the subclass. validateSid logs it and sends it as channelUid.
     */
    protected String channelUid;
    /**
     * Sent as sid by validateSid; it is not checked before sending.
     */
    protected String sessionId;
    protected InitCallback initCallback;
    protected LoginCallback loginCallback;
    /**
     * Set by pay. A failed saveCallbackInfo answers through it, so it is always the callback of
     * the latest pay call.
     */
    protected PayCallback payCallback;
    /**
     * False until the wrapped onInitSuccess runs; nothing here sets it back to false.
     */
    private boolean init;

    /**
     * Overwrites the static settings, so every instance and every static use sees the settings of
     * the newest channel.
     */
    public AbstractChannelInterfaceImpl(BuildPackageInfo buildPackageInfo) {
        AbstractChannelInterfaceImpl.buildPackageInfo = buildPackageInfo;
    }

    /**
     * The channel answers the game's callback through this one, which also records a success for
     * isInit.
     */
    @Override
    public void setInitCallback(final InitCallback initCallback) {
        // Wraps the game's callback instead of storing it, so a success can be recorded before the
        // game hears of it.
        this.initCallback = new InitCallback() {
            @Override
            public void onInitFail(String msg) {
                initCallback.onInitFail(msg);
            }

            @Override
            public void onInitSuccess(String msg) {
                // Set before the game's handler runs, so isInit is already true if that handler
                // checks it.
                init = true;
                initCallback.onInitSuccess(msg);
            }
        };
    }

    @Override
    public void setLoginCallback(LoginCallback loginCallback) {
        this.loginCallback = loginCallback;
    }

    public boolean isInit() {
        return init;
    }

    @Override
    public ChannelInfo getChannelInfo() {
        // Comes from the static settings, not from this instance.
        return buildPackageInfo.getChannelInfo();
    }

    @Override
    public void applicationInit(Context context) {
        LogUtil.i("applicationInit " + getChannelInfo().getChannel());
    }

    /**
     * Empty here; a subclass must override it for login to do anything.
     */
    @Override
    public void login(Context context, Object o) {
    }

    @Override
    public void logout(Context context, Object o) {
    }

    /**
     * Keeps the callback for the channel's answer. A valid test-pay flag file may change the
     * params (see RsaUtil.changeTestPay).
     */
    @Override
    public void pay(Context context, PayParams payParams, PayCallback payCallback) {
        // Kept before RsaUtil.changeTestPay runs, so a later failed save of the callback info can
        // answer through it.
        this.payCallback = payCallback;
        RsaUtil.changeTestPay(context, payParams, this);
    }

    /**
     * Role data and the game's stage events go to the platform's tracking, then to the channel.
     */
    @Override
    public void setUserExtData(Context context, Map<String, String> map) {
        // Tracking logs the map before the channel sees it. Channel-specific handling goes in
        // setUserExtData0, which is empty here.
        LogUtil.bi("setUserExtData " + map);
        setUserExtData0(context, map);
    }

    protected void setUserExtData0(Context context, Map<String, String> map) {
    }

    protected void sendInvokeChannelLogin() {
        LogUtil.bi("invoke channel login " + getChannelInfo().getChannel());
    }

    protected void sendLoginCallbck(String info) {
        LogUtil.bi("channel login callback " + getChannelInfo().getChannel() + " " + info);
    }

    /**
     * Asks the access server to validate channelUid and sessionId. A good answer's value is the
     * platform's login, which is kept in userLoginResponse; anything else reaches fail.
     */
    protected void validateSid(Context context, final ILoginResponse response) {
        // Logs the uid before the request, so tracking records every validation attempt, including
        // ones that fail.
        sendLoginCallbck("channelUid=" + channelUid);
        Map<String, String> params = new HashMap<String, String>();
        // productId and id are Integers. The "" + prefix turns a null into the text null instead
        // of throwing.
        params.put("productId", "" + getChannelInfo().getProductId());
        params.put("channelId", "" + getChannelInfo().getId());
        params.put("channel", getChannelInfo().getChannel());
        // channelUid and sessionId are not checked. HttpTask.form sends a null value as the text
        // null through String.valueOf.
        params.put("channelUid", channelUid);
        params.put("sid", sessionId);
        // The cast requires an Activity, because HttpTask posts the answer with runOnUiThread.
        new HttpTask((Activity) context, new AsyncHttpResponse() {
            @Override
            public void getMsg(int status, String msg) {
                LogUtil.d("validateSid status=" + status + ",msg=" + msg);
                // Success needs status 1 and a non-empty body. An error body, an exception's text
                // or an empty 200 answer all go to fail.
                if (status == 1 && !Strings.isNullOrEmpty(msg)) {
                    // The body is parsed twice, because its value field holds the login as JSON
                    // text. SupportNonPublicField fills UserLoginResponse's private fields, which
                    // have no setters.
                    userLoginResponse = JSON.parseObject(JSON.parseObject(msg).getString("value"), UserLoginResponse.class,
                            Feature.SupportNonPublicField);
                    // The static field is set before this call, so the game's handler can already
                    // read it.
                    response.success(userLoginResponse);
                } else {
                    response.fail(msg);
                }
            }
        }).setUrl(buildPackageInfo.getAccessOpenApiUrl() + "/user/validateSid.hl").setParams(params).execute();
    }

    /**
     * Saves the order (callbackInfo is its id) with the game's callback info on the access server,
     * which hands it to the game's server when the channel notifies the payment.
     */
    protected void saveCallbackInfo(final Context context, final String callbackInfo, final PayParams payParams) {
        // Always a form POST, since this map is never empty.
        Map<String, String> params = new HashMap<String, String>();
        // The callbackInfo argument is the order id. The game's own callback info comes from
        // payParams.
        params.put("orderId", callbackInfo);
        params.put("callbackInfo", "" + payParams.getCallbackInfo());
        // Before any successful login the uid is sent as -1.
        params.put("uid", userLoginResponse == null ? "-1" : "" + userLoginResponse.getUid());
        params.put("productId", "" + getChannelInfo().getProductId());
        params.put("channelId", "" + getChannelInfo().getId());
        params.put("itemId", "" + payParams.getItemId());
        params.put("itemName", "" + payParams.getItemName());
        // The amount is in fen, so a 6 yuan item goes as 600.
        params.put("amount", "" + payParams.getAmount());
        params.put("count", "" + payParams.getCount());
        new HttpTask((Activity) context, new AsyncHttpResponse() {
            @Override
            public void getMsg(int status, String msg) {
                LogUtil.d("saveCallbackInfo status=" + status + ",msg=" + msg);
                // The same rule as in validateSid: status 1 with a non-empty body runs the hook,
                // and anything else goes to payCallback.onFail with the error text.
                if (status == 1 && !Strings.isNullOrEmpty(msg)) {
                    onSaveCallbackInfoSuccess(context, callbackInfo, payParams);
                } else {
                    payCallback.onFail(msg);
                }
            }
        }).setUrl(buildPackageInfo.getAccessOpenApiUrl() + "/pay/saveCallbackInfo.hl").setParams(params).execute();
    }

    /**
     * Runs on the UI thread after the access server has stored the order; a subclass overrides it
     * to continue the payment.
     */
    protected void onSaveCallbackInfoSuccess(Context context, String callbackInfo, PayParams payParams) {
        LogUtil.i("saveCallbackInfo success " + callbackInfo);
    }

    /**
     * The callback info of a test payment: the test's callback with the game's own callback info.
     */
    public String getCallBackInfo(String callback, boolean testPay, String callbackInfo) {
        // Example: callback cb, testPay true and callbackInfo x give a JSON object with those
        // three keys and values.
        JSONObject json = new JSONObject();
        json.put("callback", callback);
        json.put("testPay", testPay);
        json.put("callbackInfo", callbackInfo);
        return json.toJSONString();
    }

    @Override
    public void getRealNameAuth(Activity activity, RealNameAuthCallBack callBack, boolean b) {
        // Answers at once on the calling thread; a channel that supports real-name checks
        // overrides this.
        callBack.notSupport();
    }

    @Override
    public boolean hasFunctionCode(int code) {
        // Reports no special functions; a subclass that adds one overrides both this and
        // invokeSpecialFunction.
        return false;
    }

    @Override
    public void invokeSpecialFunction(int code, CommonCallback callback) {
        // Only logs; the callback is never called here.
        LogUtil.w("invokeSpecialFunction not support:" + code);
    }

    /**
     * These lifecycle hooks are empty; FastSdk forwards the activity's calls to them once a
     * channel exists.
     */
    @Override
    public void onResume(Context context) {
    }

    @Override
    public void onPause(Context context) {
    }

    @Override
    public void onStart(Context context) {
    }

    @Override
    public void onStop(Context context) {
    }

    @Override
    public void onRestart(Context context) {
    }

    @Override
    public void onDestroy(Context context) {
    }

    @Override
    public void onNewIntent(Intent intent) {
    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent intent) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    @Override
    public void onConfigurationChanged(Context context, Configuration configuration) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public void onBackPressed() {
    }
}
