package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Replacement for the app's backend (the maker's, not served): the hosts of
 * com.cydetec.home.library.core.util.UriUtil (API and H5 pages). Every answer is the envelope
 * that library.core.model.Result reads: {"errno", "error", "data"}. Users and records come from
 * stubs/server/data.json; sessions live in memory.
 * <p>
 * The app sends the token of passport/login.json in the header "cydetec-access-token" (with the
 * user id in "Cydetec-Ucid"; HomeHeaderInterceptor). Every endpoint but login and logout refuses a
 * missing or stale token with errno 91001, after which the app returns to login; the H5 pages and
 * files (SharedArea#page, PortArea#page, HouseArea#file, the offered build's file) need none.
 * <p>
 * An endpoint is a case in {@link #answer} and a method; paths have no leading '/'. The
 * endpoints of a tab or area live in an {@link Area} of their own, added in the constructor.
 */
public class AppBackend extends Service {

    /** library.core.util.ConstantUtil.IErrorCode.errorCodeUnLogin */
    static final int ERRNO_UNLOGIN = 91001;
    static final int ERRNO_LOGIN_FAILED = 20001;
    static final String TOKEN_HEADER = "cydetec-access-token";

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final JsonObject mData;
    /** token -> user record of data.json */
    private final Map<String, JsonObject> mSessions = new ConcurrentHashMap<>();
    private final SecureRandom mRandom = new SecureRandom();
    private final List<Area> mAreas = new ArrayList<>();
    /** also serves the H5 pages and files, which are fetched without a token */
    private final SharedArea mShared;

    /** The endpoints of one area: answers the calls of a logged-in user that it knows. */
    interface Area {
        /** @return false when the path is not one of this area's */
        boolean answer(Call call, JsonObject user) throws IOException;
    }

    AppBackend(JsonObject data) {
        super(
                // API (UriUtil.Home)
                "develop.api.app.example", "api.app.example", "test.api.app.example",
                // H5 pages (UriUtil.NativeH5, AboutActivity), served as plain pages
                "m.staging.app.example:8995", "appm.app.example", "m.staging.app.example:8988",
                "wx.app.example", "static.app.example", "static.mobile.example");
        mData = data;
        // areas: mAreas.add(new HouseArea(data)); ...
        mShared = new SharedArea(data);
        mAreas.add(mShared);
        HouseArea houseArea = new HouseArea(data);
        mAreas.add(houseArea);
        mAreas.add(new CustomerArea(data, houseArea));
        mAreas.add(new BusinessArea(data));
        mAreas.add(new PortArea(data));
        mAreas.add(new MineArea(data, mShared));
    }

    /** The area of the given class, or null. */
    <T> T area(Class<T> type) {
        for (Area area : mAreas) {
            if (type.isInstance(area)) {
                return type.cast(area);
            }
        }
        return null;
    }

    @Override
    protected void answer(Call call) throws IOException {
        switch (call.path()) {
            case "passport/login.json":
                login(call);
                return;
            case "passport/logout.json":
                logout(call);
                return;
        }
        if (mShared.page(call) || area(PortArea.class).page(call)) {
            return;
        }
        String downloadUrl = mData.getAsJsonObject("version").get("downloadUrl").getAsString();
        if (downloadUrl.endsWith("/" + call.host() + "/" + call.path())) {
            call.replyFile("application/vnd.android.package-archive", build(mData.getAsJsonObject("version")));
            return;
        }
        byte[] file = area(HouseArea.class).file(call.path());
        if (file != null) {
            call.reply(200, "image/jpeg", file);
            return;
        }
        JsonObject user = user(call);
        if (user == null) {
            result(call, ERRNO_UNLOGIN, "登录已失效，请重新登录", null);
            return;
        }
        switch (call.path()) {
            case "api/user/app/tabs":
                result(call, 0, "", mData.get("tabs"));
                break;
            case "api/user/app/info":
                result(call, 0, "", user.get("info"));
                break;
            case "api/home/address/apply/secret":
                JsonObject secret = new JsonObject();
                secret.add("secret", user.get("secret"));
                result(call, 0, "", secret);
                break;
            case "api/house/config/getAppH5Address":
                result(call, 0, "", mData.get("h5Address"));
                break;
            case "common/version.json":
                result(call, 0, "", mData.get("version"));
                break;
            default:
                for (Area area : mAreas) {
                    if (area.answer(call, user)) {
                        return;
                    }
                }
                call.notFound();
        }
    }

    /**
     * The file of the offered build, served at its downloadUrl: no build of the app is kept here, so
     * it is an unsigned package (a zip) that names the version.
     */
    private static byte[] build(JsonObject version) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.json"));
            zip.write(GSON.toJson(version).getBytes(StandardCharsets.UTF_8));
        }
        return bytes.toByteArray();
    }

    /** The version that common/version.json offers from now on, as a release publishes it. */
    void release(JsonObject version) {
        mData.add("version", version);
    }

    /** The user of the call's token, or null when the token is missing or stale. */
    JsonObject user(Call call) {
        return session(call.header(TOKEN_HEADER));
    }

    /**
     * The user of an app token, or null when it is missing or stale. The IM and push servers take
     * the app's token as their own (the app opens IM and push with it), so they ask here.
     */
    JsonObject session(String token) {
        return token == null ? null : mSessions.get(token);
    }

    static void result(Call call, int errno, String error, JsonElement data) throws IOException {
        JsonObject result = new JsonObject();
        result.addProperty("errno", errno);
        result.addProperty("error", error);
        result.add("data", data);
        call.replyJson(GSON.toJson(result));
    }

    /** Form fields mobile, password (and deviceId); data: {token, userId}. */
    private void login(Call call) throws IOException {
        String mobile = call.param("mobile");
        String password = call.param("password");
        for (JsonElement element : mData.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.get("mobile").getAsString().equals(mobile)
                    && user.get("password").getAsString().equals(password)) {
                byte[] bytes = new byte[16];
                mRandom.nextBytes(bytes);
                StringBuilder token = new StringBuilder();
                for (byte b : bytes) {
                    token.append(String.format("%02x", b));
                }
                mSessions.put(token.toString(), user);
                JsonObject data = new JsonObject();
                data.addProperty("token", token.toString());
                data.add("userId", user.getAsJsonObject("info").get("userId"));
                result(call, 0, "", data);
                return;
            }
        }
        result(call, ERRNO_LOGIN_FAILED, "手机号或密码错误", null);
    }

    /** Ends the token's session; a missing or stale token has nothing to end and still succeeds. */
    private void logout(Call call) throws IOException {
        String token = call.header(TOKEN_HEADER);
        if (token != null) {
            mSessions.remove(token);
        }
        result(call, 0, "", null);
    }
}
