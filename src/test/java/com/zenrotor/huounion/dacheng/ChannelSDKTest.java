/*
 * Drives the DC channel plug-in through HuoUnionHelper, HuoUnionPay and HuoUnionSDK under
 * Robolectric, and checks each result the game gets by turning every IHuoUnionSDKCallback call
 * into a string in events. The DC and HuoUnion singletons outlive a test, so setUp puts back the
 * state every test assumes: both permissions granted, a fixed set of supported DCUser functions,
 * fresh fcm info and an unpaid next pay. It then runs one init with this activity and game, drains
 * the main looper and clears events, so each test sees only its own results. The calls leave their
 * work on the main looper, and tests assert only after idle() has run it.
 */
package com.zenrotor.huounion.dacheng;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.AlertDialog.BUTTON_NEUTRAL;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;

import com.dc.sdk.DCSDK;
import com.dc.sdk.PayParams;
import com.dc.sdk.UserExtraData;
import com.dc.sdk.UserFcmStatusInfo;
import com.dc.sdk.plugin.DCIdCard;
import com.dc.sdk.plugin.DCPay;
import com.dc.sdk.plugin.DCUser;
import com.dc.sdk.verify.DCToken;
import com.zenrotor.huounion.sdk.HuoUnionHelper;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.HuoUnionPay;
import com.zenrotor.huounion.sdk.pay.Order;
import com.zenrotor.huounion.sdk.plugin.IHuoUnionSDKCallback;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

/** The channel plug-in as the HuoUnion union SDK (stand-in) loads and drives it. */
@RunWith(RobolectricTestRunner.class)
public class ChannelSDKTest {

    /**
     * The permissions init asks for, in the order the request must carry them; answerPermissions
     * checks that order and answers both with one result.
     */
    private static final String[] PERMISSIONS = {READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE};
    /**
     * What a successful init records: code 1 and its message, as Game.onInitResult formats them.
     */
    private static final String INIT_OK = "init 1 初始化成功";

    /**
     * One string per callback in arrival order; tests compare whole lists, so both order and count
     * matter.
     */
    private final List<String> events = new ArrayList<>();
    private final Game game = new Game();
    /**
     * Written only by onLoginSuccess, so it holds the last login's token for comparison with the
     * DC token.
     */
    private UserToken token;
    private Activity activity;
    /**
     * Shadow of the app, used to grant or deny the permissions between steps.
     */
    private ShadowApplication application;

    /** The game: records each result that the union SDK gives it. */
    private class Game implements IHuoUnionSDKCallback {
        public void onExitGameResult(int code) { events.add("exit " + code); }
        public void onInitResult(int code, String msg) { events.add("init " + code + " " + msg); }
        public void onLoginFail(int code, String msg) { events.add("loginFail " + code + " " + msg); }
        /**
         * The token is stored before the event is recorded, so a test that sees "login" can also
         * read the token.
         */
        public void onLoginSuccess(UserToken userToken) { token = userToken; events.add("login"); }
        public void onLogoutFinished(int type) { events.add("logout " + type); }
        public void onPayFail(int code, String msg) { events.add("payFail " + code + " " + msg); }
        public void onPaySuccess() { events.add("paid"); }
        /**
         * Only the code is recorded; msg is dropped.
         */
        public void submitRoleEventResult(int code, String msg) { events.add("role " + code); }
    }

    @Before
    public void setUp() {
        // setup() brings the activity up to resumed, so it can request permissions and show
        // dialogs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        application = shadowOf(activity.getApplication());
        application.grantPermissions(PERMISSIONS);
        // The set is changed in place: clearing and refilling it gives every test the same
        // functions, "exit" among them, and a test may remove one for itself.
        Set<String> functions = DCUser.getInstance().getSupportedFunctions();
        functions.clear();
        functions.addAll(Arrays.asList("exit", "showAccountCenter", "realNameRegister", "submitExtraData", "collectionLoginout"));
        DCIdCard.getInstance().setUserFcmStatusInfo(new UserFcmStatusInfo());
        // Pays end unpaid unless a test calls setNextPaid(true) before paying.
        DCPay.getInstance().setNextPaid(false);
        // The singletons keep state between tests: a fresh init on this activity, with this game.
        HuoUnionHelper.getInstance().init(activity, game, true);
        // Runs the init to its end and then drops its INIT_OK, so each test starts with no events.
        idle();
        events.clear();
    }

    private static void idle() {
        // Runs every task already due on the main looper; delayed tasks stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether Android would still let the app ask again for the permissions it denied. */
    private void mayAskAgain(boolean mayAskAgain) {
        for (String permission : PERMISSIONS) {
            // False on a denied permission makes it look denied for good, which leads init to the
            // failing path instead of asking again.
            shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(permission, mayAskAgain);
        }
    }

    private void answerPermissions(int result) {
        // The last request the activity made; its code and permissions go back unchanged, as
        // Android would send them.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Arrays.asList(PERMISSIONS), Arrays.asList(request.requestedPermissions));
        // Both entries get the same result, so the array has one element per permission.
        HuoUnionHelper.getInstance().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {result, result});
        idle();
    }

    private void login() {
        HuoUnionHelper.getInstance().login();
        idle();
    }

    /**
     * An order for one unit; price is in yuan as a float, and ext carries either plain text or
     * JSON pay params.
     */
    private static Order order(String cpOrderId, float price, String ext) {
        Order order = new Order();
        order.setCpOrderId(cpOrderId);
        order.setProductPrice(price);
        order.setProductCnt(1);
        order.setExt(ext);
        return order;
    }

    /**
     * Returns what DCPay last received, so tests can check the conversion, e.g. 6.0 yuan becoming
     * 600.
     */
    private static PayParams pay(Order order) {
        HuoUnionPay.getInstance().pay(order);
        idle();
        return DCPay.getInstance().getLastPayParams();
    }

    @Test
    public void initWithPermissionsGrantedSucceeds() {
        // A second init on top of setUp's; since events were cleared, exactly one INIT_OK is
        // expected.
        HuoUnionHelper.getInstance().init(activity, game, true);
        idle();

        assertEquals(Arrays.asList(INIT_OK), events);
        assertTrue(HuoUnionAppFetcher.isSDKInitialized());
    }

    @Test
    public void initWithPermissionsDeniedAsksAgainAndGoesOnOnceGranted() {
        // Denied, but Android may still ask: the denial must lead to a new request object and no
        // init result yet.
        application.denyPermissions(PERMISSIONS);
        mayAskAgain(true);
        HuoUnionHelper.getInstance().init(activity, game, true);
        ShadowActivity.PermissionsRequest first = shadowOf(activity).getLastRequestedPermission();

        answerPermissions(PERMISSION_DENIED);
        assertNotSame(first, shadowOf(activity).getLastRequestedPermission());
        assertTrue(events.isEmpty());

        // Granted before the answer, so the permission check passes and init completes.
        application.grantPermissions(PERMISSIONS);
        answerPermissions(PERMISSION_GRANTED);
        assertEquals(Arrays.asList(INIT_OK), events);
    }

    @Test
    public void initWithAPermissionDeniedForGoodFailsAndShowsTheSettingsDialog() {
        // Denied and no second chance: there is no new request, init fails with -1 and the
        // settings dialog opens.
        application.denyPermissions(PERMISSIONS);
        mayAskAgain(false);
        HuoUnionHelper.getInstance().init(activity, game, true);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();

        answerPermissions(PERMISSION_DENIED);
        assertSame(request, shadowOf(activity).getLastRequestedPermission());
        assertEquals(Arrays.asList("init -1 游戏需要读取手机状态以及SDCard存储权限"), events);
        assertEquals("权限申请", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void loginAfterInitGivesTheDcUser() {
        login();

        // The DC token maps onto the game's token: getUserID to cp_mem_id and getSign to
        // cp_user_token.
        DCToken dcToken = DCSDK.getInstance().getUToken();
        assertEquals(Arrays.asList("login"), events);
        assertEquals(dcToken.getUserID(), token.cp_mem_id);
        assertEquals(dcToken.getSign(), token.cp_user_token);
    }

    @Test
    public void loginBeforeInitFailsAtOnceAndStartsInitAgain() {
        // Marks the SDK not initialized and reports init -1 first; the login then fails at once
        // and starts a new init, whose INIT_OK comes last.
        HuoUnionAppFetcher.onResult(-1, "初始化失败");
        login();

        assertEquals(Arrays.asList("init -1 初始化失败", "loginFail -1 登录失败", INIT_OK), events);
    }

    @Test
    public void logoutAndSwitchLoginFinishThroughDcPlatform() {
        // Logout and switchLogin both finish with type 0 through the DC platform; with no context,
        // logout gives -1 at once, before any idle.
        HuoUnionHelper.getInstance().logout();
        idle();
        HuoUnionSDK.getInstance().getUser().switchLogin();
        idle();
        HuoUnionSDK.getInstance().setContext(null);
        HuoUnionHelper.getInstance().logout();

        assertEquals(Arrays.asList("logout 0", "logout 0", "logout -1"), events);
    }

    @Test
    public void roleEventsMapToDataTypesAndNumericServerIds() {
        // Event "1" maps to 3, "2" to 2, "3" to 4 and "4" to 5, while an unknown "9" falls back to
        // 3 like "1".
        String[] roleEvents = {"1", "2", "3", "4", "9"};
        int[] dataTypes = {3, 2, 4, 5, 3};
        for (int i = 0; i < roleEvents.length; i++) {
            HuoUnionUserInfo role = new HuoUnionUserInfo();
            role.setEvent(roleEvents[i]);
            role.setServerId(i < 4 ? "7" : "s12");
            HuoUnionHelper.getInstance().submitRoleEvent(role);
            idle();

            UserExtraData extraData = DCUser.getInstance().getExtraData();
            assertEquals(dataTypes[i], extraData.getDataType());
            // A numeric server id such as "7" passes unchanged, while a non-numeric "s12" is sent
            // as "1".
            assertEquals(i < 4 ? "7" : "1", extraData.getServerID());
        }
    }

    @Test
    public void payFallsBackOrUsesPayParamsAndReportsTheResult() {
        login();
        events.clear();

        // Plain-text ext makes the fallback: 6.0 yuan becomes 600 fen and the order's own
        // cpOrderId is used.
        PayParams fallback = pay(order("cp-1", 6.0f, "notify-1"));
        assertEquals(600, fallback.getPrice());
        assertEquals("cp-1", fallback.getCpOrderId());

        DCPay.getInstance().setNextPaid(true);
        // JSON ext gives the pay params directly: its cpOrderId wins and its price of 100 is
        // passed on without conversion.
        PayParams given = pay(order("cp-2", 6.0f, "{\"cpOrderId\":\"json-2\",\"price\":100}"));
        assertEquals("json-2", given.getCpOrderId());
        assertEquals(100, given.getPrice());
        // The first pay ended unpaid, as set in setUp; the second was set to be paid.
        assertEquals(Arrays.asList("payFail -1 支付失败", "paid"), events);
    }

    @Test
    public void backShowsTheExitDialogWhenTheChannelHasNoExit() {
        // With no channel exit, exitGame shows the union SDK's own confirm dialog; nothing is
        // reported while it stays unanswered.
        DCUser.getInstance().getSupportedFunctions().remove("exit");
        HuoUnionHelper.getInstance().exitGame();
        idle();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出确认", shadowOf(dialog).getTitle());
        assertEquals("好吧", dialog.getButton(BUTTON_POSITIVE).getText());
        assertEquals("一会再玩", dialog.getButton(BUTTON_NEUTRAL).getText());
        assertTrue(events.isEmpty());
    }

    @Test
    public void channelResultsMapToUnionResults() {
        // Six codes give five events: 10 is paid, 11 a pay failure, and 33, 34, 35 and 5 give two
        // pay cancellations and one login failure, so one of those four codes reports nothing.
        for (int code : new int[] {10, 11, 33, 34, 35, 5}) {
            DCSDK.getInstance().onResult(code, "");
        }
        idle();

        assertEquals(Arrays.asList("paid", "payFail -1 支付失败", "payFail 0 支付取消", "payFail 0 支付取消",
                "loginFail -1 登录失败"), events);
    }

    @Test
    public void payFallback() {
        login();
        events.clear();

        // no ext: the fallback, paying as the signed-in user
        PayParams noExt = pay(order("cp-3", 2.1f, null));
        // 2.1 yuan arrives as 210 fen, and with no ext the user id is the signed-in member's.
        assertEquals(210, noExt.getPrice());
        assertEquals(token.cp_mem_id, noExt.getUserId());

        // no activity: fails at once
        HuoUnionSDK.getInstance().setContext(null);
        // With no context the failure comes at once, without an idle, and its message asks for a
        // restart.
        HuoUnionPay.getInstance().pay(order("cp-4", 1f, null));
        assertEquals(Arrays.asList("payFail -1 支付失败", "payFail -1 支付失败，关闭游戏重启试试"), events);
    }
}
