/*
 * Derives a push token from a device id. The device id bytes, a fixed salt and a 4-byte time
 * bucket are concatenated, hashed with SHA-256 and rendered as lowercase hex. Because the bucket
 * changes every 293 seconds, the same device id yields a new token in each period, and two calls
 * straddling a boundary give different results.
 */
package com.cydetec.sdk.push.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PushUtil {

    public static final String ANONYMOUS_PUSH_TOKEN = "_anon";
    private static final char[] SALT = "YOUR_SALT_HERE".toCharArray();

    /**
     * Returns a token that can be used for anonymous notifications.
     * 通知token，用于信息推送
     */
    public static String getAnonymousPushToken(String deviceId) {
        byte[] bytes = getBytesForHash(deviceId, SALT);
        return SHA256Bytes(bytes);
    }

    /**
     * 采用SHA-256摘要算法
     */
    private static String SHA256Bytes(byte[] bt) {
        String tempStr = null;
        try {
            MessageDigest mdTemp = MessageDigest.getInstance("SHA-256");
            mdTemp.update(bt);

            tempStr = bytes2Hex(mdTemp.digest());
        } catch (NoSuchAlgorithmException e) {
        }
        return tempStr;
    }

    /**
     * Pads single-digit bytes, so byte 5 becomes "05" and byte -1 (0xFF after masking) becomes
     * "ff". Every byte therefore contributes exactly two characters.
     */
    private static String bytes2Hex(byte[] bts) {
        StringBuffer strHexString = new StringBuffer();
        for (int i = 0; i < bts.length; i++) {
            String tmp = Integer.toHexString(0xFF & bts[i]);
            if (tmp.length() == 1) {
                strHexString.append('0');
            }
            strHexString.append(tmp);
        }
        return strHexString.toString();
    }

    /**
     * 将时间转化为byte[]类型，以293秒为周期
     */
    private static byte[] timeToByte() {
        // For example, 1,000,000,000 ms / 293000 = 3412 = 0x0D54, which is written big-endian as
        // bytes 00 00 0D 54.
        int time = (int) (System.currentTimeMillis() / 293000);
        byte[] b = new byte[4];
        b[0] = (byte) (time >> 24 & 0xff);
        b[1] = (byte) (time >> 16 & 0xff);
        b[2] = (byte) (time >> 8 & 0xff);
        b[3] = (byte) (time & 0xff);
        return b;
    }

    private static byte[] charsToBytes(char[] charArr) {
        int len = charArr.length;
        byte[] result = new byte[len];
        for (int i = 0; i < len; i++) {
            // Keeps only the low 8 bits of each char, which is lossless only for characters below
            // 256.
            result[i] = (byte) charArr[i];
        }
        return result;
    }

    private static byte[] getBytesForHash(String uuid, char[] salt) {
        // Uses the platform default charset. The layout is uuid bytes, then salt bytes, then the 4
        // time bytes.
        byte[] byteUuid = uuid.getBytes();
        byte[] byteSalt = charsToBytes(salt);
        byte[] byteTime = timeToByte();
        byte[] result = new byte[byteUuid.length + byteSalt.length + byteTime.length];
        System.arraycopy(byteUuid, 0, result, 0, byteUuid.length);
        System.arraycopy(byteSalt, 0, result, byteUuid.length, byteSalt.length);
        System.arraycopy(byteTime, 0, result, byteUuid.length + byteSalt.length, byteTime.length);
        return result;
    }
}
