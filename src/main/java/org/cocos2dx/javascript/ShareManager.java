/*
 * Shares an image file or a text string through the UMeng social SDK, mapping a platform name
 * string onto a SHARE_MEDIA target. Both entry points use AppActivity.getInstance() as the
 * context. They report through one shared listener that only logs, except that a successful result
 * also shows a toast. shareImage alone checks that the target client is installed and that the
 * file exists before sharing.
 */
package org.cocos2dx.javascript;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import com.mimenix.game.sdk.utils.ToastUtils;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class ShareManager {
    private static final String PLATFORM_WEIXIN = "weixin";
    private static final String PLATFORM_WEIXIN_CIRCLE = "weixin_circle";
    private static final String PLATFORM_QQ = "qq";
    private static final String PLATFORM_WEIBO = "weibo";
    private static final String PLATFORM_QQZONE = "qzone";

    /**
     * One static listener serves every share action. onResult is the only callback that gives the
     * user feedback.
     */
    private static UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            Log.d("hlw_shareManager"," onStart "+platform);
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("hlw_shareManager"," onResult "+platform);
            ToastUtils.showTips("分享成功",Toast.LENGTH_SHORT);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Log.d("hlw_shareManager"," onError "+platform);
            Log.d("hlw_shareManager"," onError2 "+t.getMessage());
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Log.d("hlw_shareManager"," onCancel "+platform);
        }
    };

    public static void shareImage(String imgPath,String platform){
        Log.d("hlw_shareManager","#### 设置图片路径 :" + imgPath);
        // Unknown platform names fall back to WEIXIN. Matching is case-sensitive, so "QQ" shares
        // to WEIXIN. A null platform throws NullPointerException.
        SHARE_MEDIA target_media = SHARE_MEDIA.WEIXIN;
        if (platform.equals(PLATFORM_WEIXIN)){
            target_media = SHARE_MEDIA.WEIXIN;
        }else if (platform.equals(PLATFORM_WEIXIN_CIRCLE)){
            target_media = SHARE_MEDIA.WEIXIN_CIRCLE;
        }else if (platform.equals(PLATFORM_QQ)){
            target_media = SHARE_MEDIA.QQ;
        }else if (platform.equals(PLATFORM_WEIBO)){
            target_media = SHARE_MEDIA.SINA;
        }else if (platform.equals(PLATFORM_QQZONE)){
            target_media = SHARE_MEDIA.QZONE;
        }

        UMShareAPI umShareAPI = UMShareAPI.get(AppActivity.getInstance());
        boolean result = umShareAPI.isInstall(AppActivity.getInstance(),target_media);
        // Returns early with a toast when the target client is not installed, so no share action
        // starts and the listener is never called.
        if (!result){
            ToastUtils.showTips("分享失败,未找到对应的客户端,建议安装后重新进行尝试",Toast.LENGTH_SHORT);
            return;
        }

        Log.d("hlw_shareManager", "share image path: " + imgPath);

        if (new File(imgPath).exists()) {
            Log.e("hlw_shareManager", "### Success to get share image file");

            FileInputStream is = null;
            try {
                is = new FileInputStream(imgPath);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            // The stream is closed as soon as the bitmap is decoded, since nothing reads it
            // afterwards.
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            UMImage image = new UMImage(AppActivity.getInstance(),bitmap);
            // The same bitmap serves as both the shared image and its thumbnail.
            UMImage thumb = new UMImage(AppActivity.getInstance(),bitmap);
            image.setThumb(thumb);

            new ShareAction(AppActivity.getInstance())
                    .setPlatform(target_media)
                    .setCallback(shareListener)
                    .withMedia(image)
                    .share();

        } else {
            // A missing file is only logged; the user sees no toast.
            Log.e("hlw_shareManager", "### Share image  not found");
        }
    }

    public static void shareText(String content,String platform){
        // Uses the same mapping and WEIXIN fallback as shareImage.
        SHARE_MEDIA target_media = SHARE_MEDIA.WEIXIN;
        if (platform.equals(PLATFORM_WEIXIN)){
            target_media = SHARE_MEDIA.WEIXIN;
        }else if (platform.equals(PLATFORM_WEIXIN_CIRCLE)){
            target_media = SHARE_MEDIA.WEIXIN_CIRCLE;
        }else if (platform.equals(PLATFORM_QQ)){
            target_media = SHARE_MEDIA.QQ;
        }else if (platform.equals(PLATFORM_WEIBO)){
            target_media = SHARE_MEDIA.SINA;
        }else if (platform.equals(PLATFORM_QQZONE)){
            target_media = SHARE_MEDIA.QZONE;
        }

        // Unlike shareImage, this skips the install check, so a missing client is reported only
        // through shareListener.
        new ShareAction(AppActivity.getInstance())
                .setPlatform(target_media)
                .withText(content)
                .setCallback(shareListener)
                .share();
    }

    private static String getFileName(String pathandname){
        String prex = "assets/";
        String alter = "res/";
        // Only paths starting with "assets/" or "res/" are accepted; any other path yields an
        // empty string.
        if (!pathandname.startsWith(prex) && !pathandname.startsWith(alter)) {
            return "";
        }

        String[] names = pathandname.split("/");
        // Returns the second path segment: "assets/icon.png" gives "icon.png", while
        // "assets/img/a.png" gives "img".
        return names[1];
    }
}
