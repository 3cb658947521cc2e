package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Replacement for the app's backend (the maker's, not served): the house tab's endpoints
 * (com.cydetec.home.house.api.HouseSourceApi and the store search of H.main.UserApi).
 * <p>
 * The house delegations, their follow-ups, showings, price changes, keys, survey photos, status
 * and maintenance fields are kept in memory, seeded from data.json's "house" key; every change
 * shows in later answers. Prices are in yuan (sale) or yuan a month (rent) and must be plain
 * decimal numbers. Uploaded files (common/file/create.json) are kept in memory under the path
 * they are given.
 */
class HouseArea implements AppBackend.Area, CustomerArea.Houses {

    private static final int ERRNO_PARAM = 10001;
    private static final int ERRNO_EXISTS = 10002;
    private static final long DAY = 24L * 60 * 60 * 1000;

    private final JsonObject mHouse;
    private final JsonArray mUsers;
    /** path -> bytes of an uploaded file */
    private final Map<String, byte[]> mFiles = new ConcurrentHashMap<>();
    private final SecureRandom mRandom = new SecureRandom();

    HouseArea(JsonObject data) {
        mHouse = data.getAsJsonObject("house");
        mUsers = data.getAsJsonArray("users");
    }

    @Override
    public boolean answer(Call call, JsonObject user) throws IOException {
        String userId = user.getAsJsonObject("info").get("userId").getAsString();
        synchronized (this) {
            switch (call.path()) {
                case "api/house/delegation/list/base/property/config":
                    config(call, "base");
                    return true;
                case "api/house/delegation/list/more/property/config":
                    config(call, "more");
                    return true;
                case "api/house/search/data":
                    search(call, userId);
                    return true;
                case "api/house/search/suggestion":
                    suggestion(call);
                    return true;
                case "api/user/org/sug":
                    stores(call);
                    return true;
                case "api/house/property/config":
                    addConfig(call);
                    return true;
                case "api/house/delegation/check":
                    check(call);
                    return true;
                case "api/house/delegation/save":
                    save(call, userId);
                    return true;
                case "api/house/follow/getFollowCategory":
                    ok(call, list(mHouse.get("followCategories")));
                    return true;
                case "common/file/create.json":
                    upload(call);
                    return true;
            }
            if (!call.path().startsWith("api/house/")) {
                return false;
            }
            JsonObject house = house(call.param("houseDelegationId"));
            if (house == null) {
                AppBackend.result(call, ERRNO_PARAM, "房源不存在", null);
                return true;
            }
            switch (call.path()) {
                case "api/house/detail/view":
                    ok(call, detail(house, userId));
                    return true;
                case "api/house/detail/view/basic":
                    ok(call, list(basicInfo(house)));
                    return true;
                case "api/house/detail/view/maintain":
                    ok(call, list(maintainInfo(house)));
                    return true;
                case "api/house/detail/view/follow":
                    ok(call, page(follows(house), call));
                    return true;
                case "api/house/detail/view/showing":
                    ok(call, page(showings(house), call));
                    return true;
                case "api/house/detail/view/priceChange":
                    ok(call, list(priceChanges(house)));
                    return true;
                case "api/house/operation/updateGrade":
                    updateGrade(call, house);
                    return true;
                case "api/house/operation/updatePrice":
                    updatePrice(call, house, userId);
                    return true;
                case "api/house/operation/interest":
                    interest(call, house, userId);
                    return true;
                case "api/house/operation/show/phone":
                    ok(call, contact(house));
                    return true;
                case "api/house/operation/show/address":
                    ok(call, address(house));
                    return true;
                case "api/house/follow/create":
                    follow(call, house, userId);
                    return true;
                case "api/house/operation/getDelegationStatus":
                    ok(call, status(house));
                    return true;
                case "api/house/operation/updateDelegationStatus":
                    updateStatus(call, house);
                    return true;
                case "api/house/operation/getMaintainInfo":
                    ok(call, maintain(house));
                    return true;
                case "api/house/operation/updateMaintainInfo":
                    updateMaintain(call, house);
                    return true;
                case "api/house/key":
                    ok(call, key(house));
                    return true;
                case "api/house/key/update":
                    updateKey(call, house);
                    return true;
                case "api/house/key/return":
                    returnKey(call, house);
                    return true;
                case "api/house/delegation/updating/info":
                    ok(call, modifyInfo(house));
                    return true;
                case "api/house/delegation/update":
                    update(call, house);
                    return true;
                case "api/house/prospect":
                    ok(call, list(prospect(house)));
                    return true;
                case "api/house/prospect/update":
                    updateProspect(call, house, userId);
                    return true;
                case "api/house/prospect/jigsaw":
                    ok(call, jigsaw(house));
                    return true;
            }
            return false;
        }
    }

    // ---- lists and search ----

    private void config(Call call, String kind) throws IOException {
        JsonElement items = mHouse.getAsJsonObject("searchConfig").getAsJsonObject(kind).get(call.param("delegationType"));
        ok(call, list(items == null ? new JsonArray() : items));
    }

    /** Form fields pageIndex (from 1), pageSize and the filters of the tabs, more filters and search. */
    private void search(Call call, String userId) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : mHouse.getAsJsonArray("houses")) {
            JsonObject house = element.getAsJsonObject();
            if (matches(house, call, userId)) {
                found.add(house);
            }
        }
        Collections.sort(found, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.get("createdTime").getAsLong(), a.get("createdTime").getAsLong());
            }
        });
        JsonArray items = new JsonArray();
        for (JsonObject house : found) {
            items.add(listItem(house, userId));
        }
        ok(call, page(items, call));
    }

    private boolean matches(JsonObject house, Call call, String userId) {
        if (!String.valueOf(house.get("type").getAsInt()).equals(call.param("delegationType"))) {
            return false;
        }
        JsonObject resblock = resblock(house);
        String keyword = call.param("keyword");
        if (!empty(keyword) && !resblock.get("name").getAsString().contains(keyword)
                && !house.get("code").getAsString().equalsIgnoreCase(keyword)) {
            return false;
        }
        String resblockId = call.param("resblockId");
        if (!empty(resblockId) && !resblockId.equals(resblock.get("id").getAsString())) {
            return false;
        }
        Set<String> districts = values(call.param("districtId"));
        if (!districts.isEmpty() && !districts.contains(resblock.get("districtId").getAsString())) {
            return false;
        }
        // A chosen business circle narrows only its own district.
        Set<String> circles = values(call.param("bizcircleId"));
        if (!circles.contains(resblock.get("bizcircleId").getAsString())) {
            for (JsonElement element : mHouse.getAsJsonArray("resblocks")) {
                JsonObject other = element.getAsJsonObject();
                if (circles.contains(other.get("bizcircleId").getAsString())
                        && other.get("districtId").equals(resblock.get("districtId"))) {
                    return false;
                }
            }
        }
        if (!inRange(house.get("price").getAsDouble(), call.param("price"))
                || !inRange(house.get("houseArea").getAsDouble(), call.param("houseArea"))
                || !inRange(house.get("bedroomAmount").getAsInt(), call.param("bedroomAmount"))) {
            return false;
        }
        Set<String> orientations = values(call.param("houseOrientation"));
        if (!orientations.isEmpty() && Collections.disjoint(orientations, strings(house.getAsJsonArray("orientation")))) {
            return false;
        }
        Set<String> grades = values(call.param("houseGrade"));
        if (!grades.isEmpty() && !grades.contains(house.get("grade").getAsString())) {
            return false;
        }
        Set<String> statuses = values(call.param("delegationStatus"));
        String status = house.get("status").getAsString();
        if (statuses.isEmpty() ? "0".equals(status) : !statuses.contains(status)) {
            return false;
        }
        return !"1".equals(call.param("interest")) || strings(house.getAsJsonArray("interest")).contains(userId);
    }

    /** "a-b", "a-" or "a" (exactly a); empty matches all. */
    private static boolean inRange(double value, String range) {
        if (empty(range)) {
            return true;
        }
        int dash = range.indexOf('-');
        if (dash < 0) {
            return value == Double.parseDouble(range);
        }
        String min = range.substring(0, dash);
        String max = range.substring(dash + 1);
        return (min.isEmpty() || value >= Double.parseDouble(min)) && (max.isEmpty() || value < Double.parseDouble(max));
    }

    private JsonObject listItem(JsonObject house, String userId) {
        JsonObject resblock = resblock(house);
        JsonObject standard = standardHouse(house);
        JsonObject item = new JsonObject();
        item.addProperty("id", house.get("id").getAsString());
        item.addProperty("resblockName", resblock.get("name").getAsString());
        item.addProperty("status", house.get("status").getAsInt() == 3 ? 3 : 0);
        copy(house, item, "bedroomAmount", "livingRoomAmount", "kitchenAmount", "bathroomAmount", "houseArea");
        item.addProperty("floorNum", standard.get("floor").getAsInt());
        item.addProperty("totalFloor", standard.get("totalFloor").getAsInt());
        item.addProperty("floorInfo", floorInfo(standard));
        item.addProperty("houseOrientationNameJoin", orientationNames(house, ""));
        item.add("labelNames", house.get("labels"));
        item.addProperty("createdTime", String.valueOf(house.get("createdTime").getAsLong()));
        item.addProperty("housePrice", house.get("price").getAsDouble());
        item.addProperty("delegationType", house.get("type").getAsInt());
        JsonArray photos = house.getAsJsonArray("prospect");
        // No photo, no image (null): Picasso refuses an empty path.
        item.addProperty("prospectImage", photos.size() > 0 ? fileUrl(photos.get(0).getAsJsonObject().get("path").getAsString()) : null);
        item.addProperty("priceTrend", priceTrend(house) == 2 ? -1 : priceTrend(house));
        item.addProperty("showingNum", house.getAsJsonArray("showings").size());
        item.addProperty("isFocus", strings(house.getAsJsonArray("interest")).contains(userId));
        JsonArray follows = follows(house);
        item.addProperty("lastFollowTimeStr", follows.size() > 0 ? follows.get(0).getAsJsonObject().get("followTimeStr").getAsString() : "");
        JsonObject holder = userInfo(house.get("holderId").getAsString());
        item.addProperty("holderName", holder.get("userName").getAsString());
        item.addProperty("holderId", house.get("holderId").getAsString());
        return item;
    }

    private void suggestion(Call call) throws IOException {
        String q = call.param("q");
        JsonArray items = new JsonArray();
        for (JsonElement element : mHouse.getAsJsonArray("resblocks")) {
            JsonObject resblock = element.getAsJsonObject();
            if (empty(q) || !resblock.get("name").getAsString().contains(q)) {
                continue;
            }
            int count = 0;
            for (JsonElement h : mHouse.getAsJsonArray("houses")) {
                JsonObject house = h.getAsJsonObject();
                if (resblock(house) == resblock && house.get("status").getAsInt() != 0
                        && String.valueOf(house.get("type").getAsInt()).equals(call.param("delegationType"))) {
                    count++;
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("resblockId", resblock.get("id").getAsString());
            item.addProperty("resblockName", resblock.get("name").getAsString());
            item.addProperty("districtName", resblock.get("districtName").getAsString());
            item.addProperty("bizCircleName", resblock.get("bizCircleName").getAsString());
            item.addProperty("count", count);
            items.add(item);
        }
        ok(call, list(items));
    }

    // ---- detail ----

    private JsonObject detail(JsonObject house, String userId) {
        JsonObject resblock = resblock(house);
        JsonObject standard = standardHouse(house);
        JsonObject detail = new JsonObject();
        detail.addProperty("houseDelegationId", house.get("id").getAsString());
        detail.addProperty("resblockId", resblock.get("id").getAsLong());
        detail.addProperty("delegationHouseCode", house.get("code").getAsString());
        detail.addProperty("resblockName", resblock.get("name").getAsString());
        JsonArray surveys = new JsonArray();
        for (JsonElement element : house.getAsJsonArray("prospect")) {
            JsonObject photo = element.getAsJsonObject();
            JsonObject survey = new JsonObject();
            survey.addProperty("userName", userInfo(photo.get("userId").getAsString()).get("userName").getAsString());
            survey.addProperty("imgUrl", fileUrl(photo.get("path").getAsString()));
            survey.addProperty("title", photo.get("title").getAsString());
            survey.addProperty("roomType", photo.get("title").getAsString());
            survey.addProperty("createTimeStr", format("yyyy-MM-dd", photo.get("time").getAsLong()));
            surveys.add(survey);
        }
        detail.add("prospectList", surveys);
        detail.addProperty("houseArea", house.get("houseArea").getAsDouble());
        detail.addProperty("delegationType", String.valueOf(house.get("type").getAsInt()));
        detail.addProperty("houseGrade", name(mHouse.getAsJsonArray("grades"), house.get("grade").getAsString()));
        detail.add("gradeList", mHouse.get("grades"));
        detail.addProperty("delegationStatus", house.get("status").getAsInt());
        double price = house.get("price").getAsDouble();
        detail.addProperty("housePrice", price);
        detail.addProperty("housePricePeer", house.get("type").getAsInt() == 1 ? price / house.get("houseArea").getAsDouble() : 0);
        detail.add("statusList", mHouse.get("statuses"));
        detail.addProperty("floorStr", floorInfo(standard));
        detail.addProperty("houseOrientation", orientationNames(house, ""));
        JsonArray follows = follows(house);
        detail.addProperty("followNum", follows.size());
        detail.addProperty("followNum7Days", recent(house.getAsJsonArray("follows")));
        detail.addProperty("showingNum7Days", recent(house.getAsJsonArray("showings")));
        detail.addProperty("showingNum", house.getAsJsonArray("showings").size());
        detail.addProperty("interestOrNot", strings(house.getAsJsonArray("interest")).contains(userId) ? 1 : 0);
        JsonArray latest = new JsonArray();
        for (int i = 0; i < Math.min(3, follows.size()); i++) {
            latest.add(follows.get(i));
        }
        detail.add("followList", latest);
        JsonElement key = house.get("key");
        detail.addProperty("key", key.isJsonNull() ? 0 : 1);
        detail.addProperty("keys", key.isJsonNull() ? "无钥匙" : keyText(key.getAsJsonObject()));
        JsonObject owner = house.getAsJsonObject("owner");
        detail.addProperty("ownerAndPhone", owner.get("name").getAsString() + " " + masked(owner.get("phone").getAsString()));
        JsonArray showings = showings(house);
        detail.addProperty("lastShowingTime", showings.size() > 0 ? showings.get(0).getAsJsonObject().get("showingTime").getAsString() : "");
        detail.addProperty("createdTime", format("yyyy-MM-dd", house.get("createdTime").getAsLong()));
        JsonArray roles = new JsonArray();
        JsonObject holder = userInfo(house.get("holderId").getAsString());
        JsonObject role = new JsonObject();
        role.addProperty("ucId", holder.get("userId").getAsString());
        role.addProperty("roleDesc", "录入人");
        // No picture, no image (null): Picasso refuses an empty path.
        String headImg = holder.get("headImg").getAsString();
        role.addProperty("userImage", headImg.isEmpty() ? null : headImg);
        role.addProperty("orgCodeName", holder.get("orgName").getAsString());
        role.addProperty("phone", holder.get("mobile").getAsString());
        role.addProperty("userName", holder.get("userName").getAsString());
        roles.add(role);
        detail.add("houseDetailRoleVOS", roles);
        copy(house, detail, "bedroomAmount", "livingRoomAmount", "bathroomAmount", "kitchenAmount");
        detail.addProperty("priceTrend", priceTrend(house));
        JsonObject permission = new JsonObject();
        for (String name : new String[]{"UPDATE_HOUSE", "UPDATE_KEY", "UPDATE_GRADE", "UPDATE_PRICE", "UPDATE_STATUS",
                "UPDATE_MAINTAIN", "HOUSE_JIGSAW", "LOOK_ADDRESS", "LOOK_PHONE", "UPDATE_PROSPECT"}) {
            permission.addProperty(name, true);
        }
        detail.add("buttonOperation", permission);
        // No VR in this replacement.
        detail.addProperty("canVr", 4);
        return detail;
    }

    private JsonArray basicInfo(JsonObject house) {
        JsonObject resblock = resblock(house);
        JsonArray rows = new JsonArray();
        rows.add(row("房源编号", house.get("code").getAsString(),
                "委托类型", name(mHouse.getAsJsonArray("delegationTypes"), house.get("type").getAsString())));
        rows.add(row("户型", house.get("bedroomAmount").getAsInt() + "室" + house.get("livingRoomAmount").getAsInt() + "厅"
                        + house.get("kitchenAmount").getAsInt() + "厨" + house.get("bathroomAmount").getAsInt() + "卫",
                "面积", house.get("houseArea").getAsString() + "平"));
        rows.add(row("朝向", orientationNames(house, ","), "楼层", floorInfo(standardHouse(house))));
        rows.add(row("小区", resblock.get("name").getAsString(),
                "商圈", resblock.get("districtName").getAsString() + "-" + resblock.get("bizCircleName").getAsString()));
        rows.add(row("等级", name(mHouse.getAsJsonArray("grades"), house.get("grade").getAsString()),
                "状态", name(mHouse.getAsJsonArray("statuses"), house.get("status").getAsString())));
        rows.add(row("录入时间", format("yyyy-MM-dd", house.get("createdTime").getAsLong()), null, null));
        return group("基本信息", rows);
    }

    private JsonArray maintainInfo(JsonObject house) {
        JsonObject m = maintain(house);
        List<String> pairs = new ArrayList<>();
        String[][] fields = {{"装修情况", "fitmentStatusName"}, {"房屋现状", "houseCurrentStateName"},
                {"最早入住", "earliestEntryTime"}, {"交房日期", "deliveryDate"}, {"付款方式", "repayWayName"},
                {"出租方式", "rentHouseTypeName"}, {"租期", "rentTermName"}, {"付租方式", "payRentTypeName"},
                {"租客需求", "renterDemandName"}, {"佣金方式", "brokerageWayName"}, {"售房原因", "sellReason"}};
        for (String[] field : fields) {
            JsonElement value = m.get(field[1]);
            if (value != null && !value.isJsonNull() && !value.getAsString().isEmpty()) {
                pairs.add(field[0]);
                pairs.add(value.getAsString());
            }
        }
        if (!empty(str(m, "delegationResourceName1"))) {
            pairs.add("委托来源");
            pairs.add(str(m, "delegationResourceName1") + "-" + str(m, "delegationResourceName2"));
        }
        JsonArray rows = new JsonArray();
        for (int i = 0; i < pairs.size(); i += 4) {
            rows.add(row(pairs.get(i), pairs.get(i + 1),
                    i + 2 < pairs.size() ? pairs.get(i + 2) : null, i + 3 < pairs.size() ? pairs.get(i + 3) : null));
        }
        if (rows.size() == 0) {
            rows.add(row("维护信息", "暂无", null, null));
        }
        return group("维护信息", rows);
    }

    private static JsonObject row(String name1, String value1, String name2, String value2) {
        JsonArray list = new JsonArray();
        list.add(pair(name1, value1));
        if (name2 != null) {
            list.add(pair(name2, value2));
        }
        JsonObject row = new JsonObject();
        row.add("list", list);
        return row;
    }

    private static JsonObject pair(String name, String value) {
        JsonObject pair = new JsonObject();
        pair.addProperty("name", name);
        pair.addProperty("value", value);
        return pair;
    }

    private static JsonArray group(String name, JsonArray rows) {
        JsonObject group = new JsonObject();
        group.addProperty("name", name);
        group.add("row", rows);
        JsonArray groups = new JsonArray();
        groups.add(group);
        return groups;
    }

    /** Follow-ups, newest first, as HouseFollowInfoVo. */
    private JsonArray follows(JsonObject house) {
        JsonArray items = new JsonArray();
        for (JsonObject follow : newestFirst(house.getAsJsonArray("follows"))) {
            JsonObject user = userInfo(follow.get("userId").getAsString());
            JsonObject item = new JsonObject();
            item.addProperty("followType", name(mHouse.getAsJsonArray("followCategories"), follow.get("category").getAsString()));
            item.addProperty("followTimeStr", format("yyyy-MM-dd HH:mm", follow.get("time").getAsLong()));
            item.addProperty("roleName", user.get("position").getAsString());
            item.addProperty("comment", follow.get("comment").getAsString());
            item.addProperty("ucId", user.get("userId").getAsString());
            item.addProperty("userName", user.get("userName").getAsString());
            items.add(item);
        }
        return items;
    }

    /** Showings, newest first, as HouseShowVo. */
    private JsonArray showings(JsonObject house) {
        JsonArray items = new JsonArray();
        for (JsonObject showing : newestFirst(house.getAsJsonArray("showings"))) {
            JsonObject item = new JsonObject();
            item.addProperty("showingTime", format("yyyy-MM-dd HH:mm", showing.get("time").getAsLong()));
            item.addProperty("showingResultType", showing.get("result").getAsString());
            item.addProperty("comment", showing.get("comment").getAsString());
            item.add("showingUser", agent(showing.get("userId").getAsString()));
            JsonArray companions = new JsonArray();
            for (String id : strings(showing.getAsJsonArray("withUsers"))) {
                companions.add(agent(id));
            }
            item.add("showingWithUser", companions);
            items.add(item);
        }
        return items;
    }

    private JsonObject agent(String userId) {
        JsonObject user = userInfo(userId);
        JsonObject agent = new JsonObject();
        agent.addProperty("key", user.get("userName").getAsString());
        agent.addProperty("value", user.get("orgName").getAsString());
        return agent;
    }

    private JsonArray priceChanges(JsonObject house) {
        JsonArray items = new JsonArray();
        for (JsonObject change : newestFirst(house.getAsJsonArray("priceChanges"))) {
            double oldPrice = change.get("oldPrice").getAsDouble();
            double newPrice = change.get("newPrice").getAsDouble();
            JsonObject item = new JsonObject();
            item.addProperty("oldPrice", oldPrice);
            item.addProperty("newPrice", newPrice);
            item.addProperty("changeDate", format("yyyy-MM-dd", change.get("time").getAsLong()));
            item.addProperty("userName", userInfo(change.get("userId").getAsString()).get("userName").getAsString());
            item.addProperty("priceChange", String.format("%+.1f%%", (newPrice - oldPrice) * 100 / oldPrice));
            item.addProperty("priceChangeType", newPrice > oldPrice ? 1 : 2);
            items.add(item);
        }
        return items;
    }

    /** 1 up, 2 down, 0 unchanged, by the last price change. */
    private static int priceTrend(JsonObject house) {
        JsonArray changes = house.getAsJsonArray("priceChanges");
        if (changes.size() == 0) {
            return 0;
        }
        JsonObject last = changes.get(changes.size() - 1).getAsJsonObject();
        double diff = last.get("newPrice").getAsDouble() - last.get("oldPrice").getAsDouble();
        return diff > 0 ? 1 : diff < 0 ? 2 : 0;
    }

    private JsonObject contact(JsonObject house) {
        JsonObject owner = house.getAsJsonObject("owner");
        JsonObject contact = new JsonObject();
        contact.add("ownerPhone", owner.get("phone"));
        contact.add("ownerTel", owner.get("tel"));
        return contact;
    }

    private JsonObject address(JsonObject house) {
        JsonObject standard = standardHouse(house);
        JsonObject address = new JsonObject();
        address.addProperty("resblockName", resblock(house).get("name").getAsString());
        address.add("buildingName", standard.get("building"));
        address.add("unitName", standard.get("unit"));
        address.addProperty("currentFool", standard.get("floor").getAsString());
        address.add("roomName", standard.get("room"));
        return address;
    }

    // ---- detail actions ----

    private void updateGrade(Call call, JsonObject house) throws IOException {
        String grade = call.param("houseGrade");
        if (name(mHouse.getAsJsonArray("grades"), grade) == null) {
            AppBackend.result(call, ERRNO_PARAM, "等级不存在", null);
            return;
        }
        house.addProperty("grade", grade);
        AppBackend.result(call, 0, "等级已调整", null);
    }

    private void updatePrice(Call call, JsonObject house, String userId) throws IOException {
        Double price = price(call.param("price"));
        if (price == null || price <= 0) {
            AppBackend.result(call, ERRNO_PARAM, "价格格式不正确", null);
            return;
        }
        changePrice(house, price, userId);
        AppBackend.result(call, 0, "价格已调整", null);
    }

    private void changePrice(JsonObject house, double price, String userId) {
        double old = house.get("price").getAsDouble();
        if (old == price) {
            return;
        }
        JsonObject change = new JsonObject();
        change.addProperty("oldPrice", old);
        change.addProperty("newPrice", price);
        change.addProperty("userId", userId);
        change.addProperty("time", System.currentTimeMillis());
        house.getAsJsonArray("priceChanges").add(change);
        house.addProperty("price", price);
    }

    private void interest(Call call, JsonObject house, String userId) throws IOException {
        JsonArray interest = house.getAsJsonArray("interest");
        interest.remove(new JsonPrimitive(userId));
        if ("1".equals(call.param("status"))) {
            interest.add(userId);
        }
        AppBackend.result(call, 0, "", null);
    }

    private void follow(Call call, JsonObject house, String userId) throws IOException {
        String category = call.param("followCategoryId");
        String comment = call.param("followComment");
        if (name(mHouse.getAsJsonArray("followCategories"), category) == null || empty(comment)) {
            AppBackend.result(call, ERRNO_PARAM, "请选择跟进方式并填写跟进内容", null);
            return;
        }
        JsonObject follow = new JsonObject();
        follow.addProperty("category", category);
        follow.addProperty("comment", comment.trim());
        follow.addProperty("userId", userId);
        follow.addProperty("time", System.currentTimeMillis());
        house.getAsJsonArray("follows").add(follow);
        AppBackend.result(call, 0, "跟进已保存", null);
    }

    private JsonObject status(JsonObject house) {
        JsonObject status = new JsonObject();
        status.addProperty("delegationStatus", house.get("status").getAsInt());
        status.add("status", mHouse.get("statuses"));
        status.add("dealChannels", mHouse.get("dealChannels"));
        return status;
    }

    /** Status 3 (done) needs a deal channel and a deal price. */
    private void updateStatus(Call call, JsonObject house) throws IOException {
        String status = call.param("delegationStatus");
        if (name(mHouse.getAsJsonArray("statuses"), status) == null) {
            AppBackend.result(call, ERRNO_PARAM, "状态不存在", null);
            return;
        }
        if ("3".equals(status)) {
            Double price = price(call.param("dealPrice"));
            if (name(mHouse.getAsJsonArray("dealChannels"), call.param("dealChannel")) == null || price == null || price <= 0) {
                AppBackend.result(call, ERRNO_PARAM, "请填写成交渠道和正确的成交价格", null);
                return;
            }
            JsonObject deal = new JsonObject();
            deal.addProperty("channel", call.param("dealChannel"));
            deal.addProperty("price", price);
            house.add("deal", deal);
        }
        house.addProperty("status", Integer.parseInt(status));
        AppBackend.result(call, 0, "状态已更新", null);
    }

    // ---- maintenance ----

    private static final String[] MAINTAIN_FIELDS = {"delegationResource1", "delegationResource2", "fitmentStatus",
            "houseCurrentState", "sellReason", "deliveryDate", "pledgeStatus", "repayWay", "isCommon",
            "earliestEntryTime", "rentHouseType", "rentTerm", "payRentType", "renterDemand", "otherRnterDemand",
            "brokerageWay", "isOwner"};

    /** HouseMaintainVo: the stored fields, the names of the chosen options and the option lists. */
    private JsonObject maintain(JsonObject house) {
        JsonObject stored = house.getAsJsonObject("maintain");
        JsonObject lists = mHouse.getAsJsonObject("maintainLists");
        JsonObject m = new JsonObject();
        m.addProperty("houseDelegationId", house.get("id").getAsString());
        m.addProperty("delegationType", house.get("type").getAsInt());
        for (String field : MAINTAIN_FIELDS) {
            m.add(field, stored.has(field) ? stored.get(field) : JsonNull.INSTANCE);
        }
        for (Map.Entry<String, JsonElement> list : lists.entrySet()) {
            m.add(list.getKey(), list.getValue());
        }
        m.add("houseCurrentStateList", mHouse.get("currentStates"));
        m.add("houseDelegationResourceTypes", mHouse.get("delegationResources"));
        m.addProperty("houseCurrentStateName", name(mHouse.getAsJsonArray("currentStates"), str(stored, "houseCurrentState")));
        for (String field : new String[]{"brokerageWay", "rentHouseType", "payRentType", "fitmentStatus", "rentTerm",
                "renterDemand", "repayWay"}) {
            m.addProperty(field + "Name", name(lists.getAsJsonArray(field + "List"), str(stored, field)));
        }
        JsonObject group = find(mHouse.getAsJsonArray("delegationResources"), str(stored, "delegationResource1"));
        if (group != null) {
            m.addProperty("delegationResourceName1", group.get("value").getAsString());
            m.addProperty("delegationResourceName2", name(group.getAsJsonArray("next"), str(stored, "delegationResource2")));
        }
        return m;
    }

    private void updateMaintain(Call call, JsonObject house) throws IOException {
        JsonObject stored = house.getAsJsonObject("maintain");
        for (String field : MAINTAIN_FIELDS) {
            if (call.param(field) != null) {
                stored.addProperty(field, call.param(field));
            }
        }
        AppBackend.result(call, 0, "维护信息已保存", null);
    }

    // ---- keys ----

    private JsonObject key(JsonObject house) {
        JsonObject info = new JsonObject();
        info.addProperty("houseDelegationId", house.get("id").getAsString());
        if (!house.get("key").isJsonNull()) {
            JsonObject key = house.getAsJsonObject("key");
            copy(key, info, "orgName", "orgCode", "keyNum", "keySetNum");
        }
        info.add("returnReasons", mHouse.get("keyReturnReasons"));
        return info;
    }

    private void updateKey(Call call, JsonObject house) throws IOException {
        JsonObject store = null;
        for (JsonElement element : mHouse.getAsJsonArray("stores")) {
            if (element.getAsJsonObject().get("orgCode").getAsString().equals(call.param("orgCode"))) {
                store = element.getAsJsonObject();
            }
        }
        int sets = parseInt(call.param("keySetNum"));
        int keys = parseInt(call.param("keyNum"));
        if (store == null || sets <= 0 || keys <= 0) {
            AppBackend.result(call, ERRNO_PARAM, "请选择钥匙数量和存放门店", null);
            return;
        }
        JsonObject key = new JsonObject();
        key.add("orgCode", store.get("orgCode"));
        key.add("orgName", store.get("orgName"));
        key.addProperty("keySetNum", sets);
        key.addProperty("keyNum", keys);
        house.add("key", key);
        AppBackend.result(call, 0, "钥匙信息已保存", null);
    }

    private void returnKey(Call call, JsonObject house) throws IOException {
        if (house.get("key").isJsonNull()) {
            AppBackend.result(call, ERRNO_PARAM, "该房源没有登记钥匙", null);
            return;
        }
        if (name(mHouse.getAsJsonArray("keyReturnReasons"), call.param("returnReason")) == null) {
            AppBackend.result(call, ERRNO_PARAM, "请选择归还原因", null);
            return;
        }
        house.add("key", JsonNull.INSTANCE);
        AppBackend.result(call, 0, "钥匙已归还", null);
    }

    /** Stores of the given orgType whose name holds the text. */
    private void stores(Call call) throws IOException {
        JsonArray items = new JsonArray();
        for (JsonElement element : mHouse.getAsJsonArray("stores")) {
            JsonObject store = element.getAsJsonObject();
            if (store.get("orgType").getAsString().equals(call.param("orgType"))
                    && store.get("orgName").getAsString().contains(call.param("name") == null ? "" : call.param("name"))) {
                JsonObject item = new JsonObject();
                copy(store, item, "orgCode", "orgName");
                items.add(item);
            }
        }
        ok(call, list(items));
    }

    // ---- base info ----

    private JsonObject modifyInfo(JsonObject house) {
        JsonObject owner = new JsonObject();
        JsonObject stored = house.getAsJsonObject("owner");
        owner.add("ownerName", stored.get("name"));
        owner.add("ownerPhone", stored.get("phone"));
        owner.add("ownerTel", stored.get("tel"));
        JsonObject info = new JsonObject();
        info.addProperty("houseDelegationId", house.get("id").getAsLong());
        info.addProperty("houseArea", house.get("houseArea").getAsString());
        JsonArray orientation = new JsonArray();
        for (String key : strings(house.getAsJsonArray("orientation"))) {
            orientation.add(find(mHouse.getAsJsonArray("orientations"), key));
        }
        info.add("houseOrientation", orientation);
        copy(house, info, "bedroomAmount", "livingRoomAmount", "bathroomAmount", "kitchenAmount");
        info.add("houseOrientationTypes", mHouse.get("orientations"));
        JsonObject modify = new JsonObject();
        modify.add("ownerInfoDTO", owner);
        modify.add("houseDelegationInfoDTO", info);
        return modify;
    }

    private void update(Call call, JsonObject house) throws IOException {
        String error = checkHouseFields(call);
        if (error != null) {
            AppBackend.result(call, ERRNO_PARAM, error, null);
            return;
        }
        setHouseFields(house, call);
        JsonObject owner = house.getAsJsonObject("owner");
        owner.addProperty("name", call.param("ownerName").trim());
        owner.addProperty("phone", nonNull(call.param("ownerPhone")));
        owner.addProperty("tel", nonNull(call.param("ownerTel")));
        AppBackend.result(call, 0, "房源信息已修改", null);
    }

    /** The fields that the add and edit forms share; null when they hold. */
    private String checkHouseFields(Call call) {
        Double area = price(call.param("houseArea"));
        if (area == null || area <= 0) {
            return "请填写正确的面积";
        }
        if (parseInt(call.param("bedroomAmount")) <= 0) {
            return "请选择户型";
        }
        Set<String> orientations = values(call.param("houseOrientation"));
        if (orientations.isEmpty()) {
            return "请选择朝向";
        }
        for (String key : orientations) {
            if (find(mHouse.getAsJsonArray("orientations"), key) == null) {
                return "朝向不存在";
            }
        }
        if (empty(call.param("ownerName"))) {
            return "请填写业主姓名";
        }
        if (empty(call.param("ownerPhone")) && empty(call.param("ownerTel"))) {
            return "请填写业主联系方式";
        }
        return null;
    }

    private void setHouseFields(JsonObject house, Call call) {
        for (String field : new String[]{"bedroomAmount", "livingRoomAmount", "kitchenAmount", "bathroomAmount"}) {
            house.addProperty(field, parseInt(call.param(field)));
        }
        house.addProperty("houseArea", price(call.param("houseArea")));
        JsonArray orientation = new JsonArray();
        for (String key : call.param("houseOrientation").split(",")) {
            orientation.add(key);
        }
        house.add("orientation", orientation);
    }

    // ---- survey photos ----

    /** KeyVal list: key the stored path, value its url. */
    private JsonArray prospect(JsonObject house) {
        JsonArray items = new JsonArray();
        for (JsonElement element : house.getAsJsonArray("prospect")) {
            String path = element.getAsJsonObject().get("path").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("key", path);
            item.addProperty("value", fileUrl(path));
            items.add(item);
        }
        return items;
    }

    /** imagePaths: the paths of the survey, in order, each a photo of the survey or an uploaded file. */
    private void updateProspect(Call call, JsonObject house, String userId) throws IOException {
        JsonArray old = house.getAsJsonArray("prospect");
        JsonArray photos = new JsonArray();
        String paths = call.param("imagePaths");
        for (String path : empty(paths) ? new String[0] : paths.split(",")) {
            JsonObject photo = null;
            for (JsonElement element : old) {
                if (element.getAsJsonObject().get("path").getAsString().equals(path)) {
                    photo = element.getAsJsonObject();
                }
            }
            if (photo == null) {
                if (!mFiles.containsKey(path)) {
                    AppBackend.result(call, ERRNO_PARAM, "图片不存在：" + path, null);
                    return;
                }
                photo = new JsonObject();
                photo.addProperty("path", path);
                photo.addProperty("title", "实勘图");
                photo.addProperty("userId", userId);
                photo.addProperty("time", System.currentTimeMillis());
            }
            photos.add(photo);
        }
        house.add("prospect", photos);
        AppBackend.result(call, 0, "实勘已保存", null);
    }

    /** Multipart form with the part "file"; data: {url, path}. */
    private void upload(Call call) throws IOException {
        byte[] file = call.part("file");
        if (file == null || file.length == 0) {
            AppBackend.result(call, ERRNO_PARAM, "没有文件", null);
            return;
        }
        byte[] name = new byte[8];
        mRandom.nextBytes(name);
        StringBuilder path = new StringBuilder("upload/");
        for (byte b : name) {
            path.append(String.format("%02x", b));
        }
        path.append(".jpg");
        mFiles.put(path.toString(), file);
        JsonObject data = new JsonObject();
        data.addProperty("url", fileUrl(path.toString()));
        data.addProperty("path", path.toString());
        ok(call, data);
    }

    /** HouseJigSawBean: what the puzzle lays out for the house. */
    private JsonObject jigsaw(JsonObject house) {
        JsonObject holder = userInfo(house.get("holderId").getAsString());
        JsonObject jigsaw = new JsonObject();
        jigsaw.add("frameImagePaths", new JsonArray());
        jigsaw.addProperty("resblockName", resblock(house).get("name").getAsString());
        jigsaw.add("ucName", holder.get("userName"));
        jigsaw.add("orgName", holder.get("orgName"));
        jigsaw.add("phone", holder.get("mobile"));
        jigsaw.addProperty("delegationType", house.get("type").getAsInt());
        jigsaw.add("companyName", holder.get("compName"));
        // the card's room text (PuzzleGalleryActivity reads it as roomCn), as the detail's 户型
        jigsaw.addProperty("iframe", house.get("bedroomAmount").getAsInt() + "室" + house.get("livingRoomAmount").getAsInt() + "厅"
                + house.get("kitchenAmount").getAsInt() + "厨" + house.get("bathroomAmount").getAsInt() + "卫");
        JsonArray images = new JsonArray();
        for (JsonElement element : house.getAsJsonArray("prospect")) {
            images.add(fileUrl(element.getAsJsonObject().get("path").getAsString()));
        }
        jigsaw.add("houseImagePaths", images);
        jigsaw.addProperty("area", house.get("houseArea").getAsDouble());
        jigsaw.addProperty("price", house.get("price").getAsInt());
        return jigsaw;
    }

    // ---- add a house ----

    private void addConfig(Call call) throws IOException {
        JsonObject config = new JsonObject();
        config.add("houseOrientationTypes", mHouse.get("orientations"));
        config.add("houseCurrentStateTypes", mHouse.get("currentStates"));
        config.add("houseDelegationTypes", mHouse.get("delegationTypes"));
        config.add("houseDelegationResourceTypes", mHouse.get("delegationResources"));
        config.add("houseRentTypes", mHouse.get("rentTypes"));
        config.add("houseGradeTypes", mHouse.get("grades"));
        ok(call, config);
    }

    /**
     * A standard house takes one valid delegation of each kind: another of the same kind is
     * refused, one of the other kind asks to confirm (type 1). An address still being applied
     * for has no delegations.
     */
    private void check(Call call) throws IOException {
        String standardId = call.param("standardHouseId");
        int type = parseInt(call.param("delegationType"));
        JsonObject data = new JsonObject();
        data.addProperty("type", 0);
        if (!empty(standardId)) {
            if (standardHouse(standardId) == null) {
                AppBackend.result(call, ERRNO_PARAM, "地址不存在，请重新核实", null);
                return;
            }
            Set<Integer> taken = delegatedTypes(standardId);
            if (taken.contains(type) || (type == 3 && !taken.isEmpty()) || (taken.contains(1) && taken.contains(2))) {
                AppBackend.result(call, ERRNO_EXISTS, "该地址已有有效委托，不能重复添加", null);
                return;
            }
            if (!taken.isEmpty()) {
                data.addProperty("type", 1);
                data.addProperty("message", "该地址已有" + (taken.contains(1) ? "出售" : "出租") + "委托，确定继续添加吗？");
            }
        }
        ok(call, data);
    }

    private Set<Integer> delegatedTypes(String standardId) {
        Set<Integer> types = new HashSet<>();
        for (JsonElement element : mHouse.getAsJsonArray("houses")) {
            JsonObject house = element.getAsJsonObject();
            if (house.get("standardHouseId").getAsString().equals(standardId) && house.get("status").getAsInt() != 0) {
                types.add(house.get("type").getAsInt());
            }
        }
        return types;
    }

    /** Creates the sale and/or rent delegation; data: HouseCodeInfoVo. */
    private void save(Call call, String userId) throws IOException {
        int type = parseInt(call.param("delegationType"));
        String standardId = call.param("standardHouseId");
        String error = type < 1 || type > 3 ? "请选择委托类型" : checkHouseFields(call);
        Double sellPrice = price(call.param("sellPrice"));
        Double rentPrice = price(call.param("rentPrice"));
        if (error == null && type != 2 && (sellPrice == null || sellPrice <= 0)) {
            error = "请填写正确的售价";
        }
        if (error == null && type != 1 && (rentPrice == null || rentPrice <= 0)) {
            error = "请填写正确的租金";
        }
        if (error == null && name(mHouse.getAsJsonArray("grades"), call.param("houseGrade")) == null) {
            error = "请选择房源等级";
        }
        if (error == null && empty(standardId) && empty(call.param("houseAddressApplyProcessId"))) {
            error = "请核实地址";
        }
        if (error == null && !empty(standardId) && standardHouse(standardId) == null) {
            error = "地址不存在，请重新核实";
        }
        if (error != null) {
            AppBackend.result(call, ERRNO_PARAM, error, null);
            return;
        }
        JsonObject info = new JsonObject();
        info.addProperty("standardHouseId", standardId);
        if (empty(standardId)) {
            // The address is still being applied for: the delegation follows its approval.
            info.addProperty("preAuditSubmitEvidencesIntervalStr", "地址申请已提交");
            info.addProperty("beforeSubmitEvidencesTimestampStr", "请在地址审核通过后 3个工作日内 补充证明材料");
            info.addProperty("beforeSubmitEvidencesIntervalStr", "逾期未补充的申请将被驳回");
            ok(call, info);
            return;
        }
        Set<Integer> taken = delegatedTypes(standardId);
        if (taken.contains(type) || (type == 3 && !taken.isEmpty())) {
            AppBackend.result(call, ERRNO_EXISTS, "该地址已有有效委托，不能重复添加", null);
            return;
        }
        if (type != 2) {
            JsonObject house = create(call, 1, sellPrice, userId);
            info.add("sellDelegationHouseCode", house.get("code"));
            info.add("sellDelegationStandardHouseId", house.get("id"));
        }
        if (type != 1) {
            JsonObject house = create(call, 2, rentPrice, userId);
            info.add("rentDelegationHouseCode", house.get("code"));
            info.add("rentDelegationStandardHouseId", house.get("id"));
        }
        AppBackend.result(call, 0, "房源已添加", info);
    }

    private JsonObject create(Call call, int type, double price, String userId) {
        JsonArray houses = mHouse.getAsJsonArray("houses");
        int max = 5000;
        for (JsonElement element : houses) {
            max = Math.max(max, element.getAsJsonObject().get("id").getAsInt());
        }
        JsonObject house = new JsonObject();
        house.addProperty("id", String.valueOf(max + 1));
        house.addProperty("code", String.format(type == 1 ? "BJMM%04d" : "BJZL%04d", max + 1 - 5000));
        house.addProperty("type", type);
        house.addProperty("standardHouseId", call.param("standardHouseId"));
        house.addProperty("status", 1);
        house.addProperty("price", price);
        house.addProperty("grade", call.param("houseGrade"));
        setHouseFields(house, call);
        house.addProperty("createdTime", System.currentTimeMillis());
        house.addProperty("holderId", userId);
        JsonObject owner = new JsonObject();
        owner.addProperty("name", call.param("ownerName").trim());
        owner.addProperty("phone", nonNull(call.param("ownerPhone")));
        owner.addProperty("tel", nonNull(call.param("ownerTel")));
        house.add("owner", owner);
        house.add("labels", new JsonArray());
        house.add("interest", new JsonArray());
        house.add("key", JsonNull.INSTANCE);
        for (String list : new String[]{"prospect", "follows", "showings", "priceChanges"}) {
            house.add(list, new JsonArray());
        }
        JsonObject maintain = new JsonObject();
        maintain.addProperty("houseCurrentState", nonNull(call.param("houseCurrentState")));
        maintain.addProperty("delegationResource1", nonNull(call.param("delegationResourceSup")));
        maintain.addProperty("delegationResource2", nonNull(call.param("delegationResourceSub")));
        if (type == 2) {
            maintain.addProperty("rentHouseType", nonNull(call.param("rentHouseType")));
            // The form sends the day as milliseconds.
            String entry = call.param("earliestEntryTime");
            maintain.addProperty("earliestEntryTime", empty(entry) ? "" : format("yyyy-M-d", Long.parseLong(entry)));
        }
        house.add("maintain", maintain);
        houses.add(house);
        return house;
    }

    // ---- records ----

    private JsonObject house(String id) {
        for (JsonElement element : mHouse.getAsJsonArray("houses")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject standardHouse(String id) {
        for (JsonElement element : mHouse.getAsJsonArray("standardHouses")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject standardHouse(JsonObject house) {
        return standardHouse(house.get("standardHouseId").getAsString());
    }

    private JsonObject resblock(JsonObject house) {
        String id = standardHouse(house).get("resblockId").getAsString();
        for (JsonElement element : mHouse.getAsJsonArray("resblocks")) {
            if (element.getAsJsonObject().get("id").getAsString().equals(id)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject userInfo(String userId) {
        for (JsonElement element : mUsers) {
            JsonObject info = element.getAsJsonObject().getAsJsonObject("info");
            if (info.get("userId").getAsString().equals(userId)) {
                return info;
            }
        }
        return null;
    }

    private static String floorInfo(JsonObject standard) {
        int floor = standard.get("floor").getAsInt();
        int total = standard.get("totalFloor").getAsInt();
        String level = floor * 3 <= total ? "低楼层" : floor * 3 <= total * 2 ? "中楼层" : "高楼层";
        return level + "/" + total + "层";
    }

    private String orientationNames(JsonObject house, String separator) {
        StringBuilder names = new StringBuilder();
        for (String key : strings(house.getAsJsonArray("orientation"))) {
            if (names.length() > 0) {
                names.append(separator);
            }
            names.append(name(mHouse.getAsJsonArray("orientations"), key));
        }
        return names.toString();
    }

    private static String keyText(JsonObject key) {
        return key.get("orgName").getAsString() + " " + key.get("keySetNum").getAsInt() + "套" + key.get("keyNum").getAsInt() + "把";
    }

    private String fileUrl(String path) {
        return mHouse.get("fileBase").getAsString() + path;
    }

    private static int recent(JsonArray records) {
        int count = 0;
        for (JsonElement element : records) {
            if (element.getAsJsonObject().get("time").getAsLong() > System.currentTimeMillis() - 7 * DAY) {
                count++;
            }
        }
        return count;
    }

    private static List<JsonObject> newestFirst(JsonArray records) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : records) {
            list.add(element.getAsJsonObject());
        }
        Collections.sort(list, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(b.get("time").getAsLong(), a.get("time").getAsLong());
            }
        });
        return list;
    }

    /** The option of a KeyVal list with the key, or null. */
    private static JsonObject find(JsonArray options, String key) {
        for (JsonElement element : options) {
            if (element.getAsJsonObject().get("key").getAsString().equals(key)) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The value of the option with the key, or null. */
    private static String name(JsonArray options, String key) {
        JsonObject option = find(options, key);
        return option == null ? null : option.get("value").getAsString();
    }

    /** The uploaded file at the path (fetched without a token, as images are), or null. */
    byte[] file(String path) {
        return mFiles.get(path);
    }

    // ---- helpers ----

    private static void ok(Call call, JsonElement data) throws IOException {
        AppBackend.result(call, 0, "", data);
    }

    private static JsonObject list(JsonElement items) {
        JsonObject list = new JsonObject();
        list.add("list", items);
        list.addProperty("total", items.getAsJsonArray().size());
        return list;
    }

    /** One page (pageIndex from 1, pageSize) of the items, with more and total. */
    private static JsonObject page(JsonArray items, Call call) {
        int size = Math.max(1, parseInt(call.param("pageSize")));
        int from = (Math.max(1, parseInt(call.param("pageIndex"))) - 1) * size;
        JsonArray page = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            page.add(items.get(i));
        }
        JsonObject list = new JsonObject();
        list.add("list", page);
        list.addProperty("more", from + size < items.size());
        list.addProperty("total", items.size());
        return list;
    }

    private static void copy(JsonObject from, JsonObject to, String... names) {
        for (String name : names) {
            to.add(name, from.get(name));
        }
    }

    /** A plain decimal number ("1500000", "85.5"), else null. */
    private static Double price(String text) {
        return text != null && text.matches("\\d+(\\.\\d+)?") ? Double.valueOf(text) : null;
    }

    private static int parseInt(String text) {
        return text != null && text.matches("-?\\d+") ? Integer.parseInt(text) : 0;
    }

    private static Set<String> values(String commaList) {
        Set<String> values = new HashSet<>();
        if (!empty(commaList)) {
            for (String value : commaList.split(",")) {
                if (!value.isEmpty()) {
                    values.add(value);
                }
            }
        }
        return values;
    }

    /** The array's strings, in its order. */
    private static Set<String> strings(JsonArray array) {
        Set<String> strings = new LinkedHashSet<>();
        for (JsonElement element : array) {
            strings.add(element.getAsString());
        }
        return strings;
    }

    private static String str(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String masked(String phone) {
        return phone.length() < 11 ? phone : phone.substring(0, 3) + "****" + phone.substring(7);
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }

    private static boolean empty(String text) {
        return text == null || text.isEmpty();
    }

    private static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern).format(new Date(time));
    }

    // ---- a customer's showing (CustomerArea) ----

    @Override
    public JsonObject listedHouse(String houseId, String userId) {
        synchronized (this) {
            JsonObject house = house(houseId);
            return house == null ? null : listItem(house, userId);
        }
    }

    @Override
    public void addShowing(String houseId, long time, String result, String comment, String userId, List<String> withUsers) {
        synchronized (this) {
            JsonObject showing = new JsonObject();
            showing.addProperty("time", time);
            showing.addProperty("result", result);
            showing.addProperty("comment", comment);
            showing.addProperty("userId", userId);
            JsonArray with = new JsonArray();
            for (String id : withUsers) {
                with.add(id);
            }
            showing.add("withUsers", with);
            house(houseId).getAsJsonArray("showings").add(showing);
        }
    }
}
