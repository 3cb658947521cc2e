package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replacement for the app's backend (the maker's, not served): the endpoints of the Mine tab
 * (com.cydetec.home.main.UserApi's change of mobile, com.cydetec.home.mine.MineApi). data.json
 * key "mine": the customer-service phone of the address list.
 * <p>
 * Change of mobile: userChangeCode/get sends a code to the new mobile (the text message goes to
 * this server's outbox, {@link #sentCode}); mobile/reset with that code moves the user to the new
 * mobile, which login then takes. Contacts: the user's colleagues (same store). Address
 * applications: the user's, kept by SharedArea, newest first, paged and filtered by state.
 */
public class MineArea implements AppBackend.Area {

    static final int ERRNO_REFUSED = 20003;

    private final JsonArray mUsers;
    private final JsonObject mMine;
    private final SharedArea mShared;
    private final SecureRandom mRandom = new SecureRandom();
    /** mobile -> code sent there */
    private final Map<String, String> mOutbox = new ConcurrentHashMap<>();
    /** mobile -> userId of the user who asked for its code */
    private final Map<String, String> mAskedBy = new ConcurrentHashMap<>();

    MineArea(JsonObject data, SharedArea shared) {
        mUsers = data.getAsJsonArray("users");
        mMine = data.getAsJsonObject("mine");
        mShared = shared;
    }

    /** The last code sent to the mobile by text message, or null. */
    public String sentCode(String mobile) {
        return mOutbox.get(mobile);
    }

    @Override
    public boolean answer(Call call, JsonObject user) throws IOException {
        switch (call.path()) {
            case "api/user/app/userChangeCode/get":
                sendCode(call, user);
                return true;
            case "api/user/mobile/reset":
                resetMobile(call, user);
                return true;
            case "api/user/contacts/peers":
                contacts(call, user, "");
                return true;
            case "api/user/contacts/sug":
                contacts(call, user, call.param("name") == null ? "" : call.param("name").trim());
                return true;
            case "api/home/address/apply/list":
                addressApplications(call, user);
                return true;
            default:
                return false;
        }
    }

    /** Form field mobile: a new mobile, of no user yet, gets a 6-digit code. */
    private void sendCode(Call call, JsonObject user) throws IOException {
        String mobile = call.param("mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) {
            AppBackend.result(call, ERRNO_REFUSED, "手机号格式不正确", null);
            return;
        }
        if (userOfMobile(mobile) != null) {
            AppBackend.result(call, ERRNO_REFUSED, "该手机号已被使用", null);
            return;
        }
        String code = String.format(Locale.US, "%06d", mRandom.nextInt(1000000));
        mOutbox.put(mobile, code);
        mAskedBy.put(mobile, userId(user));
        System.out.println("text message to " + mobile + ": verification code " + code);
        AppBackend.result(call, 0, "验证码已发送", null);
    }

    /** Form fields newMobile, checkCode: the code sent to newMobile for this user moves them there. */
    private void resetMobile(Call call, JsonObject user) throws IOException {
        String mobile = call.param("newMobile");
        String code = mobile == null ? null : mOutbox.get(mobile);
        if (code == null || !code.equals(call.param("checkCode")) || !userId(user).equals(mAskedBy.get(mobile))) {
            AppBackend.result(call, ERRNO_REFUSED, "验证码错误", null);
            return;
        }
        if (userOfMobile(mobile) != null) {
            AppBackend.result(call, ERRNO_REFUSED, "该手机号已被使用", null);
            return;
        }
        mOutbox.remove(mobile);
        mAskedBy.remove(mobile);
        synchronized (mUsers) {
            user.addProperty("mobile", mobile);
            user.getAsJsonObject("info").addProperty("mobile", mobile);
        }
        AppBackend.result(call, 0, "手机号修改成功，请重新登录", null);
    }

    /** The user's colleagues (same store) whose name contains the query (all for ""). */
    private void contacts(Call call, JsonObject user, String name) throws IOException {
        JsonObject me = user.getAsJsonObject("info");
        JsonArray list = new JsonArray();
        for (JsonElement element : mUsers) {
            JsonObject info = element.getAsJsonObject().getAsJsonObject("info");
            if (info.get("orgName").equals(me.get("orgName")) && !info.get("userId").equals(me.get("userId"))
                    && info.get("userName").getAsString().contains(name)) {
                JsonObject contact = new JsonObject();
                contact.add("userId", info.get("userId"));
                contact.add("userName", info.get("userName"));
                contact.add("compName", info.get("compName"));
                contact.add("headImg", info.get("headImg"));
                contact.add("position", info.get("position"));
                contact.add("mobile", info.get("mobile"));
                list.add(contact);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", list.size());
        AppBackend.result(call, 0, "", data);
    }

    /**
     * Query pageIndex (from 1), pageSize, applyState (none: all): the user's applications, newest
     * first, with their times as text.
     */
    private void addressApplications(Call call, JsonObject user) throws IOException {
        String state = call.param("applyState");
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject application : mShared.applications()) {
            if (application.get("userId").getAsString().equals(userId(user))
                    && (state == null || state.equals(application.get("processState").getAsString()))) {
                mine.add(application);
            }
        }
        Collections.sort(mine, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.get("applyTime").getAsLong(), a.get("applyTime").getAsLong());
            }
        });
        int pageIndex = Math.max(1, Integer.parseInt(call.param("pageIndex")));
        int pageSize = Math.max(1, Integer.parseInt(call.param("pageSize")));
        int from = Math.min(mine.size(), (pageIndex - 1) * pageSize);
        int to = Math.min(mine.size(), from + pageSize);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        format.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        JsonArray list = new JsonArray();
        for (JsonObject application : mine.subList(from, to)) {
            JsonObject row = new JsonObject();
            row.add("processId", application.get("processId"));
            row.add("address", application.get("address"));
            row.add("processState", application.get("processState"));
            row.add("processStateStr", application.get("processStateStr"));
            for (String time : new String[]{"applyTime", "beforeSubmitEvidencesTime", "preAuditTime", "auditTime", "invalidTime"}) {
                if (application.has(time)) {
                    row.addProperty(time + "Str", format.format(new Date(application.get(time).getAsLong())));
                }
            }
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("more", to < mine.size());
        data.addProperty("total", mine.size());
        data.add("customerServicePhone", mMine.get("customerServicePhone"));
        AppBackend.result(call, 0, "", data);
    }

    private JsonObject userOfMobile(String mobile) {
        for (JsonElement element : mUsers) {
            if (element.getAsJsonObject().get("mobile").getAsString().equals(mobile)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String userId(JsonObject user) {
        return user.getAsJsonObject("info").get("userId").getAsString();
    }
}
