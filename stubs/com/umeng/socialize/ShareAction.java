/*
 * Stand-in for Umeng share's share request: hands the text or image to the platform's client app
 * with an ACTION_SEND intent and reports to the listener; with no client installed it reports an
 * error.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareAction {
    private final Activity activity;
    private SHARE_MEDIA platform;
    private UMShareListener listener;
    private UMImage image;
    private String text;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public void share() {
        if (!UMShareAPI.get(activity).isInstall(activity, platform)) {
            listener.onError(platform, new Throwable("client not installed: " + platform.getClientPackage()));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setPackage(platform.getClientPackage());
        if (image != null) {
            intent.setType("image/*").putExtra(Intent.EXTRA_STREAM, image.getBitmap());
        } else {
            intent.setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        }
        listener.onStart(platform);
        try {
            activity.startActivity(intent);
            // Reports success as soon as the client app opens, whereas Umeng's share calls
            // onResult only after the platform sends back its answer.
            listener.onResult(platform);
        } catch (ActivityNotFoundException e) {
            listener.onError(platform, e);
        }
    }
}
