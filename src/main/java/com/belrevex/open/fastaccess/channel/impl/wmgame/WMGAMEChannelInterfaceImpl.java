/*
 * Maps the framework's ChannelInterface calls onto the channel SDK and routes SDK results back to
 * the framework callbacks. The constructor parses the channel extend info into WMGAMEChannelInfo.
 * applicationInit then initializes the SDK with one callback object that handles init, login,
 * logout, pay, exit and role-event results. Payment takes two steps: pay matches the configured
 * product and saves callback info, and onSaveCallbackInfoSuccess builds and starts the SDK order.
 * Role data from setUserExtData0 is kept and reused whenever a role event is submitted, including
 * on exit.
 */
package com.belrevex.open.fastaccess.channel.impl.wmgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.belrevex.open.fastaccess.channel.AbstractChannelInterfaceImpl;
import com.belrevex.open.fastaccess.channel.BuildPackageInfo;
import com.belrevex.open.fastaccess.channel.ChannelInterface;
import com.belrevex.open.fastaccess.channel.ExitCallback;
import com.belrevex.open.fastaccess.channel.PayCallback;
import com.belrevex.open.fastaccess.channel.PayParams;
import com.belrevex.open.fastaccess.channel.UserLoginResponse;
import com.belrevex.open.fastaccess.channel.callback.ILoginResponse;
import com.belrevex.open.fastaccess.channel.util.LogUtil;
import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.HuoUnionPay;
import com.zenrotor.huounion.sdk.pay.Order;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;

import java.util.Map;
import java.util.UUID;

public class WMGAMEChannelInterfaceImpl extends AbstractChannelInterfaceImpl implements ChannelInterface {
    
    private final WMGAMEChannelInfo wmgameChannelInfo;
    private ExitCallback exitCallback;
    public WMGAMEChannelInterfaceImpl(BuildPackageInfo buildPackageInfo) {
        super(buildPackageInfo);
        // Parsed once. If the extend info has no product list, every later pay call fails with the
        // not-found toast.
        wmgameChannelInfo = JSON.parseObject(buildPackageInfo.getChannelInfo().getExtendInfo(),
                WMGAMEChannelInfo.class);
    }
    
    private void sdkInit(final Context context) {
        Boolean landscape = wmgameChannelInfo.getLandscape();
        // The context must be an Activity, or the cast throws ClassCastException.
        HuoUnionHelper.getInstance().init((Activity) context,new IHuoUnionSDKCallback(){
            
            @Override
            public void onExitGameResult(int i) {
                LogUtil.i("fastaccess exit code=" + i);
                // Code 1 submits role event "4" and then completes the exit. Code -1 hands the
                // exit back to the game. Code 0, any other code, and a result before the game has
                // called exit() (back pressed first, so no exit callback yet) do nothing.
                if (i != 0 && exitCallback != null) {
                    if (i == 1) {
                        submit("4");
                        exitCallback.onExitSuccess("");
                    } else if (i == -1) {
                        exitCallback.onCustomExit("");
                    } else if (i == 1) {
                        submit("4");
                        loginCallback.onLogout("");
                    }
                }
            }
            
            @Override
            public void onInitResult(int i, String s) {
                LogUtil.i("onInitResult-------------------code="+i+",s="+s);
                // Only code -1 counts as failure. Any other code, including unexpected ones,
                // reports success with the SDK message.
                if (i==-1) {
                    initCallback.onInitFail(s);
                }else {
                    initCallback.onInitSuccess(s);
                }
            }
            
            @Override
            public void onLoginFail(int i, String s) {
                LogUtil.i("onLoginFail-------------------i="+i+",s="+s);
                // The failure text joins code and message, e.g. code 5 with message "x" gives
                // "code=5,msg=x". The same text goes to sendLoginCallbck and to the game.
                String info = "code="+i+",msg="+s;
                sendLoginCallbck(info);
                loginCallback.onLoginFailed(info);
            }
            
            @Override
            public void onLoginSuccess(UserToken userToken) {
                LogUtil.i("onLoginSuccess-------------------"
                        +JSON.toJSONString(userToken));
                // The SDK's member id and token are stored in the inherited fields before
                // validateSid runs. The game learns of the login only through validateSid's
                // success or fail result.
                channelUid = userToken.cp_mem_id;
                sessionId = userToken.cp_user_token;
                HuoUnionHelper.getInstance().showFloatButton();
                validateSid(context,new ILoginResponse() {
                    
                    @Override
                    public void success(UserLoginResponse userLoginResponse) {
                        loginCallback.onLoginSuccess(userLoginResponse);
                        
                    }
                    
                    @Override
                    public void fail(String error) {
                        loginCallback.onLoginFailed(error);
                        
                    }
                });
            }
            
            @Override
            public void onLogoutFinished(int i) {
                LogUtil.i("onLogoutFinished-------------------type="+i);
                // Codes -1, 0 and 1 all report a logout to the game; any other code is only
                // logged.
                switch (i) {
                    case -1:
                    case 0:
                    case 1:
                        loginCallback.onLogout("");
                        break;
                }
               
            }
            
            @Override
            public void onPayFail(int i, String s) {
                LogUtil.i("onPayFail-------------------i="+i+",s="+s);
                String info = "code="+i+",msg="+s;
                payCallback.onFail(info);
            }
            
            @Override
            public void onPaySuccess() {
                LogUtil.i("onPaySuccess-------------------");
                payCallback.onSuccess("");
            }
            
            @Override
            public void submitRoleEventResult(int i, String s) {
                // Role-event results are only logged; nothing waits on them.
                LogUtil.i("submitRoleEventResult-------------------i="+i+",s="+s);
                
            }
            
        },landscape);
    }
    
    /**
     * Holds the last map from setUserExtData0. submit returns early until it is set, so an exit
     * before any role data sends no role event.
     */
    private Map<String, String> userExtData;
    private String eventWrok = "";
    private void submit(String action){
        if (userExtData==null) {
            return;
        }
        HuoUnionUserInfo huoUnionUserInfo = new HuoUnionUserInfo();
        huoUnionUserInfo.setEvent(action);
        // Level and VIP default to 0 when the value is missing, empty or not an integer. For
        // example, "12" gives 12, while "12a" prints the parse error and keeps 0.
        int level=0;
        String levelStr = userExtData.get("ROLE_LEVEL");
        try {
            if (!TextUtils.isEmpty(levelStr)) {
                level=Integer.parseInt(levelStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        int vip=0;
        String vipStr = userExtData.get("VIP");
        try {
            if (!TextUtils.isEmpty(vipStr)) {
                vip=Integer.parseInt(vipStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Server and role fields are copied as is and are null when the map lacks the key.
        huoUnionUserInfo.setServerId(userExtData.get("ZONE_ID"));
        huoUnionUserInfo.setServerName(userExtData.get("ZONE_NAME"));
        huoUnionUserInfo.setRoleId(userExtData.get("ROLE_ID"));
        huoUnionUserInfo.setRoleName(userExtData.get("ROLE_NAME"));
        
        huoUnionUserInfo.setRoleLevel(level);
        huoUnionUserInfo.setRoleVip(vip);
        
        LogUtil.i("submitRoleEvent before-------------"+JSON.toJSONString(huoUnionUserInfo));
        HuoUnionHelper.getInstance().submitRoleEvent(huoUnionUserInfo);
    }
    
    @Override
    protected void setUserExtData0(Context context, Map<String, String> map) {
        super.setUserExtData0(context, map);
        // Stored before submit runs so that submit reads this same map.
        userExtData = map;
        // Maps the game's ACTION code to the SDK event code: 1 (role login) to 1, 2 (level-up) to
        // 2, 3 (created role) to 3. Any other value resends the previous code, which starts out
        // empty.
        String roleType = userExtData.get("ACTION");
        if ("3".equals(roleType)) {
            eventWrok = "3";
        }else if("1".equals(roleType)){
            eventWrok = "1";
        }else if("2".equals(roleType)){
            eventWrok = "2";
        }
        submit(eventWrok);
    }
    
    
    
    @Override
    public void applicationInit(Context context) {
        super.applicationInit(context);
        sdkInit(context);
    }
    
    @Override
    public void exit(Context context, Object o, ExitCallback exitCallback) {
        this.exitCallback = exitCallback;
        // The outcome arrives later in onExitGameResult, which reads the callback stored here.
        HuoUnionHelper.getInstance().exitGame();
    }
    
    @Override
    public void login(Context context, Object o) {
        super.login(context, o);
        sendInvokeChannelLogin();
        HuoUnionHelper.getInstance().login();
    }
    @Override
    public void logout(Context context, Object o) {
        super.logout(context, o);
        HuoUnionHelper.getInstance().logout();
    }
    
    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(context, requestCode, resultCode, intent);
        HuoUnionHelper.getInstance().onActivityResult(requestCode, resultCode, intent);
    }
    
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Starts the same SDK exit flow as exit(). Its result goes to whatever callback the last
        // exit() stored, if any.
        HuoUnionHelper.getInstance().exitGame();
    }
    
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        HuoUnionHelper.getInstance().onNewIntent(intent);
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HuoUnionHelper.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
    
    @Override
    public void onRestart(Context context) {
        super.onRestart(context);
        HuoUnionHelper.getInstance().onRestart();
    }
    
    @Override
    public void onResume(Context context) {
        super.onResume(context);
        // Shows the float button only once a login response exists.
        if (userLoginResponse!=null) {
            HuoUnionHelper.getInstance().showFloatButton();
        }
    }
    
    @Override
    protected void onSaveCallbackInfoSuccess(Context context, String callbackInfo, PayParams payParams) {
        super.onSaveCallbackInfoSuccess(context, callbackInfo, payParams);
        Order huoUnionOrder = new Order();
        // The UUID made in pay() serves as both CP order id and ext. This ties the SDK order to
        // the saved callback info.
        huoUnionOrder.setCpOrderId(callbackInfo);
        huoUnionOrder.setCurrency("CNY");
        // The amount is in fen and the price in yuan, so 600 becomes 6.0. The float cast keeps the
        // fractional part that integer division would drop, e.g. 650 gives 6.5, not 6.
        huoUnionOrder.setProductPrice(((float) payParams.getAmount()) / 100);
        // storeType and itemId were set in pay() from the matched product. storeType is sent as
        // the product name.
        String storeType = payParams.getExtendParam("storeType");
        LogUtil.i("商品类型:"+storeType);
        huoUnionOrder.setProductName(storeType);
        huoUnionOrder.setExt(callbackInfo);
        huoUnionOrder.setProductCnt(1);
        huoUnionOrder.setIsStandard(2);
        huoUnionOrder.setProductDesc(payParams.getItemName());
        huoUnionOrder.setProductId(payParams.getItemId());
        LogUtil.i("pay before-------------"+JSON.toJSONString(huoUnionOrder));
        HuoUnionPay.getInstance().pay(huoUnionOrder);
    }
    
    @Override
    public void onStop(Context context) {
        super.onStop(context);
        // Hides the button only when isInit() reports true.
        if (isInit()) {
            HuoUnionHelper.getInstance().hideFloatButton();
        }
    }
    
    @Override
    public void pay(Context context, PayParams payParams, PayCallback payCallback) {
        super.pay(context, payParams, payCallback);
        //根据payParams中的itemName判断道具
        LogUtil.i("游戏传递 商品名称:"+payParams.getItemName()+",支付金额:"+payParams.getAmount());
        // The product is matched by item name plus amount in fen. An unknown product shows a toast
        // and fails the payment, so no SDK payment starts. The SDK payment is started later, in
        // onSaveCallbackInfoSuccess.
        WMGAMEChannelInfo.Pay pay = wmgameChannelInfo.getPayByNameAndAmount(payParams.getItemName(), payParams.getAmount());
        if (pay==null) {
            Toast.makeText(context, "商品不存在", Toast.LENGTH_LONG).show();
            payCallback.onFail("商品不存在");
            return;
        }
        // A fresh UUID is made for each payment attempt and later becomes the order id.
        String callbackInfo = UUID.randomUUID().toString();
        // Replaces the game's item id with the configured store id, so the SDK order carries the
        // channel's product id.
        payParams.setItemId(pay.getStoreId());
        payParams.addExtendParam("storeType",pay.getStoreType());
        saveCallbackInfo(context, callbackInfo, payParams);
        
    }
    
    
    
}
