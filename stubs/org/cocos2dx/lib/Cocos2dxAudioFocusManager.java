/*
 * Stand-in for the cocos2d-x engine's audio focus manager: asks Android's AudioManager for the
 * music stream's focus and gives it back.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.media.AudioManager;
import android.util.Log;

public class Cocos2dxAudioFocusManager {
    private static final AudioManager.OnAudioFocusChangeListener listener = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Only logs; cocos2d-x forwards each focus change to its native engine code here.
            Log.d("Cocos2dxAudioFocusManager", "onAudioFocusChange: " + focusChange);
        }
    };

    public static void registerAudioFocusListener(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.requestAudioFocus(listener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
    }

    public static void unregisterAudioFocusListener(Context context) {
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        am.abandonAudioFocus(listener);
    }
}
