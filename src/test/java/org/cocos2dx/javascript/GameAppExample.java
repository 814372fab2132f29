/*
 * Runs the whole game app under Robolectric against local push and access servers, then plays the
 * script's side from a text file of calls and prints what happens. Each line that is neither blank
 * nor a # comment names an SDKFacade static method, optionally followed by a space and one String
 * argument, which is the rest of the line. Every call is printed with its non-null result; after
 * GameAppTestBase.settle() has run the work it queued, any new toast or dialog is printed as well,
 * and the dialog is dismissed.
 */
package org.cocos2dx.javascript;

import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import standin.access.AccessServer;
import standin.push.PushServer;

/**
 * The game app's start: Robolectric, the app's host here, creates AppApplication and AppActivity
 * beside the push server (28888) and access server (28080) stand-ins; then the script's part is
 * played from a file of calls (system property "calls", by default game-calls.txt beside this
 * class), and every line that reaches the script is printed, with the toasts and dialogs shown.
 * Run: mvn -B test -Dtest=GameAppExample [-Dcalls=path/to/calls.txt]
 */
@RunWith(RobolectricTestRunner.class)
public class GameAppExample {

    @Test
    public void play() throws Exception {
        // The push server starts first, because the access server is given it.
        PushServer push = new PushServer(28888);
        push.start();
        AccessServer access = new AccessServer(28080, push);
        access.start();
        // the permissions the channel asks for, as a player grants them
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_PHONE_STATE, WRITE_EXTERNAL_STORAGE);
        Robolectric.buildActivity(AppActivity.class).setup();

        String calls = System.getProperty("calls");
        // A path from the "calls" property wins; otherwise the file next to this class in the test
        // resources is used.
        InputStream in = calls != null ? new FileInputStream(calls) : getClass().getResourceAsStream("game-calls.txt");
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        String toast = null;
        AlertDialog dialog = null;
        for (String line; (line = reader.readLine()) != null; ) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            System.out.println("> " + line);
            // Splits at the first space only, so an argument such as a JSON object containing
            // spaces stays whole.
            String[] call = line.split(" ", 2);
            // Methods with no argument get null for the arguments; a line with a name that matches
            // no SDKFacade method fails the run.
            Object result = method(call[0], call.length - 1).invoke(null, (Object[]) (call.length > 1 ? new String[]{call[1]} : null));
            if (result != null) {
                System.out.println("=> " + result);
            }
            GameAppTestBase.settle();
            // A toast is printed only when its text differs from the last one printed, so the same
            // text shown twice is printed once.
            if (ShadowToast.getTextOfLatestToast() != null && !ShadowToast.getTextOfLatestToast().equals(toast)) {
                toast = ShadowToast.getTextOfLatestToast();
                System.out.println("[toast] " + toast);
            }
            // Dialogs are compared by identity, and each new one is dismissed after printing so it
            // does not stay open over later calls.
            if (ShadowAlertDialog.getLatestAlertDialog() != dialog) {
                dialog = ShadowAlertDialog.getLatestAlertDialog();
                System.out.println("[dialog] " + shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage());
                dialog.dismiss();
            }
        }
        access.stop();
        push.stop();
    }

    /** SDKFacade's static method of that name and number of String arguments. */
    private static Method method(String name, int arguments) throws NoSuchMethodException {
        // Only no-argument or single-String overloads are looked up; getDeclaredMethod also finds
        // non-public methods, hence setAccessible.
        Method method = SDKFacade.class.getDeclaredMethod(name, arguments == 0 ? new Class<?>[0] : new Class<?>[]{String.class});
        method.setAccessible(true);
        return method;
    }
}
