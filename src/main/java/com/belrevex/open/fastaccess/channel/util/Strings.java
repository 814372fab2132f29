/*
 * Cleans user-entered text. fixValue strips invisible characters, full2HalfChange turns full-width
 * characters into half-width ones, and formatPhoneString does the same while dropping colons and
 * commas. isNullOrEmpty treats whitespace-only text as empty.
 */
package com.belrevex.open.fastaccess.channel.util;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;

public class Strings {
    /**
     * "\\p{C}" matches control, format, unassigned, private-use and surrogate code points. Null or
     * empty input is returned as is.
     */
    public static String  fixValue(String str) {
        if (!TextUtils.isEmpty(str)) {
            try {
                str = str.replaceAll("\\p{C}", "");
            } catch (Exception e) {
                LogUtil.e("替换不显示字符出错:" + str, e);
            }
        }

        return str;
    }

    /**
     * 过滤掉用户填写的中文状态下的"," 和 ":"
     *
     * @param str 字符串
     * @return 返回正确的字符
     */
    public static final String formatPhoneString(String str) throws UnsupportedEncodingException {

        StringBuffer sb = new StringBuffer("");

        for (int i = 0; i < str.length(); i++) {

            String ch = str.substring(i, i + 1);

            // U+3000, the ideographic space, lies outside the U+FFxx block handled by the byte
            // shift below, so it is mapped to a plain space here.
            if (ch.equals("\u3000")) {

                sb.append(" ");

            } else if (ch.equals("：") || ch.equals(":")) {
                sb.append("");
            } else if (ch.equals("，") || ch.equals(",")) {
                sb.append("");
            } else {
                // The "unicode" charset writes a two-byte byte-order mark and then big-endian
                // UTF-16, so bb[2] and bb[3] are the high and low bytes of the character.
                // Characters U+FF01 to U+FF5E have high byte 0xFF (-1), and adding 32 to the low
                // byte while zeroing the high byte maps them to U+0021 to U+007E. For example,
                // U+FF21 'Ａ' (low byte 0x21) becomes 0x41 'A'.
                byte[] bb = ch.getBytes("unicode");

                if (bb[2] == -1) // -1为unicode码中中文全角字码的第三位
                {

                    bb[3] += 32;
                    bb[2] = 0;

                    sb.append(new String(bb, "unicode"));

                } else {

                    sb.append(ch);

                }
            }
        }

        return sb.toString();

    }

    /**
     * 转换全角字为半角字
     */
    public static final String full2HalfChange(String str)
            throws UnsupportedEncodingException {

        StringBuffer sb = new StringBuffer("");

        for (int i = 0; i < str.length(); i++) {

            String ch = str.substring(i, i + 1);

            if (ch.equals("\u3000")) {

                sb.append(" ");

            } else if (ch.equals("：")) {

                sb.append(":");

            } else {

                byte[] bb = ch.getBytes("unicode");

                if (bb[2] == -1) // -1为unicode码中中文全角字码的第三位
                {

                    bb[3] += 32;
                    bb[2] = 0;

                    sb.append(new String(bb, "unicode"));

                } else {

                    sb.append(ch);

                }

            }

        }

        return sb.toString();

    }

    /**
     * Returns true for null, "" and whitespace-only text such as "  ".
     */
    public static boolean isNullOrEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }
}
