/*
 * Connects the HuoUnion framework to the DC channel platform. It starts the platform once the
 * phone-state and storage permissions are granted, runs login, logout, pay and role reporting
 * through DCPlatform, and turns the platform's replies in initCallback into HuoUnion results. One
 * shared instance keeps state between calls and callbacks: isSwitchAccount goes into login-failure
 * reports, userId is filled by a successful login and sent with each pay, and orderId is set by
 * pay and reported when payment succeeds. It also forwards Activity lifecycle events to DCSDK and
 * routes back presses into the channel's exit flow.
 */
package com.zenrotor.huounion.dacheng;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import com.dc.sdk.DCSDK;
import com.dc.sdk.PayParams;
import com.dc.sdk.UserExtraData;
import com.dc.sdk.platform.DCExitListener;
import com.dc.sdk.platform.DCInitListener;
import com.dc.sdk.platform.DCPlatform;
import com.dc.sdk.verify.DCToken;
import com.google.gson.Gson;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.pay.HuoUnionPayFetcher;
import com.zenrotor.huounion.sdk.pay.PayInfo;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.util.LogUtils;
import com.zenrotor.huounion.sdk.util.MaterialDialogUtil;
import com.zenrotor.huounion.sdk.util.PermissionUtils;

import java.util.List;

/**
 * 说明：具体渠道类
 */
public class ChannelSDK implements IActivityListener {
    //获取权限用到的提示信息，可以自定义
    private static String hint = "游戏需要读取手机状态以及SDCard存储权限";
    /**
     * Set by UserImpl before login, logout and account switching; it is read only as the last
     * argument of login-failure reports.
     */
    private boolean isSwitchAccount = false;
    /**
     * Overwritten by every pay(PayInfoWrapper) call and read only when a success result arrives.
     */
    private String orderId;
    /**
     * Stays null until a login result of 4 arrives; pay sends it as the PayParams user id.
     */
    private String userId;
    /**
     * The holder class is initialised on first access, so the instance is created lazily, and
     * class initialisation runs once even across threads.
     */
    public static ChannelSDK getInstance() {
        return SingletonHolder.instance;
    }

    public static class SingletonHolder {
        private static ChannelSDK instance = new ChannelSDK();
    }

    /**
     * Passed to DCPlatform.init in sdkInit, so every init, login, logout and pay result from the
     * platform comes back through this one listener.
     */
    private DCInitListener initCallback = new DCInitListener() {

        //初始化回调
        public void onInitResult(int result, String msg) {
            LogUtils.i("init result.code:" + result + ";msg:" + msg);
            // 1 is reported to the framework as success (1) and 2 as failure (-1, with the
            // platform message appended); any other code is only logged.
            switch (result) {
                case 1:
                    LogUtils.i("初始化成功");
                    HuoUnionAppFetcher.onResult(1, "初始化成功");
                    break;
                case 2:
                    LogUtils.e("初始化失败:" + msg);
                    HuoUnionAppFetcher.onResult(-1, "初始化失败" + msg);
                    break;
            }
        }

        //登录回调
        public void onLoginResult(int result, DCToken dcToken) {
            LogUtils.i("onLoginResult result.code:" + result + ";dcToken:" + dcToken);
            // 4 means success and 5 means failure; any other code is only logged and nothing is
            // reported.
            switch (result) {
                case 4:
                    // Stored in the field so that later pay calls can send it as the user id.
                    userId = dcToken.getUserID();
                    String realNameInfo = dcToken.getRealNameInfo();
                    // The platform sign becomes the framework token, and the real-name info is
                    // attached as ext only when it is non-empty.
                    Mem mem = new Mem();
                    mem.setSdkToken(dcToken.getSign());
                    mem.setSdkMemId(userId);
                    if (!TextUtils.isEmpty(realNameInfo)){
                        LogUtils.i("realNameInfo="+realNameInfo);
                        mem.setSdkExt(realNameInfo);
                    }
                    HuoUnionUserFetcher.accountSuccess(mem);
                    // Real-name registration is started after the framework has been told about
                    // the login, and only when the platform says it is needed.
                    if (DCPlatform.getInstance().isRealName()){
                        //调用一次实名认证
                        DCPlatform.getInstance().realNameRegister();
                    }
                    break;
                case 5:
                    //登录失败
                    HuoUnionUserFetcher.accountResult(-1, "登录失败", isSwitchAccount);
                    break;
            }
        }

        //退出游戏回调
        public void exitSuc() {

        }

        //切换账号回调
        public void onSwitchAccount(DCToken dcToken) {
            // The switch-account and logout callbacks differ only in the code passed to
            // onLogoutFinished: 1 here and 0 in onLogout.
            HuoUnionUserFetcher.onLogoutFinished(1);
        }

        //注销回调
        public void onLogout() {
            HuoUnionUserFetcher.onLogoutFinished(0);
        }

        @Override
        public void onPayResult(int resultCode, String msg) {
            LogUtils.i("pay result. code:"+resultCode+";msg:"+msg);
            // 10 reports success with the orderId from the latest pay() call, so a second pay
            // before this callback reports the newer order. 33 and 34 are both cancels (0).
            switch (resultCode) {
                case 10:
                    // 支付成功
                    HuoUnionPayFetcher.onChannelPaySuccess(orderId);
                    break;
                case 33:
                    HuoUnionPayFetcher.onChannelPayResult(0, "支付取消");
                    break;
                // 11 is reported as a failure with -1.
                case 11:
                    // 支付失败
                    HuoUnionPayFetcher.onChannelPayResult(-1, "支付失败");
                    break;
                case 34:
                    HuoUnionPayFetcher.onChannelPayResult(0, "支付取消");
                    break;
                // Any other code is only logged above, and HuoUnionPayFetcher is not called.
                default:
                    break;
            }
        }
    };

    /**
     * UserImpl sets this to false before login and logout and to true before switchLogin.
     */
    public void setSwitchAccount(boolean switchAccount) {
        this.isSwitchAccount = switchAccount;
    }

    /**
     * Init needs both permissions. On API levels below 23 they cannot be requested at runtime, and
     * one denied for good cannot be requested again, so init fails and the settings dialog is shown.
     */
    public void sdkInitWrapper(final Activity context) {
        HuoUnionSDK.getInstance().setActivityListener(this);

        // The settings dialog, the toast and the retries all use the activity held by HuoUnionSDK,
        // not the context argument.
        final Activity mainActivity = HuoUnionSDK.getInstance().getContext();
        HuoUnionSDK.getInstance().setActivityListener(this);
        // With both permissions already granted, the platform is started at once and no request is
        // made.
        if (PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            sdkInit();
        } else if (Build.VERSION.SDK_INT < 23) {
            HuoUnionAppFetcher.onResult(-1, hint);
            MaterialDialogUtil.showAppSettingDialog(mainActivity, hint);
        } else {
            LogUtils.e("开始申请权限");
            PermissionUtils
                    .permission(Manifest.permission.READ_PHONE_STATE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    .callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(List<String> permissionsGranted) {
                            LogUtils.i("所有权限均已获得");
                            // Re-entering the wrapper finds both permissions granted and reaches
                            // sdkInit.
                            sdkInitWrapper(mainActivity);
                        }

                        @Override
                        public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                            // A permission denied for good cannot be asked for again: init fails
                            // and the settings dialog is shown, as below API level 23.
                            if (!permissionsDeniedForever.isEmpty()) {
                                HuoUnionAppFetcher.onResult(-1, hint);
                                MaterialDialogUtil.showAppSettingDialog(mainActivity, hint);
                                return;
                            }
                            // Otherwise re-entering the wrapper requests the permissions again.
                            // Init happens only once both are granted.
                            LogUtils.i("部分权限未获得，重新调起初始化获取授权");
                            //未全部授权时立即重新调起初始化获取授权
                            Toast.makeText(mainActivity, "部分权限未获得，重新调起初始化获取授权", Toast.LENGTH_SHORT).show();
                            sdkInitWrapper(mainActivity);
                        }
                    })
                    .request();
        }

    }


    /**
     * Only failures are reported here: a null activity or an exception from init gives -1. Success
     * is reported later by onInitResult.
     */
    private void sdkInit() {
        try {
            Activity mainActivity = HuoUnionSDK.getInstance().getContext();
            if (mainActivity == null) {
                HuoUnionAppFetcher.onResult(-1, "初始化失败");
                return;
            }
            DCPlatform.getInstance().init(mainActivity, initCallback);

        } catch (Exception e) {
            e.printStackTrace();
            HuoUnionAppFetcher.onResult(-1, "初始化失败");
        }
    }

    /**
     * A missing activity or an exception is reported as a login failure, carrying the current
     * switch flag; otherwise the outcome comes through onLoginResult.
     */
    public void sdkLogin() {

        Activity mainActivity = HuoUnionSDK.getInstance().getContext();
        if (mainActivity == null) {
            HuoUnionUserFetcher.accountResult(-1, "登录失败", isSwitchAccount);
            return;
        }
        try {
            DCPlatform.getInstance().login(mainActivity);
        } catch (Exception e) {
            LogUtils.e("登录失败：" + e);
            HuoUnionUserFetcher.accountResult(-1, "登录失败", isSwitchAccount);
        }
    }

    public void sdkLogout() {
        //注销接口
        DCPlatform.getInstance().logout();
    }

    /**
     * Chooses how the channel parameters are built. A non-empty ext string is first read as a
     * complete PayParams JSON. If that parse throws, the parameters are built from payInfo and the
     * same string is set as the notify URL. An empty or null ext builds them from payInfo with no
     * notify URL.
     */
    void pay(PayInfoWrapper payWrapper) {
        PayInfo payInfo = payWrapper.payInfo;
        String payNotifyUrl = payWrapper.orderInfo.getExt();
        // Set before either branch, so a later success result reports this order's id.
        orderId = payInfo.getCpOrderId();
        if (!TextUtils.isEmpty(payNotifyUrl)) {
            try {
                // Gson throws on text that is not valid JSON for PayParams, which sends control to
                // the catch and the field-by-field path.
                pay(payNotifyUrl);
            } catch (Exception e) {
                LogUtils.e("get p from old");
                pay(payInfo, payNotifyUrl);
            }

        } else {
            pay(payInfo, payNotifyUrl);

        }
    }

    /**
     * With no activity it returns without reporting anything, so no pay result reaches the
     * framework for this request.
     */
    private void pay(PayInfo payInfo, String payNotifyUrl) {
        Activity mainActivity = HuoUnionSDK.getInstance().getContext();
        if (mainActivity == null) {
            return;
        }
        // 1 stays as the price only if the conversion throws. The price goes to the channel in
        // cents (fen), rounded to the nearest fen, e.g. 6.5 → 650 and 2.1 → 210.
        int price=1;
        try {
            price = Math.round(payInfo.getProductPrice()*100);
        } catch (Exception e) {
            LogUtils.e("商品价格转化失败" + e);
        }
        PayParams payParams = new PayParams();
        /**
         * 以下属性应该具有唯一性 重要的参数
         */
        payParams.setCpOrderId(payInfo.getCpOrderId()); // 游戏订单号
        payParams.setBuyNum(payInfo.getProductCnt()); // 购买数量
        payParams.setCoinNum(100);
        // A null ext is sent as empty.
        payParams.setExtension(payInfo.getExt() == null ? "" : payInfo.getExt()); // 透传参数
        payParams.setPrice(price);// 商品价格 单位为分
        /**
         * 以下属性应该具有唯一性
         */
        payParams.setProductId(payInfo.getProductId()); // 商品id
        payParams.setProductName(payInfo.getProductName());// 商品名称
        payParams.setProductDesc(payInfo.getProductDesc());// 商品描述

        /**
         * 以下属性可选
         */
        HuoUnionUserInfo user = HuoUnionSDK.getInstance().getGameRole();
        payParams.setRoleId(user.getRoleId());// 角色id
        payParams.setRoleLevel(String.valueOf(user.getRoleLevel()));// 角色等级
        payParams.setRoleName(user.getRoleName());// 角色名字
        payParams.setServerId(user.getServerId());// 服务器id
        payParams.setServerName(user.getServerName());// 服务器名字
        payParams.setVip(user.getRoleVip() + "");// 角色vip等级
        payParams.setSignType("MD5");//签名的方式  MD5方式
        // Null unless a login succeeded earlier on this instance.
        payParams.setUserId(userId);//用户的id
        // On the fallback path this sets the string that failed to parse as the notify URL.
        if (!TextUtils.isEmpty(payNotifyUrl)) {
            payParams.setPayNotifyUrl(payNotifyUrl);// 支付回调地址
        }
        LogUtils.i("payInfo:"+new Gson().toJson(payParams));
        DCPlatform.getInstance().pay(mainActivity, payParams);

    }

    /**
     * Every PayParams field, user id included, comes from the JSON; nothing from payInfo or the
     * userId field is added.
     */
    private void pay(String payParamsJson) throws Exception {
        Activity mainActivity = HuoUnionSDK.getInstance().getContext();
        if (mainActivity == null) {
            return;
        }
        LogUtils.e("new pay:" + payParamsJson);

        PayParams payParams = new Gson().fromJson(payParamsJson, PayParams.class);
        DCPlatform.getInstance().pay(mainActivity, payParams);
    }

    public void submitRole(HuoUnionUserInfo user) {
        Activity mainActivity = HuoUnionSDK.getInstance().getContext();
        if (mainActivity == null) {
            LogUtils.e("activity为空");
            return;
        }
        // The server id is sent as the string form of its parsed integer. For example, "007" is
        // sent as "7", and a non-numeric id such as "s1" makes valueOf throw, so "1" is sent.
        int serverId=1;
        try {
            serverId = Integer.valueOf(user.getServerId());
        } catch (Exception e) {
            LogUtils.e("服务器id类型转化失败");
        }
        UserExtraData extraData = new UserExtraData();
        extraData.setRoleID(user.getRoleId());
        extraData.setRoleName(user.getRoleName());
        extraData.setRoleLevel(user.getRoleLevel() + "");
        extraData.setServerID(String.valueOf(serverId));
        extraData.setServerName(user.getServerName());
        extraData.setMoneyNum(0);
        extraData.setRoleCreateTime(user.getCreate_time());
        extraData.setRoleLevelUpTime(user.getLevelup_time());
        extraData.setVip(user.getRoleVip() + "");

        extraData.setRoleGender(1);
        // The profession fields reuse the role id and name. Money, gender and the power and party
        // fields are fixed values, the same for every role.
        extraData.setProfessionID(user.getRoleId());
        extraData.setProfessionName(user.getRoleName());
        extraData.setPower("战力");
        extraData.setPartyID("帮会，公会 ID");
        extraData.setPartyName("帮会，公会名称");
        extraData.setPartyMasterID("帮会，公会会长 ID");
        extraData.setPartyMasterName("帮会，公会会长名称");

        // Event "1" maps to data type 3, "2" to 2, "3" to 4 and "4" to 5; any other event is sent
        // as 3, the same as role login. A null event makes the string switch throw
        // NullPointerException.
        switch (user.getEvent()) {
            case "1":
                //角色登录
                extraData.setDataType(3);
                break;
            case "2":
                //角色升级
                extraData.setDataType(2);
                break;
            case "3":
                //创建角色
                extraData.setDataType(4);
                break;
            case "4":
                //退出
                extraData.setDataType(5);
                break;
            default:
                //其它类型
                extraData.setDataType(3);
        }
        LogUtils.e("上传的角色信息：" + new Gson().toJson(extraData));
        DCPlatform.getInstance().submitExtraData(extraData);
    }
    
    /**
     * Each lifecycle callback below is passed unchanged to DCSDK. They arrive because
     * sdkInitWrapper registers this object as the framework's activity listener.
     */
    @Override
    public void onPause() {
        DCSDK.getInstance().onPause();
    }

    /**
     * 这个回调方法最好在游戏主Activity中添加，然后传过来执行以下方法
     */
    @Override
    public void onNewIntent(Intent intent) {
        DCSDK.getInstance().onNewIntent(intent);
    }

    /**
     * 会在游戏执行主Activity中的onResume时执行
     */
    @Override
    public void onResume() {
        DCSDK.getInstance().onResume();
    }

    /**
     * 会在游戏执行主Activity中的onDestroy时执行
     */
    @Override
    public void onDestroy() {
        DCSDK.getInstance().onDestroy();
    }

    /**
     * 这个回调方法最好在游戏主Activity中添加，然后传过来执行以下方法
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        DCSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 会在游戏执行主Activity中的onRestart时执行
     */
    @Override
    public void onRestart() {
        DCSDK.getInstance().onRestart();
    }

    /**
     * 会在游戏执行主Activity中的onStop时执行
     */
    @Override
    public void onStop() {
        DCSDK.getInstance().onStop();
    }

    /**
     * 会在游戏执行主Activity中的onStart时执行
     */
    @Override
    public void onStart() {
        DCSDK.getInstance().onStart();
    }

    //权限请求
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        DCSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 告诉游戏是否需要覆盖游戏默认的back键处理方式
     * 返回true，游戏要覆盖back 功能，由自己来处理
     * 返回false，游戏不需要覆盖back功能
     */
    @Override
    public boolean onBackPressed() {
        // Always returns true, so the game's own back handling never runs, even when sdkExit
        // returns early because no activity is available.
        sdkExit();
        return true;
    }

    private void sdkExit() {
        final Activity mainActivity = HuoUnionSDK.getInstance().getContext();
        if (mainActivity == null) {
            LogUtils.e("mainActivity为空");
            return;
        }
        // The confirmation dialog is built only when the platform calls onGameExit.
        DCPlatform.getInstance().exitSDK(new DCExitListener() {
            @Override
            public void onGameExit() {
                // The positive button only closes the dialog and the game keeps running, and since
                // the dialog is cancelable the back key also closes it. Only the neutral button
                // ends the game.
                AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                builder.setTitle("退出确认");
                builder.setMessage("主公，现在还早，要不要再玩一会？");
                builder.setCancelable(true);
                builder.setPositiveButton("好吧", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setNeutralButton("一会再玩", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Ends the process at once.
                        System.exit(0);
                    }
                });
                builder.show();
            }
        });
    }
}
