/*
 * Verifies RSA SHA-256 signatures and uses one to switch payment parameters into a test mode.
 * changeTestPay reads a signature and a callback value from a flag file in the app's external
 * files directory. It rebuilds the signed text from the current UTC hour and the channel's name,
 * channel and id. When that check returns false, payParams comes back unchanged; when it passes,
 * the callback info is replaced and further flag files set the amount and item id.
 */
package com.belrevex.open.fastaccess.channel.util;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Base64;

import com.belrevex.open.fastaccess.channel.AbstractChannelInterfaceImpl;
import com.belrevex.open.fastaccess.channel.ChannelInfo;
import com.belrevex.open.fastaccess.channel.PayParams;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class RsaUtil {

    /**
     * Base64 text of an X.509-encoded RSA public key, the form verify decodes.
     */
    public static final String AccessPublicKey = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEA6EEsM1cPEjPfJdUC4lXWR7S8cbiIEbziiFZDpE5Myp+unNyaA2eHrrovkcPm1vTYQhJAgt8T5CCo29s461iST+fs2RrCReWHI+90mVSP7VablaiihE232+Ad6qoW1m6HmGAeJWK2BTbkfN+9o88j40jM2zK8dY/bVurISoUSCKPSX8SyVjKXD3RGySOZegyrYwS4jCtuqKovhTErJwaeY1uiEhjykA1GwZQo4kNOU4eusT5a9vHSz9pbn6j3fdHXiNunAGjRryZ4mwTkDNbiGz+5tYncGU5WIdzB0xko0yKuDqgA6FW92YkbQvwwxJWqsnjdQu6kKZlf49TJ38eVQwIDAQAB";


    /**
     * Returns payParams unchanged unless external storage is mounted and the app's belrevex_access
     * directory holds a readable pay_flag.bin.
     */
    public static PayParams changeTestPay(Context context, PayParams payParams, AbstractChannelInterfaceImpl mChannelInterface) {
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File appstore = context.getExternalFilesDir("belrevex_access");
            if (appstore == null || !appstore.exists()) {
                return payParams;
            }
            File file = new File(appstore, "pay_flag.bin");
            if (!file.exists() || !file.canRead()) {
                return payParams;
            }
            BufferedReader in = null;
            try {
                in = new BufferedReader(new FileReader(file));
                // The first line is the Base64 signature and the second the callback value; a
                // missing line reads as null.
                String sign = in.readLine();
                String callback = in.readLine();
                // The pattern ends with the hour and a space and is formatted in UTC, so the
                // signed text is "<day> <hour> name,channel,id". A signature therefore matches
                // only during the hour it was made for.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH ", Locale.US);
                format.setTimeZone(TimeZone.getTimeZone("UTC"));
                ChannelInfo info = mChannelInterface.getChannelInfo();
                String signString = format.format(new Date()) + info.getChannelName() + "," + info.getChannel() + "," + info.getId();
                LogUtil.e(signString);
                // An exception anywhere in this block is swallowed, and execution then carries on
                // to the amount checks below.
                if (!TextUtils.isEmpty(callback) && verify(signString, sign, AccessPublicKey)) {
                    payParams.setCallbackInfo(mChannelInterface.getCallBackInfo(callback, true, payParams.getCallbackInfo()));
                } else {
                    return payParams;
                }
            } catch (Exception e) {
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {

                    }
                }
            }
            // The flags are checked in the order .fen, .mao, then the bare name, and the first one
            // that exists decides the amount: 2, 10 or 100.
            if (new File(appstore, "pay_flag.belrevex" + ".fen").exists()) {
                payParams.setAmount(2);
            } else if (new File(appstore, "pay_flag.belrevex" + ".mao").exists()) {
                payParams.setAmount(10);
            } else if (new File(appstore, "pay_flag.belrevex").exists()) {
                payParams.setAmount(100);
            }
            // listFiles order is unspecified, so with several item flag files any one of them may
            // win. The text after the prefix plus one more character becomes the item id; for
            // example, "pay_flag_belrevex_item.gem" gives "gem". A name with nothing after the
            // prefix throws on [1] and is skipped.
            File[] files = appstore.listFiles();
            if (files != null && files.length > 0) {
                for (File file1 : files) {
                    try {
                        if (file1.getName().startsWith("pay_flag_belrevex_item")) {
                            payParams.setItemId(file1.getName().split("pay_flag_belrevex_item" + ".")[1]);
                            return payParams;
                        }
                    } catch (Exception e) {
                    }
                }
            }
        }
        return payParams;
    }

    /**
     * Key and signature are Base64 without line wrapping, and data is encoded as UTF-8 before
     * checking. Any exception, such as an unparsable key or malformed Base64, is printed and
     * reported as false, the same result as a signature that doesn't match.
     */
    public static boolean verify(String data, String sign, String publicKey) {
        try {
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            byte[] bts = Base64.decode(publicKey, Base64.NO_WRAP);
            PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(bts));
            Signature signature = Signature.getInstance("Sha256WithRSA");
            signature.initVerify(pubKey);
            byte[] content = data.getBytes("UTF-8");
            signature.update(content);
            byte[] signBts = Base64.decode(sign, Base64.NO_WRAP);
            return signature.verify(signBts);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
