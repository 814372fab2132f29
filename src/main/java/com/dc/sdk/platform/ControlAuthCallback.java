/*
 * A subclass that adds no behaviour of its own: it reuses the parent's handling, built from the
 * listener's authFcmCallback.
 */
package com.dc.sdk.platform;

/**
 * Real-name dialog opened from the timed notice shown after auth. It completes the login as
 * NoThresholdRealNameCallback does.
 */
class ControlAuthCallback extends NoThresholdRealNameCallback {

    ControlAuthCallback(ControlAuthClickListener controlAuthClickListener) {
        super(controlAuthClickListener.authFcmCallback);
    }
}
