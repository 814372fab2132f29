/*
 * Stand-in for the cocos2d-x engine's Java-to-JavaScript bridge. There is no script engine here:
 * each line that would be evaluated by the game script is printed and kept, so a run can read what
 * reached the script.
 */
package org.cocos2dx.lib;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Cocos2dxJavascriptJavaBridge {
    private static final List<String> evaluated = Collections.synchronizedList(new ArrayList<String>());

    /**
     * cocos2d-x declares this native, evaluating the string as JavaScript and returning an int.
     */
    public static void evalString(String value) {
        System.out.println("[script] " + value);
        evaluated.add(value);
    }

    /** The lines evaluated so far, oldest first. */
    public static List<String> getEvaluated() {
        return evaluated;
    }
}
