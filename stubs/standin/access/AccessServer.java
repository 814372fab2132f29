/*
 * Stand-in for the platform's access open API server, which can't be had here. It serves, on
 * 127.0.0.1, the paths that fastaccess calls (login validation, an order's callback info, feedback
 * types and feedback) and a channel's payment notification, which pushes the saved order's charge
 * order to the game's back end through the charge-push server stand-in (standin.push.PushServer).
 * Requests are GET or form POST; a good answer is HTTP 200 {"code":1,"msg":"ok","value":"..."},
 * a refusal HTTP 400 or 404 with the reason as text.
 */
package standin.access;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import standin.push.PushServer;

public class AccessServer {

    /** The feedback types that getAllFeedbackType serves, beside this file. */
    public static final File FEEDBACK_TYPES = new File("stubs/standin/access/feedback_types.json");

    private final int port;
    private final PushServer pushServer;
    private HttpServer server;

    /** "channel:channelUid" -> platform uid, so a channel user keeps one uid. */
    private final Map<String, Long> uids = new ConcurrentHashMap<String, Long>();
    private final AtomicLong nextUid = new AtomicLong(100001);

    /** orderId -> the params saved with it (uid, callbackInfo, amount ...). */
    private final Map<String, Map<String, String>> orders = new ConcurrentHashMap<String, Map<String, String>>();

    public AccessServer(int port, PushServer pushServer) {
        this.port = port;
        this.pushServer = pushServer;
    }

    public synchronized void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) {
                try {
                    Map<String, String> params = params(exchange);
                    String path = exchange.getRequestURI().getPath();
                    System.out.println("access " + path + " " + params);
                    if ("/user/validateSid.hl".equals(path)) {
                        validateSid(exchange, params);
                    } else if ("/pay/saveCallbackInfo.hl".equals(path)) {
                        saveCallbackInfo(exchange, params);
                    } else if ("/pay/notify.hl".equals(path)) {
                        payNotify(exchange, params);
                    } else if ("/feedback/getAllFeedbackType.hl".equals(path)) {
                        ok(exchange, new String(Files.readAllBytes(FEEDBACK_TYPES.toPath()), "UTF-8"));
                    } else if ("/feedback/submitFeedback.hl".equals(path)) {
                        submitFeedback(exchange, params);
                    } else {
                        answer(exchange, 404, "no such path");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    answer(exchange, 500, e.toString());
                }
            }
        });
        server.start();
        System.out.println("access server listening on 127.0.0.1:" + port);
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** A channel uid and session give the channel user's platform uid and a fresh access token. */
    private void validateSid(HttpExchange exchange, Map<String, String> params) {
        String channelUid = params.get("channelUid");
        if (isEmpty(channelUid) || isEmpty(params.get("sid"))) {
            answer(exchange, 400, "channelUid and sid required");
            return;
        }
        String key = params.get("channel") + ":" + channelUid;
        Long uid = uids.get(key);
        if (uid == null) {
            uid = nextUid.getAndIncrement();
            uids.put(key, uid);
        }
        JSONObject login = new JSONObject();
        login.put("uid", uid);
        login.put("accessToken", UUID.randomUUID().toString().replace("-", ""));
        login.put("channel", params.get("channel"));
        login.put("channelUid", channelUid);
        login.put("extendInfo", new JSONObject());
        ok(exchange, login.toJSONString());
    }

    private void saveCallbackInfo(HttpExchange exchange, Map<String, String> params) {
        if (isEmpty(params.get("orderId"))) {
            answer(exchange, 400, "orderId required");
            return;
        }
        orders.put(params.get("orderId"), params);
        ok(exchange, params.get("orderId"));
    }

    /** The channel's notice that an order is paid: its charge order goes to the game's back end. */
    private void payNotify(HttpExchange exchange, Map<String, String> params) {
        Map<String, String> order = orders.get(String.valueOf(params.get("orderId")));
        if (order == null) {
            answer(exchange, 404, "order not found");
            return;
        }
        boolean pushed = pushServer.push(order.get("uid"), order.get("orderId"), order.get("callbackInfo"));
        ok(exchange, String.valueOf(pushed));
    }

    private void submitFeedback(HttpExchange exchange, Map<String, String> params) {
        if (params.get("content") == null || params.get("content").trim().isEmpty()) {
            answer(exchange, 400, "content required");
            return;
        }
        System.out.println("feedback type " + params.get("feedbackType") + " from uid " + params.get("uid") + ": "
                + params.get("content"));
        ok(exchange, UUID.randomUUID().toString());
    }

    private static void ok(HttpExchange exchange, String value) {
        JSONObject json = new JSONObject();
        json.put("code", 1);
        json.put("msg", "ok");
        json.put("value", value);
        answer(exchange, 200, json.toJSONString());
    }

    private static void answer(HttpExchange exchange, int code, String body) {
        try {
            byte[] bytes = body.getBytes("UTF-8");
            exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=UTF-8");
            exchange.sendResponseHeaders(code, bytes.length);
            OutputStream out = exchange.getResponseBody();
            out.write(bytes);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            exchange.close();
        }
    }

    /** The query's params and, for a POST, the form's. */
    private static Map<String, String> params(HttpExchange exchange) throws Exception {
        Map<String, String> params = new HashMap<String, String>();
        parse(exchange.getRequestURI().getRawQuery(), params);
        InputStream in = exchange.getRequestBody();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            body.write(buffer, 0, n);
        }
        parse(body.toString("UTF-8"), params);
        return params;
    }

    private static void parse(String form, Map<String, String> params) throws Exception {
        if (isEmpty(form)) {
            return;
        }
        for (String pair : form.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                params.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
            }
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.length() == 0;
    }

    /** Arguments: the access port (28080, the settings' URL) and the push server's port (28888). */
    public static void main(String[] args) throws Exception {
        PushServer pushServer = new PushServer(args.length > 1 ? Integer.parseInt(args[1]) : 28888);
        pushServer.start();
        new AccessServer(args.length > 0 ? Integer.parseInt(args[0]) : 28080, pushServer).start();
    }
}
