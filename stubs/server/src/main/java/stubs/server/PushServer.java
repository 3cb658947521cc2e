package stubs.server;

import com.google.gson.JsonObject;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Replacement for the push server (the maker's, not served): the hosts of
 * com.cydetec.sdk.push.net.api.PushUri. set_offline_push_param binds a register id of a vendor
 * (method getui with param "cookie=&lt;client id&gt;", mipush with "regid=&lt;register id&gt;") to the
 * user of the form's access_token (the app token, as for IM; a stale one answers errno 41201), and
 * unset_offline_push_param unbinds ("*" as method, id or uuid matches any), with or without a live
 * session: the app unbinds as it logs out, so its logout may end the session first. A register id belongs
 * to one device, so binding it takes it from whoever had it.
 * <p>
 * {@link #send} pushes a payload to each of a user's devices once, through one of its bound ids:
 * it hands it to the vendor stand-in on this machine the way the vendor's cloud would
 * (com.igexin.sdk.PushManager.transmit, MiPushClient.transmit), which delivers it to the app only
 * if the app runs that vendor under that id in this process.
 */
public class PushServer extends Service {

    private final AppBackend mAppBackend;
    private final List<Binding> mBindings = new ArrayList<>();

    private static class Binding {
        String ucid;
        String uuid;
        String method;
        String param;
    }

    PushServer(AppBackend appBackend) {
        // PushUri: online, dev, test
        super("push.service.example:8111", "push.service.example:8112", "10.23.241.246:8011");
        mAppBackend = appBackend;
    }

    @Override
    protected synchronized void answer(Call call) throws IOException {
        boolean bind = call.path().equals("api/public/set_offline_push_param");
        if (!bind && !call.path().equals("api/public/unset_offline_push_param")) {
            call.notFound();
            return;
        }
        String ucid = call.param("ucid");
        JsonObject user = mAppBackend.session(call.param("access_token"));
        if (bind && (user == null || !user.getAsJsonObject("info").get("userId").getAsString().equals(ucid))) {
            reply(call, ImServer.ERRNO_TOKEN, "登录已失效，请重新登录");
            return;
        }
        String method = call.param("method");
        String param = call.param("param");
        if (bind) {
            if (!("getui".equals(method) && param.startsWith("cookie=")
                    || "mipush".equals(method) && param.startsWith("regid="))) {
                reply(call, ImServer.ERRNO_PARAM, "不支持的推送方式");
                return;
            }
            for (Iterator<Binding> i = mBindings.iterator(); i.hasNext(); ) {
                Binding binding = i.next();
                if (binding.method.equals(method) && binding.param.equals(param)) {
                    i.remove();
                }
            }
            Binding binding = new Binding();
            binding.ucid = ucid;
            binding.uuid = call.param("uuid");
            binding.method = method;
            binding.param = param;
            mBindings.add(binding);
        } else {
            for (Iterator<Binding> i = mBindings.iterator(); i.hasNext(); ) {
                Binding binding = i.next();
                if (binding.ucid.equals(ucid) && matches(method, binding.method)
                        && matches(call.param("uuid"), binding.uuid)
                        && matches(param.substring(param.indexOf('=') + 1), value(binding.param))) {
                    i.remove();
                }
            }
        }
        reply(call, 0, "");
    }

    private static boolean matches(String pattern, String value) {
        return "*".equals(pattern) || pattern.equals(value);
    }

    private static String value(String param) {
        return param.substring(param.indexOf('=') + 1);
    }

    private static void reply(Call call, int errno, String error) throws IOException {
        JsonObject result = new JsonObject();
        result.addProperty("errno", errno);
        result.addProperty("error", error);
        call.replyJson(result.toString());
    }

    /**
     * Pushes payload (the JSON of the app's PushPayload) to the devices (uuid) bound to ucid, each
     * once: through the first of its bound ids that reaches it.
     *
     * @return how many devices it reached
     */
    public synchronized int send(String ucid, String payload) throws UnsupportedEncodingException {
        Set<String> reached = new HashSet<>();
        for (Binding binding : mBindings) {
            if (!binding.ucid.equals(ucid) || reached.contains(binding.uuid)) {
                continue;
            }
            if (binding.method.equals("getui")) {
                if (com.igexin.sdk.PushManager.getInstance().transmit(value(binding.param),
                        payload.getBytes(StandardCharsets.UTF_8))) {
                    reached.add(binding.uuid);
                }
            } else if (MiPushClient.transmit(value(binding.param), URLEncoder.encode(payload, "UTF-8"))) {
                reached.add(binding.uuid);
            }
        }
        return reached.size();
    }
}
