/*
 * The single-method answer of an HttpTask. status is 0 for a non-200 answer or an exception.
 * validateSid and saveCallbackInfo pass anonymous implementations.
 */
package com.belrevex.open.fastaccess.channel.util;

/**
 * The answer of an HttpTask, on the UI thread. status is 1 for a good answer (HTTP 200), and msg
 * is the answer's body or, for a failed request, the error.
 */
public interface AsyncHttpResponse {

    void getMsg(int status, String msg);
}
