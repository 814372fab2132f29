/*
 * Static bridge between game-side callers and a ThirdPartySDKInterface implementation, plus a few
 * device and local-storage helpers. init must run before any method that forwards to
 * _sdkInterface. setActivityMain must supply the activity before anything that reads
 * _activityMain, such as UI-thread posts, SharedPreferences or package lookups. Both references
 * live in static fields shared by every caller. Lifecycle callbacks and sdk* calls pass straight
 * through to the interface, while the share and member-center calls are first posted to the UI
 * thread. Channel and product identifiers are cached by the set* methods and returned by the get*
 * methods, while the reget* methods ask the interface again.
 */
package org.cocos2dx.javascript;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.mimenix.game.sdk.thirdpartysdk.BelrevexSDK;

import java.io.File;

import org.cocos2dx.lib.Cocos2dxAudioFocusManager;
import org.json.JSONException;
import org.json.JSONObject;

public class SDKFacade {
    private static AppApplication _application = null;
    private static AppActivity _activityMain = null;

    /**
     * One name serves as both the SharedPreferences file name and the key inside it, for
     * addAndSaveOrderInfo and readOrderInfo.
     */
    private static String orderInfo = "orderInfo";  // 订单信息

    public static com.mimenix.game.sdk.interfaces.SDKInterface.ThirdPartySDKInterface _sdkInterface = null;
    /**
     * The BI channel reads "no" until setBIChannel runs; the other cached identifiers start as
     * empty strings.
     */
    private static String _sdkBIChannel = "no";
    private static String _sdkChannelId = "";
    private static String _sdkChannel = "";
    private static String _sdkProductId = "";

    // 释放系统音频
    public static void abandonAudioFocus() {
        Log.d("AudioFocus", "abandonAudioFocus");
        Cocos2dxAudioFocusManager.unregisterAudioFocusListener(_activityMain);
    }

    // 添加并保存订单信息
    public static void addAndSaveOrderInfo(String billno) {
        if (TextUtils.isEmpty(billno)) {                                    // 输入信息可能为null或空
            return;
        }

        SharedPreferences preferences = _activityMain.getSharedPreferences(orderInfo, Context.MODE_PRIVATE);       // key : orderInfo , value : billno
        String orderInfos = preferences.getString(orderInfo, "");                               // 默认值为空

        if (TextUtils.isEmpty(orderInfos)) {
            // Base64.DEFAULT appends a newline, so the first call with "A1" stores "billno:QTE="
            // followed by a newline.
            orderInfos = "billno:" + Base64.encodeToString(billno.getBytes(), Base64.DEFAULT); // 无单号数据，编码billno
        } else {
            // Entries are joined by commas and never checked for duplicates. A later call with
            // "B2" gives "billno:QTE=\n,billno:QjI=\n", and adding the same number twice stores it
            // twice.
            orderInfos = orderInfos + "," + "billno:" + Base64.encodeToString(billno.getBytes(), Base64.DEFAULT); // 有单号数据，追加编码后的billno
        }

        Log.d("addAndSaveOrderInfo", "orderInfos = " + orderInfos);

        // commit writes synchronously before returning, so a readOrderInfo call right after sees
        // the new list.
        preferences.edit().putString(orderInfo, orderInfos).commit(); // 添加并提交数据
    }

    /**
     * Uses the platform default charset and Base64.DEFAULT, so the output wraps long input and
     * ends with a newline. A null str throws NullPointerException.
     */
    public static String encodingBase64String(String str) {
        return Base64.encodeToString(str.getBytes(), Base64.DEFAULT);
    }

    // 分享
    public static void facebookShare(final String str) {
        // The interface call runs later on the UI thread. _activityMain must already be set, or
        // this line throws NullPointerException.
        _activityMain.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKFacade._sdkInterface.sdkFBShare(str);
            }
        });
    }

    public static String getBIChannel() {
        Log.d("BelrevexSDK", "getBIChannel = " + _sdkBIChannel);
        return _sdkBIChannel;
    }

    public static String getChannel() {
        Log.d("BelrevexSDK", "getChannel = " + _sdkChannel);
        return _sdkChannel;
    }

    public static String getChannelId() {
        Log.d("BelrevexSDK", "getChannelId = " + _sdkChannelId);

        return _sdkChannelId;
    }

    public static String getDeviceCpuABI() {
        return Build.CPU_ABI;
    }

    /**
     * @brief : 获取手机的性能参数：cpu型号、cpu核心数、最大cpu频率、总的内存、可用内存、总的存储空间、可用存储空间、设备等级
     *
     * @return : JSON字符串
     */
    public static String getDeviceInfo() {
        // Every value is stored as a string. A JSONException skips the remaining puts, but the
        // keys already added are still returned.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("CpuName",DeviceInfoUtils.getCpuName());
            jsonObject.put("CpuCores", String.valueOf(DeviceInfoUtils.getNumberOfCPUCores()));
            jsonObject.put("CpuKHz", String.valueOf(DeviceInfoUtils.getCPUMaxFreqKHz()));
            jsonObject.put("TotalRam", String.valueOf(DeviceInfoUtils.getTotalMemory(_activityMain)));
            jsonObject.put("AvailableRam", String.valueOf(DeviceInfoUtils.getAvailableRam(_activityMain)));
            jsonObject.put("TotalRom", DeviceInfoUtils.showRomAllSize());
            jsonObject.put("AvailableRom", DeviceInfoUtils.showRomAvailableSize());
            jsonObject.put("DeviceLevel", String.valueOf(DeviceInfoUtils.showDeviceLevel(_activityMain)));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    public static String getLocale() {
        return Device.getLocale();
    }

    /**
     * This reads BelrevexSDK.sdkChannelId directly, not the value cached by setChannelId.
     */
    public static String getPackagelatform() {
        Log.d("BelrevexSDK", "getPackagelatform = " + BelrevexSDK.sdkChannelId);

        return BelrevexSDK.sdkChannelId;
    }

    public static String getProductId() {
        Log.d("BelrevexSDK", "getProductId = " + _sdkProductId);

        return _sdkProductId;
    }

    public static String getReleaseAreaType() {
        return Device.getReleaseAreaType();
    }

    public static String getUrlIndex() {
        return Device.getUrlIndex();
    }

    /**
     * Must run before any forwarding method. The interface gets the application here, and gets the
     * activity later through initWithActivity.
     */
    public static void init(AppApplication app, com.mimenix.game.sdk.interfaces.SDKInterface.ThirdPartySDKInterface sdkInterface) {
        _application = app;
        _sdkInterface = sdkInterface;
        _sdkInterface.init(_application);
    }

    public static void initWithActivity() {
        // Depends on setActivityMain having run first; otherwise the interface receives null.
        _sdkInterface.initWithActivity(_activityMain);
    }

    private static boolean isAcitivityVailidate() {
        // Reports false with a log line while setActivityMain has not yet been called.
        if (_activityMain == null) {
            Log.i("warning", "## activity had not initalized!");
            return false;
        }
        return true;
    }

    /**
     * @brief : 判断是否为模拟器
     *
     * @return : "true" 或 "false"
     */
    public static String isAndroidEmulator() {
        // A tel: URI with ACTION_DIAL tests for any dialer. A device where no activity resolves it
        // is counted as an emulator.
        Intent dialIntent = new Intent();
        dialIntent.setData(Uri.parse("tel:" + "123456"));
        dialIntent.setAction(Intent.ACTION_DIAL);
        boolean isCanDial = dialIntent.resolveActivity(_activityMain.getPackageManager()) != null;
        // A match on any single heuristic makes the result true. The checks cover fingerprint,
        // model, serial, manufacturer, brand with device, product, the network operator name and
        // the dial test.
        boolean isEmulator = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.SERIAL.equalsIgnoreCase("unknown")
                || Build.SERIAL.equalsIgnoreCase("android")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || ((TelephonyManager) _activityMain.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName().toLowerCase().equals("android")
                || !isCanDial;
        // Returned as the string "true" or "false" rather than a boolean.
        return String.valueOf(isEmulator);
    }

    public static boolean isHaveGameDebugService() {
        Log.d("AlveLixDebugService","AlveLixDebugService isHaveGameDebugService  =" + AppActivity.isHaveGameDebugService);

        return AppActivity.isHaveGameDebugService;
    }

    public static String isVivoGameCenterStart() {
        Log.d("BelrevexSDK", "isVivoGameCenterStart = " + String.valueOf(AppActivity.getInstance().isVivoGameCenterStart));
        // Converts the activity flag to the string "true" or "false".
        return String.valueOf(AppActivity.getInstance().isVivoGameCenterStart);
    }

    public static void jumpToVivoGameCenter() {
        AppActivity.getInstance().jumpVGC();
    }

    public static void lineShare(final String str) {
        _activityMain.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKFacade._sdkInterface.sdkLineShare(str);
            }
        });
    }

    public static void memberCenter(final String str) {
        _activityMain.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SDKFacade._sdkInterface.sdkUserCenter(str);
            }
        });
    }

    /**
     * The lifecycle hooks below are package-private and forward their arguments unchanged. They
     * assume init has already set _sdkInterface.
     */
    static void onActBackPressed()
    {
        _sdkInterface.onActBackPressed();
    }

    static void onActConfigurationChanged(Configuration configuration)
    {
        _sdkInterface.onActConfigurationChanged(configuration);
    }

    static void onActDestroy()
    {
        _sdkInterface.onActDestroy();
    }

    static void onActNewIntent(Intent intent)
    {
        _sdkInterface.onActNewIntent(intent);
    }

    static void onActPause()
    {
        _sdkInterface.onActPause();
    }

    static void onActRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        _sdkInterface.onActRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    static void onActRestart()
    {
        _sdkInterface.onActRestart();
    }

    static void onActResult(int requestCode, int resultCode, Intent data)
    {
        _sdkInterface.onActResult(requestCode, resultCode, data);
    }

    static void onActResume()
    {
        _sdkInterface.onActResume();
    }

    static void onActSaveInstanceState(Bundle outState)
    {
        _sdkInterface.onActSaveInstanceState(outState);
    }

    static void onActStart()
    {
        _sdkInterface.onActStart();
    }

    static void onActStop()
    {
        _sdkInterface.onActStop();
    }

    public static void onSaveUserInfoToAlbums(String fileName) {
        // If the package lookup fails, packageName stays empty and the directory resolves to the
        // files dir itself.
        String packageName = "";

        try {
            PackageManager pm = _activityMain.getPackageManager();
            ApplicationInfo appInfo = pm.getApplicationInfo(_activityMain.getPackageName(), PackageManager.GET_META_DATA);
            packageName = appInfo.metaData.getString("package_id");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // For a package_id of "p" and a fileName of "a.png", the path is the app's files dir
        // followed by /p/a.png.
        String snapshotPath = _activityMain.getFilesDir() + File.separator + packageName;
        Log.d("onSaveUserInfoToAlbums", snapshotPath + File.separator + fileName);

        File file = new File(snapshotPath + File.separator + fileName);

        if (file.exists()) {
            Log.d("onSaveUserInfoToAlbums", "Account img is exists!");

            // The toast appears before the bitmap is decoded and inserted.
            com.mimenix.game.sdk.utils.ToastUtils.showTips("成功保存图片信息", Toast.LENGTH_LONG);
            Bitmap loadedBitmap = BitmapFactory.decodeFile(snapshotPath + File.separator + fileName);

            // Copies the decoded bitmap into the shared image store, using fileName as the title.
            MediaStore.Images.Media.insertImage(_activityMain.getContentResolver(), loadedBitmap, fileName, null);

            // Asks the media scanner to index the source file as well.
            Intent broadcastIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file));
            _activityMain.sendBroadcast(broadcastIntent);
        } else {
            // A missing file is only logged; the user sees no toast.
            Log.d("onSaveUserInfoToAlbums", "Account img is  not exists!");
        }
    }

    public static void openSDKServiceCenter() {
        _activityMain.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static void openSDKUserCenter() {
        _activityMain.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    public static String readOrderInfo() {
        // Reads from the same file and key that addAndSaveOrderInfo writes.
        SharedPreferences preferences = _activityMain.getSharedPreferences(orderInfo, Context.MODE_PRIVATE);           // key : orderInfo , value : billno
        String orderInfos = preferences.getString(orderInfo, "");                                   // 默认值为空
        Log.d("readOrderInfo", "orderInfos = " + orderInfos);

        // Returns the raw comma-joined list, with entries still Base64 and each ending in a
        // newline, or an empty string when nothing is stored.
        return orderInfos;
    }

    public static String regetBiChannel() {
        // These reget* methods query the interface afresh, bypassing the values cached by the set*
        // methods.
        return _sdkInterface.regetBiChannel();
    }

    public static String regetChannel() {
        return _sdkInterface.regetChannel();
    }

    public static String regetChannelId() {
        return _sdkInterface.regetChannelId();
    }

    public static String regetProductId() {
        return _sdkInterface.regetProductId();
    }

    // 获取系统音频
    public static void requestAudioFocus() {
        Log.d("AudioFocus", "requestAudioFocus");
        Cocos2dxAudioFocusManager.registerAudioFocusListener(_activityMain);
    }

    // 将订单号以自身为KEY保存到本地
    public static void saveOrderInfo(String billno) {
        // Unlike addAndSaveOrderInfo, this gives each bill number its own preferences file named
        // after it, holding itself as both key and value. Saving the same number again overwrites
        // the same entry.
        SharedPreferences preferences = _activityMain.getSharedPreferences(billno, Context.MODE_PRIVATE); // 订单对应的KEY
        preferences.edit().putString(billno, billno).commit();         // 订单信息存到本地并提交
    }

    public static void sdkBeginHotUpdate(String str) {
        _sdkInterface.sdkBeginHotUpdate(str);
    }

    public static void sdkCheckVersion() {
        _sdkInterface.sdkCheckVersion();
    }

    public static void sdkCloseAnnouncement() {
        _sdkInterface.sdkCloseAnnouncement();
    }

    public static void sdkEndHotUpdate(String str) {
        _sdkInterface.sdkEndHotUpdate(str);
    }

    static void sdkExitGame() {
        _sdkInterface.sdkExitGame();
    }

    public static void sdkGameLogo() {
        _sdkInterface.sdkGameLogo();
    }

    static void sdkInit() {
        _sdkInterface.sdkInit();
    }

    public static void sdkLaunchGame() {
        _sdkInterface.sdkLaunchGame();
    }

    static void sdkLogin() {
        _sdkInterface.sdkLogin();
    }

    static void sdkLogout() {
        _sdkInterface.sdkLogout();
    }

    public static void sdkOpenAnnouncement() {
        _sdkInterface.sdkOpenAnnouncement();
    }

    static void sdkPay(String msg) {
        // The raw msg string goes to the interface unparsed.
        _sdkInterface.sdkPay(msg);
    }

    static void sdkSetData(String msg) {
        // Maps onto the interface's setUserInfo.
        _sdkInterface.setUserInfo(msg);
    }

    static void sdkSwitchAccount() {
        _sdkInterface.sdkSwitchAccount();
    }

    static void setActivityMain(AppActivity activity) {
        // The activity is held statically until replaced, and every UI-thread and storage helper
        // above reads it.
        _activityMain = activity;
    }

    public static void setBIChannel(String channelId) {
        // Overwrites the value getBIChannel returns. There is no validation, so null or empty is
        // stored as given.
        _sdkBIChannel = channelId;
        Log.d("BelrevexSDK", "setBIChannel = " + _sdkBIChannel);
    }

    public static void setChannel(String channel) {
        _sdkChannel = channel;
        Log.d("BelrevexSDK", "setChannel = " + _sdkChannel);
    }

    public static void setChannelId(String channelId) {
        _sdkChannelId = channelId;
        Log.d("BelrevexSDK", "setChannelId = " + _sdkChannelId);
    }

    public static void setProductId(String productId) {
        _sdkProductId = productId;
        Log.d("BelrevexSDK", "setProductId = " + _sdkProductId);
    }

    public static String unencodingBase64String(String str) {
        // Decodes with Base64.DEFAULT and builds the String with the default charset. Malformed
        // input makes Base64.decode throw IllegalArgumentException.
        return new String(Base64.decode(str, Base64.DEFAULT));
    }

    public static void vegaLog(String TAG, String message) {
        _sdkInterface.vegaLog(TAG, message);
    }

}
