/*
 * Drives the DCPlatform singleton through init, login, payment, logout, account switch and exit
 * under Robolectric, and checks which callback the game gets for each anti-addiction status. Game
 * records every callback as a short string in events, and each test compares that list. A test
 * installs a status in DCIdCard before login or pay, idles the main looper so posted results run,
 * and answers the dialogs through Robolectric's shadows. DCPlatform, DCSDK, DCUser, DCIdCard and
 * DCPay keep state between tests, so setUp resets the supported functions, the status and the paid
 * flag, and registers this test's game again before each test.
 */
package com.dc.sdk.platform;

import static android.app.AlertDialog.BUTTON_NEGATIVE;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import com.dc.sdk.CollectionLoginoutBean;
import com.dc.sdk.DCSDK;
import com.dc.sdk.PayParams;
import com.dc.sdk.TipTemplate;
import com.dc.sdk.UserExtraData;
import com.dc.sdk.UserFcmStatusInfo;
import com.dc.sdk.plugin.DCIdCard;
import com.dc.sdk.plugin.DCPay;
import com.dc.sdk.plugin.DCUser;
import com.dc.sdk.verify.DCToken;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class DCPlatformTest {

    /**
     * The toast a payment shows when the anti-addiction check refuses it.
     */
    private static final String PAY_TOAST = "未实名认证导致支付失败，请联系客服~";

    /**
     * Results in the order the game got them, such as "login 4" or "pay 11".
     */
    private final List<String> events = new ArrayList<>();
    private final Game game = new Game();
    private final DCPlatform platform = DCPlatform.getInstance();
    private Activity activity;
    /**
     * The token from the last login or switch; tests compare it with the SDK's token and read its
     * real-name info.
     */
    private DCToken token;

    /** The game: records each result it gets. */
    private class Game implements DCInitListener, DCExitListener {
        public void onInitResult(int code, String msg) { events.add("init " + code); }
        public void onLoginResult(int code, DCToken tokenBean) { token = tokenBean; events.add("login " + code); }
        public void exitSuc() { events.add("exitSuc"); }
        public void onSwitchAccount(DCToken tokenBean) { token = tokenBean; events.add("switch"); }
        public void onLogout() { events.add("logout"); }
        public void onPayResult(int code, String msg) { events.add("pay " + code); }
        public void onGameExit() { events.add("gameExit"); }
    }

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The set is changed in place because the platform uses the set DCUser returns to decide
        // which channel functions to forward, as the exit and user-function tests show.
        Set<String> functions = DCUser.getInstance().getSupportedFunctions();
        functions.clear();
        functions.addAll(Arrays.asList("exit", "showAccountCenter", "realNameRegister", "submitExtraData", "collectionLoginout"));
        // A default status, which lets login and payment through without any dialog.
        DCIdCard.getInstance().setUserFcmStatusInfo(new UserFcmStatusInfo());
        // Payments answer unpaid (11) unless a test marks the next one as paid.
        DCPay.getInstance().setNextPaid(false);
        // The singletons keep state between tests: this game gets every result, result 36 goes to
        // its onGameExit, and a plain login then a logout leave no switch and no login state.
        platform.init(activity, game);
        platform.exitSDK(game);
        platform.login(activity);
        platform.logout();
        // Runs the posted results of the calls above before the list is cleared, so each test
        // starts with no events.
        idle();
        events.clear();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a status that needs anti-addiction control. As the tests read it,
     * authenticationStatus 0 is unverified, 1 verified and 2 authenticating, a durationThreshold
     * of -1 means none, and controlAuthentication 1 puts an unverified user under control.
     */
    private static UserFcmStatusInfo status(int authenticationStatus, int usedDuration, int durationThreshold,
                                            int controlAuthentication) {
        UserFcmStatusInfo info = new UserFcmStatusInfo();
        info.setNeedFcm(true);
        info.setAuthenticationStatus(authenticationStatus);
        info.setUsedDuration(usedDuration);
        info.setDurationThreshold(durationThreshold);
        info.setControlAuthentication(controlAuthentication);
        return info;
    }

    /**
     * Authenticating, but limited while authentication runs.
     */
    private static UserFcmStatusInfo limited() {
        UserFcmStatusInfo info = status(2, 0, 0, 0);
        info.setLimitInAuthentication(true);
        return info;
    }

    /**
     * A status flagged as below the minimum age.
     */
    private static UserFcmStatusInfo underMinimumAge(int authenticationStatus) {
        UserFcmStatusInfo info = status(authenticationStatus, 0, 0, 0);
        info.setLtMinimumAge(true);
        return info;
    }

    /**
     * Installs the status the next check reads, logs in and idles so that the check and any dialog
     * it opens take effect.
     */
    private void loginWith(UserFcmStatusInfo info) {
        DCIdCard.getInstance().setUserFcmStatusInfo(info);
        platform.login(activity);
        idle();
    }

    /**
     * Returns the params so a test can check that the same object reached DCPay.
     */
    private PayParams payWith(UserFcmStatusInfo info) {
        DCIdCard.getInstance().setUserFcmStatusInfo(info);
        PayParams payParams = new PayParams();
        platform.pay(activity, payParams);
        idle();
        return payParams;
    }

    /** The dialog on top: it shows and has this title. */
    private static AlertDialog dialog(String title) {
        // getLatestAlertDialog gives the most recent dialog, so this fails if another dialog
        // opened after the expected one or if it was dismissed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(title, shadowOf(dialog).getTitle());
        return dialog;
    }

    /** Enters the text in the real-name dialog and confirms it, or cancels it when text is null. */
    private static void realName(String text) {
        AlertDialog dialog = dialog("实名认证");
        if (text == null) {
            dialog.getButton(BUTTON_NEGATIVE).performClick();
        } else {
            ((EditText) shadowOf(dialog).getView()).setText(text);
            dialog.getButton(BUTTON_POSITIVE).performClick();
        }
        idle();
    }

    /** Clicks the one button of the anti-addiction notice with this tip template. */
    private static void tip(String template, String button) {
        AlertDialog dialog = dialog("防沉迷提示");
        // The message must equal the template's text, so the template must be in DCSDK's map; a
        // missing key fails here with NullPointerException.
        assertEquals(DCSDK.getInstance().getTipTemplateMap().get(template).getTipMessage(),
                shadowOf(dialog).getMessage().toString());
        assertEquals(button, dialog.getButton(BUTTON_POSITIVE).getText().toString());
        dialog.getButton(BUTTON_POSITIVE).performClick();
        idle();
    }

    private void assertGameEnded() {
        // Exactly one gameExit and nothing else, and the activity is finishing.
        assertEquals(Arrays.asList("gameExit"), events);
        assertTrue(activity.isFinishing());
    }

    // Init.
    @Test
    public void initReportsSuccessAfterFetchingTheTipTemplates() {
        // Emptying the map first means the templates found afterwards were fetched by this init.
        DCSDK.getInstance().setTipTemplateMap(null);
        platform.init(activity, game);
        idle();
        assertEquals(Arrays.asList("init 1"), events);
        assertTrue(DCSDK.getInstance().getTipTemplateMap().get("SMRZ").getTipMessage().contains("%s"));

        // A null listener or context only logs: the game of this test hears nothing more.
        platform.init(activity, null);
        // The new Game is an inner instance that writes to the same events, so an unchanged list
        // shows that neither call answered any listener.
        platform.init((Activity) null, new Game());
        idle();
        assertEquals(Arrays.asList("init 1"), events);
    }

    // Login.
    @Test
    public void loginGivesTheGameTheSignedInToken() {
        platform.login(activity);
        idle();
        // Code 4 is a login success, and the game is handed the SDK's own token.
        assertEquals(Arrays.asList("login 4"), events);
        assertSame(DCSDK.getInstance().getUToken(), token);
        assertTrue(platform.isLoginState());
    }

    @Test
    public void loginWithoutRealNameCompletesAfterTheRealNameDialog() {
        // Unverified, with no threshold and under control: the real-name dialog opens and the
        // login waits for it.
        loginWith(status(0, 0, -1, 1));
        assertEquals(Arrays.asList(), events);
        realName("张三 110101200001011234");
        assertEquals(Arrays.asList("login 4"), events);
        // The entered text is stored on the token as its real-name info.
        assertEquals("张三 110101200001011234", token.getRealNameInfo());

        loginWith(status(0, 0, -1, 1));
        // Cancelling also completes the login, but with no real-name info.
        realName(null);
        assertEquals(Arrays.asList("login 4", "login 4"), events);
        assertNull(token.getRealNameInfo());
    }

    @Test
    public void limitTipOnALimitedAccountEndsTheGame() {
        loginWith(limited());
        // The limit tip's only button ends the game.
        tip("RZZXZ", "我知道了");
        assertGameEnded();
    }

    // AuthFcmCallback's branches.
    @Test
    public void authChecksShowTheRealNameDialogOverTheThresholdOrWithoutOne() {
        // 61 seconds used against a threshold of 60 is over it, and -1 means no threshold; both
        // open the dialog.
        for (UserFcmStatusInfo info : new UserFcmStatusInfo[] {status(0, 61, 60, 2), status(0, 61, -1, 1)}) {
            events.clear();
            loginWith(info);
            assertEquals(Arrays.asList(), events);
            realName("李四");
            assertEquals(Arrays.asList("login 4"), events);
            assertEquals("李四", token.getRealNameInfo());
        }
    }

    @Test
    public void authChecksLetTheLoginThroughWhenNoPromptIsDue() {
        // At the threshold, authenticating without limit, verified.
        for (UserFcmStatusInfo info : new UserFcmStatusInfo[] {status(0, 60, 60, 1), status(2, 0, 0, 0), status(1, 0, 0, 0)}) {
            // Comparing the latest dialog before and after proves that none opened; 60 of 60 is
            // not over the threshold.
            AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
            loginWith(info);
            assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        }
        assertEquals(Arrays.asList("login 4", "login 4", "login 4"), events);
    }

    @Test
    public void timedNoticeOnAFreshAccountLeadsToTheRealNameDialog() {
        // With 0 of 3600 used, a timed notice comes first, and its text must contain the 60-minute
        // figure.
        loginWith(status(0, 0, 3600, 1));
        AlertDialog notice = dialog("防沉迷提示");
        assertTrue(shadowOf(notice).getMessage().toString().contains("60分钟"));
        notice.getButton(BUTTON_POSITIVE).performClick();
        idle();
        // The notice's button leads on to the real-name dialog, not to a result.
        assertEquals(Arrays.asList(), events);
        realName("王五");
        assertEquals(Arrays.asList("login 4"), events);
        assertEquals("王五", token.getRealNameInfo());
    }

    @Test
    public void authChecksWithoutTheirTipTemplateStillEndTheLogin() {
        // An empty but non-null template map, so every tip lookup misses.
        DCSDK.getInstance().setTipTemplateMap(new HashMap<String, TipTemplate>());
        // No timed notice: straight to the real-name dialog. No limit tip: login failure.
        loginWith(status(0, 0, 3600, 1));
        realName("王五");
        loginWith(limited());
        // Code 5 is the login failure given in place of the limit tip.
        assertEquals(Arrays.asList("login 4", "login 5"), events);
    }

    @Test
    public void authStatusQueryFailingGivesLoginFailureAndCancellingLogsIn() {
        DCToken authResult = new DCToken();
        // The callback is built by hand to reach the branches that a real query would decide.
        AuthFcmCallback callback = new AuthFcmCallback(
                new AuthResultRunnable(new DCSdkListener(platform, game), authResult));
        // An empty answer counts as a failed query; the failure is posted, hence the idle.
        callback.onResult("");
        idle();
        assertEquals(Arrays.asList("login 5"), events);
        callback.onCancel();
        // onCancel delivers at once, before any idle, and hands the game the token given to
        // AuthResultRunnable.
        assertEquals(Arrays.asList("login 5", "login 4"), events);
        assertSame(authResult, token);
    }

    // Pay.
    @Test
    public void payUsesTheSignedInUserAndAnswersUnpaidUnlessTheTestSetsPaid() {
        PayParams payParams = new PayParams();
        payParams.setUserId("someone else");
        platform.pay(activity, payParams);
        idle();
        // The user id set by the caller is replaced with the signed-in user's.
        assertEquals(DCSDK.getInstance().getUToken().getUserID(), payParams.getUserId());
        assertEquals(Arrays.asList("pay 11"), events);

        DCPay.getInstance().setNextPaid(true);
        payWith(new UserFcmStatusInfo());
        // Code 11 is unpaid and 10 paid, and the default status does not stop the payment.
        assertEquals(Arrays.asList("pay 11", "pay 10"), events);
    }

    @Test
    public void payUnverifiedWithoutControlFailsWithAToast() {
        DCPay.getInstance().setNextPaid(true);
        // Unverified and not under control: even with the paid flag set, the payment fails with
        // code 11 and the toast.
        payWith(status(0, 0, 0, 0));
        assertEquals(Arrays.asList("pay 11"), events);
        assertEquals(PAY_TOAST, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void payUnderTheMinimumAgeEndsTheGame() {
        // Authenticating does not help a user below the minimum age: the tip ends the game instead
        // of paying.
        payWith(underMinimumAge(2));
        tip("DYXXZF", "我知道了");
        assertGameEnded();
    }

    // PayFcmCallback's branches.
    @Test
    public void payChecksLetOtherStatusesPay() {
        // Authenticating without limit, verified.
        for (UserFcmStatusInfo info : new UserFcmStatusInfo[] {status(2, 0, 0, 0), status(1, 0, 0, 0)}) {
            DCPay.getInstance().setNextPaid(true);
            payWith(info);
        }
        assertEquals(Arrays.asList("pay 10", "pay 10"), events);
    }

    @Test
    public void payCheckOnALimitedAccountEndsTheGame() {
        // The same limit tip as at login ends the game, with no pay result.
        payWith(limited());
        tip("RZZXZ", "我知道了");
        assertGameEnded();
    }

    @Test
    public void payStatusQueryFailingFailsThePaymentAndCancellingPays() {
        PayParams payParams = new PayParams();
        PayFcmCallback callback = new PayFcmCallback(platform, payParams);
        // An empty answer fails the payment with the toast and code 11.
        callback.onResult("");
        idle();
        assertEquals(PAY_TOAST, ShadowToast.getTextOfLatestToast());
        DCPay.getInstance().setNextPaid(true);
        // Cancelling pays with the params the callback was built with.
        callback.onCancel();
        idle();
        assertEquals(Arrays.asList("pay 11", "pay 10"), events);
        assertSame(payParams, DCPay.getInstance().getLastPayParams());
    }

    // FcmStatusCallback's branches: the second check, after the real-name dialog of a payment.
    private PayParams payAfterRealName(UserFcmStatusInfo afterRealName) {
        // Unverified under control, so the payment stops at the real-name dialog; the status set
        // next is what the second check sees after the dialog is confirmed.
        PayParams payParams = payWith(status(0, 0, 0, 1));
        DCIdCard.getInstance().setUserFcmStatusInfo(afterRealName);
        realName("赵六");
        return payParams;
    }

    @Test
    public void secondCheckPaysWithTheStoredParamsOnceVerifiedOrAuthenticating() {
        DCPay.getInstance().setNextPaid(true);
        // Verified after the dialog, so the payment goes on with the params stored before it.
        PayParams payParams = payAfterRealName(status(1, 0, 0, 0));
        assertEquals(Arrays.asList("pay 10"), events);
        assertSame(payParams, DCPay.getInstance().getLastPayParams());

        DCPay.getInstance().setNextPaid(true);
        payParams = payAfterRealName(status(2, 0, 0, 0));
        assertEquals(Arrays.asList("pay 10", "pay 10"), events);
        assertSame(payParams, DCPay.getInstance().getLastPayParams());
    }

    @Test
    public void secondCheckAsksAgainWhileUnverifiedUnderControl() {
        // The second check again finds the user unverified under control and opens the dialog once
        // more; cancelling it there sends no result.
        payAfterRealName(status(0, 0, 0, 1));
        realName(null);
        // This time control is off, so the check after confirming fails the payment with the
        // toast.
        DCIdCard.getInstance().setUserFcmStatusInfo(status(0, 0, 0, 0));
        realName("赵六");
        assertEquals(Arrays.asList("pay 11"), events);
        assertEquals(PAY_TOAST, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void secondCheckEndsTheGameOnALimitOrUnderTheMinimumAge() {
        payAfterRealName(limited());
        tip("RZZXZ", "我知道了");
        assertGameEnded();

        // Cleared so that the second assertGameEnded sees only its own gameExit.
        events.clear();
        payAfterRealName(underMinimumAge(1));
        tip("DYXXZF", "我知道了");
        assertGameEnded();
    }

    @Test
    public void payChecksWithoutTheirTipTemplatesFailThePayment() {
        // Templates not fetched, or fetched without the tip's template.
        for (Map<String, TipTemplate> templates : Arrays.asList(null, new HashMap<String, TipTemplate>())) {
            DCSDK.getInstance().setTipTemplateMap(templates);
            // Each of the four paths that would show a tip fails the payment with code 11 instead,
            // so two map states give eight failures and the game is not ended.
            payWith(underMinimumAge(2));
            payWith(limited());
            payAfterRealName(underMinimumAge(1));
            payAfterRealName(limited());
        }
        assertEquals(Collections.nCopies(8, "pay 11"), events);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void secondCheckFailingOrCancelledFailsThePayment() {
        // Built directly to reach the failure and cancel branches of the second check.
        FcmStatusCallback callback = new FcmStatusCallback(platform);
        callback.onResult("");
        callback.onCancel();
        idle();
        // A failed query and a cancel both fail the payment, each with its own toast.
        assertEquals(Arrays.asList("pay 11", "pay 11"), events);
        assertEquals(2, ShadowToast.shownToastCount());
    }

    // ResultRunnable's code mapping.
    @Test
    public void resultCodesReachTheirGameCallbacks() {
        DCSdkListener sdkListener = new DCSdkListener(platform, game);
        // Each code runs on the test thread: 1 and 2 go to init, 5 and 6 to login, 10, 11 and 33
        // to 35 to pay, 36 to the stored exit listener's onGameExit, and 3 reaches none of the
        // game's callbacks.
        for (int code : new int[] {1, 2, 5, 6, 10, 11, 33, 34, 35, 36, 3}) {
            new ResultRunnable(sdkListener, code, "msg").run();
        }
        // Without an exit listener stored by exitSDK, 36 goes to exitSuc.
        platform.exitListener = null;
        new ResultRunnable(sdkListener, 36, "msg").run();
        assertEquals(Arrays.asList("init 1", "init 2", "login 5", "login 6", "pay 10", "pay 11", "pay 33",
                "pay 34", "pay 35", "gameExit", "exitSuc"), events);
    }

    // Logout, account switch, exit and the other user functions.
    @Test
    public void logoutAndAChannelAccountSwitchReachTheGame() {
        platform.login(activity);
        idle();
        String firstUserId = token.getUserID();
        // The account center's confirm button switches the channel account, so the game gets a
        // switch to a different user and stays logged in.
        platform.showAccountCenter();
        idle();
        dialog("账号中心").getButton(BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(Arrays.asList("login 4", "switch"), events);
        assertNotEquals(firstUserId, token.getUserID());
        assertTrue(platform.isLoginState());

        platform.logout();
        idle();
        assertFalse(platform.isLoginState());
        // A login after the switch is a plain one again.
        platform.login(activity);
        idle();
        assertEquals(Arrays.asList("login 4", "switch", "logout", "login 4"), events);
    }

    @Test
    public void exitGoesThroughTheChannelOnlyWhenItSupportsExit() {
        // With exit supported, the first main-looper task brings no result; the game exit comes
        // only once the remaining tasks run.
        platform.exitSDK(game);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(Arrays.asList(), events);
        idle();
        assertEquals(Arrays.asList("gameExit"), events);

        // Without exit support, one task is enough to reach onGameExit.
        DCUser.getInstance().getSupportedFunctions().remove("exit");
        platform.exitSDK(game);
        shadowOf(Looper.getMainLooper()).runOneTask();
        assertEquals(Arrays.asList("gameExit", "gameExit"), events);
    }

    @Test
    public void userFunctionsReachTheChannelOnlyWhenSupported() {
        UserExtraData extraData = new UserExtraData();
        CollectionLoginoutBean bean = new CollectionLoginoutBean();
        // With every function supported, the extra data and the bean reach DCUser as the same
        // objects, the extra data gets the signed-in user's id, and the real-name dialog opens.
        platform.submitExtraData(extraData);
        platform.collectionLoginout(bean);
        platform.realNameRegister();
        idle();
        assertSame(extraData, DCUser.getInstance().getExtraData());
        assertEquals(DCSDK.getInstance().getUToken().getUserID(), extraData.getUserId());
        assertSame(bean, DCUser.getInstance().getCollectionLoginoutBean());
        AlertDialog shown = dialog("实名认证");
        assertTrue(platform.isRealName());

        // With none supported, DCUser keeps the earlier objects, no new dialog opens, and
        // isRealName reports false.
        DCUser.getInstance().getSupportedFunctions().clear();
        platform.submitExtraData(new UserExtraData());
        platform.collectionLoginout(new CollectionLoginoutBean());
        platform.realNameRegister();
        platform.showAccountCenter();
        idle();
        assertSame(extraData, DCUser.getInstance().getExtraData());
        assertSame(bean, DCUser.getInstance().getCollectionLoginoutBean());
        assertSame(shown, ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(platform.isRealName());
    }
}
