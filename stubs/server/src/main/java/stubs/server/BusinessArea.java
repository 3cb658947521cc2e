/*
 * Serves the lead endpoints of the business tab: answer dispatches on the path and returns false
 * for any other path, so AppBackend goes on to its next area. Leads are deep copies of the seeds,
 * each given an absolute time from its minutesAgo, and are kept newest first by sortNewestFirst,
 * which also runs after every post. mNextId starts one past the largest seeded id. list filters by
 * type, snapshot time, keyword and the district, source, decoration, price and room filters, then
 * cuts out the page. Records from browse and contact supply the detail's counts and the check in
 * feedback. Every public method is synchronized on the instance, so the maps and lists are only
 * read and changed under that one lock.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Replacement for the app's backend (the maker's, not served): the lead ("shangji") endpoints of
 * the business tab (com.cydetec.home.business.BusinessApi, /api/shangji/*). Leads are kept per
 * type (shangjiTypeCode 3 sale, 2 rent, 1 buy, 0 rent-wanted) with their filter fields and post
 * time, seeded from data.json's "business" (a seed's "minutesAgo" gives its time); each user's
 * keywords, browse and contact records and their feedback are kept in memory.
 */
public class BusinessArea implements AppBackend.Area {

    static final int ERRNO_REFUSED = 20002;
    static final int MAX_KEYWORDS = 5;
    static final int MAX_KEYWORD_LENGTH = 15;

    private final JsonObject mData;
    /** newest first */
    private final List<JsonObject> mLeads = new ArrayList<>();
    private final Map<String, List<String>> mKeywords = new HashMap<>();
    /** userId -> ids of the leads the user opened */
    private final Map<String, Set<String>> mBrowsed = new HashMap<>();
    /** lead id -> number of times opened */
    private final Map<String, Integer> mBrowseCounts = new HashMap<>();
    /** contact records {userId, shangjiId, time, feedbackId, feedbackContent}, oldest first */
    private final List<JsonObject> mContacts = new ArrayList<>();
    private long mNextId;

    BusinessArea(JsonObject data) {
        mData = data.getAsJsonObject("business");
        long now = System.currentTimeMillis();
        for (JsonElement element : mData.getAsJsonArray("leads")) {
            JsonObject lead = element.getAsJsonObject().deepCopy();
            lead.addProperty("time", now - lead.remove("minutesAgo").getAsLong() * 60000);
            mLeads.add(lead);
            mNextId = Math.max(mNextId, lead.get("shangjiId").getAsLong() + 1);
        }
        sortNewestFirst();
        JsonObject keywords = mData.getAsJsonObject("keywords");
        for (Map.Entry<String, JsonElement> entry : keywords.entrySet()) {
            List<String> list = new ArrayList<>();
            for (JsonElement keyword : entry.getValue().getAsJsonArray()) {
                list.add(keyword.getAsString());
            }
            mKeywords.put(entry.getKey(), list);
        }
    }

    /**
     * A lead found now (as the crawler would post it): gets the next id and the current time.
     *
     * @return its shangjiId
     */
    public synchronized String post(JsonObject lead) {
        JsonObject copy = lead.deepCopy();
        String id = String.valueOf(mNextId++);
        copy.addProperty("shangjiId", id);
        copy.addProperty("time", System.currentTimeMillis());
        mLeads.add(copy);
        sortNewestFirst();
        return id;
    }

    @Override
    public synchronized boolean answer(Call call, JsonObject user) throws IOException {
        String userId = user.getAsJsonObject("info").get("userId").getAsString();
        switch (call.path()) {
            case "api/shangji/selections":
                options(call, "selections");
                return true;
            case "api/shangji/selectionsMore":
                options(call, "selectionsMore");
                return true;
            case "api/shangji/listCards":
                list(call, userId);
                return true;
            case "api/shangji/xiaohongdian":
                redPoint(call);
                return true;
            case "api/shangji/keywords":
                JsonObject keywords = new JsonObject();
                keywords.add("listData", strings(keywords(userId)));
                AppBackend.result(call, 0, "", keywords);
                return true;
            case "api/shangji/keywords/add":
                addKeywords(call, userId);
                return true;
            case "api/shangji/browse":
                browse(call, userId);
                return true;
            case "api/shangji/contact":
                contact(call, userId);
                return true;
            case "api/shangji/contact/feedback/selections":
                JsonObject feedback = new JsonObject();
                feedback.add("listData", mData.get("feedbackSelections"));
                AppBackend.result(call, 0, "", feedback);
                return true;
            case "api/shangji/contact/feedback":
                feedback(call, userId);
                return true;
            default:
                return false;
        }
    }

    /** The filters, or those of the sale kinds (sale, buy) or of the rent kinds (rent, rent-wanted). */
    private void options(Call call, String name) throws IOException {
        int type = Integer.parseInt(call.param("shangjiTypeCode"));
        JsonElement list = mData.get(name);
        if (list.isJsonObject()) {
            list = list.getAsJsonObject().get(type == 3 || type == 1 ? "sale" : "rent");
        }
        JsonObject options = new JsonObject();
        options.add("list", list);
        AppBackend.result(call, 0, "", options);
    }

    /**
     * Form fields page (from 1), pageSize, shangjiTypeCode, snapshotTime (leads posted later wait
     * for the next first page), keyword, and the filters: district, source, decoration (one value
     * or several joined with ','), price and room ("low:high", either side may be empty, or one
     * value). An empty filter value is no filter.
     */
    private void list(Call call, String userId) throws IOException {
        int page = Integer.parseInt(call.param("page"));
        int pageSize = Integer.parseInt(call.param("pageSize"));
        String type = call.param("shangjiTypeCode");
        String snapshot = call.param("snapshotTime");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject lead : mLeads) {
            if (lead.get("shangjiTypeCode").getAsString().equals(type)
                    && (snapshot == null || lead.get("time").getAsLong() <= Long.parseLong(snapshot))
                    && matches(call, lead)) {
                found.add(lead);
            }
        }
        JsonArray cards = new JsonArray();
        int from = Math.min((page - 1) * pageSize, found.size());
        int to = Math.min(from + pageSize, found.size());
        Set<String> browsed = mBrowsed.get(userId);
        for (JsonObject lead : found.subList(from, to)) {
            cards.add(card(lead, browsed != null && browsed.contains(lead.get("shangjiId").getAsString())));
        }
        JsonObject data = new JsonObject();
        data.add("list", cards);
        data.addProperty("more", to < found.size());
        data.addProperty("total", found.size());
        AppBackend.result(call, 0, "", data);
    }

    private static boolean matches(Call call, JsonObject lead) {
        String keyword = call.param("keyword");
        if (keyword != null && !keyword.isEmpty()
                && !(text(lead, "postTitle") + text(lead, "communityName") + text(lead, "businessDistrictName")).contains(keyword)) {
            return false;
        }
        for (String field : new String[] {"district", "source", "decoration"}) {
            String wanted = call.param(field);
            if (wanted != null && !wanted.isEmpty() && !Arrays.asList(wanted.split(",")).contains(text(lead, field))) {
                return false;
            }
        }
        double[] price = price(lead);
        int rooms = lead.has("bedroomNum") ? lead.get("bedroomNum").getAsInt() : 0;
        return inRange(call.param("price"), price[0], price[1]) && inRange(call.param("room"), rooms, rooms);
    }

    /**
     * The lead's price as the list shows it: 万 for sale and buy, 元/月 for rent and rent-wanted;
     * a wanted lead's range "low,high".
     */
    private static double[] price(JsonObject lead) {
        String range = text(lead, "priceRangeValue");
        if (!range.isEmpty()) {
            String[] bounds = range.split(",");
            return new double[] {Double.parseDouble(bounds[0]), Double.parseDouble(bounds[1])};
        }
        double value = Double.parseDouble(text(lead, "priceValue"));
        if (lead.get("shangjiTypeCode").getAsInt() == 3) {
            value /= 10000;
        }
        return new double[] {value, value};
    }

    /** Whether [low, high] meets the wanted "min:max" (open sides may be empty) or single value. */
    static boolean inRange(String wanted, double low, double high) {
        if (wanted == null || wanted.isEmpty()) {
            return true;
        }
        String[] bounds = wanted.split(":", -1);
        String min = bounds[0];
        String max = bounds.length > 1 ? bounds[1] : bounds[0];
        return (min.isEmpty() || high >= Double.parseDouble(min)) && (max.isEmpty() || low <= Double.parseDouble(max));
    }

    /** BusinessListBean */
    private JsonObject card(JsonObject lead, boolean browsed) {
        JsonObject card = new JsonObject();
        card.addProperty("shangjiId", lead.get("shangjiId").getAsLong());
        card.addProperty("title", text(lead, "postTitle"));
        StringBuilder towards = new StringBuilder();
        for (JsonElement toward : lead.has("towards") ? lead.getAsJsonArray("towards") : new JsonArray()) {
            towards.append(toward.getAsJsonObject().get("value").getAsString());
        }
        card.add("infos", strings(Arrays.asList(text(lead, "houseModel"), text(lead, "floorSpaceOrRange"), towards.toString())));
        card.add("locations", strings(Arrays.asList(text(lead, "politicsDistrictName"), text(lead, "businessDistrictName"),
                text(lead, "communityName"))));
        card.add("statusInfos", strings(Arrays.asList(text(lead, "webSourceDesc"), time(lead))));
        double[] price = price(lead);
        card.addProperty("price", price[0] == price[1] ? number(price[0]) : number(price[0]) + "-" + number(price[1]));
        card.add("tagList", lead.get("tagList"));
        card.add("imgUrl", lead.get("imgUrl"));
        card.add("originPostStatus", lead.get("originPostStatus"));
        card.addProperty("isBrowsed", browsed);
        return card;
    }

    /** Counts per type of the leads posted after lastRefreshTime (ms). */
    private void redPoint(Call call) throws IOException {
        long since = Long.parseLong(call.param("lastRefreshTime"));
        int[] counts = new int[4];
        for (JsonObject lead : mLeads) {
            if (lead.get("time").getAsLong() > since) {
                counts[lead.get("shangjiTypeCode").getAsInt()]++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("sellCount", counts[3]);
        data.addProperty("rentCount", counts[2]);
        data.addProperty("seekBuyCount", counts[1]);
        data.addProperty("seekRentCount", counts[0]);
        AppBackend.result(call, 0, "", data);
    }

    private List<String> keywords(String userId) {
        List<String> keywords = mKeywords.get(userId);
        if (keywords == null) {
            keywords = new ArrayList<>();
            mKeywords.put(userId, keywords);
        }
        return keywords;
    }

    /** Form field keywords: the whole list, joined with ','; "" clears it. */
    private void addKeywords(Call call, String userId) throws IOException {
        String joined = call.param("keywords");
        List<String> keywords = new ArrayList<>();
        for (String keyword : joined.isEmpty() ? new String[0] : joined.split(",")) {
            if (keyword.trim().isEmpty() || keyword.length() > MAX_KEYWORD_LENGTH) {
                AppBackend.result(call, ERRNO_REFUSED, "关键字须为1-" + MAX_KEYWORD_LENGTH + "个字", null);
                return;
            }
            if (keywords.contains(keyword)) {
                AppBackend.result(call, ERRNO_REFUSED, "请设置不同的关键字", null);
                return;
            }
            keywords.add(keyword);
        }
        if (keywords.size() > MAX_KEYWORDS) {
            AppBackend.result(call, ERRNO_REFUSED, "最多设置" + MAX_KEYWORDS + "个关键字", null);
            return;
        }
        mKeywords.put(userId, keywords);
        AppBackend.result(call, 0, "", null);
    }

    private JsonObject lead(Call call) {
        String id = call.param("shangjiId");
        for (JsonObject lead : mLeads) {
            if (lead.get("shangjiId").getAsString().equals(id)
                    && lead.get("shangjiTypeCode").getAsString().equals(call.param("shangjiTypeCode"))) {
                return lead;
            }
        }
        return null;
    }

    /** BusinessDetailBean; the opening is recorded (the list greys the lead for this user). */
    private void browse(Call call, String userId) throws IOException {
        JsonObject lead = lead(call);
        if (lead == null) {
            AppBackend.result(call, ERRNO_REFUSED, "商机不存在", null);
            return;
        }
        String id = lead.get("shangjiId").getAsString();
        Set<String> browsed = mBrowsed.get(userId);
        if (browsed == null) {
            browsed = new HashSet<>();
            mBrowsed.put(userId, browsed);
        }
        browsed.add(id);
        Integer count = mBrowseCounts.get(id);
        mBrowseCounts.put(id, count == null ? 1 : count + 1);

        JsonObject detail = lead.deepCopy();
        for (String field : new String[] {"time", "district", "source", "tagList", "imgUrl", "originPostStatus"}) {
            detail.remove(field);
        }
        detail.addProperty("updateTime", time(lead));
        detail.addProperty("browseCount", String.valueOf(mBrowseCounts.get(id)));
        int contacts = 0;
        for (JsonObject contact : mContacts) {
            if (contact.get("shangjiId").getAsString().equals(id)) {
                contacts++;
            }
        }
        detail.addProperty("contactCount", String.valueOf(contacts));
        AppBackend.result(call, 0, "", detail);
    }

    private void contact(Call call, String userId) throws IOException {
        JsonObject lead = lead(call);
        if (lead == null || !lead.get("isAbleToContact").getAsBoolean()) {
            AppBackend.result(call, ERRNO_REFUSED, "该商机不能联系", null);
            return;
        }
        JsonObject contact = new JsonObject();
        contact.addProperty("userId", userId);
        contact.add("shangjiId", lead.get("shangjiId"));
        contact.addProperty("time", System.currentTimeMillis());
        mContacts.add(contact);
        AppBackend.result(call, 0, "", null);
    }

    /**
     * Form fields shangjiTypeCode, shangjiId, feedbackId (a code of the selections, or 0 with the
     * typed feedbackContent): kept on the user's latest contact of the lead.
     */
    private void feedback(Call call, String userId) throws IOException {
        JsonObject lead = lead(call);
        JsonObject contact = null;
        for (JsonObject record : mContacts) {
            if (lead != null && record.get("userId").getAsString().equals(userId)
                    && record.get("shangjiId").equals(lead.get("shangjiId"))) {
                contact = record;
            }
        }
        if (contact == null) {
            AppBackend.result(call, ERRNO_REFUSED, "请先联系该商机再反馈", null);
            return;
        }
        String id = call.param("feedbackId");
        String content = call.param("feedbackContent");
        if ("0".equals(id)) {
            if (content == null || content.trim().isEmpty()) {
                AppBackend.result(call, ERRNO_REFUSED, "请输入反馈内容", null);
                return;
            }
        } else {
            content = null;
            for (JsonElement selection : mData.getAsJsonArray("feedbackSelections")) {
                if (selection.getAsJsonObject().get("code").getAsString().equals(id)) {
                    content = selection.getAsJsonObject().get("content").getAsString();
                }
            }
            if (content == null) {
                AppBackend.result(call, ERRNO_REFUSED, "反馈选项不存在", null);
                return;
            }
        }
        contact.addProperty("feedbackId", id);
        contact.addProperty("feedbackContent", content);
        AppBackend.result(call, 0, "反馈成功", null);
    }

    /** The feedback kept on the user's latest contact of the lead, or null. */
    public synchronized String feedbackOf(String userId, String shangjiId) {
        String feedback = null;
        for (JsonObject contact : mContacts) {
            if (contact.get("userId").getAsString().equals(userId)
                    && contact.get("shangjiId").getAsString().equals(shangjiId) && contact.has("feedbackContent")) {
                feedback = contact.get("feedbackContent").getAsString();
            }
        }
        return feedback;
    }

    private void sortNewestFirst() {
        Collections.sort(mLeads, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong());
            }
        });
    }

    private static String text(JsonObject object, String field) {
        JsonElement value = object.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String time(JsonObject lead) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(lead.get("time").getAsLong()));
    }

    private static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }

    private static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(new JsonPrimitive(value));
        }
        return array;
    }
}
