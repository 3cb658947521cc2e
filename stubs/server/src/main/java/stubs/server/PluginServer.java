package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarOutputStream;
import java.util.jar.Manifest;

/**
 * Replacement for the app server's plug-in list (the maker's, not served): the host of
 * com.cydetec.loader2.PluginUpdateManager.API_URL_TEST. plugin/searchs.json answers
 * {errno, error, data: {list: [PluginFileBean {plugin_name, plugin_version "low-high-ver",
 * download_url, md5}]}} for the plug-ins of data.json (key "plugins"), and plugin/files/NAME-VERSION.jar
 * serves each one's file: a jar whose manifest names the plug-in and its version, whose MD5 (lower-case
 * hex) the list gives.
 */
public class PluginServer extends Service {

    private static final String FILES = "plugin/files/";

    /** file name -> jar */
    private final Map<String, byte[]> mFiles = new LinkedHashMap<>();
    private final JsonArray mList = new JsonArray();

    PluginServer(JsonObject data, String base) {
        super("203.0.113.11:8888");
        for (JsonElement element : data.getAsJsonArray("plugins")) {
            String name = element.getAsJsonObject().get("plugin_name").getAsString();
            String version = element.getAsJsonObject().get("plugin_version").getAsString();
            String fileName = name + "-" + version + ".jar";
            byte[] jar = jar(name, version);
            mFiles.put(fileName, jar);
            JsonObject plugin = new JsonObject();
            plugin.addProperty("plugin_name", name);
            plugin.addProperty("plugin_version", version);
            plugin.addProperty("download_url", base + "/" + hosts().get(0) + "/" + FILES + fileName);
            plugin.addProperty("md5", md5(jar));
            mList.add(plugin);
        }
    }

    @Override
    protected void answer(Call call) throws IOException {
        if (call.path().equals("plugin/searchs.json")) {
            JsonObject list = new JsonObject();
            list.add("list", mList);
            AppBackend.result(call, 0, "", list);
        } else if (call.path().startsWith(FILES) && mFiles.containsKey(call.path().substring(FILES.length()))) {
            call.reply(200, "application/java-archive", mFiles.get(call.path().substring(FILES.length())));
        } else {
            call.notFound();
        }
    }

    private static byte[] jar(String name, String version) {
        Manifest manifest = new Manifest();
        manifest.getMainAttributes().put(Attributes.Name.MANIFEST_VERSION, "1.0");
        manifest.getMainAttributes().putValue("Plugin-Name", name);
        manifest.getMainAttributes().putValue("Plugin-Version", version);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            new JarOutputStream(out, manifest).close();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
