/*
 * Stand-in for the DC channel SDK (com.dc.sdk.plugin): sign-in. There is no account service here:
 * login signs in a new user at once, and the account center switches to another one.
 */
package com.dc.sdk.plugin;

import android.app.AlertDialog;

import com.dc.sdk.CollectionLoginoutBean;
import com.dc.sdk.DCSDK;
import com.dc.sdk.UserExtraData;
import com.dc.sdk.UserParams;
import com.dc.sdk.base.IDCSDKListener;
import com.dc.sdk.base.IdCardCallBack;
import com.dc.sdk.verify.DCToken;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class DCUser {

    private static DCUser instance;
    private final Set<String> supportedFunctions = new HashSet<>(Arrays.asList(
            "exit", "showAccountCenter", "realNameRegister", "submitExtraData", "collectionLoginout"));
    private int signIns;
    private UserExtraData extraData;
    private CollectionLoginoutBean collectionLoginoutBean;

    public static DCUser getInstance() {
        if (instance == null) {
            instance = new DCUser();
        }
        return instance;
    }

    /** Test hook: the functions the channel offers; a test may add or remove names. */
    public Set<String> getSupportedFunctions() {
        return supportedFunctions;
    }

    public boolean isSupport(String name) {
        return supportedFunctions.contains(name);
    }

    public void login() {
        signIn(false);
    }

    public void logout() {
        DCSDK.getInstance().getSDKListener().onLogout();
    }

    public void exit() {
        DCSDK.getInstance().onResult(36, "退出游戏");
    }

    public void realNameRegister() {
        DCIdCard.getInstance().show(false, true, new IdCardCallBack() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onResult(String result) {
                DCIdCard.getInstance().getUserFcmStatusInfo(null);
            }
        });
    }

    /** Shows the signed-in account; its button switches to another account. */
    public void showAccountCenter() {
        DCToken token = DCSDK.getInstance().getUToken();
        new AlertDialog.Builder(DCSDK.getInstance().getContext())
                .setTitle("账号中心")
                .setMessage("当前账号：" + (token == null ? "" : token.getUserName()))
                .setPositiveButton("切换账号", (dialog, which) -> {
                    DCSDK.getInstance().getSDKListener().onSwitchAccount();
                    DCSDK.getInstance().runOnMainThread(() -> signIn(true));
                })
                .setNegativeButton("关闭", null)
                .show();
    }

    public void submitExtraData(UserExtraData extraData) {
        this.extraData = extraData;
    }

    /** Test hook: the role data submitted last. */
    public UserExtraData getExtraData() {
        return extraData;
    }

    public void collectionLoginout(CollectionLoginoutBean collectionLoginoutBean) {
        this.collectionLoginoutBean = collectionLoginoutBean;
    }

    /** Test hook: the login-out data collected last. */
    public CollectionLoginoutBean getCollectionLoginoutBean() {
        return collectionLoginoutBean;
    }

    private void signIn(boolean switchAccount) {
        String userId = String.valueOf(10000 + ++signIns);
        DCToken token = new DCToken();
        token.setSuc(true);
        token.setUserID(userId);
        token.setUserName("dc" + userId);
        token.setSign(Integer.toHexString((userId + System.currentTimeMillis()).hashCode()));
        DCSDK.getInstance().setUToken(token);
        UserParams userParams = new UserParams(userId, token.getUserName());
        IDCSDKListener listener = DCSDK.getInstance().getSDKListener();
        if (switchAccount) {
            listener.onSwitchAccount(userParams);
        } else {
            listener.onLoginResult(userParams);
        }
        listener.onAuthResult(token);
    }
}
