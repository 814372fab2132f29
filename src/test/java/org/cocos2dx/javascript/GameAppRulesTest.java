/*
 * Checks the timing and mapping rules that SDKFacade's jobs depend on, against the app and the
 * script list that GameAppTestBase prepares. Logout timing is measured by advancing the main
 * looper's clock one step short of a channel's delay and then one more millisecond, so the delay
 * is pinned exactly. The other tests check how hot-update statuses become hl_bi log entries, how a
 * pay price turns into fen, and how order info is stored in Base64.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.dc.sdk.plugin.DCPay;
import com.mimenix.game.sdk.thirdpartysdk.BelrevexSDK;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The rules the jobs rest on: BelrevexSDK's logout delays by channel, hot-update status mapping and
 * pay amount, and SDKFacade's order info.
 */
public class GameAppRulesTest extends GameAppTestBase {
    /**
     * The one line every successful logout sends to the script.
     */
    private static final List<String> LOGOUT = Collections.singletonList("vega.sdks.instance.onLogout('0')");

    /** Runs what is due now, then what falls due within ms; gives what reached the script. */
    private List<String> after(long ms) {
        // Runs what is already due first, then moves the clock by ms; the list returned is the
        // base class's own, not a copy.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
        return script;
    }

    @Test
    public void logoutReachesTheScriptAfterTheDelayOfItsChannel() throws Exception {
        // huawei and xiaomi: the channel is skipped and the script told after 10 ms
        BelrevexSDK.sdkChannelId = "xiaomi";
        SDKFacade.sdkLogout();
        assertEquals(0, after(9).size());
        assertEquals(LOGOUT, after(1));
        settle();
        assertEquals(LOGOUT, script);

        // bingniao, beiyu, nubia and 4399: the channel's logout, then 10 ms
        script.clear();
        BelrevexSDK.sdkChannelId = "4399";
        SDKFacade.sdkLogout();
        assertEquals(0, after(9).size());
        assertEquals(LOGOUT, after(1));

        // any other channel: the channel's logout, then 1500 ms
        script.clear();
        // A channel outside both groups waits 1500 ms: nothing at 1499, the line at 1500.
        BelrevexSDK.sdkChannelId = "wmgame";
        SDKFacade.sdkLogout();
        assertEquals(0, after(1499).size());
        assertEquals(LOGOUT, after(1));
    }

    @Test
    public void hotUpdateStatusesMapToTheirClassfield() throws Exception {
        ShadowLog.clear();
        // Begin "1" gives pass; end "1" gives fail, "2" gives pass and "3" gives an empty
        // CLASSFIELD.
        SDKFacade.sdkBeginHotUpdate("1");
        SDKFacade.sdkEndHotUpdate("1");
        SDKFacade.sdkEndHotUpdate("2");
        SDKFacade.sdkEndHotUpdate("3");
        settle();
        StringBuilder bi = new StringBuilder();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("hl_bi")) {
            // Each log message is cut after its first '}', keeping only the map and dropping
            // whatever follows.
            bi.append(item.msg.substring(0, item.msg.indexOf('}') + 1)).append('\n');
        }
        assertEquals("setUserExtData {PHYLUM=6, ACTION=hotupdate, CLASSFIELD=pass}\n"
                + "setUserExtData {PHYLUM=7, ACTION=hotupdate_result, CLASSFIELD=fail}\n"
                + "setUserExtData {PHYLUM=7, ACTION=hotupdate_result, CLASSFIELD=pass}\n"
                + "setUserExtData {PHYLUM=7, ACTION=hotupdate_result, CLASSFIELD=}\n", bi.toString());
    }

    @Test
    public void payPriceIsInYuanAndSentInFen() throws Exception {
        // A price of "30" yuan is sent as 3000 fen.
        SDKFacade.sdkPay(GameAppTest.pay("300钻石", "30"));
        settle();
        assertEquals(3000, DCPay.getInstance().getLastPayParams().getPrice());

        // 60 yuan is 6000 fen, not the 600 fen of 60钻石
        SDKFacade.sdkPay(GameAppTest.pay("60钻石", "60"));
        settle();
        assertEquals("商品不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void orderInfoKeepsEachBillnoInBase64() throws Exception {
        // An empty billno is skipped; each entry is Base64 with its trailing newline, and entries
        // are joined with commas.
        SDKFacade.addAndSaveOrderInfo("A1");
        SDKFacade.addAndSaveOrderInfo("");
        SDKFacade.addAndSaveOrderInfo("B2");
        assertEquals("billno:QTE=\n,billno:QjI=\n", SDKFacade.readOrderInfo());

        SDKFacade.saveOrderInfo("C3");
        // The value is used as the preferences file name, the key and the stored value.
        assertEquals("C3", activity.getSharedPreferences("C3", Context.MODE_PRIVATE).getString("C3", null));

        assertEquals("QTE=\n", SDKFacade.encodingBase64String("A1"));
        assertEquals("A1", SDKFacade.unencodingBase64String(SDKFacade.encodingBase64String("A1")));
    }
}
