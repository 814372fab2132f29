/*
 * Robolectric tests that drive FastSdk as the game does and check the results at its callbacks, at
 * the DC and HuoUnion singletons, and in printed lines. setUp starts a PushServer on a free port
 * and an AccessServer on port 28080 given that PushServer, clears login control, enables the DC
 * functions the channel checks, resets pay and real-name state, builds an activity with phone and
 * storage permissions, registers a login callback and calls FastSdk.onCreate, waiting for the init
 * event. Callbacks append strings to events; await idles the main looper until a matching event or
 * printed line appears.
 */
package com.belrevex.open.fastaccess.channel;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.belrevex.fastaccess.socketclient.HClient;
import com.belrevex.fataccess.socketcommon.vo.ChargeOrder;
import com.belrevex.fataccess.socketcommon.vo.LoginData;
import com.belrevex.open.fastaccess.channel.callback.LoginCallback;
import com.belrevex.open.fastaccess.channel.callback.PayProduct;
import com.belrevex.open.fastaccess.channel.impl.wmgame.AccessChannelApplication;
import com.belrevex.open.fastaccess.channel.permission.Permission;
import com.belrevex.open.fastaccess.channel.util.AsyncHttpResponse;
import com.belrevex.open.fastaccess.channel.util.FastAccessRulesTest;
import com.belrevex.open.fastaccess.channel.util.HttpTask;
import com.belrevex.open.fastaccess.feedback.FeedBack;
import com.belrevex.open.fastaccess.proxy.FacebookShareCallbackNativeImpl;
import com.belrevex.open.fastaccess.proxy.ProductCallbackNativeImpl;
import com.dc.sdk.PayParams;
import com.dc.sdk.UserFcmStatusInfo;
import com.dc.sdk.plugin.DCIdCard;
import com.dc.sdk.plugin.DCPay;
import com.dc.sdk.plugin.DCUser;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.access.AccessServer;
import standin.push.PushServer;

/**
 * The jobs of fastaccess through FastSdk as the game calls it, with the settings' channel
 * (WMGAMEChannelInterfaceImpl) over the HuoUnion and DC stand-ins, and the access server stand-in
 * on the settings' port.
 */
@RunWith(RobolectricTestRunner.class)
public class FastSdkTest {

    /**
     * Strings added by the callbacks; copy-on-write because callbacks may fire on worker threads
     * while await scans the list.
     */
    private final List<String> events = new CopyOnWriteArrayList<String>();
    /**
     * Every println(String) seen during a test, captured by the replaced System.out.
     */
    private final List<String> lines = new CopyOnWriteArrayList<String>();
    private PrintStream out;
    private PushServer push;
    private int pushPort;
    private AccessServer access;
    private Activity activity;
    /**
     * The first init event, kept for the init test.
     */
    private String init;

    /**
     * Pay results become events: a failure keeps its message, a success is recorded as paid.
     */
    private final PayCallback payCallback = new PayCallback() {
        public void onFail(String msg) { events.add("payFail " + msg); }
        public void onSuccess(String msg) { events.add("paid"); }
    };

    @Before
    public void setUp() throws Exception {
        out = System.out;
        // System.out is replaced before anything starts, so lines printed by the servers, clients
        // and SDK are all captured.
        System.setOut(new PrintStream(out, true) {
            @Override
            public void println(String x) {
                lines.add(x);
                super.println(x);
            }
        });
        ServerSocket socket = new ServerSocket(0);
        pushPort = socket.getLocalPort();
        push = new PushServer(pushPort);
        socket.close();
        push.start();
        // The AccessServer listens on fixed port 28080, the port the notify request below targets,
        // and is given the PushServer through which the pay test's order reaches the client.
        access = new AccessServer(28080, push);
        access.start();
        // Login control is cleared in both setUp and tearDown so the refused fourth login in one
        // test cannot leak into the next.
        FastAccessRulesTest.clearLoginControl();
        // These are the names isSupport checks, such as showAccountCenter and submitExtraData in
        // the platform runnables; without them those calls would be skipped.
        DCUser.getInstance().getSupportedFunctions().addAll(Arrays.asList("exit", "showAccountCenter",
                "realNameRegister", "submitExtraData", "collectionLoginout"));
        // A fresh UserFcmStatusInfo resets the real-name state, and setNextPaid(false) makes the
        // next DC pay fail, as the pay test expects.
        DCIdCard.getInstance().setUserFcmStatusInfo(new UserFcmStatusInfo());
        DCPay.getInstance().setNextPaid(false);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        // Login results are recorded as login, uid, channel, channelUid and access token joined by
        // spaces, the form the login test splits.
        FastSdk.setLoginCallback(new LoginCallback() {
            public void onLoginFailed(String msg) { events.add("loginFailed " + msg); }
            public void onLoginSuccess(UserLoginResponse r) {
                events.add("login " + r.getUid() + " " + r.getChannel() + " " + r.getChannelUid() + " " + r.getAccessToken());
            }
            public void onLogout(Object... objects) { events.add("logout"); }
        });
        FastSdk.onCreate(activity, new InitCallback() {
            public void onInitFail(String msg) { events.add("initFail " + msg); }
            public void onInitSuccess(String msg) { events.add("init " + msg); }
        });
        // setUp fails here if init does not report within await's limit.
        init = await("init");
    }

    @After
    public void tearDown() throws Exception {
        access.stop();
        push.stop();
        FastAccessRulesTest.clearLoginControl();
        System.setOut(out);
    }

    /** Idles the main looper until an event (or printed line) starts with prefix; gives it. */
    private String await(String prefix) throws InterruptedException {
        // Up to 500 passes with a 20 ms sleep, about 10 s, each idling the main looper so posted
        // callbacks run.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            for (String event : events) {
                if (event.startsWith(prefix)) {
                    // A matched event is removed so a later await with the same prefix needs a new
                    // one; printed lines are never removed and can match again.
                    events.remove(event);
                    return event;
                }
            }
            for (String line : lines) {
                if (line.startsWith(prefix)) {
                    return line;
                }
            }
            Thread.sleep(20);
        }
        // The failure message lists the events still pending.
        throw new AssertionError("no " + prefix + " in " + events);
    }

    private String login() throws InterruptedException {
        // Gives the login event text, for example login, uid, wmgame, channelUid and token.
        FastSdk.login(activity, "");
        return await("login ");
    }

    private static Map<String, String> map(String... keysAndValues) {
        Map<String, String> map = new HashMap<String, String>();
        // Arguments are read in key and value pairs, so an odd count throws on the last key.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void onCreateInitialisesTheChannelOfTheSettings() throws Exception {
        // Init reports through onInitSuccess, recorded as init plus its message.
        assertEquals("init 初始化成功", init);
        // The expected ids and names are those of the settings' wmgame channel.
        ChannelInfo info = FastSdk.getChannelInfo();
        assertEquals(Integer.valueOf(1021), info.getId());
        assertEquals(Integer.valueOf(2088), info.getProductId());
        assertEquals("wmgame", info.getChannel());
        assertEquals("WMGAME", info.getChannelName());
        assertEquals("wmgame_dc", info.getBiChannel());
    }

    @Test
    public void loginIsValidatedByTheAccessServerAndAFourthIn10sRefused() throws Exception {
        // Splitting the event on spaces puts login, uid, channel, channelUid and token at indices
        // 0 to 4.
        String[] login = login().split(" ");
        UserLoginResponse response = AbstractChannelInterfaceImpl.userLoginResponse;
        assertEquals("" + response.getUid(), login[1]);
        // The uid is assigned by the AccessServer; the test asks only that it exceeds 100000.
        assertTrue(response.getUid() > 100000);
        assertEquals("wmgame", login[2]);
        // channelUid is the cp_mem_id carried by the HuoUnionSDK user token.
        assertEquals(HuoUnionSDK.getInstance().getUserToken().cp_mem_id, login[3]);
        // The access token is expected to be exactly 32 characters.
        assertEquals(32, login[4].length());
        // The second and third logins succeed; the fourth within 10 s is refused with the
        // frequency message.
        login();
        login();
        FastSdk.login(activity, "");
        assertEquals("loginFailed 登录过于频繁，请稍后再试", await("loginFailed"));
    }

    @Test
    public void aLoginThatTheAccessServerRefusesFails() throws Exception {
        // A member with an empty token is delivered straight through HuoUnionUserFetcher without
        // FastSdk.login; the AccessServer rejects it and its message reaches onLoginFailed.
        Mem mem = new Mem();
        mem.setSdkMemId("10001");
        mem.setSdkToken("");
        HuoUnionUserFetcher.accountSuccess(mem);
        assertEquals("loginFailed channelUid and sid required", await("loginFailed"));
    }

    @Test
    public void payOfASettingsProductSavesTheOrderAndItsNoticePushesTheChargeOrder() throws Exception {
        // External storage must read as mounted for getExternalFilesDir to give a directory.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File flags = activity.getExternalFilesDir("belrevex_access");
        // The two flag files are written into the app's external belrevex_access directory before
        // login and pay run.
        FileWriter writer = new FileWriter(new File(flags, "pay_flag.bin"));
        writer.write("AAAA\nhttp://127.0.0.1/test-callback\n");
        writer.close();
        assertTrue(new File(flags, "pay_flag.belrevex.fen").createNewFile());
        login();
        UserLoginResponse user = AbstractChannelInterfaceImpl.userLoginResponse;

        com.belrevex.open.fastaccess.channel.PayParams params = new com.belrevex.open.fastaccess.channel.PayParams();
        params.setItemName("60钻石");
        // Amount 600 with item name 60钻石 matches a settings product, so the pay fills in item id
        // hlxd_diamond_60 and DCPay gets price 600.
        params.setAmount(600);
        params.setCount(1);
        params.setCallbackInfo("bill-1");
        FastSdk.pay(activity, params, payCallback);
        // DCPay is set to fail, so payFail arrives, yet the order was already saved and handed to
        // DCPay, which the checks below rely on.
        assertEquals("payFail code=-1,msg=支付失败", await("payFail"));
        PayParams dcPay = DCPay.getInstance().getLastPayParams();
        assertEquals(600, dcPay.getPrice());
        // The cp order id given to DCPay is the order id that the notice and the pushed
        // ChargeOrder must carry.
        String orderId = dcPay.getCpOrderId();
        assertEquals("hlxd_diamond_60", params.getItemId());

        // A separate HClient logs in to the PushServer as the same user so it receives the order
        // that the notice pushes.
        LoginData loginData = new LoginData();
        loginData.setUid(user.getUid());
        loginData.setProductId(FastSdk.getChannelInfo().getProductId());
        loginData.setChannel(user.getChannel());
        loginData.setAccessToken(user.getAccessToken());
        final LinkedBlockingQueue<ChargeOrder> orders = new LinkedBlockingQueue<ChargeOrder>();
        HClient client = new HClient("127.0.0.1", pushPort, loginData, 60000L,
                new com.belrevex.fastaccess.socketclient.common.NofityCallback() {
                    public void callback(ChargeOrder order) { orders.add(order); }
                });
        client.doInit();
        client.connect();
        // Waits for the user's login line before sending the notice, so the push cannot go out
        // before the client is logged in.
        await(user.getUid() + ",login");
        // Posting orderId to notify.hl on the AccessServer triggers the push; the test expects
        // status 1 in the recorded notify event.
        new HttpTask(activity, new AsyncHttpResponse() {
            public void getMsg(int status, String msg) { events.add("notify " + status + " " + msg); }
        }).setUrl("http://127.0.0.1:28080/pay/notify.hl").setParams(map("orderId", orderId)).execute();
        await("notify 1");
        ChargeOrder order = orders.poll(10, TimeUnit.SECONDS);
        // The client is stopped before the asserts so a failing check does not leave its threads
        // running.
        client.stop();
        assertNotNull(order);
        // The pushed order carries the callback info and order id of this pay, plus the logged-in
        // uid and channel.
        assertEquals("bill-1", order.getCallback_info());
        assertEquals(orderId, order.getOrder_id());
        assertEquals(user.getUid(), order.getUid());
        assertEquals("wmgame", order.getChannel());
    }

    @Test
    public void aPayWhoseOrderTheAccessServerCannotSaveFails() throws Exception {
        // Kept to show that DCPay receives no new parameters when the order cannot be saved.
        PayParams last = DCPay.getInstance().getLastPayParams();
        // With the AccessServer stopped, saving the order fails and the ConnectException text
        // becomes the fail message.
        access.stop();
        com.belrevex.open.fastaccess.channel.PayParams params = new com.belrevex.open.fastaccess.channel.PayParams();
        params.setItemName("月卡");
        params.setAmount(2500);
        FastSdk.pay(activity, params, payCallback);
        assertTrue(await("payFail").startsWith("payFail java.net.ConnectException"));
        assertSame(last, DCPay.getInstance().getLastPayParams());
    }

    @Test
    public void anUnknownProductShowsAToastFailsAndStartsNothing() throws Exception {
        PayParams last = DCPay.getInstance().getLastPayParams();
        com.belrevex.open.fastaccess.channel.PayParams params = new com.belrevex.open.fastaccess.channel.PayParams();
        params.setItemName("60钻石");
        // 601 matches no settings product for this name, so pay fails with a toast before anything
        // reaches DCPay.
        params.setAmount(601);
        FastSdk.pay(activity, params, payCallback);
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
        assertSame(last, DCPay.getInstance().getLastPayParams());
        // The exact list shows that payFail is the only event raised.
        assertEquals(Arrays.asList("payFail 商品不存在"), events);
    }

    @Test
    public void roleDataAndStageEventsReachTheUnionSdkWithTheirEvent() throws Exception {
        login();
        // Role keys as the game sends them, with ZONE_ID 7 that must reach DC as the server id.
        Map<String, String> role = map("ROLE_ID", "r1", "ROLE_NAME", "葫芦", "ROLE_LEVEL", "1", "ZONE_ID", "7",
                "ZONE_NAME", "七区", "VIP", "2");
        // ACTION as BelrevexSDK.parsePlayerInfo sends it -> DC data type (ChannelSDK.submitRole)
        String[][] cases = {{"3", "4"}, {"2", "2"}, {"1", "3"}};
        for (String[] c : cases) {
            // Each ACTION maps to a DC data type, for example ACTION 3 gives type 4, while
            // HuoUnionSDK gets the ACTION unchanged as its event.
            role.put("ACTION", c[0]);
            FastSdk.setUserExtData(activity, role);
            // Idling runs any work posted to the main thread before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("ACTION " + c[0], c[0], HuoUnionSDK.getInstance().getGameRole().getEvent());
            assertEquals("ACTION " + c[0], Integer.parseInt(c[1]), DCUser.getInstance().getExtraData().getDataType());
            assertEquals("7", DCUser.getInstance().getExtraData().getServerID());
        }
        // A splash stage event with no role keys still reaches HuoUnionSDK, as event 1.
        FastSdk.setUserExtData(activity, map("ACTION", "splash", "PHYLUM", "4", "CLASSFIELD", ""));
        assertEquals("1", HuoUnionSDK.getInstance().getGameRole().getEvent());
    }

    @Test
    public void exitLogoutAndTheLifecycleReachTheChannel() throws Exception {
        login();
        // The lifecycle calls are checked only for raising no event and throwing nothing.
        FastSdk.onStart(activity);
        FastSdk.onResume(activity);
        FastSdk.onPause(activity);
        FastSdk.onStop(activity);
        FastSdk.onRestart(activity);
        FastSdk.onNewIntent(new android.content.Intent());
        FastSdk.onActivityResult(activity, 1, Activity.RESULT_OK, null);
        FastSdk.onConfigurationChanged(activity, activity.getResources().getConfiguration());
        FastSdk.onSaveInstanceState(new android.os.Bundle());
        FastSdk.onRequestPermissionsResult(1, new String[0], new int[0]);
        // An exit result before the game has asked to exit (back pressed first) has nobody to go to.
        HuoUnionSDK.getInstance().getCallback().onExitGameResult(1);
        HuoUnionSDK.getInstance().getCallback().onExitGameResult(-1);
        // Neither exit result nor the lifecycle calls above added an event.
        assertEquals(Collections.emptyList(), events);
        // The back key leads to an exit confirmation dialog titled 退出确认.
        FastSdk.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("退出确认", shadowOf(exit).getTitle().toString());
        // Dismissing it lets the exit call below be checked for a dialog of its own.
        exit.dismiss();
        FastSdk.exit(activity, null, new ExitCallback() {
            public void onCustomExit(String msg) { events.add("customExit"); }
            public void onExitSuccess(String msg) { events.add("exited"); }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // FastSdk.exit shows a new dialog instance with the same title, not the dismissed one.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != exit);
        assertEquals("退出确认", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        FastSdk.logout(activity, "");
        // Logout is reported back through the login callback's onLogout.
        await("logout");
        FastSdk.onDestroy(activity);
    }

    /**
     * Depth-first search of a view tree for the first view of the given type, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Waits for a new feedback page and gives its texts. */
    private String page(AlertDialog before) throws InterruptedException {
        // Polls until the latest dialog differs from before; passing null waits for any dialog at
        // all.
        for (int i = 0; i < 500 && ShadowAlertDialog.getLatestAlertDialog() == before; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // After about 10 s it reads whatever dialog is latest, so a page that never opened shows
        // up as a failing text check.
        return texts(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
    }

    private static String texts(View view) {
        // A TextView ends the walk of its branch and its text is followed by a bar; buttons and
        // input fields are TextViews too, so their text appears as well.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        String texts = "";
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts += texts(((ViewGroup) view).getChildAt(i));
            }
        }
        // List rows are read from the adapter starting at 1, since position 0 is the header, as
        // click also assumes.
        ListView list = view instanceof ListView ? (ListView) view : null;
        if (list != null) {
            for (int i = 1; i < list.getAdapter().getCount(); i++) {
                texts += texts(list.getAdapter().getView(i, null, list));
            }
        }
        return texts;
    }

    /** Clicks item i (from 1, after the header) of the latest page's list; gives the next page. */
    private String click(int i) throws InterruptedException {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        // performItemClick with position i and id i simulates a tap on that row.
        list.performItemClick(null, i, i);
        return page(dialog);
    }

    @Test
    public void feedbackListsTheServersTypesAndSubmits() throws Exception {
        FeedBack.feedback(activity);
        // The first page shows the title, a close x and four question types, each prefixed with >.
        String first = page(null);
        assertTrue(first, first.startsWith("问题反馈|x|>  账号问题|>  充值问题|>  游戏卡顿|>  其他问题|"));
        // Type 1 opens a sub-list that includes the two account problems.
        assertTrue(click(1).contains(">  无法登录|>  账号被盗|"));
        // Picking item 2 of the sub-list submits at once and shows the success page.
        String done = click(2);
        assertTrue(done, done.contains("提交成功|x|感谢您的反馈，祝您游戏愉快！|关闭|"));
        // simpleList with a fresh first page reopens the type list for the next choice.
        FeedBack.simpleList(FeedBack.createFirstItemPage());
        assertTrue(click(3).contains("提交成功|"));
        FeedBack.simpleList(FeedBack.createFirstItemPage());
        // Type 4 opens a page with a back arrow, a close x, an empty input field and a submit
        // button instead of a list.
        assertTrue(click(4).contains("问题反馈|<|x||提交|"));
        AlertDialog definedPage = ShadowAlertDialog.getLatestAlertDialog();
        View decor = definedPage.getWindow().getDecorView();
        ArrayList<View> buttons = new ArrayList<View>();
        decor.findViewsWithText(buttons, "提交", View.FIND_VIEWS_WITH_TEXT);
        // Submitting with the field empty is refused with a toast and no page change.
        buttons.get(0).performClick();
        assertEquals("请填写您遇到的状况!", ShadowToast.getTextOfLatestToast());
        find(decor, EditText.class).setText("进不去游戏");
        buttons.get(0).performClick();
        // With text filled in, submitting leads to the success page.
        assertTrue(page(definedPage).contains("提交成功|"));

        // Opened again from another screen once the first is gone: the pages belong to the new one.
        activity.finish();
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog last = ShadowAlertDialog.getLatestAlertDialog();
        FeedBack.feedback(other);
        page(last);
        // getBaseContext unwraps the dialog's themed context to reach the activity it was built
        // on.
        assertSame(other, ((ContextWrapper) ShadowAlertDialog.getLatestAlertDialog().getContext()).getBaseContext());

        // With the AccessServer down, feedback cannot load its data and reports failure by toast;
        // the loop waits for that toast rather than for an event.
        access.stop();
        FeedBack.feedback(activity);
        for (int i = 0; i < 500 && !"反馈服务异常，请联系客服直接反馈".equals(ShadowToast.getTextOfLatestToast()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("反馈服务异常，请联系客服直接反馈", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void permissionDetailsFollowThePromptAndTheProxiesReachTheNativeSide() throws Exception {
        // Makes CAMERA the app's only requested permission, so only its detail should be listed.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName())
                .requestedPermissions = new String[] {CAMERA};
        // Calls onApplicationCreate directly, the step AppApplication performs on create, before
        // Permission reads its prompt string.
        new AccessChannelApplication().onApplicationCreate(activity.getApplication());
        Permission permission = new Permission() {
            public void callBack() {
            }

            // INTERNET is given a detail too but is not requested, so getDetails leaves it out.
            protected void setPermissionsDetails(Map<String, String> permissions) {
                permissions.put(CAMERA, "拍照上传头像");
                permissions.put("android.permission.INTERNET", "联网");
            }
        };
        // Expected text: the Key_Permission_Prompt string, a newline, then one bullet line for
        // each requested permission that has a detail.
        assertEquals(activity.getString(activity.getResources().getIdentifier("Key_Permission_Prompt", "string",
                activity.getPackageName())) + "\n•拍照上传头像", permission.getDetails());

        // The checks below expect printed lines of the form JniHelper method, colon, argument;
        // onCancel arrives at onFacebookShareFail, and a share success is printed as success, not
        // the image name.
        new FacebookShareCallbackNativeImpl().onCancel();
        new FacebookShareCallbackNativeImpl().onSuccess("image.png");
        new ProductCallbackNativeImpl().onFail("no products");
        new ProductCallbackNativeImpl().onProductInfo(Collections.singletonList(new PayProduct()));
        assertEquals("JniHelper.onFacebookShareFail: onCancel", await("JniHelper.onFacebookShareFail"));
        assertEquals("JniHelper.onFacebookShareSuccess: success", await("JniHelper.onFacebookShareSuccess"));
        assertEquals("JniHelper.onGetProductListFail: no products", await("JniHelper.onGetProductListFail"));
        // The product list prints as a list of PayProduct objects, so only its package prefix is
        // checked.
        assertTrue(await("JniHelper.onGetProductListSuccess").startsWith("JniHelper.onGetProductListSuccess: [com.belrevex"));
    }
}
