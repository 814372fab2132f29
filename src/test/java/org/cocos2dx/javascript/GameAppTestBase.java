/*
 * Base for Robolectric tests that boot the game's AppActivity with an access server running on
 * port 28080 and the SDK initialised, then stop the server after each test. Setup resets the
 * shared login control and the DCPay paid flag first, so one test's state can't carry into the
 * next. settle() runs what init posted before script is cleared, so each test sees only what
 * reached the script during its own steps.
 */
package org.cocos2dx.javascript;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.robolectric.Shadows.shadowOf;

import com.belrevex.open.fastaccess.channel.util.FastAccessRulesTest;
import com.dc.sdk.plugin.DCPay;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import standin.access.AccessServer;

/**
 * The game app as Android starts it (AppApplication, AppActivity) beside the access server
 * stand-in, with the SDK initialised as the script does first; script holds what reached the
 * script since.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameAppTestBase {
    protected final List<String> script = Cocos2dxJavascriptJavaBridge.getEvaluated();
    protected AppActivity activity;
    protected AccessServer access;

    @Before
    public void startApp() throws Exception {
        access = new AccessServer(28080, null);
        access.start();
        FastAccessRulesTest.clearLoginControl();
        // DCPay is a singleton, so a paid flag left set by an earlier test is reset here.
        DCPay.getInstance().setNextPaid(false);
        // the permissions the channel asks for at init, as a player grants them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        // setup() takes the activity through create, start and resume before SDK init runs.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        SDKFacade.sdkInit();
        // Lets the main looper run what init posted, before the clear below.
        settle();
        // Cleared last, so startup and init messages never show up in a test's assertions.
        script.clear();
    }

    @After
    public void stopServer() {
        // Frees the fixed port, so the next test's setup can start a server on it again.
        access.stop();
    }

    /** Lets the main looper run on (3 s of its clock) while the access server answers. */
    protected static void settle() throws InterruptedException {
        // 30 rounds of 100 ms give 3 s of looper time. The 10 ms real sleep in each round (about
        // 0.3 s in all) lets work off the main thread progress.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
    }
}
