package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Replacement for the app's backend (not served): the endpoints of the shared screens (data.json
 * key "shared") and the H5 pages that the app opens in its web page, served as plain HTML by the
 * backend's H5 hosts. A page's links call the app through the bridge object JsBridge
 * (BaseWebViewFragment), as the app's own pages do.
 * <p>
 * Pages and files ({@link #page}) are fetched without the app's token (WebView, image loader);
 * the address pages name their user by the address secret that the page reads from the app's
 * static data. Address applications: made on the address page (state 1, lacking proof), proof
 * uploaded on the upload page (state 2, pending review); states 3 (rejected, with a reason) and 4
 * (passed) come from the review, which is not the app's.
 */
class SharedArea implements AppBackend.Area {

    static final int LACK_PROOF = 1;
    static final int CHECK_PENDING = 2;
    private static final String[] STATE_NAMES = {"全部", "缺证明", "待审核", "已驳回", "已通过"};
    /** The pages with no record behind them here, each saying what it is: path (or its start), title, text. */
    private static final String[][] PLAIN_PAGES = {
            {"page/data/", "数据", "房源、客源、商机与端口发布的业务数据"},
            {"page/rushi/list", "入市单", "暂无入市单"},
            {"page/port/guide", "端口发布指南", "从房源素材中选择房源，填写标题后发布到外部端口；标题不能含有敏感词"},
            {"page/port/reward", "首发奖励", "首位发布某个房源素材的经纪人可获得奖励"}};

    private final JsonArray mUsers;
    private final JsonObject mShared;
    /** the house area's dictionary of standard houses and their communities (read only) */
    private final JsonObject mHouse;
    /** the base URL of the servers, as the app reaches them */
    private final String mBase;
    /** processId -> application */
    private final Map<String, JsonObject> mApplications = new ConcurrentHashMap<>();
    /** id -> uploaded accessory (file bytes) */
    private final Map<String, byte[]> mAccessories = new ConcurrentHashMap<>();
    /** page -> successful shares */
    private final Map<String, AtomicInteger> mShares = new ConcurrentHashMap<>();
    private final AtomicInteger mIds = new AtomicInteger(1000);

    SharedArea(JsonObject data) {
        mUsers = data.getAsJsonArray("users");
        mShared = data.getAsJsonObject("shared");
        mHouse = data.getAsJsonObject("house");
        mBase = mShared.get("base").getAsString();
        for (JsonElement element : mShared.getAsJsonArray("addressApplications")) {
            JsonObject application = element.getAsJsonObject().deepCopy();
            mApplications.put(application.get("processId").getAsString(), application);
        }
    }

    /** The address applications of every user (MineArea lists them). */
    Collection<JsonObject> applications() {
        return mApplications.values();
    }

    @Override
    public boolean answer(Call call, JsonObject user) throws IOException {
        switch (call.path()) {
            case "user/store/detail.json":
                storeDetail(call, user);
                return true;
            case "finance/accessory/upload.json":
                uploadAccessory(call);
                return true;
            case "api/share/success":
                shareSuccess(call);
                return true;
            default:
                return false;
        }
    }

    /**
     * The pages and files fetched without a token.
     *
     * @return false when the path is not one of them
     */
    boolean page(Call call) throws IOException {
        String path = call.path();
        if (path.startsWith("page/home/introduce")) {
            introducePage(call);
            return true;
        }
        // the records' pictures: the leads', the port banners' and the seed houses' survey photos
        if (path.startsWith("img/") || path.startsWith("prospect/")) {
            call.replyPlaceholder();
            return true;
        }
        for (String[] page : PLAIN_PAGES) {
            if (path.startsWith(page[0])) {
                call.reply(200, "text/html; charset=utf-8", html(page[1], "<p>" + escape(page[2]) + "</p>", false));
                return true;
            }
        }
        if (path.startsWith("accessory/")) {
            byte[] file = mAccessories.get(path.substring("accessory/".length()));
            if (file == null) {
                call.notFound();
            } else {
                call.reply(200, "image/jpeg", file);
            }
            return true;
        }
        switch (path) {
            case "page/hdic/index":
                addressPage(call);
                return true;
            case "page/hdic/apply":
                applyPage(call);
                return true;
            case "page/hdic/upload":
                uploadPage(call);
                return true;
            case "page/hdic/evidence":
                evidence(call);
                return true;
            case "page/hdic/reason":
                reasonPage(call);
                return true;
            case "resetpasswd":
                resetPasswordPage(call);
                return true;
            case "wx/tel":
                contactPage(call);
                return true;
            case "wx/qrcode":
                qrCode(call);
                return true;
            default:
                return false;
        }
    }

    // ---- endpoints of the app

    /** PuzzleApi: the user's card (UserStoreVo), from the user info and the store card. */
    private void storeDetail(Call call, JsonObject user) throws IOException {
        JsonObject info = user.getAsJsonObject("info");
        String userId = info.get("userId").getAsString();
        JsonObject card = mShared.getAsJsonObject("storeCards").getAsJsonObject(userId).deepCopy();
        String mobile = info.get("mobile").getAsString();
        card.addProperty("id", userId);
        card.add("name", info.get("userName"));
        card.add("mobile", info.get("mobile"));
        card.add("orgName", info.get("orgName"));
        card.addProperty("qrCodeText", mBase + "/wx.app.example/wx/tel?mobile=" + mobile);
        card.addProperty("qrCodeUrl", mBase + "/wx.app.example/wx/qrcode?mobile=" + mobile);
        AppBackend.result(call, 0, "", card);
    }

    /** Multipart part "file"; data: UploadResultVo {id, url, thumbnail}, the file served at url. */
    private void uploadAccessory(Call call) throws IOException {
        byte[] file = call.part("file");
        if (file == null || file.length == 0) {
            AppBackend.result(call, 10001, "请选择要上传的文件", null);
            return;
        }
        String id = String.valueOf(mIds.incrementAndGet());
        mAccessories.put(id, file);
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty("url", accessoryUrl(id));
        data.addProperty("thumbnail", accessoryUrl(id));
        AppBackend.result(call, 0, "", data);
    }

    private String accessoryUrl(String id) {
        return mBase + "/static.app.example/accessory/" + id;
    }

    /** A share a page asked for succeeded: query page (the page's name) and source (the channel). */
    private void shareSuccess(Call call) throws IOException {
        String page = call.param("page");
        if (page == null || call.param("source") == null) {
            AppBackend.result(call, 10001, "参数错误", null);
            return;
        }
        mShares.putIfAbsent(page, new AtomicInteger());
        mShares.get(page).incrementAndGet();
        AppBackend.result(call, 0, "", null);
    }

    // ---- pages

    /**
     * The address page (add a house): query address (the form's), standardHouseId,
     * houseAddressApplyProcessId, keyword. Lists the standard houses (the house area's dictionary:
     * community, building, unit, room) whose address contains the keyword
     * (the form's address at first); choosing one hands {address, standardHouseId} back to the
     * app. An address that is not among them can be applied for.
     */
    private void addressPage(Call call) throws IOException {
        String keyword = call.param("keyword") != null ? call.param("keyword").trim()
                : call.param("address") == null ? "" : call.param("address").trim();
        StringBuilder body = new StringBuilder();
        body.append("<form method='get' action='index'><input name='keyword' value='").append(escape(keyword))
                .append("' placeholder='小区、楼栋、门牌号'><button type='submit'>搜索</button></form><ul>");
        boolean exact = false;
        for (JsonElement element : mHouse.getAsJsonArray("standardHouses")) {
            JsonObject standard = element.getAsJsonObject();
            String address = resblockName(standard.get("resblockId").getAsString()) + standard.get("building").getAsString()
                    + standard.get("unit").getAsString() + standard.get("room").getAsString();
            if (address.contains(keyword)) {
                exact |= address.equals(keyword);
                JsonObject data = new JsonObject();
                data.addProperty("address", address);
                data.add("standardHouseId", standard.get("id"));
                body.append("<li><a href=\"").append(nativeLink("lianjiahome://house/get_address_info?data=" + encode(data.toString())))
                        .append("\">").append(escape(address)).append("</a></li>");
            }
        }
        body.append("</ul>");
        if (!keyword.isEmpty() && !exact) {
            body.append("<p>没有找到该地址？</p><form method='post' action='apply'>")
                    .append("<input type='hidden' name='address' value='").append(escape(keyword)).append("'>")
                    .append("<input type='hidden' name='secret' class='secret'>")
                    .append("<button type='submit'>申请新增地址：").append(escape(keyword)).append("</button></form>");
        }
        call.reply(200, "text/html; charset=utf-8", html("选择房屋地址", body.toString(), true));
    }

    /** Form fields secret, address: a new application of the secret's user, lacking proof. */
    private void applyPage(Call call) throws IOException {
        JsonObject user = userBySecret(call.param("secret"));
        String address = call.param("address") == null ? "" : call.param("address").trim();
        if (user == null || address.isEmpty()) {
            call.reply(200, "text/html; charset=utf-8", html("申请新增地址",
                    "<p>" + (user == null ? "身份校验失败，请从App内重新打开" : "请填写地址") + "</p>", false));
            return;
        }
        JsonObject application = new JsonObject();
        application.addProperty("processId", "AP" + mIds.incrementAndGet());
        application.add("userId", user.getAsJsonObject("info").get("userId"));
        application.addProperty("address", address);
        application.addProperty("applyTime", System.currentTimeMillis());
        application.add("evidences", new JsonArray());
        setState(application, LACK_PROOF);
        mApplications.put(application.get("processId").getAsString(), application);

        JsonObject data = new JsonObject();
        data.addProperty("address", address);
        data.add("houseAddressApplyProcessId", application.get("processId"));
        String body = "<p>已提交新增地址申请：" + escape(address) + "（" + STATE_NAMES[LACK_PROOF]
                + "，录入房源后请上传证明）</p><a href=\""
                + nativeLink("lianjiahome://house/get_address_info?data=" + encode(data.toString()))
                + "\">使用该地址</a>";
        call.reply(200, "text/html; charset=utf-8", html("申请新增地址", body, false));
    }

    /**
     * The proof of an application (after the house is added): query houseAddressApplyProcessId.
     * The button has the app pick and upload pictures (its photo collection and
     * finance/accessory/upload.json), whose list comes back to onImagesUploaded and is stored.
     */
    private void uploadPage(Call call) throws IOException {
        JsonObject application = mApplications.get(String.valueOf(call.param("houseAddressApplyProcessId")));
        if (application == null) {
            call.reply(200, "text/html; charset=utf-8", html("上传地址证明", "<p>没有该地址申请</p>", false));
            return;
        }
        JsonArray pictures = application.getAsJsonArray("evidences");
        StringBuilder body = new StringBuilder();
        body.append("<p>").append(escape(application.get("address").getAsString())).append("（")
                .append(escape(application.get("processStateStr").getAsString())).append("）</p>")
                .append("<p>已上传证明 ").append(pictures.size()).append(" 张</p>");
        for (JsonElement picture : pictures) {
            body.append("<img width='100' src='").append(escape(picture.getAsJsonObject().get("url").getAsString())).append("'>");
        }
        String pick = "lianjialink://transaction/uploadImages" + pictures;
        body.append("<p><a href=\"javascript:JsBridge.callAndBackInNative('").append(escape(jsString(pick)))
                .append("','onImagesUploaded')\">上传证明</a></p>")
                .append("<script>function onImagesUploaded(pictures){")
                .append("var form=new FormData();form.append('secret',staticData().secret);")
                .append("form.append('processId','").append(application.get("processId").getAsString()).append("');")
                .append("form.append('pictures',pictures);")
                .append("fetch('evidence',{method:'POST',body:new URLSearchParams(form)})")
                .append(".then(function(){location.reload();});}</script>");
        call.reply(200, "text/html; charset=utf-8", html("上传地址证明", body.toString(), true));
    }

    /**
     * Form fields secret, processId, pictures (JSON [{id, url}] of uploaded accessories): the
     * application's proof; with proof it waits for review.
     */
    private void evidence(Call call) throws IOException {
        JsonObject user = userBySecret(call.param("secret"));
        JsonObject application = mApplications.get(String.valueOf(call.param("processId")));
        if (user == null || application == null
                || !application.get("userId").equals(user.getAsJsonObject("info").get("userId"))) {
            AppBackend.result(call, 10001, "没有该地址申请", null);
            return;
        }
        JsonArray pictures = new JsonArray();
        for (JsonElement element : new JsonParser().parse(call.param("pictures")).getAsJsonArray()) {
            if (mAccessories.containsKey(element.getAsJsonObject().get("id").getAsString())) {
                pictures.add(element);
            }
        }
        application.add("evidences", pictures);
        setState(application, pictures.size() > 0 ? CHECK_PENDING : LACK_PROOF);
        AppBackend.result(call, 0, "", application);
    }

    /** Query processId: an application's state and, when rejected, why; back refreshes the list. */
    private void reasonPage(Call call) throws IOException {
        JsonObject application = mApplications.get(String.valueOf(call.param("processId")));
        String body;
        if (application == null) {
            body = "<p>没有该地址申请</p>";
        } else {
            body = "<p>" + escape(application.get("address").getAsString()) + "</p><p>状态："
                    + escape(application.get("processStateStr").getAsString()) + "</p>"
                    + (application.has("reason") ? "<p>驳回原因：" + escape(application.get("reason").getAsString()) + "</p>" : "");
        }
        body += "<a href=\"javascript:JsBridge.actionWithUrlInNative('lianjiahome://address/reason/refresh');"
                + "JsBridge.closeWebInNative('1')\">我知道了</a>";
        call.reply(200, "text/html; charset=utf-8", html("驳回原因", body, false));
    }

    /**
     * Query mobile (and login=1 when opened logged in). The form posts mobile and password here:
     * the user of that mobile gets the new password; logged in, the link then logs out.
     */
    private void resetPasswordPage(Call call) throws IOException {
        String mobile = call.param("mobile") == null ? "" : call.param("mobile").trim();
        boolean loggedIn = "1".equals(call.param("login"));
        String done = loggedIn
                ? "<a href=\"" + nativeLink("lianjiahome://baichuan/logout") + "\">重新登录</a>"
                : "<a href=\"javascript:JsBridge.closeWebInNative('1')\">返回登录</a>";
        String message = "";
        if ("POST".equals(call.method())) {
            String password = call.param("password") == null ? "" : call.param("password");
            JsonObject user = null;
            for (JsonElement element : mUsers) {
                if (element.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                    user = element.getAsJsonObject();
                }
            }
            if (user == null) {
                message = "该手机号未注册";
            } else if (password.length() < 6) {
                message = "密码至少6位";
            } else {
                user.addProperty("password", password);
                call.reply(200, "text/html; charset=utf-8", html("重置密码", "<p>密码已重置</p>" + done, false));
                return;
            }
        }
        String body = "<p>" + message + "</p><form method='post' action='resetpasswd?login=" + (loggedIn ? 1 : 0)
                + "'><input name='mobile' value='" + escape(mobile) + "' placeholder='手机号'>"
                + "<input name='password' type='password' placeholder='新密码'>"
                + "<button type='submit'>重置密码</button></form>";
        call.reply(200, "text/html; charset=utf-8", html("重置密码", body, false));
    }

    /** The app's introduction (path page/home/introduce/[version]), with a share of itself. */
    private void introducePage(Call call) throws IOException {
        String version = call.path().substring("page/home/introduce".length()).replace("/", "");
        String url = mBase + "/static.app.example/page/home/introduce/";
        AtomicInteger shares = mShares.get("introduce");
        JsonObject share = new JsonObject();
        share.addProperty("title", "经纪人助手");
        share.addProperty("discription", "房源、客源、商机和端口，一个App全搞定");
        share.addProperty("webUrl", url);
        share.addProperty("imageUrl", "");
        JsonArray successUrls = new JsonArray();
        successUrls.add(mBase + "/api.app.example/api/share/success?page=introduce");
        share.add("shareSuccessUrl", successUrls);
        share.addProperty("smsContent", "推荐你使用经纪人助手：" + url);
        String body = "<p>经纪人助手" + (version.isEmpty() ? "" : " " + escape(version)) + "</p>"
                + "<p>房源录入与维护、客源跟进与带看、商机抢单、端口发布，随时随地处理业务。</p>"
                + "<p>已被分享 " + (shares == null ? 0 : shares.get()) + " 次</p>"
                + "<a href=\"javascript:JsBridge.actionShareInNative('" + escape(jsString(share.toString()))
                + "')\">分享给同事</a>";
        call.reply(200, "text/html; charset=utf-8", html("产品介绍", body, false));
    }

    /** Query mobile: the agent's contact page, which the QR code of the puzzle card opens. */
    private void contactPage(Call call) throws IOException {
        JsonObject user = null;
        for (JsonElement element : mUsers) {
            if (element.getAsJsonObject().get("mobile").getAsString().equals(call.param("mobile"))) {
                user = element.getAsJsonObject();
            }
        }
        if (user == null) {
            call.notFound();
            return;
        }
        JsonObject info = user.getAsJsonObject("info");
        String mobile = info.get("mobile").getAsString();
        call.reply(200, "text/html; charset=utf-8", html("联系经纪人", "<p>" + escape(info.get("userName").getAsString())
                + " · " + escape(info.get("orgName").getAsString()) + "</p><a href='tel:" + mobile + "'>拨打 "
                + mobile + "</a>", false));
    }

    /** Query mobile: a PNG QR code of the agent's contact page. */
    private void qrCode(Call call) throws IOException {
        call.replyQrCode(mBase + "/wx.app.example/wx/tel?mobile=" + call.param("mobile"), 240);
    }

    // ---- helpers

    private String resblockName(String id) {
        for (JsonElement element : mHouse.getAsJsonArray("resblocks")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private JsonObject userBySecret(String secret) {
        for (JsonElement element : mUsers) {
            if (element.getAsJsonObject().get("secret").getAsString().equals(secret)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static void setState(JsonObject application, int state) {
        application.addProperty("processState", state);
        application.addProperty("processStateStr", STATE_NAMES[state]);
    }

    /** A link that hands the app URL to the app, as the page's JavaScript would. */
    private static String nativeLink(String appUrl) {
        return "javascript:JsBridge.actionWithUrlInNative('" + escape(jsString(appUrl)) + "')";
    }

    /**
     * A page; with staticData, its script gives staticData() (the app's static data) and fills
     * the hidden fields of class "secret" with the user's address secret.
     */
    static String html(String title, String body, boolean staticData) {
        String script = staticData
                ? "<script>function staticData(){return JSON.parse(JsBridge.getStaticData());}"
                + "document.querySelectorAll('.secret').forEach(function(e){e.value=staticData().secret;});</script>"
                : "";
        return "<!DOCTYPE html><html><head><meta charset='utf-8'>"
                + "<meta name='viewport' content='width=device-width,initial-scale=1'><title>" + escape(title)
                + "</title></head><body><h3>" + escape(title) + "</h3>" + body + script + "</body></html>";
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                .replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** The text as the inside of a single-quoted JavaScript string. */
    private static String jsString(String text) {
        return text.replace("\\", "\\\\").replace("'", "\\'");
    }

    private static String encode(String text) throws UnsupportedEncodingException {
        return URLEncoder.encode(text, "UTF-8").replace("+", "%20");
    }
}
