/*
 * Decides, after a successful token check, whether login completes at once or first passes through
 * anti-addiction prompts. AuthResultRunnable creates it and hands it to
 * DCIdCard.getUserFcmStatusInfo. onResult then reads the status and tip templates held by DCSDK
 * and branches on authentication status, used duration and duration threshold. Each branch ends in
 * one of three ways: DCPlatform.loginSuccess with the stored token, a DCIdCard dialog or posted
 * runnable whose callback carries the login on, or result 5 on an empty response.
 */
package com.dc.sdk.platform;

import android.text.TextUtils;

import com.dc.sdk.DCSDK;
import com.dc.sdk.TipTemplate;
import com.dc.sdk.UserFcmStatusInfo;
import com.dc.sdk.base.IdCardCallBack;
import com.dc.sdk.plugin.DCIdCard;

import java.util.Map;

class AuthFcmCallback implements IdCardCallBack {

    /**
     * Holds the token and the DCSdkListener whose platform and game callback every exit path uses;
     * the dialog callbacks reach them through this field.
     */
    final AuthResultRunnable runnable;

    AuthFcmCallback(AuthResultRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void onCancel() {
        // A cancelled status fetch does not block login; the token is passed on as if no check
        // were needed.
        runnable.sdkListener.platform.loginSuccess(runnable.authResult, runnable.sdkListener.callback);
    }

    @Override
    public void onResult(String result) {
        // Only emptiness of result is tested; the status fields come from DCSDK, not from this
        // string.
        if (!TextUtils.isEmpty(result)) {
            Map<String, TipTemplate> tipTemplateMap = DCSDK.getInstance().getTipTemplateMap();
            UserFcmStatusInfo userFcmStatusInfo = DCSDK.getInstance().getUserFcmStatusInfo();
            // A missing status, a status that does not need the check, or no template map all lead
            // straight to login success.
            if (null == userFcmStatusInfo || !userFcmStatusInfo.isNeedFcm() || null == tipTemplateMap) {
                runnable.sdkListener.platform.loginSuccess(runnable.authResult, runnable.sdkListener.callback);
                return ;
            }
            // May be null. It is only read in the zero-duration, threshold-set branch, which
            // needs it for the timed notice.
            TipTemplate tipTemplate = tipTemplateMap.get("SMRZ");
            // The timer is started for each account that gets past the early return, before any
            // branch on authentication status.
            DCIdCard.getInstance().initTimer();
            // Status 0 leads to real-name dialogs, status 2 to the limit check, and any other
            // value logs in directly.
            if (userFcmStatusInfo.getAuthenticationStatus() == 0) {
                int controlAuthentication;
                if (userFcmStatusInfo.getUsedDuration() == 0) {
                    // A threshold of -1, or no SMRZ template for the notice, skips the timed
                    // notice and goes straight to the real-name dialog.
                    if (userFcmStatusInfo.getDurationThreshold() != -1 && null != tipTemplate) {
                        // Any nonzero control value makes the notice mandatory.
                        boolean isMandatoryAuthentication = userFcmStatusInfo.getControlAuthentication() != 0;
                        // The threshold is divided by 60 with integer division before the suffix
                        // is appended, e.g. 5400 gives 90 and 90 gives 1.
                        DCIdCard.getInstance().showAntiAddiction(true,
                                true,
                                isMandatoryAuthentication, 
                                String.format(tipTemplate.getTipMessage(), DCSDK.getInstance().getUserFcmStatusInfo().getDurationThreshold() / 60 + "分钟"),
                                "立即实名认证",new ControlAuthClickListener(this, userFcmStatusInfo));
                        return;
                    }
                    controlAuthentication = userFcmStatusInfo.getControlAuthentication();
                    // Control 0 passes (false, true), 1 passes (true, true), 2 passes (true,
                    // false); a negative value behaves like 0.
                    DCIdCard.getInstance().show(controlAuthentication > 0,
                            controlAuthentication != 2,
                            new NoThresholdRealNameCallback(this));
                    return;
                }

                if (userFcmStatusInfo.getDurationThreshold() != -1) {
                    // The comparison is strict, so used duration 3600 with threshold 3600 still
                    // logs in without a dialog.
                    if (userFcmStatusInfo.getUsedDuration() > userFcmStatusInfo.getDurationThreshold()) {
                        controlAuthentication = userFcmStatusInfo.getControlAuthentication();
                        DCIdCard.getInstance().show(controlAuthentication > 0,
                                controlAuthentication != 2,
                                new OverDurationRealNameCallback(this));
                    } else {
                        runnable.sdkListener.platform.loginSuccess(runnable.authResult, runnable.sdkListener.callback);
                    }
                } else {
                    // With threshold -1 and some used duration, the real-name dialog is always
                    // shown, whatever the duration.
                    controlAuthentication = userFcmStatusInfo.getControlAuthentication();
                    DCIdCard.getInstance().show(controlAuthentication > 0,
                            controlAuthentication != 2,
                            new PlayedNoThresholdRealNameCallback(this));
                }
            } else if (userFcmStatusInfo.getAuthenticationStatus() == 2) {
                if (null != userFcmStatusInfo && userFcmStatusInfo.isLimitInAuthentication()) {
                    // The login continues only through the tip dialog that LimitTipRunnable shows
                    // on the main thread.
                    DCSDK.getInstance().runOnMainThread(new LimitTipRunnable(this));
                } else {
                    DCIdCard.getInstance().initTimer();
                    runnable.sdkListener.platform.loginSuccess(runnable.authResult, runnable.sdkListener.callback);
                }
            } else {
                runnable.sdkListener.platform.loginSuccess(runnable.authResult, runnable.sdkListener.callback);
            }
        } else {
            // Code 5 is the value ResultRunnable maps to onLoginResult(5, null), a login result
            // with no token.
            DCSDK.getInstance().onResult(5, "防沉迷信息获取接口请求失败");
        }
    }
}
