/*
 * Serves the IM and image routes from in-memory state, one call at a time, since every call runs
 * through the synchronized answer method. Each path is dispatched to a handler that reads the
 * call's parameters, checks that the caller belongs to the conversation it names, changes the
 * shared maps and answers with the errno envelope. Stored images are kept in a list and served
 * back by their position from 1. Group card and QR signs are HMAC-SHA256 values under a key drawn
 * at random when the object is built, so they verify only against the same instance.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Replacement for the IM server and its image service (the maker's, not served): the hosts of
 * com.cydetec.sdk.im.net.api.IMUri and ImageUri. Envelope {errno, error, data} as the SDK's
 * BaseResponse reads it, JSON keys in snake_case as its response beans spell them.
 * <p>
 * The IM users are the app server's users (data.json "users", ucid = info.userId), and their IM
 * token is their app token: every call but the image and QR code downloads carries the cookie
 * cydetec_token of a live app session whose user is the header Cydetec-Ucid, or is answered errno
 * 41201, after which the SDK stops its IM service.
 * <p>
 * Each user has a message stream numbered by seq from 1: every message of a conversation goes to
 * the stream of each member (the sender's too, for the sender's other devices), and the first item
 * of a conversation in a user's stream carries the conversation. msg/sync answers the items after
 * the asked seq in ascending seq with latest_seq; read receipts (type 101) and recalls (type 802)
 * are messages of the stream too, and a recalled message is left out of every later sync and of
 * msg/list. Notices without a conversation (follow 170/171, no-disturb 173) go to the acting
 * user's stream only.
 */
public class ImServer extends Service {

    static final int ERRNO_TOKEN = 41201;
    static final int ERRNO_PARAM = 40001;
    static final int ERRNO_NOT_MEMBER = 40003;
    static final int ERRNO_FORBIDDEN = 40004;

    static final int CONV_SINGLE = 1;
    static final int CONV_GROUP = 2;

    static final int MSG_TEXT = -1;
    static final int MSG_IMAGE = -2;
    static final int MSG_READ = 101;
    static final int MSG_STICKER = 109;
    static final int MSG_GROUP_CREATE = 160;
    static final int MSG_GROUP_TRANSFER = 161;
    static final int MSG_GROUP_ADD_MEMBERS = 162;
    static final int MSG_GROUP_LEAVE = 163;
    static final int MSG_GROUP_CHANGE_TITLE = 164;
    static final int NOTICE_FOLLOW = 170;
    static final int NOTICE_UNFOLLOW = 171;
    static final int NOTICE_DISTURB = 173;
    static final int MSG_RECALL = 802;

    /** Items of one msg/sync answer at most; the SDK asks again until an empty list. */
    private static final int SYNC_PAGE = 100;
    /** Poll every 5 s: the long link (Mars) is not served. */
    private static final int POLL_INTERVAL_SECONDS = 5;

    private static final String IMAGE_HOST = "image.service.example";
    private static final String IM_HOST = "service.example";

    private final AppBackend mAppBackend;
    private final String mBaseUrl;
    /** ucid -> ShortUserInfo */
    private final Map<String, JsonObject> mUsers = new LinkedHashMap<>();
    private final JsonArray mFollowTags;
    /** the stickers of emoticon/list (GifEmoticonManageBean), their pictures on the static host */
    private final JsonArray mStickers;
    private final Map<Long, Conv> mConvs = new LinkedHashMap<>();
    private final Map<String, List<Item>> mStreams = new HashMap<>();
    private final Map<String, Set<Long>> mNoDisturb = new HashMap<>();
    private final Map<String, Set<Long>> mStickyTop = new HashMap<>();
    /** ucid -> tag_id -> followed ucids */
    private final Map<String, Map<Integer, Set<String>>> mFollows = new HashMap<>();
    private final List<Part> mImages = new ArrayList<>();
    /** ucid -> msg/sync calls */
    private final Map<String, Integer> mSyncs = new HashMap<>();
    private final byte[] mSignKey = new byte[32];
    private long mLastConvId = 100000;
    private long mLastMsgId;
    private long mLastSendTime;

    private static class Conv {
        long id;
        int type;
        String title;
        String creator;
        String admin;
        long ctime;
        final List<String> members = new ArrayList<>();
        final Set<String> former = new HashSet<>();
        final List<Message> msgs = new ArrayList<>();
        /** ucid -> id of the last message the user read */
        final Map<String, Long> read = new HashMap<>();
    }

    private static class Message {
        long convId;
        String from;
        long id;
        long localId;
        int type;
        String payload;
        long sendTime;
        String attr;
        boolean recalled;
    }

    private static class Item {
        int seq;
        Conv conv;
        Message msg;
        boolean carriesConv;
    }

    /** A part of a multipart upload; a stored image is one. */
    private static class Part {
        String type;
        byte[] bytes;
    }

    ImServer(JsonObject data, AppBackend appBackend, String baseUrl) {
        super(
                // IMUri: online, test, dev, preview
                IM_HOST, "172.30.13.76:8080", "service-test.example", "10.23.247.141:8080",
                // ImageUri: online, dev (test and preview upload to the IM host)
                IMAGE_HOST, "image.service-test.example");
        mAppBackend = appBackend;
        mBaseUrl = baseUrl;
        JsonObject im = data.getAsJsonObject("im");
        mFollowTags = im.getAsJsonArray("followTags");
        mStickers = im.getAsJsonArray("stickers");
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject info = element.getAsJsonObject().getAsJsonObject("info");
            JsonObject user = new JsonObject();
            user.add("ucid", info.get("userId"));
            user.add("name", info.get("userName"));
            user.add("avatar", info.get("headImg"));
            user.add("mobile", info.get("mobile"));
            user.add("org", info.get("orgName"));
            for (JsonElement org : im.getAsJsonArray("orgs")) {
                if (org.getAsJsonObject().get("name").equals(info.get("orgName"))) {
                    user.add("org_code", org.getAsJsonObject().get("org_code"));
                }
            }
            user.add("position", info.get("position"));
            user.add("city", info.get("cityName"));
            user.add("city_code", info.get("cityCode"));
            mUsers.put(info.get("userId").getAsString(), user);
        }
        new SecureRandom().nextBytes(mSignKey);
    }

    @Override
    protected synchronized void answer(Call call) throws IOException {
        String path = call.path();
        if (path.startsWith("image/") && "GET".equals(call.method())) {
            serveImage(call);
            return;
        }
        if (path.equals("conv/qrcode")) {
            serveQrCode(call);
            return;
        }
        String ucid = ucid(call);
        if (ucid == null) {
            AppBackend.result(call, ERRNO_TOKEN, "登录已失效，请重新登录", null);
            return;
        }
        switch (path) {
            case "config/sync":
                configSync(call);
                break;
            case "time/sync":
                JsonObject time = new JsonObject();
                time.addProperty("server_time", System.currentTimeMillis());
                ok(call, time);
                break;
            case "msg/sync":
                msgSync(call, ucid);
                break;
            case "msg/list":
                msgList(call, ucid);
                break;
            case "msg/send":
                msgSend(call, ucid);
                break;
            case "msg/read":
                msgRead(call, ucid);
                break;
            case "msg/recall":
                msgRecall(call, ucid);
                break;
            case "user/conv/list":
                convList(call, ucid);
                break;
            case "conv/detail/fetch":
                convDetail(call, ucid);
                break;
            case "conv/members/list":
                convMembers(call, ucid);
                break;
            case "conv/create":
                convCreate(call, ucid);
                break;
            case "conv/title/set":
                convTitle(call, ucid);
                break;
            case "conv/admin/set":
                convAdmin(call, ucid);
                break;
            case "conv/members/modify":
                convMembersModify(call, ucid);
                break;
            case "conv/enter":
            case "conv/leave":
                // Entering and leaving a group's chat screen: nothing here depends on who is in it.
                if (memberConv(call, ucid) != null) {
                    ok(call, null);
                }
                break;
            case "conv/config/get":
                convConfig(call, ucid);
                break;
            case "conv/config/list":
                JsonObject config = new JsonObject();
                config.add("nodisturb", ids(mNoDisturb, ucid));
                config.add("stickytop", ids(mStickyTop, ucid));
                ok(call, config);
                break;
            case "nodisturb/list":
                JsonObject disturb = new JsonObject();
                disturb.add("list", ids(mNoDisturb, ucid));
                ok(call, disturb);
                break;
            case "nodisturb/set":
                convSwitch(call, ucid, mNoDisturb, true);
                break;
            case "stickytop/set":
                convSwitch(call, ucid, mStickyTop, false);
                break;
            case "conv/share":
                convShare(call, ucid);
                break;
            case "conv/join":
                convJoin(call, ucid);
                break;
            case "follow/tag/list":
                followTags(call, ucid);
                break;
            case "follow/list":
                followList(call, ucid);
                break;
            case "follow/get":
                followGet(call, ucid);
                break;
            case "follow/set":
                followSet(call, ucid);
                break;
            case "user/detail/list":
                JsonObject details = new JsonObject();
                details.add("list", users(Arrays.asList(text(call, "ucids").split(","))));
                ok(call, details);
                break;
            case "user/search":
                userSearch(call);
                break;
            case "user/ban/get":
                // Nobody is banned from sending here.
                JsonObject bans = new JsonObject();
                JsonObject ban = new JsonObject();
                for (String id : text(call, "ucids").split(",")) {
                    if (mUsers.containsKey(id)) {
                        ban.addProperty(id, false);
                    }
                }
                bans.add("ban", ban);
                ok(call, bans);
                break;
            case "org/get":
                orgUsers(call);
                break;
            case "account/config/get":
                // No official accounts are kept here.
                JsonObject kinds = new JsonObject();
                kinds.add("subscribe", new JsonArray());
                kinds.add("function", new JsonArray());
                kinds.add("notification", new JsonArray());
                JsonObject accountConfig = new JsonObject();
                accountConfig.add("account", kinds);
                accountConfig.add("stickytop", new JsonArray());
                ok(call, accountConfig);
                break;
            case "account/list":
                JsonObject accounts = new JsonObject();
                accounts.add("list", new JsonArray());
                ok(call, accounts);
                break;
            case "account/detail":
            case "account/collapse/set":
            case "account/stickytop/set":
            case "account/menu/get":
            case "account/menu/click":
                AppBackend.result(call, ERRNO_PARAM, "公众号不存在", null);
                break;
            case "image/upload":
                imageUpload(call, ucid);
                break;
            case "emoticon/list":
                JsonObject stickers = new JsonObject();
                stickers.add("list", mStickers);
                ok(call, stickers);
                break;
            default:
                call.notFound();
        }
    }

    /**
     * The user of the call: the cookie's cydetec_token names a live app session, and its user is
     * the header Cydetec-Ucid. Null otherwise.
     */
    private String ucid(Call call) {
        String cookie = call.header("Cookie");
        Matcher matcher = Pattern.compile("cydetec_token=([^;]*)").matcher(cookie == null ? "" : cookie);
        JsonObject user = matcher.find() ? mAppBackend.session(matcher.group(1)) : null;
        if (user == null) {
            return null;
        }
        String ucid = user.getAsJsonObject("info").get("userId").getAsString();
        return ucid.equals(call.header("Cydetec-Ucid")) ? ucid : null;
    }

    private static void ok(Call call, JsonElement data) throws IOException {
        AppBackend.result(call, 0, "", data);
    }

    private static String text(Call call, String name) {
        String value = call.param(name);
        return value == null ? "" : value;
    }

    private static long number(Call call, String name) {
        try {
            return Long.parseLong(call.param(name));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void configSync(Call call) throws IOException {
        JsonObject config = new JsonObject();
        JsonObject switches = new JsonObject();
        switches.addProperty("long_connection_open", false);
        switches.addProperty("poll_open", true);
        config.add("switch", switches);
        JsonObject window = new JsonObject();
        window.addProperty("interval", POLL_INTERVAL_SECONDS);
        window.addProperty("count", 0);
        JsonArray windows = new JsonArray();
        windows.add(window);
        JsonObject poll = new JsonObject();
        poll.add("windows", windows);
        config.add("poll", poll);
        ok(call, config);
    }

    // ---- messages

    private List<Item> stream(String ucid) {
        List<Item> stream = mStreams.get(ucid);
        if (stream == null) {
            stream = new ArrayList<>();
            mStreams.put(ucid, stream);
        }
        return stream;
    }

    /** Stores a message of conv from a user and puts it in the stream of every member. */
    private Message post(Conv conv, String from, int type, String payload, long localId, String attr) {
        Message msg = message(conv.id, from, type, payload);
        msg.localId = localId;
        msg.attr = attr;
        conv.msgs.add(msg);
        for (String member : conv.members) {
            List<Item> stream = stream(member);
            Item item = new Item();
            item.seq = stream.size() + 1;
            item.conv = conv;
            item.msg = msg;
            item.carriesConv = true;
            for (Item earlier : stream) {
                if (earlier.conv == conv) {
                    item.carriesConv = false;
                    break;
                }
            }
            stream.add(item);
        }
        return msg;
    }

    /** A notice without a conversation, to one user's stream. */
    private void notice(String ucid, int type, JsonObject payload) {
        List<Item> stream = stream(ucid);
        Item item = new Item();
        item.seq = stream.size() + 1;
        item.msg = message(0, ucid, type, payload.toString());
        stream.add(item);
    }

    /** Ids rise by one, send times strictly (msg/list pages by send time). */
    private Message message(long convId, String from, int type, String payload) {
        Message msg = new Message();
        msg.convId = convId;
        msg.from = from;
        msg.id = ++mLastMsgId;
        msg.type = type;
        msg.payload = payload;
        msg.sendTime = Math.max(System.currentTimeMillis(), mLastSendTime + 1);
        mLastSendTime = msg.sendTime;
        return msg;
    }

    private static JsonObject json(Message msg) {
        JsonObject json = new JsonObject();
        json.addProperty("conv_id", msg.convId);
        json.addProperty("from_ucid", msg.from);
        json.addProperty("msg_id", msg.id);
        json.addProperty("msg_local_id", msg.localId);
        json.addProperty("msg_type", msg.type);
        json.addProperty("msg_payload", msg.payload);
        json.addProperty("send_time", msg.sendTime);
        json.addProperty("msg_attr", msg.attr);
        return json;
    }

    /** Shown in the chat: not a read receipt nor another status message (800-999), not recalled. */
    private static boolean visible(Message msg) {
        return !msg.recalled && msg.type != MSG_READ && msg.type != 100 && (msg.type < 800 || msg.type > 999);
    }

    /** seq: the last item the client has; fetch_new_conv 1: items carry their conversation. */
    /** How many times the user's IM asked for its messages (msg/sync): an open IM polls. */
    public synchronized int syncs(String ucid) {
        Integer syncs = mSyncs.get(ucid);
        return syncs == null ? 0 : syncs;
    }

    private void msgSync(Call call, String ucid) throws IOException {
        mSyncs.put(ucid, syncs(ucid) + 1);
        List<Item> stream = stream(ucid);
        boolean withConv = number(call, "fetch_new_conv") == 1;
        JsonArray list = new JsonArray();
        for (int i = (int) Math.max(0, number(call, "seq")); i < stream.size() && list.size() < SYNC_PAGE; i++) {
            Item item = stream.get(i);
            boolean carriesConv = withConv && item.carriesConv;
            if (item.msg.recalled && !carriesConv) {
                continue;
            }
            JsonObject result = new JsonObject();
            result.addProperty("seq", item.seq);
            if (!item.msg.recalled) {
                result.add("msg", json(item.msg));
            }
            if (carriesConv) {
                result.add("conv", json(item.conv, ucid, item.msg.id));
            }
            list.add(result);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        data.addProperty("latest_seq", stream.size());
        ok(call, data);
    }

    /** History before max_send_time, newest first, without receipts and recalled messages. */
    private void msgList(Call call, String ucid) throws IOException {
        Conv conv = formerConv(call, ucid);
        if (conv == null) {
            return;
        }
        long maxSendTime = number(call, "max_send_time");
        long limit = number(call, "limit");
        JsonArray list = new JsonArray();
        for (int i = conv.msgs.size() - 1; i >= 0 && list.size() < limit; i--) {
            Message msg = conv.msgs.get(i);
            if (msg.sendTime < maxSendTime && !msg.recalled && msg.type != MSG_READ && msg.type != 100) {
                list.add(json(msg));
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        ok(call, data);
    }

    /** A resent message (same sender and msg_local_id) is answered with the stored one. */
    private void msgSend(Call call, String ucid) throws IOException {
        Conv conv = memberConv(call, ucid);
        if (conv == null) {
            return;
        }
        long localId = number(call, "msg_local_id");
        Message msg = null;
        for (Message earlier : conv.msgs) {
            if (earlier.from.equals(ucid) && earlier.localId == localId && localId > 0) {
                msg = earlier;
            }
        }
        if (msg == null) {
            msg = post(conv, ucid, (int) number(call, "msg_type"), text(call, "msg_payload"), localId,
                    call.param("msg_attr"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("conv_id", conv.id);
        data.addProperty("msg_id", msg.id);
        data.addProperty("msg_local_id", msg.localId);
        data.addProperty("send_time", msg.sendTime);
        ok(call, data);
    }

    /** Moves the user's read mark up to msg_id and tells the members (type 101). */
    private void msgRead(Call call, String ucid) throws IOException {
        Conv conv = memberConv(call, ucid);
        if (conv == null) {
            return;
        }
        Message msg = find(conv, number(call, "msg_id"));
        if (msg == null) {
            AppBackend.result(call, ERRNO_PARAM, "消息不存在", null);
            return;
        }
        Long read = conv.read.get(ucid);
        if (read == null || read < msg.id) {
            conv.read.put(ucid, msg.id);
            JsonObject receipt = new JsonObject();
            receipt.addProperty("msg_id", msg.id);
            receipt.addProperty("time", System.currentTimeMillis());
            post(conv, ucid, MSG_READ, receipt.toString(), 0, null);
        }
        ok(call, null);
    }

    /** The sender takes a message back: later syncs and msg/list leave it out; members get type 802. */
    private void msgRecall(Call call, String ucid) throws IOException {
        Conv conv = memberConv(call, ucid);
        if (conv == null) {
            return;
        }
        Message msg = find(conv, number(call, "msg_id"));
        if (msg == null || msg.recalled || !visible(msg)) {
            AppBackend.result(call, ERRNO_PARAM, "消息不存在", null);
            return;
        }
        if (!msg.from.equals(ucid)) {
            AppBackend.result(call, ERRNO_FORBIDDEN, "只能撤回自己的消息", null);
            return;
        }
        msg.recalled = true;
        JsonObject recall = new JsonObject();
        recall.addProperty("msg_id", msg.id);
        post(conv, ucid, MSG_RECALL, recall.toString(), 0, null);
        ok(call, null);
    }

    private static Message find(Conv conv, long msgId) {
        for (Message msg : conv.msgs) {
            if (msg.id == msgId) {
                return msg;
            }
        }
        return null;
    }

    // ---- conversations

    /** The conversation of conv_id if the user is in it; otherwise answers the call and gives null. */
    private Conv memberConv(Call call, String ucid) throws IOException {
        Conv conv = mConvs.get(number(call, "conv_id"));
        if (conv == null) {
            AppBackend.result(call, ERRNO_PARAM, "会话不存在", null);
            return null;
        }
        if (!conv.members.contains(ucid)) {
            AppBackend.result(call, ERRNO_NOT_MEMBER, "你不在该会话中", null);
            return null;
        }
        return conv;
    }

    /** As memberConv, but one who left may still read it. */
    private Conv formerConv(Call call, String ucid) throws IOException {
        Conv conv = mConvs.get(number(call, "conv_id"));
        if (conv != null && conv.former.contains(ucid)) {
            return conv;
        }
        return memberConv(call, ucid);
    }

    private Conv groupConv(Call call, String ucid) throws IOException {
        Conv conv = memberConv(call, ucid);
        if (conv != null && conv.type != CONV_GROUP) {
            AppBackend.result(call, ERRNO_PARAM, "不是群聊", null);
            return null;
        }
        return conv;
    }

    private JsonObject json(Conv conv, String viewer) {
        return json(conv, viewer, Long.MAX_VALUE);
    }

    /**
     * The conversation as the viewer sees it (a single chat is titled after the other member),
     * with its latest message and time before message beforeMsgId: a sync hands the conversation
     * with the item that brings it, and that item's message is the client's to add.
     */
    private JsonObject json(Conv conv, String viewer, long beforeMsgId) {
        JsonObject json = new JsonObject();
        json.addProperty("conv_id", conv.id);
        json.addProperty("conv_type", conv.type);
        if (conv.type == CONV_SINGLE) {
            String peerId = conv.members.get(0).equals(viewer) ? conv.members.get(1) : conv.members.get(0);
            JsonObject peer = mUsers.get(peerId);
            json.add("conv_title", peer.get("name"));
            json.add("conv_subtitle", peer.get("org"));
            json.add("conv_avatar", peer.get("avatar"));
            json.add("peer", peer);
        } else {
            json.addProperty("conv_title", title(conv));
            json.addProperty("conv_avatar", "");
        }
        json.addProperty("creator", conv.creator);
        json.addProperty("admin", conv.admin);
        Message latest = latest(conv, beforeMsgId);
        if (latest != null) {
            json.addProperty("summary", summary(latest));
            json.addProperty("latest_msg_id", latest.id);
        }
        Long read = conv.read.get(viewer);
        json.addProperty("read_msg_id", read == null ? 0 : read);
        json.addProperty("ctime", conv.ctime);
        json.addProperty("mtime", latest == null ? conv.ctime : latest.sendTime);
        json.addProperty("members_num", conv.members.size());
        json.addProperty("is_in", conv.members.contains(viewer));
        return json;
    }

    /** The line of the conversation list: a text, "[图片]", "[表情]", or a group event's desc. */
    private static String summary(Message msg) {
        if (msg.type == MSG_TEXT) {
            return msg.payload;
        }
        if (msg.type == MSG_IMAGE) {
            return "[图片]";
        }
        if (msg.type == MSG_STICKER) {
            return "[表情]";
        }
        try {
            JsonElement desc = new JsonParser().parse(msg.payload).getAsJsonObject().get("desc");
            return desc == null ? "" : desc.getAsString();
        } catch (RuntimeException e) {
            return "";
        }
    }

    private static Message latest(Conv conv, long beforeMsgId) {
        Message latest = null;
        for (Message msg : conv.msgs) {
            if (visible(msg) && msg.id < beforeMsgId) {
                latest = msg;
            }
        }
        return latest;
    }

    /** A group without a title is named after its first members. */
    private String title(Conv conv) {
        if (conv.title != null && !conv.title.isEmpty()) {
            return conv.title;
        }
        StringBuilder title = new StringBuilder();
        for (String member : conv.members.subList(0, Math.min(3, conv.members.size()))) {
            title.append(title.length() == 0 ? "" : "、").append(name(member));
        }
        return title.toString();
    }

    private String name(String ucid) {
        return mUsers.get(ucid).get("name").getAsString();
    }

    /** The user's conversations, and those the user left (is_in false), latest first. */
    private void convList(Call call, String ucid) throws IOException {
        List<Conv> convs = new ArrayList<>();
        for (Conv conv : mConvs.values()) {
            if (conv.members.contains(ucid) || conv.former.contains(ucid)) {
                convs.add(conv);
            }
        }
        Collections.sort(convs, new Comparator<Conv>() {
            @Override
            public int compare(Conv a, Conv b) {
                return Long.compare(mtime(b), mtime(a));
            }
        });
        JsonArray list = new JsonArray();
        long offset = Math.max(0, number(call, "offset"));
        for (long i = offset; i < convs.size() && i < offset + number(call, "limit"); i++) {
            list.add(json(convs.get((int) i), ucid));
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        ok(call, data);
    }

    private static long mtime(Conv conv) {
        Message latest = latest(conv, Long.MAX_VALUE);
        return latest == null ? conv.ctime : latest.sendTime;
    }

    private void convDetail(Call call, String ucid) throws IOException {
        Conv conv = formerConv(call, ucid);
        if (conv != null) {
            ok(call, json(conv, ucid));
        }
    }

    /** A page of members; short=1 gives their ucids only. */
    private void convMembers(Call call, String ucid) throws IOException {
        Conv conv = formerConv(call, ucid);
        if (conv == null) {
            return;
        }
        long offset = Math.max(0, number(call, "offset"));
        List<String> page = conv.members.subList((int) Math.min(offset, conv.members.size()),
                (int) Math.min(offset + number(call, "limit"), conv.members.size()));
        JsonArray list;
        if (number(call, "short") == 1) {
            list = new JsonArray();
            for (String member : page) {
                JsonObject user = new JsonObject();
                user.addProperty("ucid", member);
                list.add(user);
            }
        } else {
            list = users(page);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        ok(call, data);
    }

    /**
     * members: the others, comma-joined. A single chat with the same user is answered with the
     * existing one; a group (conv_type 2) starts with a creation message (160) to every member.
     */
    private void convCreate(Call call, String ucid) throws IOException {
        int type = (int) number(call, "conv_type");
        Set<String> members = new LinkedHashSet<>();
        members.add(ucid);
        for (String member : text(call, "members").split(",")) {
            if (!mUsers.containsKey(member)) {
                AppBackend.result(call, ERRNO_PARAM, "用户不存在", null);
                return;
            }
            members.add(member);
        }
        if (type != CONV_GROUP && members.size() != 2) {
            AppBackend.result(call, ERRNO_PARAM, "单聊需要一位对方", null);
            return;
        }
        if (type != CONV_GROUP) {
            for (Conv conv : mConvs.values()) {
                if (conv.type == CONV_SINGLE && conv.members.containsAll(members)) {
                    ok(call, json(conv, ucid));
                    return;
                }
            }
        }
        Conv conv = new Conv();
        conv.id = ++mLastConvId;
        conv.type = type == CONV_GROUP ? CONV_GROUP : CONV_SINGLE;
        conv.creator = ucid;
        conv.admin = conv.type == CONV_GROUP ? ucid : "";
        conv.ctime = System.currentTimeMillis();
        conv.members.addAll(members);
        mConvs.put(conv.id, conv);
        if (conv.type == CONV_GROUP) {
            JsonObject created = new JsonObject();
            created.addProperty("operator", ucid);
            created.addProperty("desc", name(ucid) + "创建了群聊");
            post(conv, ucid, MSG_GROUP_CREATE, created.toString(), 0, null);
        }
        ok(call, json(conv, ucid));
    }

    private void convTitle(Call call, String ucid) throws IOException {
        Conv conv = groupConv(call, ucid);
        if (conv == null) {
            return;
        }
        conv.title = text(call, "title");
        JsonObject changed = new JsonObject();
        changed.addProperty("operator", ucid);
        changed.addProperty("new_title", conv.title);
        changed.addProperty("desc", name(ucid) + "修改群名为“" + conv.title + "”");
        post(conv, ucid, MSG_GROUP_CHANGE_TITLE, changed.toString(), 0, null);
        ok(call, null);
    }

    /** Only the admin hands the group over, to a member. */
    private void convAdmin(Call call, String ucid) throws IOException {
        Conv conv = groupConv(call, ucid);
        if (conv == null) {
            return;
        }
        String admin = text(call, "admin");
        if (!ucid.equals(conv.admin) || !conv.members.contains(admin)) {
            AppBackend.result(call, ERRNO_FORBIDDEN, "只有群主可以转让群", null);
            return;
        }
        transfer(conv, ucid, admin);
        ok(call, null);
    }

    private void transfer(Conv conv, String operator, String admin) {
        conv.admin = admin;
        JsonObject transfer = new JsonObject();
        transfer.addProperty("operator", operator);
        transfer.addProperty("new_admin", admin);
        transfer.addProperty("desc", name(operator) + "将群主转让给" + name(admin));
        post(conv, operator, MSG_GROUP_TRANSFER, transfer.toString(), 0, null);
    }

    /**
     * add_members: any member invites (162, the new members get the group with it). del_members:
     * the admin removes others, anyone removes himself (163 to all, the removed included); when the
     * admin leaves, the first remaining member becomes admin.
     */
    private void convMembersModify(Call call, String ucid) throws IOException {
        Conv conv = groupConv(call, ucid);
        if (conv == null) {
            return;
        }
        if (call.param("add_members") != null) {
            List<String> added = new ArrayList<>();
            for (String member : text(call, "add_members").split(",")) {
                if (!mUsers.containsKey(member)) {
                    AppBackend.result(call, ERRNO_PARAM, "用户不存在", null);
                    return;
                }
                if (!conv.members.contains(member) && !added.contains(member)) {
                    added.add(member);
                }
            }
            addMembers(conv, ucid, added);
            ok(call, null);
            return;
        }
        List<String> removed = new ArrayList<>();
        for (String member : text(call, "del_members").split(",")) {
            if (conv.members.contains(member) && !removed.contains(member)) {
                removed.add(member);
            }
        }
        if (!ucid.equals(conv.admin) && !removed.equals(Collections.singletonList(ucid))) {
            AppBackend.result(call, ERRNO_FORBIDDEN, "只有群主可以移除成员", null);
            return;
        }
        if (removed.isEmpty()) {
            ok(call, null);
            return;
        }
        StringBuilder names = new StringBuilder();
        for (String member : removed) {
            names.append(names.length() == 0 ? "" : "、").append(name(member));
        }
        JsonObject leave = new JsonObject();
        leave.addProperty("operator", ucid);
        leave.add("del_members", strings(removed));
        leave.addProperty("desc", removed.equals(Collections.singletonList(ucid))
                ? name(ucid) + "退出了群聊" : name(ucid) + "将" + names + "移出了群聊");
        post(conv, ucid, MSG_GROUP_LEAVE, leave.toString(), 0, null);
        conv.members.removeAll(removed);
        conv.former.addAll(removed);
        if (removed.contains(conv.admin) && !conv.members.isEmpty()) {
            transfer(conv, conv.admin, conv.members.get(0));
        }
        ok(call, null);
    }

    private void addMembers(Conv conv, String operator, List<String> added) {
        if (added.isEmpty()) {
            return;
        }
        conv.members.addAll(added);
        conv.former.removeAll(added);
        StringBuilder names = new StringBuilder();
        for (String member : added) {
            names.append(names.length() == 0 ? "" : "、").append(name(member));
        }
        JsonObject add = new JsonObject();
        add.addProperty("operator", operator);
        add.add("add_members", strings(added));
        add.addProperty("desc", name(operator) + "邀请" + names + "加入了群聊");
        post(conv, operator, MSG_GROUP_ADD_MEMBERS, add.toString(), 0, null);
    }

    private void convConfig(Call call, String ucid) throws IOException {
        Conv conv = formerConv(call, ucid);
        if (conv == null) {
            return;
        }
        JsonObject config = new JsonObject();
        config.addProperty("is_nodisturb", mNoDisturb.containsKey(ucid) && mNoDisturb.get(ucid).contains(conv.id));
        config.addProperty("is_stickytop", mStickyTop.containsKey(ucid) && mStickyTop.get(ucid).contains(conv.id));
        ok(call, config);
    }

    private static JsonArray ids(Map<String, Set<Long>> sets, String ucid) {
        JsonArray ids = new JsonArray();
        Set<Long> set = sets.get(ucid);
        if (set != null) {
            for (Long id : set) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** op_type 1 on, 2 off; no-disturb tells the user's other devices (notice 173). */
    private void convSwitch(Call call, String ucid, Map<String, Set<Long>> sets, boolean notice)
            throws IOException {
        Conv conv = memberConv(call, ucid);
        if (conv == null) {
            return;
        }
        long opType = number(call, "op_type");
        Set<Long> set = sets.get(ucid);
        if (set == null) {
            set = new LinkedHashSet<>();
            sets.put(ucid, set);
        }
        if (opType == 1) {
            set.add(conv.id);
        } else {
            set.remove(conv.id);
        }
        if (notice) {
            JsonObject disturb = new JsonObject();
            disturb.addProperty("conv_id", conv.id);
            disturb.addProperty("op_type", opType == 1 ? 1 : 2);
            notice(ucid, NOTICE_DISTURB, disturb);
        }
        ok(call, null);
    }

    // ---- joining a group by card or QR code

    private String sign(String text) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(mSignKey, "HmacSHA256"));
            StringBuilder sign = new StringBuilder();
            for (byte b : mac.doFinal(text.getBytes(StandardCharsets.UTF_8))) {
                sign.append(String.format("%02x", b));
            }
            return sign.toString();
        } catch (NoSuchAlgorithmException | InvalidKeyException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The QR code's sign names the group: "conv_id.signature". */
    private String qrSign(long convId) {
        return convId + "." + sign("qrcode:" + convId);
    }

    /**
     * card: a sign of (conv, sharer, ts) for the invitation card; qrcode: an image of the join link
     * whose query parameter s is the QR sign, as the chat UI reads it.
     */
    private void convShare(Call call, String ucid) throws IOException {
        Conv conv = groupConv(call, ucid);
        if (conv == null) {
            return;
        }
        long ts = System.currentTimeMillis();
        JsonObject card = new JsonObject();
        card.addProperty("sign", sign("card:" + conv.id + ":" + ucid + ":" + ts));
        card.addProperty("ts", ts);
        JsonObject qrcode = new JsonObject();
        qrcode.addProperty("url", mBaseUrl + "/" + IM_HOST + "/conv/qrcode?s=" + qrSign(conv.id));
        JsonObject share = new JsonObject();
        share.add("card", card);
        share.add("qrcode", qrcode);
        ok(call, share);
    }

    /** A PNG of the join link "<IM base>/conv/join?s=<sign>". */
    private void serveQrCode(Call call) throws IOException {
        String sign = text(call, "s");
        String link = mBaseUrl + "/" + IM_HOST + "/conv/join?s=" + URLEncoder.encode(sign, "UTF-8");
        call.replyQrCode(link, 300);
    }

    /** source qrcode: sign; source card: conv_id, share_ucid, ts, sign. The sharer must still be in. */
    private void convJoin(Call call, String ucid) throws IOException {
        String sign = text(call, "sign");
        Conv conv = null;
        String operator = ucid;
        if ("qrcode".equals(call.param("source"))) {
            String[] named = sign.split("\\.");
            if (named.length == 2 && named[0].matches("\\d+") && mConvs.containsKey(Long.valueOf(named[0]))
                    && sign.equals(qrSign(Long.parseLong(named[0])))) {
                conv = mConvs.get(Long.valueOf(named[0]));
            }
        } else {
            Conv named = mConvs.get(number(call, "conv_id"));
            operator = text(call, "share_ucid");
            if (named != null && named.members.contains(operator)
                    && sign.equals(sign("card:" + named.id + ":" + operator + ":" + text(call, "ts")))) {
                conv = named;
            }
        }
        if (conv == null || conv.type != CONV_GROUP) {
            AppBackend.result(call, ERRNO_PARAM, "邀请已失效", null);
            return;
        }
        if (!conv.members.contains(ucid)) {
            addMembers(conv, operator, Collections.singletonList(ucid));
        }
        JsonObject data = new JsonObject();
        data.add("conv_info", json(conv, ucid));
        ok(call, data);
    }

    // ---- users, follows, organisations

    private JsonArray users(List<String> ucids) {
        JsonArray list = new JsonArray();
        for (String ucid : ucids) {
            if (mUsers.containsKey(ucid)) {
                list.add(mUsers.get(ucid));
            }
        }
        return list;
    }

    private static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        for (String value : values) {
            array.add(value);
        }
        return array;
    }

    /** By a part of the name or the mobile number. */
    private void userSearch(Call call) throws IOException {
        String keyword = text(call, "keyword");
        List<String> found = new ArrayList<>();
        for (Map.Entry<String, JsonObject> user : mUsers.entrySet()) {
            if (!keyword.isEmpty() && (user.getValue().get("name").getAsString().contains(keyword)
                    || user.getValue().get("mobile").getAsString().contains(keyword))) {
                found.add(user.getKey());
            }
        }
        JsonObject data = new JsonObject();
        data.add("list", users(found));
        ok(call, data);
    }

    /** The users of an organisation (org_code), of a city when city_code is given. */
    private void orgUsers(Call call) throws IOException {
        List<String> found = new ArrayList<>();
        for (Map.Entry<String, JsonObject> user : mUsers.entrySet()) {
            JsonElement orgCode = user.getValue().get("org_code");
            if (orgCode != null && orgCode.getAsString().equals(call.param("org_code"))
                    && (call.param("city_code") == null
                    || user.getValue().get("city_code").getAsString().equals(call.param("city_code")))) {
                found.add(user.getKey());
            }
        }
        JsonObject list = new JsonObject();
        list.add("list", users(found));
        JsonObject data = new JsonObject();
        data.add("user", list);
        ok(call, data);
    }

    private Map<Integer, Set<String>> follows(String ucid) {
        Map<Integer, Set<String>> follows = mFollows.get(ucid);
        if (follows == null) {
            follows = new LinkedHashMap<>();
            for (JsonElement tag : mFollowTags) {
                follows.put(tag.getAsJsonObject().get("tag_id").getAsInt(), new LinkedHashSet<String>());
            }
            mFollows.put(ucid, follows);
        }
        return follows;
    }

    /** The tags of data.json "im"."followTags", with how many users the user follows under each. */
    private void followTags(Call call, String ucid) throws IOException {
        JsonArray list = new JsonArray();
        for (JsonElement element : mFollowTags) {
            JsonObject tag = element.getAsJsonObject().deepCopy();
            tag.addProperty("count", follows(ucid).get(tag.get("tag_id").getAsInt()).size());
            list.add(tag);
        }
        JsonObject data = new JsonObject();
        data.add("list", list);
        ok(call, data);
    }

    private void followList(Call call, String ucid) throws IOException {
        Set<String> followed = follows(ucid).get((int) number(call, "tag_id"));
        List<String> all = followed == null ? new ArrayList<String>() : new ArrayList<>(followed);
        long offset = Math.max(0, number(call, "offset"));
        JsonObject data = new JsonObject();
        data.add("list", users(all.subList((int) Math.min(offset, all.size()),
                (int) Math.min(offset + number(call, "limit"), all.size()))));
        ok(call, data);
    }

    private void followGet(Call call, String ucid) throws IOException {
        JsonObject follow = new JsonObject();
        for (String id : text(call, "ucids").split(",")) {
            if (mUsers.containsKey(id)) {
                boolean followed = false;
                for (Set<String> tag : follows(ucid).values()) {
                    followed |= tag.contains(id);
                }
                follow.addProperty(id, followed);
            }
        }
        JsonObject data = new JsonObject();
        data.add("follow", follow);
        ok(call, data);
    }

    /** op_type 1 follows under the first tag (notice 170), 2 unfollows (171). */
    private void followSet(Call call, String ucid) throws IOException {
        String followed = text(call, "ucid");
        if (!mUsers.containsKey(followed) || followed.equals(ucid)) {
            AppBackend.result(call, ERRNO_PARAM, "用户不存在", null);
            return;
        }
        Map<Integer, Set<String>> follows = follows(ucid);
        JsonObject notice = new JsonObject();
        if (number(call, "op_type") == 1) {
            int tagId = follows.keySet().iterator().next();
            follows.get(tagId).add(followed);
            notice.addProperty("follower_ucid", ucid);
            notice.addProperty("followed_ucid", followed);
            notice.addProperty("tag_id", tagId);
            notice(ucid, NOTICE_FOLLOW, notice);
        } else {
            for (Set<String> tag : follows.values()) {
                tag.remove(followed);
            }
            notice.addProperty("unfollower_ucid", ucid);
            notice.addProperty("unfollowed_ucid", followed);
            notice(ucid, NOTICE_UNFOLLOW, notice);
        }
        ok(call, null);
    }

    // ---- images

    /** Multipart conv_id and image; the image is served back at data.url. */
    private void imageUpload(Call call, String ucid) throws IOException {
        Map<String, Part> parts = parts(call);
        Part image = parts.get("image");
        Part convId = parts.get("conv_id");
        String id = convId == null ? "" : new String(convId.bytes, StandardCharsets.UTF_8).trim();
        Conv conv = id.matches("\\d+") ? mConvs.get(Long.valueOf(id)) : null;
        if (conv == null || !conv.members.contains(ucid) || image == null || image.bytes.length == 0) {
            AppBackend.result(call, ERRNO_PARAM, "上传失败", null);
            return;
        }
        mImages.add(image);
        JsonObject data = new JsonObject();
        data.addProperty("url", mBaseUrl + "/" + IMAGE_HOST + "/image/" + mImages.size());
        data.add("bizId", null);
        ok(call, data);
    }

    private void serveImage(Call call) throws IOException {
        String id = call.path().substring("image/".length());
        if (!id.matches("\\d+") || Integer.parseInt(id) < 1 || Integer.parseInt(id) > mImages.size()) {
            call.notFound();
            return;
        }
        Part image = mImages.get(Integer.parseInt(id) - 1);
        call.reply(200, image.type, image.bytes);
    }

    /**
     * The parts of a multipart/form-data body by name, with their content type (an image's sniffed
     * from its bytes when the client sent only "image/*").
     */
    private static Map<String, Part> parts(Call call) throws IOException {
        Map<String, Part> parts = new HashMap<>();
        String type = call.header("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = "--" + type.substring(at + "boundary=".length()).replace("\"", "");
        // ISO-8859-1 maps each byte to one char and back
        String body = new String(call.body(), StandardCharsets.ISO_8859_1);
        for (String chunk : body.split(Pattern.quote(boundary))) {
            int headersEnd = chunk.indexOf("\r\n\r\n");
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(chunk);
            if (headersEnd < 0 || !name.find() || name.start() > headersEnd) {
                continue;
            }
            Part part = new Part();
            part.bytes = chunk.substring(headersEnd + 4, chunk.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            Matcher partType = Pattern.compile("(?i)Content-Type: *([^\r\n]*)").matcher(chunk.substring(0, headersEnd));
            part.type = partType.find() ? partType.group(1) : "text/plain";
            if (!part.type.matches("image/[a-z]+")) {
                part.type = sniff(part.bytes);
            }
            parts.put(name.group(1), part);
        }
        return parts;
    }

    private static String sniff(byte[] bytes) {
        String head = new String(bytes, 0, Math.min(8, bytes.length), StandardCharsets.ISO_8859_1);
        if (head.startsWith("\u0089PNG")) {
            return "image/png";
        }
        if (head.startsWith("\u00ff\u00d8")) {
            return "image/jpeg";
        }
        if (head.startsWith("GIF8")) {
            return "image/gif";
        }
        return "application/octet-stream";
    }
}
