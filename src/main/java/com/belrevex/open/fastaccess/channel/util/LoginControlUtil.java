/*
 * Rate-limits an action with two sliding windows held in static state: at most 3 calls in any 10
 * seconds and at most 8 in any minute. check() first tests every window. Only if all of them allow
 * the call does it record the current time in each, so refused calls don't use up the limit.
 */
package com.belrevex.open.fastaccess.channel.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.LinkedBlockingDeque;

public class LoginControlUtil {
    private static Set<Data> set = new HashSet<Data>();

    static {
        set.add(new Data(10 * 1000, 3));
        set.add(new Data(1 * 60 * 1000, 8));
    }

    public static boolean check() {
        long time = System.currentTimeMillis();
        for (Data it : set) {
            if (!check(time, it)) {
                return false;
            }
        }
        for (Data it : set) {
            updateQueue(time, it);
            printQueue(time, it);
        }
        return true;
    }

    /**
     * The queue keeps the last limitTimes accepted timestamps, oldest at the head. When it is
     * full, the call is refused while the oldest is still inside timeInterval. With accepted calls
     * at 0s, 2s and 4s, a call at 9s fails the 10-second window (0+10 > 9), and one at 10s passes.
     */
    private static boolean check(long now, Data data) {
        if (data.queue.size() == data.limitTimes) {
            if (data.queue.peek() + data.timeInterval > now) {
                return false;
            }
        }
        return true;
    }

    private static void printQueue(long now, Data data) {
        SimpleDateFormat simple = new SimpleDateFormat("ss", Locale.US);
        StringBuilder builder = new StringBuilder();
        for (long it : data.queue) {
            builder.append(simple.format(new Date(it)) + ",");
        }
        LogUtil.d("ABCC", builder.toString() + " 当前时间:" + simple.format(new Date(now)));
    }

    /**
     * Removes the oldest entry first because the deque is bounded to limitTimes, and offer returns
     * false without adding when it is full.
     */
    private static void updateQueue(long now, Data data) {
        if (data.queue.size() == data.limitTimes) {
            data.queue.poll();
        }
        data.queue.offer(now);
    }

    private static class Data {
        private Data(int timeInterval, int limitTimes) {
            this.timeInterval = timeInterval;
            this.limitTimes = limitTimes;
            queue = new LinkedBlockingDeque<Long>(limitTimes);
        }

        int timeInterval;
        int limitTimes;
        Queue<Long> queue;
    }
}
