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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Replacement for the app's backend (the maker's, not served): the port endpoints of the port
 * tab (com.cydetec.home.port.api.PortApi: /api/index/mainInfo, /api/material/*, /api/info/*).
 * The materials are the stored houses that can be published to the outside portals, seeded from
 * data.json's "port" (a seed's "daysAgo" gives its entry time); the users' publications of them
 * are kept in memory: publishing adds one, refreshing moves its time, and a title holding a
 * sensitive word of "sensitiveWords" is refused.
 */
public class PortArea implements AppBackend.Area {

    static final int ERRNO_REFUSED = 20002;
    static final int MAIN_MATERIALS = 5;
    static final int MAIN_PUBLICATIONS = 3;
    static final int INFO_PUBLISHED = 2;
    static final int INFO_DEAD = 3;

    private final JsonObject mData;
    /** newest first */
    private final List<JsonObject> mMaterials = new ArrayList<>();
    /** {infoId, userId, houseDelegationId, title, infoStatus, score, createTime, updateTime}, newest update first */
    private final List<JsonObject> mPublications = new ArrayList<>();
    private long mNextInfoId;

    PortArea(JsonObject data) {
        mData = data.getAsJsonObject("port");
        long now = System.currentTimeMillis();
        for (JsonElement element : mData.getAsJsonArray("materials")) {
            JsonObject material = element.getAsJsonObject().deepCopy();
            material.addProperty("time", now - material.remove("daysAgo").getAsLong() * 86400000L);
            mMaterials.add(material);
        }
        sortNewestFirst(mMaterials, "time");
        for (JsonElement element : mData.getAsJsonArray("publications")) {
            JsonObject publication = element.getAsJsonObject().deepCopy();
            long time = now - publication.remove("daysAgo").getAsLong() * 86400000L;
            publication.addProperty("createTime", time);
            publication.addProperty("updateTime", time);
            mPublications.add(publication);
            mNextInfoId = Math.max(mNextInfoId, publication.get("infoId").getAsLong() + 1);
        }
        sortNewestFirst(mPublications, "updateTime");
    }

    @Override
    public synchronized boolean answer(Call call, JsonObject user) throws IOException {
        String userId = user.getAsJsonObject("info").get("userId").getAsString();
        switch (call.path()) {
            case "api/index/mainInfo":
                mainInfo(call, userId);
                return true;
            case "api/material/options":
                options(call, "materialOptions");
                return true;
            case "api/material/search":
                materials(call, userId);
                return true;
            case "api/material/suggestion":
                materialSuggestion(call);
                return true;
            case "api/material/detail":
                detail(call);
                return true;
            case "api/info/options":
                options(call, "infoOptions");
                return true;
            case "api/info/search":
                publications(call, userId);
                return true;
            case "api/info/suggestion":
                publicationSuggestion(call, userId);
                return true;
            case "api/info/titleCheck":
                JsonObject check = new JsonObject();
                List<String> words = sensitiveWords(call.param("title"));
                check.addProperty("pass", words.isEmpty());
                check.add("sensitive", strings(words));
                AppBackend.result(call, 0, "", check);
                return true;
            case "api/info/publish":
                publish(call, userId);
                return true;
            case "api/info/refresh":
                refresh(call, userId);
                return true;
            default:
                return false;
        }
    }

    /** PortMainBean: banners, the newest materials, the user's latest publications and their count. */
    private void mainInfo(Call call, String userId) throws IOException {
        JsonArray materials = new JsonArray();
        for (JsonObject material : mMaterials.subList(0, Math.min(MAIN_MATERIALS, mMaterials.size()))) {
            materials.add(material(material, userId));
        }
        List<JsonObject> mine = publicationsOf(userId);
        JsonArray latest = new JsonArray();
        for (JsonObject publication : mine.subList(0, Math.min(MAIN_PUBLICATIONS, mine.size()))) {
            latest.add(publicationItem(publication));
        }
        JsonObject newPublish = new JsonObject();
        newPublish.addProperty("count", mine.size());
        newPublish.add("data", latest);
        JsonObject data = new JsonObject();
        data.add("banners", mData.get("banners"));
        data.add("newDelegationMaterialList", materials);
        data.add("newPublish", newPublish);
        AppBackend.result(call, 0, "", data);
    }

    private void options(Call call, String name) throws IOException {
        JsonObject options = new JsonObject();
        options.add("list", mData.get(name));
        AppBackend.result(call, 0, "", options);
    }

    /**
     * Form fields page (from 1), pageSize, keyword (part of the community name) and the filters:
     * district, subway (one value or several joined with ','), price (万) and room ("low:high",
     * either side may be empty, or one value). An empty value is no filter.
     */
    private void materials(Call call, String userId) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject material : mMaterials) {
            if (contains(material.get("resblockName").getAsString(), call.param("keyword"))
                    && oneOf(call.param("district"), material.get("district").getAsString())
                    && oneOf(call.param("subway"), material.get("subway").getAsString())
                    && matches(call, material)) {
                found.add(material);
            }
        }
        JsonArray items = new JsonArray();
        for (JsonObject material : page(call, found)) {
            items.add(material(material, userId));
        }
        AppBackend.result(call, 0, "", list(items, call, found.size()));
    }

    /** The user's publications; keyword is part of the title; filters infoStatus, price, room. */
    private void publications(Call call, String userId) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject publication : publicationsOf(userId)) {
            if (contains(publication.get("title").getAsString(), call.param("keyword"))
                    && oneOf(call.param("infoStatus"), publication.get("infoStatus").getAsString())
                    && matches(call, material(publication.get("houseDelegationId").getAsString()))) {
                found.add(publication);
            }
        }
        JsonArray items = new JsonArray();
        for (JsonObject publication : page(call, found)) {
            items.add(publicationItem(publication));
        }
        AppBackend.result(call, 0, "", list(items, call, found.size()));
    }

    private static boolean matches(Call call, JsonObject material) {
        double price = material.get("housePrice").getAsDouble() / 10000;
        int rooms = material.get("bedroomAmount").getAsInt();
        return BusinessArea.inRange(call.param("price"), price, price) && BusinessArea.inRange(call.param("room"), rooms, rooms);
    }

    private static boolean contains(String text, String keyword) {
        return keyword == null || text.contains(keyword);
    }

    private static boolean oneOf(String wanted, String value) {
        return wanted == null || wanted.isEmpty() || Arrays.asList(wanted.split(",")).contains(value);
    }

    private static List<JsonObject> page(Call call, List<JsonObject> found) {
        int page = Integer.parseInt(call.param("page"));
        int pageSize = Integer.parseInt(call.param("pageSize"));
        int from = Math.min((page - 1) * pageSize, found.size());
        return found.subList(from, Math.min(from + pageSize, found.size()));
    }

    private static JsonObject list(JsonArray items, Call call, int total) {
        JsonObject data = new JsonObject();
        data.add("list", items);
        data.addProperty("more", Integer.parseInt(call.param("page")) * Integer.parseInt(call.param("pageSize")) < total);
        data.addProperty("total", total);
        return data;
    }

    /** Query keyword: the communities whose name holds it, with their count of materials. */
    private void materialSuggestion(Call call) throws IOException {
        String keyword = call.param("keyword");
        Map<String, JsonObject> communities = new LinkedHashMap<>();
        for (JsonObject material : mMaterials) {
            if (keyword != null && !keyword.isEmpty() && material.get("resblockName").getAsString().contains(keyword)) {
                String id = material.get("resblockId").getAsString();
                JsonObject community = communities.get(id);
                if (community == null) {
                    community = new JsonObject();
                    for (String field : new String[] {"resblockId", "resblockName", "districtName", "bizCircleName"}) {
                        community.add(field, material.get(field));
                    }
                    community.addProperty("count", "0");
                    communities.put(id, community);
                }
                community.addProperty("count", String.valueOf(community.get("count").getAsInt() + 1));
            }
        }
        JsonArray items = new JsonArray();
        for (JsonObject community : communities.values()) {
            items.add(community);
        }
        JsonObject data = new JsonObject();
        data.add("list", items);
        data.addProperty("total", items.size());
        AppBackend.result(call, 0, "", data);
    }

    /** Query keyword: the titles of the user's publications that hold it. */
    private void publicationSuggestion(Call call, String userId) throws IOException {
        String keyword = call.param("keyword");
        List<String> titles = new ArrayList<>();
        for (JsonObject publication : publicationsOf(userId)) {
            String title = publication.get("title").getAsString();
            if (keyword != null && !keyword.isEmpty() && title.contains(keyword) && !titles.contains(title)) {
                titles.add(title);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", strings(titles));
        data.addProperty("total", titles.size());
        AppBackend.result(call, 0, "", data);
    }

    /** PortMaterialDetailBean of query houseDelegationId. */
    private void detail(Call call) throws IOException {
        JsonObject material = material(call.param("houseDelegationId"));
        if (material == null) {
            AppBackend.result(call, ERRNO_REFUSED, "房源不存在", null);
            return;
        }
        JsonObject detail = material.deepCopy();
        detail.addProperty("createTime", time(detail.remove("time").getAsLong()));
        AppBackend.result(call, 0, "", detail);
    }

    /** Form fields delegationId and title: a new publication of the material, published now. */
    private void publish(Call call, String userId) throws IOException {
        JsonObject material = material(call.param("delegationId"));
        String title = call.param("title");
        List<String> words = sensitiveWords(title);
        String refusal = null;
        if (material == null) {
            refusal = "房源不存在";
        } else if (title == null || title.trim().isEmpty()) {
            refusal = "请输入房源标题";
        } else if (!words.isEmpty()) {
            refusal = "标题含有敏感词：" + words.get(0);
        } else if (livePublication(userId, material) != null) {
            refusal = "该房源已发布";
        }
        if (refusal != null) {
            AppBackend.result(call, ERRNO_REFUSED, refusal, null);
            return;
        }
        long now = System.currentTimeMillis();
        JsonObject publication = new JsonObject();
        publication.addProperty("infoId", String.valueOf(mNextInfoId++));
        publication.addProperty("userId", userId);
        publication.add("houseDelegationId", material.get("houseDelegationId"));
        publication.addProperty("title", title.trim());
        publication.addProperty("infoStatus", INFO_PUBLISHED);
        publication.addProperty("createTime", now);
        publication.addProperty("updateTime", now);
        mPublications.add(0, publication);
        AppBackend.result(call, 0, "", null);
    }

    /** Query infoId: a published publication of the user gets the current time. */
    private void refresh(Call call, String userId) throws IOException {
        for (JsonObject publication : publicationsOf(userId)) {
            if (publication.get("infoId").getAsString().equals(call.param("infoId"))) {
                if (publication.get("infoStatus").getAsInt() != INFO_PUBLISHED) {
                    AppBackend.result(call, ERRNO_REFUSED, "只有已发布的房源可以刷新", null);
                    return;
                }
                publication.addProperty("updateTime", System.currentTimeMillis());
                sortNewestFirst(mPublications, "updateTime");
                AppBackend.result(call, 0, "", publicationItem(publication));
                return;
            }
        }
        AppBackend.result(call, ERRNO_REFUSED, "发布信息不存在", null);
    }

    private List<String> sensitiveWords(String title) {
        List<String> words = new ArrayList<>();
        for (JsonElement word : mData.getAsJsonArray("sensitiveWords")) {
            if (title != null && title.contains(word.getAsString())) {
                words.add(word.getAsString());
            }
        }
        return words;
    }

    private JsonObject material(String houseDelegationId) {
        for (JsonObject material : mMaterials) {
            if (material.get("houseDelegationId").getAsString().equals(houseDelegationId)) {
                return material;
            }
        }
        return null;
    }

    private List<JsonObject> publicationsOf(String userId) {
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject publication : mPublications) {
            if (publication.get("userId").getAsString().equals(userId)) {
                mine.add(publication);
            }
        }
        return mine;
    }

    private JsonObject livePublication(String userId, JsonObject material) {
        for (JsonObject publication : publicationsOf(userId)) {
            if (publication.get("houseDelegationId").equals(material.get("houseDelegationId"))
                    && publication.get("infoStatus").getAsInt() != INFO_DEAD) {
                return publication;
            }
        }
        return null;
    }

    /**
     * A material as the lists read it (MatrialInfoListVo, PortMainBean.MaterialBean); "published"
     * is 1 while the user can still publish it, else 2.
     */
    private JsonObject material(JsonObject material, String userId) {
        JsonObject item = house(material);
        item.add("houseDelegationId", material.get("houseDelegationId"));
        item.addProperty("published", livePublication(userId, material) == null ? 1 : 2);
        item.add("hasReward", material.get("hasReward"));
        item.add("floorStr", material.get("floorStr"));
        item.add("houseOrientationStrList", material.get("houseOrientationStrList"));
        item.addProperty("createTime", time(material.get("time").getAsLong()));
        item.addProperty("updateTime", time(material.get("time").getAsLong()));
        item.addProperty("detailUrl", mData.get("materialDetailUrl").getAsString() + material.get("houseDelegationId").getAsString());
        return item;
    }

    /** A publication as the lists read it (MatrialInfoListVo): its id is the infoId. */
    private JsonObject publicationItem(JsonObject publication) {
        JsonObject item = house(material(publication.get("houseDelegationId").getAsString()));
        item.add("id", publication.get("infoId"));
        item.add("title", publication.get("title"));
        item.add("infoStatus", publication.get("infoStatus"));
        item.add("score", publication.get("score"));
        item.addProperty("createTime", time(publication.get("createTime").getAsLong()));
        item.addProperty("updateTime", time(publication.get("updateTime").getAsLong()));
        item.addProperty("detailUrl", mData.get("infoDetailUrl").getAsString() + publication.get("infoId").getAsString());
        return item;
    }

    /** The house fields that materials and publications share. */
    private static JsonObject house(JsonObject material) {
        JsonObject item = new JsonObject();
        for (String field : new String[] {"resblockName", "houseArea", "housePrice", "houseOrientation", "floorNum",
                "totalFloor", "bedroomAmount", "livingRoomAmount", "kitchenAmount", "bathroomAmount"}) {
            item.add(field, material.get(field));
        }
        JsonArray prospects = material.getAsJsonArray("prospectList");
        item.add("prospectImage", prospects.size() > 0 ? prospects.get(0).getAsJsonObject().get("imgUrl") : null);
        return item;
    }

    private static void sortNewestFirst(List<JsonObject> records, final String field) {
        Collections.sort(records, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.get(field).getAsLong(), a.get(field).getAsLong());
            }
        });
    }

    private static String time(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    private static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(new JsonPrimitive(value));
        }
        return array;
    }
}
