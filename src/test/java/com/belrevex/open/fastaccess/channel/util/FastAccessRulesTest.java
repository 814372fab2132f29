/*
 * Checks the util package's rules under Robolectric: the login rate limit in LoginControlUtil,
 * product lookup in the channel info parsed from the build package info, RsaUtil's refusal of
 * unsigned data, the Strings cleaners and the status HttpTask reports. The rate-limit test reaches
 * into LoginControlUtil's static queues by reflection, so clearLoginControl runs before and after
 * it to keep its login times from other tests in the same JVM. Each Android-facing test builds its
 * own Activity and drives the main looper itself so that posted callbacks are delivered.
 */
package com.belrevex.open.fastaccess.channel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.os.Looper;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.belrevex.open.fastaccess.channel.BuildPackageInfo;
import com.belrevex.open.fastaccess.channel.PayParams;
import com.belrevex.open.fastaccess.channel.impl.wmgame.WMGAMEChannelInfo;
import com.belrevex.open.fastaccess.channel.impl.wmgame.WMGAMEChannelInterfaceImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Queue;
import java.util.Set;

import standin.access.AccessServer;

/** The rules that the jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class FastAccessRulesTest {

    /** Empties LoginControlUtil's windows (static, shared by every test in the JVM). */
    public static void clearLoginControl() throws Exception {
        // Long.MIN_VALUE is a marker for age, not a time shift: it leaves every queue empty.
        age(Long.MIN_VALUE);
    }

    /** Makes every accepted login time ms older; MIN_VALUE drops them. */
    @SuppressWarnings("unchecked")
    private static void age(long ms) throws Exception {
        // The fields are reached by reflection, so renaming set or queue in LoginControlUtil makes
        // this fail with NoSuchFieldException.
        Field set = LoginControlUtil.class.getDeclaredField("set");
        set.setAccessible(true);
        for (Object data : (Set<?>) set.get(null)) {
            Field field = data.getClass().getDeclaredField("queue");
            field.setAccessible(true);
            Queue<Long> queue = (Queue<Long>) field.get(data);
            // The times are copied before the clear so the queue is never changed while it is
            // being iterated, and re-offering them in the copied order keeps the oldest time at
            // the head.
            List<Long> times = new ArrayList<Long>(queue);
            queue.clear();
            for (Long time : times) {
                if (ms != Long.MIN_VALUE) {
                    // Subtracting moves each time into the past: ageing by 10000 makes a login
                    // accepted now look 10 seconds old to the next check.
                    queue.offer(time - ms);
                }
            }
        }
    }

    /**
     * Calls check once per expected value, in order; the message names the 1-based call that
     * differed, so "call 4" means the fourth attempt in a row.
     */
    private static void checks(boolean... expected) {
        for (int i = 0; i < expected.length; i++) {
            assertEquals("call " + (i + 1), expected[i], LoginControlUtil.check());
        }
    }

    @Test
    public void loginControlAllowsThreeIn10sAndEightInAMinute() throws Exception {
        clearLoginControl();
        // Three accepted logins fill the 10-second window, so the fourth is refused.
        checks(true, true, true, false);
        age(10000);
        // The first three are now 10 seconds old and out of that window, so three more pass before
        // the short limit refuses again.
        checks(true, true, true, false);
        age(10000);
        // Six accepted logins now lie within the last minute (three at 20 seconds, three at 10),
        // so only two more fit under eight.
        checks(true, true, false);
        age(40000);
        // The first three reach 60 seconds and leave the minute window, which leaves five, so one
        // more passes.
        checks(true);
        clearLoginControl();
    }

    @Test
    public void aProductMatchesByNameAndAmountInFen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The product list comes from the extend info of the packaged channel info, parsed as
        // JSON.
        WMGAMEChannelInfo info = JSON.parseObject(BuildPackageInfo.read(activity).getChannelInfo().getExtendInfo(),
                WMGAMEChannelInfo.class);
        // Amounts are in fen, and both the name and the amount must match.
        assertEquals("hlxd_diamond_60", info.getPayByNameAndAmount("60钻石", 600).getStoreId());
        assertEquals("2", info.getPayByNameAndAmount("月卡", 2500).getStoreType());
        // A right name with a wrong amount, or only part of the name, finds nothing rather than a
        // near match.
        assertNull(info.getPayByNameAndAmount("60钻石", 3000));
        assertNull(info.getPayByNameAndAmount("60", 600));
        // A fresh info with no product list and one with an empty list both give null instead of
        // failing.
        assertNull(new WMGAMEChannelInfo().getPayByNameAndAmount("60钻石", 600));
        info.setAppstoreProducts(Collections.<WMGAMEChannelInfo.Pay>emptyList());
        assertNull(info.getPayByNameAndAmount("60钻石", 600));
    }

    @Test
    public void rsaUtilRefusesWhatIsNotSignedAndFlagsWithoutACallback() throws Exception {
        String data = "2026-12-15 15 WMGAME,wmgame,1021";
        // A null signature, one that is not Base64, and a well-formed but zero-filled 256-byte
        // signature must all fail to verify.
        assertFalse(RsaUtil.verify(data, null, RsaUtil.AccessPublicKey));
        assertFalse(RsaUtil.verify(data, "@@@", RsaUtil.AccessPublicKey));
        assertFalse(RsaUtil.verify(data, Base64.encodeToString(new byte[256], Base64.NO_WRAP), RsaUtil.AccessPublicKey));

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WMGAMEChannelInterfaceImpl channel = new WMGAMEChannelInterfaceImpl(BuildPackageInfo.read(activity));
        // Flag files go in the app's external files directory under belrevex_access: a
        // pay_flag.bin whose line is the unsigned signature, and two empty marker files.
        File flags = activity.getExternalFilesDir("belrevex_access");
        FileWriter writer = new FileWriter(new File(flags, "pay_flag.bin"));
        writer.write(Base64.encodeToString(new byte[256], Base64.NO_WRAP) + "\n");
        writer.close();
        assertTrue(new File(flags, "pay_flag.belrevex").createNewFile());
        assertTrue(new File(flags, "pay_flag_belrevex_item.gem").createNewFile());
        // The same payment runs with external storage mounted and then removed; in both states
        // changeTestPay must leave the amount, item and callback info as they were, so these
        // unsigned flags do not alter the payment.
        for (String state : new String[] {Environment.MEDIA_MOUNTED, Environment.MEDIA_REMOVED}) {
            ShadowEnvironment.setExternalStorageState(state);
            PayParams params = new PayParams();
            params.setAmount(600);
            params.setItemId("hlxd_diamond_60");
            params.setCallbackInfo("bill-1");
            RsaUtil.changeTestPay(activity, params, channel);
            assertEquals(600, params.getAmount());
            assertEquals("hlxd_diamond_60", params.getItemId());
            assertEquals("bill-1", params.getCallbackInfo());
        }
    }

    @Test
    public void stringsDropControlCharactersAndTurnFullWidthToHalf() throws Exception {
        // fixValue drops the zero-width space and the tab, and passes null through.
        assertEquals("abc", Strings.fixValue("a\u200Bb\tc"));
        assertNull(Strings.fixValue(null));
        // Full-width digits become ASCII, the full-width colon and comma are dropped, and the
        // ideographic space becomes a plain space.
        assertEquals("13801 2", Strings.formatPhoneString("１３８：０，1\u30002"));
        assertEquals("Ab:, ", Strings.full2HalfChange("Ａｂ：，\u3000"));
        // Whitespace-only text counts as empty.
        assertTrue(Strings.isNullOrEmpty(" \t"));
        assertTrue(Strings.isNullOrEmpty(null));
        assertFalse(Strings.isNullOrEmpty("a"));
    }

    @Test
    public void httpTaskGivesStatus1OnlyForAGoodAnswer() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Binding port 0 lets the system pick a free port, and the socket is closed at once so
        // that AccessServer can bind it.
        ServerSocket socket = new ServerSocket(0);
        int port = socket.getLocalPort();
        socket.close();
        AccessServer server = new AccessServer(port, null);
        server.start();
        String url = "http://127.0.0.1:" + port;
        try {
            // A good answer gives status 1 followed by the JSON body; a blank content field gives
            // status 0 and the server's message.
            assertTrue(request(activity, url + "/feedback/getAllFeedbackType.hl", null).startsWith("1 {"));
            assertEquals("0 content required", request(activity, url + "/feedback/submitFeedback.hl",
                    Collections.singletonMap("content", " ")));
        } finally {
            server.stop();
        }
        // With the server stopped, the connection is refused and the task reports status 0 with
        // the exception text.
        assertTrue(request(activity, url + "/feedback/getAllFeedbackType.hl", null).startsWith("0 java.net.ConnectException"));
    }

    /**
     * Runs one HttpTask and waits for its single answer, idling the main looper every 20 ms so
     * that a callback posted there is delivered; if no answer comes within 500 rounds, about 10
     * seconds, get(0) throws IndexOutOfBoundsException.
     */
    private static String request(Activity activity, String url, java.util.Map<String, String> params) throws Exception {
        final List<String> answers = new ArrayList<String>();
        new HttpTask(activity, new AsyncHttpResponse() {
            public void getMsg(int status, String msg) { answers.add(status + " " + msg); }
        }).setUrl(url).setParams(params).execute();
        for (int i = 0; i < 500 && answers.isEmpty(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answers.get(0);
    }
}
