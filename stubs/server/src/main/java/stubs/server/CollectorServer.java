package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the analytics and dig collectors (the vendor's, not served): the hosts of the
 * upload URLs the code names (IAnalytics, DigDataConfig, ServerType, PluginDig). An upload
 * (common.dig.DigUpload) is a form POST, gzipped by the app (Content-Encoding: gzip), whose field
 * d is the JSON of a DigPostData {udid, uuid, flavor, pkgName, list: [events]}. The collector keeps
 * each upload's events under its URL, for a run to read back ({@link #events}).
 */
public class CollectorServer extends Service {

    private static class Upload {
        String url;
        JsonObject data;
    }

    private final List<Upload> mUploads = new ArrayList<>();

    CollectorServer() {
        super(
                // analytics (library.core.analytics.IAnalytics): test, release
                "test.dig.example", "dig.example",
                // dig (library.core.analytics.dig.DigDataConfig): test, release
                "test.dig.analytics.example", "dig.analytics.example",
                // common.dig.ServerType: debug, QA, release and SDK
                "test.dig.vendor.example", "app.testapi.vendor.example", "dig.vendor.example");
    }

    @Override
    protected synchronized void answer(Call call) throws IOException {
        if (!call.path().endsWith(".gif") || !"POST".equals(call.method())) {
            call.notFound();
            return;
        }
        String d = call.param("d");
        JsonElement data = null;
        try {
            data = d == null ? null : new JsonParser().parse(d);
        } catch (JsonParseException e) {
            // answered below as a bad upload
        }
        if (data == null || !data.isJsonObject() || !data.getAsJsonObject().has("list")) {
            call.reply(400, "text/plain; charset=utf-8", "field d is no upload");
            return;
        }
        Upload upload = new Upload();
        upload.url = call.host() + "/" + call.path();
        upload.data = data.getAsJsonObject();
        mUploads.add(upload);
        call.reply(200, "text/plain; charset=utf-8", "");
    }

    /**
     * The events uploaded so far to the URL as the code names it (e.g. "http://dig.example/home.gif";
     * the scheme does not count), oldest first.
     */
    public synchronized List<JsonObject> events(String uploadUrl) {
        String url = uploadUrl.substring(uploadUrl.indexOf("://") + 3);
        List<JsonObject> events = new ArrayList<>();
        for (Upload upload : mUploads) {
            if (upload.url.equals(url)) {
                for (JsonElement event : upload.data.getAsJsonArray("list")) {
                    events.add(event.getAsJsonObject());
                }
            }
        }
        return events;
    }
}
