package com.belrevex.open.fastaccess.channel.util;

import java.lang.reflect.Field;
import java.util.Queue;
import java.util.Set;

public class FastAccessRulesTest {

    /** Empties LoginControlUtil's windows (static, shared by every test in the JVM). */
    public static void clearLoginControl() throws Exception {
        Field set = LoginControlUtil.class.getDeclaredField("set");
        set.setAccessible(true);
        for (Object data : (Set<?>) set.get(null)) {
            Field queue = data.getClass().getDeclaredField("queue");
            queue.setAccessible(true);
            ((Queue<?>) queue.get(data)).clear();
        }
    }
}
