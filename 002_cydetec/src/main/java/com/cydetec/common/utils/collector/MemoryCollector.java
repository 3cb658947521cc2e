/*
 * Gathers a one-shot memory report for the device and the current process. It asks StatFs for
 * total and free space on the data partition, ActivityManager for free RAM, and the first line of
 * /proc/meminfo for total RAM, and it runs dumpsys meminfo for this process's pid. collect formats
 * the four sizes with Formatter and writes them, together with the dumpsys output, as key=value
 * entries separated by CollectorHelper.SEPARATOR. A failure to read /proc/meminfo or to launch
 * dumpsys is logged and yields 0 bytes or an empty report, so the rest of the collection still
 * runs.
 */
package com.cydetec.common.utils.collector;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.android.internal.util.Predicate;
import com.cydetec.env.LogUtils;
import com.cydetec.common.utils.io.CloseableUtil;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 内存信息采集器
 * <p>
 * Collect user device memory info
 * <ul>
 * <li>Total RAM size</li>
 * <li>Available RAM size</li>
 * <li>Total ROM size</li>
 * <li>Available ROM size</li>
 * <li>MemInfo Report</li>
 * </ul>
 */
@SuppressWarnings("JavadocReference")
final class MemoryCollector implements Collector.CollectorHandler {

    private static final String ID = "Memory info";

    /**
     * Accepts every line, so streamToString keeps the whole dumpsys output.
     */
    private static Predicate<String> DEFAULT_PREDICATE = new Predicate<String>() {
        @Override
        public boolean apply(String line) {
            return true;
        }
    };

    /**
     * Used both for looking up system services and for locale-aware size formatting.
     */
    private Context mContext;

    MemoryCollector(Context context) {
        mContext = context;
    }

    @Override
    public boolean canHandle(String identity) {
        // The match ignores case, so "memory info" and "MEMORY INFO" both select this collector.
        return ID.equalsIgnoreCase(identity);
    }

    @NonNull
    @Override
    public String collect() {
        final StringBuilder result = new StringBuilder();

        String totalROMSize = Formatter.formatFileSize(mContext, getTotalROMSize());
        String availableROMSize = Formatter.formatFileSize(mContext, getAvailableROMSize());
        String totalRAMSize = Formatter.formatFileSize(mContext, getTotalRAMSize());
        String availableRAMSize = Formatter.formatFileSize(mContext, getAvailableRAMSize());

        String memInfo = collectMemInfo();

        // The dumpsys lines are themselves joined with SEPARATOR, so this first entry spans
        // several separator-delimited pieces before the TotalRAM key.
        result.append("Dumpsys meminfo").append('=');
        result.append(memInfo).append(CollectorHelper.SEPARATOR);

        result.append("TotalRAM").append('=');
        result.append(totalRAMSize).append(CollectorHelper.SEPARATOR);
        result.append("AvailableRAM").append('=');
        result.append(availableRAMSize).append(CollectorHelper.SEPARATOR);
        result.append("TotalROM").append('=');
        result.append(totalROMSize).append(CollectorHelper.SEPARATOR);
        result.append("AvailableROM").append('=');
        result.append(availableROMSize);

        return result.toString();
    }

    @Override
    public String ID() {
        return ID;
    }

    @Override
    public boolean shouldCache() {
        return false;
    }

    /**
     * 执行dumpsys meminfo命令并例返回执行(report)结果
     */
    @NonNull
    private static String collectMemInfo() {
        StringBuilder meminfo = new StringBuilder();

        try {
            final List<String> commandLine = new ArrayList<>();

            commandLine.add("dumpsys");
            commandLine.add("meminfo");
            // Passing this process's own pid limits the report to this app rather than every
            // process on the device.
            commandLine.add(Integer.toString(android.os.Process.myPid()));

            Process process = Runtime.getRuntime().exec(commandLine.toArray(new String[commandLine.size()]));
            meminfo.append(streamToString(process.getInputStream(), DEFAULT_PREDICATE));
        } catch (IOException e) {
            // An IOException from exec or from reading the output lands here and leaves the report
            // as an empty string.
            LogUtils.logError(Collector.TAG, "MemoryCollector.meminfo could not retrieve data", e);
        }
        return meminfo.toString();
    }

    private long getAvailableRAMSize() {
        // availMem is already in bytes, so unlike getTotalRAMSize no unit conversion is needed.
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(memoryInfo);
        return memoryInfo.availMem;
    }

    private long getTotalRAMSize() {
        String path = "/proc/meminfo";
        long size = 0;
        try {
            // 第一行为 MemTotal，单位 kB
            FileReader fileReader = new FileReader(path);
            BufferedReader reader = new BufferedReader(fileReader);
            String result = reader.readLine();
            // Splits on runs of whitespace: a line like "MemTotal:   3862416 kB" gives
            // ["MemTotal:", "3862416", "kB"], so the number is parts[1].
            String[] parts = result.split("\\s+");
            for (String num : parts) {
                LogUtils.logDebug(result, num + CollectorHelper.SEPARATOR);
            }
            size = Integer.valueOf(parts[1]);
            reader.close();
        } catch (IOException e) {
            LogUtils.logError(Collector.TAG, "Failed to read memory info form '/proc/meminfo'", e);
        }
        // Converts kB to bytes, so 3862416 kB becomes 3955113984. If the read failed, size is
        // still 0 and 0 is returned.
        return size * 1024;
    }

    private static long getAvailableROMSize() {
        File path = Environment.getDataDirectory();  // /data
        StatFs stat = new StatFs(path.getPath());
        long blockSize;
        long availableBlocks;
        // The long getters exist from API 18; older releases only offer the int-returning ones.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            availableBlocks = stat.getAvailableBlocksLong();
        } else {
            //noinspection deprecation
            blockSize = stat.getBlockSize();
            //noinspection deprecation
            availableBlocks = stat.getAvailableBlocks();
        }
        // Both operands are long even on the old branch, so the product cannot overflow int. For
        // example, 4096-byte blocks times 1,000,000 free blocks gives 4,096,000,000 bytes.
        return availableBlocks * blockSize;
    }

    private static long getTotalROMSize() {
        File path = Environment.getDataDirectory();  // /data
        StatFs stat = new StatFs(path.getPath());
        long blockSize;
        long totalBlocks;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            blockSize = stat.getBlockSizeLong();
            totalBlocks = stat.getBlockCountLong();
        } else {
            //noinspection deprecation
            blockSize = stat.getBlockSize();
            //noinspection deprecation
            totalBlocks = stat.getBlockCount();
        }
        // Total capacity of the data partition in bytes. It is computed the same way as
        // getAvailableROMSize, but with the full block count.
        return totalBlocks * blockSize;
    }

    private static String streamToString(InputStream input, Predicate<String> filter) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(input));

        try {
            List<String> buffer = new LinkedList<>();
            String line;

            while ((line = reader.readLine()) != null) {
                if (filter.apply(line)) {
                    buffer.add(line);
                }
            }
            // Lines are joined with SEPARATOR and no trailing separator is added; an empty stream
            // yields an empty string.
            return TextUtils.join(CollectorHelper.SEPARATOR, buffer);
        } finally {
            try {
                // Runs whether or not reading threw. A failure to close is dropped, so it cannot
                // replace the result or the original exception.
                CloseableUtil.close(reader);
            } catch (IOException ignore) {
            }
        }
    }
}
