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
 * A user's materials are the stored houses of the house area (data.json's "house", read as it
 * changes): the user's valid sale delegations, which can be published to the outside portals.
 * The publications are seeded from data.json's "port" (a seed's "daysAgo" gives its time) and
 * kept in memory: publishing adds one, refreshing moves its time, and a title holding one of
 * "sensitiveWords" is refused.
 */
public class PortArea implements AppBackend.Area {

    static final int ERRNO_REFUSED = 20002;
    static final int MAIN_MATERIALS = 5;
    static final int MAIN_PUBLICATIONS = 3;
    static final int INFO_PUBLISHED = 2;
    static final int INFO_DEAD = 3;
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final JsonObject mData;
    private final JsonObject mHouse;
    private final JsonArray mUsers;
    /** {infoId, userId, houseDelegationId, title, infoStatus, score, createTime, updateTime}, newest update first */
    private final List<JsonObject> mPublications = new ArrayList<>();
    private long mNextInfoId;

    PortArea(JsonObject data) {
        mData = data.getAsJsonObject("port");
        mHouse = data.getAsJsonObject("house");
        mUsers = data.getAsJsonArray("users");
        long now = System.currentTimeMillis();
        for (JsonElement element : mData.getAsJsonArray("publications")) {
            JsonObject publication = element.getAsJsonObject().deepCopy();
            long time = now - publication.remove("daysAgo").getAsLong() * DAY;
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
                materialSuggestion(call, userId);
                return true;
            case "api/material/detail":
                detail(call, userId);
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

    /**
     * The detail pages of the lists' detailUrl (port/material/&lt;houseDelegationId&gt;,
     * port/info/&lt;infoId&gt;), fetched without a token: the material's or publication's title and price.
     *
     * @return false when the path is not one of them
     */
    synchronized boolean page(Call call) throws IOException {
        String[] path = call.path().split("/");
        if (path.length != 3 || !path[0].equals("port") || !path[1].equals("material") && !path[1].equals("info")) {
            return false;
        }
        boolean material = path[1].equals("material");
        JsonObject house = material ? house(path[2]) : null;
        String title = house == null ? null : resblock(house).get("name").getAsString() + " " + house.get("bedroomAmount").getAsInt()
                + "室" + house.get("livingRoomAmount").getAsInt() + "厅 " + house.get("houseArea").getAsBigDecimal().stripTrailingZeros().toPlainString() + "平米";
        for (JsonObject publication : mPublications) {
            if (!material && publication.get("infoId").getAsString().equals(path[2])) {
                house = house(publication.get("houseDelegationId").getAsString());
                title = publication.get("title").getAsString();
            }
        }
        String kind = material ? "房源素材" : "发布信息";
        String body = house == null ? "<p>没有该" + kind + "</p>" : "<p>" + SharedArea.escape(title) + "</p><p>"
                + house.get("price").getAsBigDecimal().movePointLeft(4).stripTrailingZeros().toPlainString() + "万</p>";
        call.reply(200, "text/html; charset=utf-8", SharedArea.html(kind, body, false));
        return true;
    }

    /** PortMainBean: banners, the newest materials, the user's latest publications and their count. */
    private void mainInfo(Call call, String userId) throws IOException {
        List<JsonObject> houses = materialsOf(userId);
        JsonArray materials = new JsonArray();
        for (JsonObject house : houses.subList(0, Math.min(MAIN_MATERIALS, houses.size()))) {
            materials.add(materialItem(house, userId));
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
     * districtId, bizcircleId (one value or several joined with ','), price (万) and room
     * ("low:high", either side may be empty, or one value). An empty value is no filter.
     */
    private void materials(Call call, String userId) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject house : materialsOf(userId)) {
            JsonObject resblock = resblock(house);
            if (contains(resblock.get("name").getAsString(), call.param("keyword"))
                    && oneOf(call.param("districtId"), resblock.get("districtId").getAsString())
                    && oneOf(call.param("bizcircleId"), resblock.get("bizcircleId").getAsString())
                    && matches(call, house)) {
                found.add(house);
            }
        }
        JsonArray items = new JsonArray();
        for (JsonObject house : page(call, found)) {
            items.add(materialItem(house, userId));
        }
        AppBackend.result(call, 0, "", list(items, call, found.size()));
    }

    /** The user's publications; keyword is part of the title; filters infoStatus, price, room. */
    private void publications(Call call, String userId) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject publication : publicationsOf(userId)) {
            if (contains(publication.get("title").getAsString(), call.param("keyword"))
                    && oneOf(call.param("infoStatus"), publication.get("infoStatus").getAsString())
                    && matches(call, house(publication.get("houseDelegationId").getAsString()))) {
                found.add(publication);
            }
        }
        JsonArray items = new JsonArray();
        for (JsonObject publication : page(call, found)) {
            items.add(publicationItem(publication));
        }
        AppBackend.result(call, 0, "", list(items, call, found.size()));
    }

    private static boolean matches(Call call, JsonObject house) {
        double price = house.get("price").getAsDouble() / 10000;
        int rooms = house.get("bedroomAmount").getAsInt();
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

    /** Query keyword: the communities of the user's materials whose name holds it, with their count. */
    private void materialSuggestion(Call call, String userId) throws IOException {
        String keyword = call.param("keyword");
        Map<String, JsonObject> communities = new LinkedHashMap<>();
        for (JsonObject house : materialsOf(userId)) {
            JsonObject resblock = resblock(house);
            if (keyword != null && !keyword.isEmpty() && resblock.get("name").getAsString().contains(keyword)) {
                String id = resblock.get("id").getAsString();
                JsonObject community = communities.get(id);
                if (community == null) {
                    community = new JsonObject();
                    community.addProperty("resblockId", id);
                    community.add("resblockName", resblock.get("name"));
                    community.add("districtName", resblock.get("districtName"));
                    community.add("bizCircleName", resblock.get("bizCircleName"));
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
    private void detail(Call call, String userId) throws IOException {
        JsonObject house = material(call.param("houseDelegationId"), userId);
        if (house == null) {
            AppBackend.result(call, ERRNO_REFUSED, "房源不存在", null);
            return;
        }
        JsonObject detail = house(house);
        detail.addProperty("houseDelegationId", house.get("id").getAsLong());
        detail.add("delegationHouseCode", house.get("code"));
        detail.addProperty("floorStr", floorLevel(standardHouse(house)));
        detail.add("houseGrade", house.get("grade"));
        detail.addProperty("keys", house.get("key").isJsonNull() ? "无钥匙"
                : house.getAsJsonObject("key").get("orgName").getAsString() + " " + house.getAsJsonObject("key").get("keyNum").getAsInt() + "把");
        detail.add("agentPhone", user(house.get("holderId").getAsString()).get("mobile"));
        detail.addProperty("createTime", time(house.get("createdTime").getAsLong()));
        detail.addProperty("hasReward", reward(house));
        JsonArray showings = house.getAsJsonArray("showings");
        long lastShowing = 0;
        int recentShowings = 0;
        for (JsonElement showing : showings) {
            long time = showing.getAsJsonObject().get("time").getAsLong();
            lastShowing = Math.max(lastShowing, time);
            if (time > System.currentTimeMillis() - 7 * DAY) {
                recentShowings++;
            }
        }
        detail.addProperty("showingNum", showings.size());
        detail.addProperty("showingNum7Days", recentShowings);
        detail.addProperty("lastShowingTime", lastShowing == 0 ? "" : time(lastShowing));
        JsonArray prospects = new JsonArray();
        for (JsonElement element : house.getAsJsonArray("prospect")) {
            JsonObject photo = element.getAsJsonObject();
            JsonObject prospect = new JsonObject();
            prospect.addProperty("imgUrl", mHouse.get("fileBase").getAsString() + photo.get("path").getAsString());
            prospect.add("title", photo.get("title"));
            prospect.add("roomType", photo.get("title"));
            prospect.addProperty("createTimeStr", time(photo.get("time").getAsLong()));
            prospect.add("userName", user(photo.get("userId").getAsString()).get("userName"));
            prospects.add(prospect);
        }
        detail.add("prospectList", prospects);
        AppBackend.result(call, 0, "", detail);
    }

    /** Form fields delegationId and title: a new publication of the material, published now. */
    private void publish(Call call, String userId) throws IOException {
        JsonObject material = material(call.param("delegationId"), userId);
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
        publication.add("houseDelegationId", material.get("id"));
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

    /**
     * The user's materials, newest first: the user's valid (status 1) sale (type 1) delegations.
     */
    private List<JsonObject> materialsOf(String userId) {
        List<JsonObject> houses = new ArrayList<>();
        for (JsonElement element : mHouse.getAsJsonArray("houses")) {
            JsonObject house = element.getAsJsonObject();
            if (house.get("holderId").getAsString().equals(userId) && house.get("type").getAsInt() == 1
                    && house.get("status").getAsInt() == 1) {
                houses.add(house);
            }
        }
        sortNewestFirst(houses, "createdTime");
        return houses;
    }

    private JsonObject material(String houseDelegationId, String userId) {
        for (JsonObject house : materialsOf(userId)) {
            if (house.get("id").getAsString().equals(houseDelegationId)) {
                return house;
            }
        }
        return null;
    }

    private JsonObject house(String id) {
        for (JsonElement element : mHouse.getAsJsonArray("houses")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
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
            if (publication.get("houseDelegationId").getAsString().equals(material.get("id").getAsString())
                    && publication.get("infoStatus").getAsInt() != INFO_DEAD) {
                return publication;
            }
        }
        return null;
    }

    /** 1 while no one has published the material yet (its first publication is rewarded), else 0. */
    private int reward(JsonObject house) {
        for (JsonObject publication : mPublications) {
            if (publication.get("houseDelegationId").getAsString().equals(house.get("id").getAsString())) {
                return 0;
            }
        }
        return 1;
    }

    /**
     * A material as the lists read it (MatrialInfoListVo, PortMainBean.MaterialBean); "published"
     * is 1 while the user can still publish it, else 2.
     */
    private JsonObject materialItem(JsonObject house, String userId) {
        JsonObject item = house(house);
        String time = time(house.get("createdTime").getAsLong());
        item.addProperty("houseDelegationId", house.get("id").getAsLong());
        item.addProperty("published", livePublication(userId, house) == null ? 1 : 2);
        item.addProperty("hasReward", reward(house));
        item.addProperty("floorStr", floorLevel(standardHouse(house)));
        JsonArray orientations = new JsonArray();
        for (JsonElement key : house.getAsJsonArray("orientation")) {
            orientations.add(orientationName(key.getAsString()));
        }
        item.add("houseOrientationStrList", orientations);
        item.addProperty("createTime", time);
        item.addProperty("updateTime", time);
        item.addProperty("detailUrl", mData.get("materialDetailUrl").getAsString() + house.get("id").getAsString());
        return item;
    }

    /** A publication as the lists read it (MatrialInfoListVo): its id is the infoId. */
    private JsonObject publicationItem(JsonObject publication) {
        JsonObject item = house(house(publication.get("houseDelegationId").getAsString()));
        item.add("id", publication.get("infoId"));
        item.add("title", publication.get("title"));
        item.add("infoStatus", publication.get("infoStatus"));
        item.add("score", publication.get("score"));
        item.addProperty("createTime", time(publication.get("createTime").getAsLong()));
        item.addProperty("updateTime", time(publication.get("updateTime").getAsLong()));
        item.addProperty("detailUrl", mData.get("infoDetailUrl").getAsString() + publication.get("infoId").getAsString());
        return item;
    }

    /** The fields of a house that materials and publications share. */
    private JsonObject house(JsonObject house) {
        JsonObject standard = standardHouse(house);
        JsonObject item = new JsonObject();
        item.add("resblockName", resblock(house).get("name"));
        item.add("housePrice", house.get("price"));
        for (String field : new String[] {"houseArea", "bedroomAmount", "livingRoomAmount", "kitchenAmount", "bathroomAmount"}) {
            item.add(field, house.get(field));
        }
        StringBuilder orientation = new StringBuilder();
        for (JsonElement key : house.getAsJsonArray("orientation")) {
            orientation.append(orientationName(key.getAsString()));
        }
        item.addProperty("houseOrientation", orientation.toString());
        item.add("floorNum", standard.get("floor"));
        item.add("totalFloor", standard.get("totalFloor"));
        JsonArray photos = house.getAsJsonArray("prospect");
        // No photo, no image (null): Picasso refuses an empty path.
        item.addProperty("prospectImage", photos.size() > 0
                ? mHouse.get("fileBase").getAsString() + photos.get(0).getAsJsonObject().get("path").getAsString() : null);
        return item;
    }

    private JsonObject standardHouse(JsonObject house) {
        return find(mHouse.getAsJsonArray("standardHouses"), "id", house.get("standardHouseId").getAsString());
    }

    private JsonObject resblock(JsonObject house) {
        return find(mHouse.getAsJsonArray("resblocks"), "id", standardHouse(house).get("resblockId").getAsString());
    }

    private String orientationName(String key) {
        return find(mHouse.getAsJsonArray("orientations"), "key", key).get("value").getAsString();
    }

    private JsonObject user(String userId) {
        for (JsonElement element : mUsers) {
            JsonObject info = element.getAsJsonObject().getAsJsonObject("info");
            if (info.get("userId").getAsString().equals(userId)) {
                return info;
            }
        }
        return null;
    }

    private static JsonObject find(JsonArray records, String field, String value) {
        for (JsonElement element : records) {
            if (element.getAsJsonObject().get(field).getAsString().equals(value)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private static String floorLevel(JsonObject standard) {
        int floor = standard.get("floor").getAsInt();
        int total = standard.get("totalFloor").getAsInt();
        return floor * 3 <= total ? "低楼层" : floor * 3 <= total * 2 ? "中楼层" : "高楼层";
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
