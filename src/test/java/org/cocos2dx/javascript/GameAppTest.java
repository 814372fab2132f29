/*
 * Calls SDKFacade's jobs as the script does and checks what results: lines sent to the script,
 * what the DC plug-in singletons recorded, toasts, dialogs, hl_bi log entries and started
 * activities. role and pay build the script's JSON, with every value as a string; pay is also used
 * by GameAppRulesTest. GameAppTestBase supplies the activity, the access server and the script
 * list, and settle() follows each job so the work it queued has run before anything is checked.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;

import com.alvelix.huluwa.belrevex.wxapi.WXEntryActivity;
import com.belrevex.open.fastaccess.channel.AbstractChannelInterfaceImpl;
import com.dc.sdk.plugin.DCPay;
import com.dc.sdk.plugin.DCUser;
import com.mimenix.game.sdk.thirdpartysdk.BelrevexSDK;
import com.zenrotor.huounion.sdk.HuoUnionSDK;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Locale;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * The jobs of the game app, called through SDKFacade as the script calls them.
 */
public class GameAppTest extends GameAppTestBase {

    /**
     * Only dataType and level vary; the role id, name and zone are fixed.
     */
    static String role(String dataType, String level) {
        return "{\"dataType\":\"" + dataType + "\",\"roleId\":\"1001\",\"roleName\":\"hero\",\"level\":\"" + level
                + "\",\"zoneId\":\"1\",\"zoneName\":\"S1\",\"balance\":\"0\",\"vip\":\"0\",\"partyName\":\"\"}";
    }

    /**
     * One unit of item 1 under billno B1001, with the price in yuan.
     */
    static String pay(String title, String price) {
        return "{\"billno\":\"B1001\",\"item_id\":\"1\",\"billno_title\":\"" + title + "\",\"price\":\"" + price + "\",\"amount\":\"1\"}";
    }

    @Test
    public void initGivesTheBiChannelAndALoginBeforeItLogsInOnceInitDone() throws Exception {
        // With init not yet done, a login is held: nothing reaches the script until init, which
        // then sends its line followed by the held login.
        BelrevexSDK.isSdkInitSuccess = false;
        SDKFacade.sdkLogin();
        settle();
        assertEquals(0, script.size());

        SDKFacade.sdkInit();
        settle();
        assertEquals("vega.sdks.instance.onInit('wmgame_dc')", script.get(0));
        String login = script.get(1);
        assertTrue(login, login.startsWith("vega.sdks.instance.onLogin('{\"result\":0,\"params\":{"));
        // The JSON runs from the first '{' to the last quote, which ends the script call's
        // argument.
        JSONObject params = new JSONObject(login.substring(login.indexOf('{'), login.lastIndexOf('\''))).getJSONObject("params");
        assertEquals(String.valueOf(AbstractChannelInterfaceImpl.userLoginResponse.getUid()), params.getString("uid"));
        assertEquals(AbstractChannelInterfaceImpl.userLoginResponse.getAccessToken(), params.getString("accessToken"));
        assertEquals("wmgame", params.getString("channel"));
        assertEquals("2088", params.getString("productId"));
        // the start: the channel application got the app, and SDKTalkingData read the manifest's appid
        assertSame(activity.getApplication(), HuoUnionSDK.getInstance().getApplication());
        assertEquals("100001", PurchaseConfig.appId);
    }

    @Test
    public void aLoginThatFailsTellsTheScript() throws Exception {
        // With the access server stopped, the login cannot complete and the script gets result 1.
        access.stop();
        SDKFacade.sdkLogin();
        settle();
        assertEquals(Arrays.asList("vega.sdks.instance.onLogin('{\"result\":1}')"), script);
    }

    @Test
    public void roleDataReachesTheChannelAndStageEventsReachFastSdk() throws Exception {
        String[] types = {"createrole", "levelup", "loginGameRole"};
        int[] dcTypes = {4, 2, 3}; // the DC channel's 创建角色, 角色升级, 角色登录
        for (int i = 0; i < types.length; i++) {
            // createrole becomes 4, levelup 2 and loginGameRole 3 in the channel's extra data.
            SDKFacade.sdkSetData(role(types[i], "2"));
            settle();
            assertEquals(types[i], dcTypes[i], DCUser.getInstance().getExtraData().getDataType());
        }

        // Cleared so only these jobs' entries are searched; PHYLUM runs 4 to 10 in call order, and
        // the status "0" gives start and ok.
        ShadowLog.clear();
        SDKFacade.sdkGameLogo();
        SDKFacade.sdkCheckVersion();
        SDKFacade.sdkBeginHotUpdate("0");
        SDKFacade.sdkEndHotUpdate("0");
        SDKFacade.sdkLaunchGame();
        SDKFacade.sdkOpenAnnouncement();
        SDKFacade.sdkCloseAnnouncement();
        settle();
        StringBuilder bi = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("hl_bi")) {
            bi.append(item.msg).append('\n');
        }
        for (String event : Arrays.asList("{PHYLUM=4, ACTION=splash, CLASSFIELD=}", "{PHYLUM=5, ACTION=checkversion, CLASSFIELD=}",
                "{PHYLUM=6, ACTION=hotupdate, CLASSFIELD=start}", "{PHYLUM=7, ACTION=hotupdate_result, CLASSFIELD=ok}",
                "{PHYLUM=8, ACTION=launch-game, CLASSFIELD=}", "{PHYLUM=9, ACTION=announcement_open, CLASSFIELD=}",
                "{PHYLUM=10, ACTION=announcement_close, CLASSFIELD=}")) {
            // Found by indexOf, so the text around each map and the order of entries do not
            // matter.
            assertTrue(event + " in " + bi, bi.indexOf(event) >= 0);
        }
    }

    @Test
    public void payAnswersUnpaidPaidAndUnknownProduct() throws Exception {
        // Unpaid by default gives '1', a paid pay gives '0', and an unknown product gives a toast
        // and another '1'.
        SDKFacade.sdkPay(pay("60钻石", "6"));
        settle();
        assertEquals(Arrays.asList("vega.sdks.instance.onPay('1')"), script);

        DCPay.getInstance().setNextPaid(true);
        SDKFacade.sdkPay(pay("60钻石", "6"));
        settle();
        assertEquals("vega.sdks.instance.onPay('0')", script.get(1));

        SDKFacade.sdkPay(pay("no such product", "6"));
        settle();
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("vega.sdks.instance.onPay('1')", "vega.sdks.instance.onPay('0')",
                "vega.sdks.instance.onPay('1')"), script);
    }

    @Test
    public void logoutTellsTheScriptAndExitAndBackShowTheExitDialog() throws Exception {
        SDKFacade.sdkLogout();
        settle();
        assertEquals(Arrays.asList("vega.sdks.instance.onLogout('0')"), script);

        SDKFacade.sdkExitGame();
        settle();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(exit.isShowing());
        assertEquals("退出确认", shadowOf(exit).getTitle());
        exit.dismiss();

        // Back opens a new exit dialog, a different object from the one dismissed above.
        activity.onBackPressed();
        settle();
        AlertDialog back = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(exit, back);
        assertTrue(back.isShowing());
        assertEquals("退出确认", shadowOf(back).getTitle());
    }

    @Test
    public void deviceChannelAlbumsAudioAndVivoGameCenter() throws Exception {
        // The device info has eight keys, and CpuCores comes from availableProcessors.
        JSONObject info = new JSONObject(SDKFacade.getDeviceInfo());
        assertEquals(8, info.length());
        assertEquals(String.valueOf(Runtime.getRuntime().availableProcessors()), info.getString("CpuCores"));
        assertFalse(SDKFacade.getDeviceCpuABI().isEmpty());
        assertEquals("true", SDKFacade.isAndroidEmulator()); // no dialer, as on an emulator
        // China gives zh_CN, CN and url index 0, while the US gives index 1; the default locale
        // stays changed after this test.
        Locale.setDefault(Locale.CHINA);
        assertEquals(Arrays.asList("zh_CN", "CN", "0"), Arrays.asList(SDKFacade.getLocale(), SDKFacade.getReleaseAreaType(), SDKFacade.getUrlIndex()));
        Locale.setDefault(Locale.US);
        assertEquals("1", SDKFacade.getUrlIndex());
        assertEquals(Arrays.asList("wmgame_dc", "wmgame", "1021", "2088"), Arrays.asList(SDKFacade.regetBiChannel(),
                SDKFacade.regetChannel(), SDKFacade.regetChannelId(), SDKFacade.regetProductId()));

        // With no file in the app's belrevex folder there is no toast; once the file exists, the
        // save succeeds and shows a toast.
        SDKFacade.onSaveUserInfoToAlbums("account.png");
        settle();
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        File dir = new File(activity.getFilesDir(), "belrevex");
        dir.mkdirs();
        new FileOutputStream(new File(dir, "account.png")).close();
        SDKFacade.onSaveUserInfoToAlbums("account.png");
        settle();
        assertEquals("成功保存图片信息", ShadowToast.getTextOfLatestToast());

        AudioManager audio = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // The request and the abandon both go through the activity's AudioManager, whose shadow
        // records them.
        SDKFacade.requestAudioFocus();
        assertNotNull(shadowOf(audio).getLastAudioFocusRequest());
        SDKFacade.abandonAudioFocus();
        assertNotNull(shadowOf(audio).getLastAbandonedAudioFocusListener());

        assertEquals("false", SDKFacade.isVivoGameCenterStart());
        Intent fromVivo = new Intent().putExtra(Intent.EXTRA_REFERRER_NAME, "android-app://com.vivo.game");
        // The referrer extra on a new AppActivity marks the start as coming from the game center,
        // and AppActivity.getInstance() is then this activity.
        Robolectric.buildActivity(AppActivity.class, fromVivo).setup();
        assertEquals("true", SDKFacade.isVivoGameCenterStart());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.vivo.game");
        ResolveInfo resolve = new ResolveInfo();
        resolve.activityInfo = new android.content.pm.ActivityInfo();
        resolve.activityInfo.packageName = "com.vivo.game";
        resolve.activityInfo.name = "com.vivo.game.Main";
        // A launcher activity is registered for the package so the jump resolves; the started
        // intent is read from the last AppActivity built.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(launcher, resolve);
        SDKFacade.jumpToVivoGameCenter();
        assertEquals("com.vivo.game", shadowOf(AppActivity.getInstance()).getNextStartedActivity().getComponent().getPackageName());
    }

    @Test
    public void shareReachesTheClientOrSaysItIsMissingAndWXEntryOpens() throws Exception {
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        // Installing the package makes a share to "weixin" find its client: the intent is aimed at
        // that package and a success toast shows.
        shadowOf(activity.getPackageManager()).installPackage(weixin);
        File image = new File(activity.getFilesDir(), "share.png");
        new FileOutputStream(image).close();

        ShareManager.shareImage(image.getPath(), "weixin");
        settle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertEquals("com.tencent.mm", shadowOf(activity).getNextStartedActivity().getPackage());

        // No package is installed for "qq", so the share shows the missing-client toast.
        ShareManager.shareImage(image.getPath(), "qq");
        settle();
        assertEquals("分享失败,未找到对应的客户端,建议安装后重新进行尝试", ShadowToast.getTextOfLatestToast());

        ShareManager.shareText("come and play", "weixin_circle");
        assertEquals("come and play", shadowOf(activity).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));

        // WXEntryActivity finishes itself during setup.
        assertTrue(Robolectric.buildActivity(WXEntryActivity.class).setup().get().isFinishing());
    }
}
