/*
 * A request is set up with setUrl and setParams and started with execute, which opens a new thread
 * on every call. That thread connects through HttpUtil, reads the body as UTF-8 and hands the
 * status and text to the response on the UI thread. Every outcome, including any exception, ends
 * in exactly one getMsg call.
 */
package com.belrevex.open.fastaccess.channel.util;

import android.app.Activity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Runs one request off the main thread and gives the answer to the AsyncHttpResponse on the
 * activity's UI thread. With params the request is a form POST, without it a GET.
 */
public class HttpTask {

    private final Activity activity;
    private final AsyncHttpResponse response;
    private String url;
    private Map<String, String> params;

    public HttpTask(Activity activity, AsyncHttpResponse response) {
        this.activity = activity;
        this.response = response;
    }

    public HttpTask setUrl(String url) {
        this.url = url;
        return this;
    }

    public HttpTask setParams(Map<String, String> params) {
        this.params = params;
        return this;
    }

    public void execute() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int status = 0;
                String msg;
                try {
                    // A null or empty map means GET; any entry makes the request a POST with a
                    // form body.
                    boolean post = params != null && !params.isEmpty();
                    Map<String, String> properties = new HashMap<String, String>();
                    if (post) {
                        properties.put("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    }
                    // Both timeouts are 10000, passed to HttpUtil together with whether the
                    // connection needs output for the body.
                    HttpURLConnection conn = HttpUtil.createHttpConn(url, post ? "POST" : "GET", 10000, 10000, post, properties);
                    if (post) {
                        OutputStream out = conn.getOutputStream();
                        out.write(form(params).getBytes("UTF-8"));
                        out.close();
                    }
                    int code = conn.getResponseCode();
                    // A non-200 answer's body comes from the error stream, which may be null; msg
                    // is then empty.
                    InputStream in = code == HttpURLConnection.HTTP_OK ? conn.getInputStream() : conn.getErrorStream();
                    msg = in == null ? "" : read(in);
                    // Only HTTP 200 is a good answer; any other code gives 0 with the error body.
                    status = code == HttpURLConnection.HTTP_OK ? 1 : 0;
                    conn.disconnect();
                } catch (Exception e) {
                    LogUtil.e("HttpTask " + url + " fail", e);
                    // status stays 0 and msg becomes the exception's text, so a caller cannot tell
                    // this case from an error body by status alone.
                    msg = e.toString();
                }
                LogUtil.d("HttpTask " + url + " status=" + status + ",msg=" + msg);
                // Copied into final locals so the UI-thread Runnable can capture them.
                final int finalStatus = status;
                final String finalMsg = msg;
                // Needs a live activity, because the answer is queued to its UI thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        response.getMsg(finalStatus, finalMsg);
                    }
                });
            }
        }, "HttpTask").start();
    }

    /**
     * Example: {a=1, b=x y} gives a=1&b=x+y, in the map's iteration order. A null value is sent as
     * the text null.
     */
    private static String form(Map<String, String> params) throws Exception {
        StringBuilder builder = new StringBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            if (builder.length() > 0) {
                builder.append('&');
            }
            builder.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(param.getValue()), "UTF-8"));
        }
        return builder.toString();
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        // Reads up to 1024 bytes at a time until the end of the stream, then decodes all the bytes
        // at once, so a UTF-8 character split across reads stays whole.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        // The stream is closed here only after a full read; if reading throws, it is not closed.
        in.close();
        return out.toString("UTF-8");
    }
}
