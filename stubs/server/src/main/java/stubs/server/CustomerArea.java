package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.text.ParseException;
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
 * Replacement for the app's backend (not served): the customer tab's endpoints
 * (com.cydetec.home.customer.api.CustomerNetApi, the colleague search of MineApi). Customers,
 * their state, follow notes and showings live in memory, seeded from data.json's "customer" key.
 * A broker sees the customers he owns; a manager sees his own and those of his brokers ("brokers":
 * manager userId to broker userIds). The list steps, the form's options and the showing feedback
 * types come from the same key.
 */
class CustomerArea implements AppBackend.Area {

    /** The houses of a showing: the house area's records. */
    interface Houses {
        /** @return the house as the house list answers it to the user (HouseSourceListVo), or null */
        JsonObject listedHouse(String houseId, String userId);

        /** Adds a showing to the house's own showings. */
        void addShowing(String houseId, long time, String result, String comment, String userId, List<String> withUsers);
    }

    static final int ERRNO_REFUSED = 30001;

    /** CustomerDetailActivity.CustomerState */
    static final int MAINTAINING = 1;
    static final int DEPOSIT = 2;
    static final int INVALID = 3;
    static final int DEAL = 4;
    private static final String[] STATE_NAMES = {"", "维护中", "已交定金", "无效", "已成交"};

    /** CustomerMainFragment.CustomerSelect */
    private static final int STEP_ANY = 1;
    private static final int STEP_SHOWN = 2;
    private static final int STEP_NOT_SHOWN = 3;
    private static final int STEP_DEAL = 4;

    /** Trail entry types (CustomerTrailAdapter): a showing, a follow note. */
    private static final int TRAIL_SHOWING = 1;
    private static final int TRAIL_FOLLOW = 2;

    /** The fields of the add and edit forms (CustomerAddPostBean). */
    private static final List<String> FORM_FIELDS = Arrays.asList("name", "phone", "delegateSource",
            "buyHouseType", "bedroomLow", "bedroomHigh", "orientations", "buildingAges", "expectedPriceLow",
            "expectedPriceHigh", "paymentType", "tenancy", "delegatePurpose", "delegateType",
            "businessOpportunityType", "businessOpportunityId", "floors", "houseAreaLow", "houseAreaHigh",
            "decorations", "useType", "downpaymentHigh", "downpaymentLow", "monthSupplyHigh", "monthSupplyLow",
            "willing", "remark", "checkinTime");

    private static final String TIME_PATTERN = "yyyy-MM-dd HH:mm";

    private final JsonArray mUsers;
    private final JsonObject mBrokers;
    private final JsonObject mSteps;
    private final JsonObject mOptions;
    private final JsonArray mFeedbackTypes;
    private final JsonObject mInvalidReasons;
    private final Houses mHouses;
    /** newest first */
    private final List<Customer> mCustomers = new ArrayList<>();
    private final Map<Long, Showing> mShowings = new LinkedHashMap<>();
    private long mNextCustomerId;
    private long mNextShowingId = 1;

    private static final class Customer {
        long id;
        String ownerUcId;
        int serviceStatus = MAINTAINING;
        long createdTime;
        long updatedTime;
        long lastServiceTime;
        long lastShowingTime;
        int showingTimes;
        final Map<String, String> fields = new LinkedHashMap<>();
        /** newest first */
        final List<Trail> trail = new ArrayList<>();
    }

    private static final class Trail {
        int type;
        long time;
        String timeDesc;
        String text;
        Showing showing;
    }

    private static final class Showing {
        long id;
        String timeDesc;
        final List<ShowingHouse> houses = new ArrayList<>();
    }

    private static final class ShowingHouse {
        JsonObject house;
        String feedback;
        String remark;
        String accompanyUcids;
    }

    CustomerArea(JsonObject data, Houses houses) {
        mUsers = data.getAsJsonArray("users");
        JsonObject area = data.getAsJsonObject("customer");
        mBrokers = area.getAsJsonObject("brokers");
        mSteps = area.getAsJsonObject("steps");
        mOptions = area.getAsJsonObject("options");
        mFeedbackTypes = area.getAsJsonArray("feedbackTypes");
        mInvalidReasons = area.getAsJsonObject("invalidReasons");
        mHouses = houses;
        for (JsonElement element : area.getAsJsonArray("customers")) {
            JsonObject seed = element.getAsJsonObject();
            Customer customer = new Customer();
            customer.id = seed.get("id").getAsLong();
            customer.ownerUcId = seed.get("ownerUcId").getAsString();
            customer.createdTime = parseTime(seed.get("createdTime").getAsString());
            customer.updatedTime = customer.createdTime;
            for (Map.Entry<String, JsonElement> field : seed.getAsJsonObject("fields").entrySet()) {
                customer.fields.put(field.getKey(), field.getValue().getAsString());
            }
            for (JsonElement t : seed.getAsJsonArray("trail")) {
                JsonObject entry = t.getAsJsonObject();
                addTrail(customer, entry.get("type").getAsInt(), parseTime(entry.get("time").getAsString()),
                        entry.get("text").getAsString());
            }
            mCustomers.add(customer);
            mNextCustomerId = Math.max(mNextCustomerId, customer.id + 1);
        }
        sortNewestFirst();
    }

    @Override
    public synchronized boolean answer(Call call, JsonObject user) throws IOException {
        String path = call.path();
        String userId = user.getAsJsonObject("info").get("userId").getAsString();
        switch (path) {
            case "api/customer/listStep":
                JsonObject steps = new JsonObject();
                steps.add("stepEnum", mSteps.get(call.param("delegateType")));
                AppBackend.result(call, 0, "", steps);
                return true;
            case "api/customer/search/broker":
            case "api/customer/search/manager":
                list(call, userId, path.endsWith("manager"));
                return true;
            case "api/customer/manager/sugBroker":
                suggestBrokers(call, userId);
                return true;
            case "api/customer/create/options":
                AppBackend.result(call, 0, "", mOptions);
                return true;
            case "api/customer/create":
                create(call, userId);
                return true;
            case "api/customer/modify":
                modify(call, userId);
                return true;
            case "api/customer/detail":
            case "api/customer/simpleDetail":
            case "api/customer/up/detail":
            case "api/customer/up/simpleDetail":
                detail(call, userId);
                return true;
            case "api/customer/follow/searchMaintenance":
            case "api/customer/up/follow/searchMaintenance":
                trail(call, userId);
                return true;
            case "api/customer/contactWay":
            case "api/customer/up/contactWay":
                contactWay(call, userId);
                return true;
            case "api/customer/follow/create":
            case "api/customer/up/follow/create":
                follow(call, userId);
                return true;
            case "api/customer/change/maintain":
                changeState(call, userId, MAINTAINING);
                return true;
            case "api/customer/change/deposit":
                changeState(call, userId, DEPOSIT);
                return true;
            case "api/customer/change/invalid":
                changeState(call, userId, INVALID);
                return true;
            case "api/customer/change/closed":
                changeState(call, userId, DEAL);
                return true;
            case "api/showing/search/ucid":
                companions(call, user);
                return true;
            case "api/showing/create/options":
                JsonObject feedback = new JsonObject();
                feedback.add("feedbackTypes", mFeedbackTypes);
                AppBackend.result(call, 0, "", feedback);
                return true;
            case "api/showing/create":
                createShowing(call, userId);
                return true;
            case "api/showing/detail":
                showingDetail(call);
                return true;
            case "api/user/contacts/sug":
                searchColleagues(call, userId);
                return true;
            default:
                return false;
        }
    }

    // ---- lists and search

    /**
     * Query delegateType, step, pageNum (from 1), pageSize; key (name, or the phone's last
     * digits) and brokerUcId (manager view) narrow further. Invalid customers are not listed.
     */
    private void list(Call call, String userId, boolean manager) throws IOException {
        String delegateType = call.param("delegateType");
        int step = intParam(call, "step", STEP_ANY);
        String key = call.param("key");
        String brokerUcId = call.param("brokerUcId");
        List<String> owners = manager ? brokers(userId) : new ArrayList<String>();
        owners.add(userId);
        List<JsonObject> found = new ArrayList<>();
        for (Customer customer : mCustomers) {
            if (!owners.contains(customer.ownerUcId) || customer.serviceStatus == INVALID
                    || !customer.fields.get("delegateType").equals(delegateType)
                    || (step != STEP_ANY && step(customer) != step)
                    || (brokerUcId != null && !brokerUcId.equals(customer.ownerUcId))
                    || (key != null && !matches(customer, key))) {
                continue;
            }
            found.add(listItem(customer));
        }
        int pageNum = intParam(call, "pageNum", 1);
        int pageSize = intParam(call, "pageSize", 20);
        JsonObject page = new JsonObject();
        page.add("list", page(found, pageNum, pageSize));
        page.addProperty("total", found.size());
        page.addProperty("more", pageNum * pageSize < found.size());
        AppBackend.result(call, 0, "", page);
    }

    private static boolean matches(Customer customer, String key) {
        return customer.fields.get("name").contains(key) || customer.fields.get("phone").endsWith(key);
    }

    /** The customer's step: dealt, shown at least once, or not yet shown. */
    private static int step(Customer customer) {
        if (customer.serviceStatus == DEAL) {
            return STEP_DEAL;
        }
        return customer.showingTimes > 0 ? STEP_SHOWN : STEP_NOT_SHOWN;
    }

    private JsonObject listItem(Customer customer) {
        Map<String, String> f = customer.fields;
        JsonObject item = new JsonObject();
        item.addProperty("id", customer.id);
        int step = step(customer);
        item.addProperty("step", step);
        for (JsonElement element : mSteps.getAsJsonArray(f.get("delegateType"))) {
            if (element.getAsJsonObject().get("type").getAsInt() == step) {
                item.add("stepEnum", element);
            }
        }
        item.addProperty("name", f.get("name"));
        item.add("buyHouseTypeEnum", typeEnum(f.get("buyHouseType"), "buyHouseTypes"));
        item.add("willingEnum", typeEnum(f.get("willing"), "willings"));
        item.addProperty("checkinTime", f.get("checkinTime"));
        item.addProperty("checkinTimeStr", checkinText(f.get("checkinTime")));
        item.addProperty("demandDetail", join(" | ", range(f, "bedroom", "bedRooms"),
                range(f.get("houseAreaLow"), f.get("houseAreaHigh"), "平米"),
                range(f.get("expectedPriceLow"), f.get("expectedPriceHigh"), priceUnit(f))));
        JsonObject owner = userInfo(customer.ownerUcId);
        item.add("brokerName", owner.get("userName"));
        item.add("picUrl", owner.get("headImg"));
        return item;
    }

    private JsonObject typeEnum(String key, String options) {
        String value = optionValue(options, key);
        if (value == null) {
            return null;
        }
        JsonObject typeEnum = new JsonObject();
        typeEnum.addProperty("type", Integer.parseInt(key));
        typeEnum.addProperty("desc", value);
        return typeEnum;
    }

    /** The manager's brokers whose name holds the key or whose mobile ends with it. */
    private void suggestBrokers(Call call, String userId) throws IOException {
        String key = call.param("key") == null ? "" : call.param("key");
        JsonArray list = new JsonArray();
        for (String brokerId : brokers(userId)) {
            JsonObject info = userInfo(brokerId);
            if (info.get("userName").getAsString().contains(key) || info.get("mobile").getAsString().endsWith(key)) {
                JsonObject broker = new JsonObject();
                broker.add("userId", info.get("userId"));
                broker.add("name", info.get("userName"));
                list.add(broker);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("currentPage", 1);
        data.addProperty("pageSize", list.size());
        data.addProperty("totalPage", 1);
        data.addProperty("totalCount", list.size());
        data.add("list", list);
        AppBackend.result(call, 0, "", data);
    }

    // ---- add, edit, detail

    private void create(Call call, String userId) throws IOException {
        String delegateType = call.param("delegateType");
        if (isEmpty(call.param("name")) || isEmpty(call.param("phone"))
                || !("1".equals(delegateType) || "2".equals(delegateType))) {
            AppBackend.result(call, ERRNO_REFUSED, "请填写客户姓名、电话和委托类型", null);
            return;
        }
        Customer customer = new Customer();
        customer.id = mNextCustomerId++;
        customer.ownerUcId = userId;
        customer.createdTime = System.currentTimeMillis();
        customer.updatedTime = customer.createdTime;
        copyFields(call, customer);
        mCustomers.add(customer);
        sortNewestFirst();
        JsonObject id = new JsonObject();
        id.addProperty("id", customer.id);
        AppBackend.result(call, 0, "", id);
    }

    /** Form field id, then the fields that changed (the app leaves out empty ones). */
    private void modify(Call call, String userId) throws IOException {
        Customer customer = visible(call, userId, "id");
        if (customer == null) {
            return;
        }
        copyFields(call, customer);
        customer.updatedTime = System.currentTimeMillis();
        AppBackend.result(call, 0, "", null);
    }

    private static void copyFields(Call call, Customer customer) {
        for (String field : FORM_FIELDS) {
            String value = call.param(field);
            if (value != null) {
                customer.fields.put(field, value);
            }
        }
    }

    /** Raw values as stored (option keys), each with its display text (CustomerDetailBaseBean). */
    private void detail(Call call, String userId) throws IOException {
        Customer customer = visible(call, userId, "id");
        if (customer == null) {
            return;
        }
        Map<String, String> f = customer.fields;
        JsonObject detail = new JsonObject();
        for (Map.Entry<String, String> field : f.entrySet()) {
            detail.addProperty(field.getKey(), field.getValue());
        }
        detail.addProperty("id", customer.id);
        detail.addProperty("customerId", customer.id);
        detail.addProperty("customerCode", "KY" + customer.id);
        detail.addProperty("phoneLast4", f.get("phone").substring(Math.max(0, f.get("phone").length() - 4)));
        detail.addProperty("ownerUcId", Long.parseLong(customer.ownerUcId));
        detail.addProperty("createdUcId", Long.parseLong(customer.ownerUcId));
        detail.addProperty("delegateType", Integer.parseInt(f.get("delegateType")));
        detail.addProperty("delegateTypeDesc", "1".equals(f.get("delegateType")) ? "求购" : "求租");
        detail.addProperty("serviceStatus", customer.serviceStatus);
        detail.addProperty("createdTime", customer.createdTime);
        detail.addProperty("updatedTime", customer.updatedTime);
        detail.addProperty("delegateTimeDesc", formatTime(customer.createdTime));
        detail.addProperty("serviceTime", customer.lastServiceTime);
        detail.addProperty("lastServiceTime", customer.lastServiceTime == 0 ? null : formatTime(customer.lastServiceTime));
        detail.addProperty("showingTimes", customer.showingTimes);
        detail.addProperty("lastShowingTime", customer.lastShowingTime);
        detail.addProperty("checkinTime", checkinText(f.get("checkinTime")));
        detail.addProperty("willingDesc", optionValue("willings", f.get("willing")));
        detail.addProperty("buyHouseTypeDesc", optionValue("buyHouseTypes", f.get("buyHouseType")));
        detail.addProperty("delegateSourceDesc", delegateSource(f.get("delegateSource")));
        detail.addProperty("bedroomDesc", range(f, "bedroom", "bedRooms"));
        detail.addProperty("expectedPriceDesc", range(f.get("expectedPriceLow"), f.get("expectedPriceHigh"), priceUnit(f)));
        detail.addProperty("houseAreaDesc", range(f.get("houseAreaLow"), f.get("houseAreaHigh"), "平米"));
        detail.addProperty("downpaymentDesc", range(f.get("downpaymentLow"), f.get("downpaymentHigh"), "万"));
        detail.addProperty("monthSupplyDesc", range(f.get("monthSupplyLow"), f.get("monthSupplyHigh"), "元"));
        detail.addProperty("paymentTypeDesc", optionValue("payMentTypes", f.get("paymentType")));
        detail.addProperty("tenancyDesc", optionValue("tenancys", f.get("tenancy")));
        detail.addProperty("delegatePurposeDesc", optionValue("delegatePurposes", f.get("delegatePurpose")));
        detail.addProperty("useTypeDesc", optionValue("useType", f.get("useType")));
        detail.addProperty("orientationDesc", optionValues("orientations", f.get("orientations")));
        detail.addProperty("decorationDesc", optionValues("decorationTypes", f.get("decorations")));
        detail.addProperty("floorDesc", optionValues("floors", f.get("floors")));
        detail.addProperty("buildingAgeDesc", optionValues("buildingAges", f.get("buildingAges")));
        AppBackend.result(call, 0, "", detail);
    }

    private void contactWay(Call call, String userId) throws IOException {
        Customer customer = visible(call, userId, "customerId");
        if (customer == null) {
            return;
        }
        JsonObject tel = new JsonObject();
        tel.addProperty("phone", customer.fields.get("phone"));
        AppBackend.result(call, 0, "", tel);
    }

    // ---- trail, follow notes, state

    /** Query customerId, pageNum, pageSize, and type ("1" showings, "2" follow notes; none: all). */
    private void trail(Call call, String userId) throws IOException {
        Customer customer = visible(call, userId, "customerId");
        if (customer == null) {
            return;
        }
        String type = call.param("type");
        List<JsonObject> entries = new ArrayList<>();
        for (Trail trail : customer.trail) {
            if (type != null && trail.type != Integer.parseInt(type)) {
                continue;
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("timeDesc", trail.timeDesc);
            detail.addProperty("countDesc", trail.text);
            if (trail.showing != null) {
                detail.addProperty("showingId", trail.showing.id);
                JsonArray houses = new JsonArray();
                for (ShowingHouse shown : trail.showing.houses) {
                    houses.add(trailHouse(shown.house));
                }
                detail.add("houses", houses);
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("type", trail.type);
            entry.addProperty("customerId", customer.id);
            entry.add("detail", detail);
            entries.add(entry);
        }
        int pageNum = intParam(call, "pageNum", 1);
        int pageSize = intParam(call, "pageSize", 20);
        JsonObject page = new JsonObject();
        page.addProperty("total", entries.size());
        page.addProperty("currentPage", pageNum);
        page.addProperty("pageSize", pageSize);
        page.addProperty("totalPage", (entries.size() + pageSize - 1) / pageSize);
        page.addProperty("more", pageNum * pageSize < entries.size());
        page.addProperty("serverTime", System.currentTimeMillis());
        page.add("list", page(entries, pageNum, pageSize));
        AppBackend.result(call, 0, "", page);
    }

    /** CustomerDetailTrailBean.HousesBean from a house record of the house area. */
    private static JsonObject trailHouse(JsonObject house) {
        JsonObject item = new JsonObject();
        item.add("houseId", house.get("id"));
        item.add("titleImagePath", house.get("prospectImage"));
        item.add("resblockName", house.get("resblockName"));
        item.add("houseArea", house.get("houseArea"));
        item.add("housePrice", house.get("housePrice"));
        item.addProperty("houseTypeDesc", intOf(house, "bedroomAmount") + "室" + intOf(house, "livingRoomAmount") + "厅");
        return item;
    }

    /** Form fields businessId (the customer), createdUcId, appId, delegateType, comment. */
    private void follow(Call call, String userId) throws IOException {
        Customer customer = visible(call, userId, "businessId");
        if (customer == null) {
            return;
        }
        String comment = call.param("comment");
        if (isEmpty(comment)) {
            AppBackend.result(call, ERRNO_REFUSED, "跟进内容不能为空", null);
            return;
        }
        addTrail(customer, TRAIL_FOLLOW, System.currentTimeMillis(), comment);
        AppBackend.result(call, 0, "", null);
    }

    /**
     * From MAINTAINING every other state; from DEPOSIT back to MAINTAINING or on to DEAL; DEAL and
     * INVALID are final. An invalid customer's reason is the 1-based position in the app's list.
     */
    private void changeState(Call call, String userId, int state) throws IOException {
        Customer customer = visible(call, userId, "customerId");
        if (customer == null) {
            return;
        }
        boolean allowed = customer.serviceStatus == MAINTAINING ? state != MAINTAINING
                : customer.serviceStatus == DEPOSIT && (state == MAINTAINING || state == DEAL);
        if (!allowed) {
            AppBackend.result(call, ERRNO_REFUSED, "客源当前为" + STATE_NAMES[customer.serviceStatus] + "，不能变更为"
                    + STATE_NAMES[state], null);
            return;
        }
        String text = "状态变更为" + STATE_NAMES[state];
        if (state == INVALID) {
            JsonArray reasons = mInvalidReasons.getAsJsonArray(customer.fields.get("delegateType"));
            int reason = intParam(call, "reason", 0);
            if (reason < 1 || reason > reasons.size()) {
                AppBackend.result(call, ERRNO_REFUSED, "请选择无效原因", null);
                return;
            }
            text += "：" + reasons.get(reason - 1).getAsString();
        }
        customer.serviceStatus = state;
        addTrail(customer, TRAIL_FOLLOW, System.currentTimeMillis(), text);
        AppBackend.result(call, 0, "", null);
    }

    private static void addTrail(Customer customer, int type, long time, String text) {
        Trail trail = new Trail();
        trail.type = type;
        trail.time = time;
        trail.timeDesc = formatTime(time);
        trail.text = text;
        customer.trail.add(0, trail);
        customer.lastServiceTime = Math.max(customer.lastServiceTime, time);
    }

    // ---- showings

    /** The colleagues of the user's store, and the house's holder, who may have come along. */
    private void companions(Call call, JsonObject user) throws IOException {
        JsonObject self = user.getAsJsonObject("info");
        JsonArray list = new JsonArray();
        JsonObject house = mHouses.listedHouse(call.param("houseId"), self.get("userId").getAsString());
        String holderId = house != null && house.has("holderId") ? house.get("holderId").getAsString() : null;
        for (JsonElement element : mUsers) {
            JsonObject info = element.getAsJsonObject().getAsJsonObject("info");
            String id = info.get("userId").getAsString();
            if (!id.equals(self.get("userId").getAsString())
                    && (info.get("orgName").equals(self.get("orgName")) || id.equals(holderId))) {
                JsonObject agent = new JsonObject();
                agent.addProperty("userId", id);
                agent.add("name", info.get("userName"));
                list.add(agent);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        AppBackend.result(call, 0, "", data);
    }

    /**
     * Form fields customerId, delegateType, showingDate, startTime, endTime and houseJson: a JSON
     * array of {houseId, feedback, remark, accompanyUcids} (CustomerHouseJsonBean).
     */
    private void createShowing(Call call, String userId) throws IOException {
        Customer customer = visible(call, userId, "customerId");
        if (customer == null) {
            return;
        }
        String houseJson = call.param("houseJson");
        if (isEmpty(call.param("showingDate")) || isEmpty(call.param("startTime")) || isEmpty(call.param("endTime"))
                || isEmpty(houseJson)) {
            AppBackend.result(call, ERRNO_REFUSED, "请填写带看日期、时间和房源", null);
            return;
        }
        Showing showing = new Showing();
        for (JsonElement element : new JsonParser().parse(houseJson).getAsJsonArray()) {
            JsonObject posted = element.getAsJsonObject();
            ShowingHouse shown = new ShowingHouse();
            shown.house = mHouses.listedHouse(stringOf(posted, "houseId"), userId);
            shown.feedback = stringOf(posted, "feedback");
            shown.remark = stringOf(posted, "remark");
            shown.accompanyUcids = stringOf(posted, "accompanyUcids");
            if (shown.house == null || findOption(mFeedbackTypes, shown.feedback) == null) {
                AppBackend.result(call, ERRNO_REFUSED, "房源或意向反馈有误", null);
                return;
            }
            showing.houses.add(shown);
        }
        showing.id = mNextShowingId++;
        long now = System.currentTimeMillis();
        for (ShowingHouse shown : showing.houses) {
            mHouses.addShowing(shown.house.get("id").getAsString(), now, findOption(mFeedbackTypes, shown.feedback),
                    shown.remark, userId, ucids(shown.accompanyUcids));
        }
        showing.timeDesc = call.param("showingDate") + " " + call.param("startTime") + "-" + call.param("endTime");
        mShowings.put(showing.id, showing);
        addTrail(customer, TRAIL_SHOWING, now, "带看" + showing.houses.size() + "套房源");
        customer.trail.get(0).timeDesc = showing.timeDesc;
        customer.trail.get(0).showing = showing;
        customer.showingTimes++;
        customer.lastShowingTime = now;
        AppBackend.result(call, 0, "", null);
    }

    /** CustomerFollowDetailBean: the time, then each house with its companions, feedback, remark. */
    private void showingDetail(Call call) throws IOException {
        Showing showing = isEmpty(call.param("showingId")) ? null : mShowings.get(Long.parseLong(call.param("showingId")));
        if (showing == null) {
            AppBackend.result(call, ERRNO_REFUSED, "带看记录不存在", null);
            return;
        }
        JsonArray details = new JsonArray();
        for (ShowingHouse shown : showing.houses) {
            List<String> names = new ArrayList<>();
            for (String ucid : ucids(shown.accompanyUcids)) {
                names.add(userInfo(ucid).get("userName").getAsString());
            }
            JsonObject detail = new JsonObject();
            detail.addProperty("accompanyNames", join("/", names.toArray(new String[0])));
            detail.addProperty("feedbackTypeDesc", findOption(mFeedbackTypes, shown.feedback));
            detail.addProperty("remark", shown.remark);
            detail.add("house", shown.house);
            details.add(detail);
        }
        JsonObject data = new JsonObject();
        data.addProperty("showingTimeDesc", showing.timeDesc);
        data.add("details", details);
        AppBackend.result(call, 0, "", data);
    }

    /** MineApi.searchContact: the other users whose name holds the text (MineContactBean). */
    private void searchColleagues(Call call, String userId) throws IOException {
        String name = call.param("name") == null ? "" : call.param("name");
        JsonArray list = new JsonArray();
        for (JsonElement element : mUsers) {
            JsonObject info = element.getAsJsonObject().getAsJsonObject("info");
            if (!info.get("userId").getAsString().equals(userId) && info.get("userName").getAsString().contains(name)) {
                JsonObject contact = new JsonObject();
                for (String field : new String[]{"userId", "userName", "compName", "headImg", "position", "mobile"}) {
                    contact.add(field, info.get(field));
                }
                // no picture: none (the app's image loader refuses an empty path)
                if (info.get("headImg").getAsString().isEmpty()) {
                    contact.add("headImg", JsonNull.INSTANCE);
                }
                list.add(contact);
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("total", list.size());
        AppBackend.result(call, 0, "", data);
    }

    // ---- helpers

    /**
     * The customer of the id parameter if the user may see it (his own, or his brokers'); else
     * answers the refusal and returns null.
     */
    private Customer visible(Call call, String userId, String idParam) throws IOException {
        String id = call.param(idParam);
        for (Customer customer : mCustomers) {
            if (String.valueOf(customer.id).equals(id)) {
                if (customer.ownerUcId.equals(userId) || brokers(userId).contains(customer.ownerUcId)) {
                    return customer;
                }
                break;
            }
        }
        AppBackend.result(call, ERRNO_REFUSED, "客源不存在或无权查看", null);
        return null;
    }

    /** The user ids of CustomerHouseJsonBean.accompanyUcids ("101,202", or "" for none). */
    private static List<String> ucids(String joined) {
        return joined.isEmpty() ? new ArrayList<String>() : Arrays.asList(joined.split(","));
    }

    private List<String> brokers(String managerId) {
        List<String> brokers = new ArrayList<>();
        if (mBrokers.has(managerId)) {
            for (JsonElement element : mBrokers.getAsJsonArray(managerId)) {
                brokers.add(element.getAsString());
            }
        }
        return brokers;
    }

    private JsonObject userInfo(String userId) {
        for (JsonElement element : mUsers) {
            JsonObject info = element.getAsJsonObject().getAsJsonObject("info");
            if (info.get("userId").getAsString().equals(userId)) {
                return info;
            }
        }
        return new JsonObject();
    }

    private void sortNewestFirst() {
        Collections.sort(mCustomers, new Comparator<Customer>() {
            @Override
            public int compare(Customer a, Customer b) {
                return Long.compare(b.createdTime, a.createdTime);
            }
        });
    }

    private String optionValue(String options, String key) {
        return findOption(mOptions.getAsJsonArray(options), key);
    }

    /** The values of comma-joined keys, joined the way the app's multi-choice dialog joins them. */
    private String optionValues(String options, String keys) {
        if (isEmpty(keys)) {
            return null;
        }
        List<String> values = new ArrayList<>();
        for (String key : keys.split(",")) {
            values.add(optionValue(options, key));
        }
        return join(",", values.toArray(new String[0]));
    }

    private static String findOption(JsonArray options, String key) {
        for (JsonElement element : options) {
            JsonObject option = element.getAsJsonObject();
            if (option.get("key").getAsString().equals(key)) {
                return option.get("value").getAsString();
            }
        }
        return null;
    }

    /** "group—child" of a second-level delegate source key, as the app's wheel shows it. */
    private String delegateSource(String key) {
        for (JsonElement element : mOptions.getAsJsonArray("delegates")) {
            JsonObject group = element.getAsJsonObject();
            String child = findOption(group.getAsJsonArray("next"), key);
            if (child != null) {
                return group.get("value").getAsString() + "—" + child;
            }
        }
        return null;
    }

    /** "low—high" of a two-level option (bedroomLow / bedroomHigh), as the app's wheel shows it. */
    private String range(Map<String, String> f, String field, String options) {
        String low = optionValue(options, f.get(field + "Low"));
        String high = optionValue(options, f.get(field + "High"));
        return low == null || high == null ? null : low + "—" + high;
    }

    private static String range(String low, String high, String unit) {
        if (isEmpty(low) && isEmpty(high)) {
            return null;
        }
        if (isEmpty(high)) {
            return low + unit + "以上";
        }
        return isEmpty(low) ? high + unit + "以下" : low + "-" + high + unit;
    }

    private static String priceUnit(Map<String, String> f) {
        return "1".equals(f.get("delegateType")) ? "万" : "元/月";
    }

    /** The app posts the move-in date as epoch milliseconds; it shows it as a date. */
    private static String checkinText(String millis) {
        return isEmpty(millis) ? null : new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(Long.parseLong(millis)));
    }

    private static String join(String separator, String... parts) {
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            if (!isEmpty(part)) {
                joined.append(joined.length() == 0 ? "" : separator).append(part);
            }
        }
        return joined.toString();
    }

    private static JsonArray page(List<JsonObject> items, int pageNum, int pageSize) {
        JsonArray page = new JsonArray();
        for (int i = Math.max(0, (pageNum - 1) * pageSize); i < Math.min(items.size(), pageNum * pageSize); i++) {
            page.add(items.get(i));
        }
        return page;
    }

    private static int intParam(Call call, String name, int fallback) {
        String value = call.param(name);
        return isEmpty(value) ? fallback : Integer.parseInt(value);
    }

    private static int intOf(JsonObject object, String name) {
        return object.has(name) ? object.get(name).getAsInt() : 0;
    }

    private static String stringOf(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : "";
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }

    private static String formatTime(long millis) {
        return new SimpleDateFormat(TIME_PATTERN, Locale.US).format(new Date(millis));
    }

    private static long parseTime(String text) {
        try {
            return new SimpleDateFormat(TIME_PATTERN, Locale.US).parse(text).getTime();
        } catch (ParseException e) {
            throw new IllegalArgumentException("data.json: bad time " + text, e);
        }
    }
}
