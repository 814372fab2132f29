/*
 * Stand-in for the DC channel SDK (com.dc.sdk.plugin): anti-addiction (real-name) status, tip
 * templates and dialogs. There is no status service here: the status is the one a test set, by
 * default one that needs no anti-addiction.
 */
package com.dc.sdk.plugin;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.dc.sdk.DCSDK;
import com.dc.sdk.TipTemplate;
import com.dc.sdk.UserFcmStatusInfo;
import com.dc.sdk.base.IdCardCallBack;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class DCIdCard {

    private static DCIdCard instance;
    private UserFcmStatusInfo userFcmStatusInfo = new UserFcmStatusInfo();

    public static DCIdCard getInstance() {
        if (instance == null) {
            instance = new DCIdCard();
        }
        return instance;
    }

    /** Test hook: the status that the next queries answer. */
    public void setUserFcmStatusInfo(UserFcmStatusInfo userFcmStatusInfo) {
        this.userFcmStatusInfo = userFcmStatusInfo;
    }

    public void getListFcmTipTemplate() {
        Map<String, TipTemplate> tipTemplateMap = new HashMap<>();
        tipTemplateMap.put("SMRZ", new TipTemplate("您尚未实名认证，未实名用户每日可游戏%s，请尽快完成实名认证。"));
        tipTemplateMap.put("RZZXZ", new TipTemplate("您的实名认证正在审核中，审核期间暂时无法进入游戏。"));
        tipTemplateMap.put("DYXXZF", new TipTemplate("根据国家规定，您低于最小年龄，无法充值。"));
        DCSDK.getInstance().setTipTemplateMap(tipTemplateMap);
    }

    public void getUserFcmStatusInfo(final IdCardCallBack callBack) {
        DCSDK.getInstance().setUserFcmStatusInfo(userFcmStatusInfo);
        if (callBack != null) {
            final String result = new Gson().toJson(userFcmStatusInfo);
            DCSDK.getInstance().runOnMainThread(() -> callBack.onResult(result));
        }
    }

    /**
     * The real-name dialog. A mandatory one can't be closed with back; one that isn't cancelable
     * has no cancel button.
     */
    public void show(boolean mandatory, boolean cancelable, final IdCardCallBack callBack) {
        final EditText realNameInput = new EditText(DCSDK.getInstance().getContext());
        realNameInput.setHint("姓名 身份证号");
        AlertDialog.Builder builder = new AlertDialog.Builder(DCSDK.getInstance().getContext())
                .setTitle("实名认证")
                .setView(realNameInput)
                .setCancelable(!mandatory)
                .setOnCancelListener(dialog -> callBack.onCancel())
                .setPositiveButton("提交", (dialog, which) -> callBack.onResult(realNameInput.getText().toString()));
        if (cancelable) {
            builder.setNegativeButton("取消", (dialog, which) -> callBack.onCancel());
        }
        builder.show();
    }

    /** The stand-in shows the same notice whether the real-name step is mandatory or not. */
    public void showAntiAddiction(boolean mandatory, boolean cancelable, boolean mandatoryAuthentication,
                                  String message, String buttonText, View.OnClickListener listener) {
        showAntiAddiction(mandatory, cancelable, message, buttonText, listener);
    }

    /** A notice with one button; its click closes the notice and goes to the listener. */
    public void showAntiAddiction(boolean mandatory, boolean cancelable, String message, String buttonText,
                                  final View.OnClickListener listener) {
        final AlertDialog dialog = new AlertDialog.Builder(DCSDK.getInstance().getContext())
                .setTitle("防沉迷提示")
                .setMessage(message)
                .setCancelable(cancelable)
                .setPositiveButton(buttonText, null)
                .show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(view -> {
            dialog.dismiss();
            listener.onClick(view);
        });
    }

    /** The stand-in counts no play time. */
    public void initTimer() {
    }

    /** The stand-in has no server to collect active data. */
    public void userCollectUserActiveData(int type) {
    }
}
