/*
 * Static helpers that read the CPU name and peak frequency from the Linux proc and sys files, the
 * core count from the runtime, memory from ActivityManager and storage from StatFs on the data
 * directory. Failures while reading files are absorbed, so callers get an empty name or -1 instead
 * of an exception. showDeviceLevel combines total memory and core count into a level from 0 to 2.
 */
package org.cocos2dx.javascript;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

/**
 * Readings of the device's CPU, memory and storage, and a device level worked out from them.
 */
public class DeviceInfoUtils {

    // cpu型号："Hardware" 或 "model name" 一行，读不到时为空
    public static String getCpuName() {
        String name = "";
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/cpuinfo"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // Every Hardware line overwrites the name, while a model name line is taken only
                // while nothing has been found, so Hardware wins when both are present and the
                // first of several model name lines is kept.
                if (line.startsWith("Hardware") || (name.isEmpty() && line.startsWith("model name"))) {
                    // Takes the text after the first colon, trimmed; with no colon indexOf gives
                    // -1 and the whole line is kept.
                    name = line.substring(line.indexOf(':') + 1).trim();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return name;
    }

    public static int getNumberOfCPUCores() {
        return Runtime.getRuntime().availableProcessors();
    }

    // 最大cpu频率(KHz)，读不到时为 -1
    public static int getCPUMaxFreqKHz() {
        int maxFreq = -1;
        for (int i = 0; i < getNumberOfCPUCores(); i++) {
            // Each core's file is read on its own and the largest value kept, for example 1800000
            // and 2400000 give 2400000.
            File file = new File("/sys/devices/system/cpu/cpu" + i + "/cpufreq/cpuinfo_max_freq");
            try (BufferedReader reader = new BufferedReader(new FileReader(file))) {
                // readLine returns null on an empty file, and trim then raises the
                // NullPointerException caught below.
                maxFreq = Math.max(maxFreq, Integer.parseInt(reader.readLine().trim()));
            } catch (IOException | NumberFormatException | NullPointerException e) {
                // 该核心没有频率信息
            }
        }
        return maxFreq;
    }

    private static ActivityManager.MemoryInfo getMemoryInfo(Context context) {
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    // 总内存(字节)
    public static long getTotalMemory(Context context) {
        return getMemoryInfo(context).totalMem;
    }

    // 可用内存(字节)
    public static long getAvailableRam(Context context) {
        return getMemoryInfo(context).availMem;
    }

    // 总存储空间(字节)
    public static String showRomAllSize() {
        return String.valueOf(new StatFs(Environment.getDataDirectory().getPath()).getTotalBytes());
    }

    // 可用存储空间(字节)
    public static String showRomAvailableSize() {
        return String.valueOf(new StatFs(Environment.getDataDirectory().getPath()).getAvailableBytes());
    }

    /**
     * 设备等级：2 高端（内存不少于 6GB 且不少于 8 核），1 中端（内存不少于 3GB 且不少于 4 核），0 低端
     */
    public static int showDeviceLevel(Context context) {
        // Integer division rounds down: 5,900,000,000 bytes gives 5, so such a device with 8 cores
        // gets level 1, not 2.
        long totalMemoryGB = getTotalMemory(context) / (1024L * 1024 * 1024);
        int cores = getNumberOfCPUCores();
        if (totalMemoryGB >= 6 && cores >= 8) {
            return 2;
        }
        return totalMemoryGB >= 3 && cores >= 4 ? 1 : 0;
    }
}
