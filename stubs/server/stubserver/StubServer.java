package stubserver;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/*
 * Stand-in for the app's backend, for tests and the start. It holds its data in memory, loaded
 * once from stubs/server/seed.json and changed by requests; every answer is computed from the
 * request and that data.
 *
 * HTTP (httpPort): POST form fields (or GET query) to /<endpoint>. Every answer is a JSON object
 * with "rstcode" ("1" = ok, anything else = refused) and "rsttext" (the reason, in Chinese).
 * An unknown uuid is refused with "用户不存在".
 *
 *   endpoint         parameters                answer (besides rstcode, rsttext)
 *   ---------------  ------------------------  ------------------------------------------------
 *   attention/list   clientid, version, uuid   array: the messages tab's rows for uuid: system
 *                                              notices (type "5"), conversations (type "6" love
 *                                              chat, "1" private chat; newest first), then the
 *                                              followed users without a conversation (type "1").
 *                                              Row keys: uid, name, avatar, online, province,
 *                                              city, area, age, height, marriage, status, type, vip
 *   attention/action clientid, version, uuid,  uuid cancels the follow of tuid (type "4", the
 *                    tuid, type                only one the app sends); refused for an unknown
 *                                              user, another type or a follow that is not there
 *   attention/me     clientid, version, uuid   array: rows (type "") of the users following uuid
 *   black/list       clientid, version, uuid   array: rows (type "") of the users uuid blacklisted
 *   user/get         uuid, tuid                bean: the user object of tuid, faceurl as a URL
 *   search/list      clientid, version, uuid,  list: page page (5 rows a page) of the rows (type "")
 *                    page, provinceid, cityid, of the other users with the province id, an age
 *                    agestart, ageend,         and height within the given bounds, an income and
 *                    education, heightstart,   a degree id at least moneystart and degree ("" =
 *                    heightend, moneystart,    no limit; cityid, education, marriage unused);
 *                    marriage, degree          refused for a page below 1 or a bound not a number
 *   banner/list      clientid, version, uuid,  list: every banner: id, image (URL), title, link
 *                    type
 *   mine/info        clientid, version, uuid   bean: uid, nickname, faceUrl, age, height, city of
 *                                              uuid; list3: rows (type "1") of the users uuid follows
 *   mine/status      clientid, version, uuid   status: the status text of uuid
 *   mine/recommend   clientid, version, uuid   list: rows (type "") of the visible users of the
 *                                              other sex that uuid does not follow
 *   gift/received    clientid, version, uuid   list: the gifts uuid received, newest first: userId,
 *                                              userName, faceUrl (giver), giftName, giftImage
 *                                              "a[<gift id>]", score, cost (gift's times count), time
 *   gift/depot       clientid, version, uuid   list: the received gifts by kind: gid, name, count (sum),
 *                                              time (latest), imageTag "a[<gift id>]", imageUrl
 *   greeting/get     clientid, version, uuid   sound (text greeting), desc (type: "1" text, "3"
 *                                              voice, "" none), intro (voice greeting URL), online
 *   greeting/set     clientid, version, uuid,  saves uuid's greeting as given: desc "1" needs a
 *                    sound, desc, intro        non-blank sound, desc "3" an uploaded file's URL as
 *                                              intro and a VIP user (else rstcode "2": needs VIP)
 *   privilege/list   clientid, version, uuid   list: imageUrl, title, description of every seeded
 *                                              privilege for a VIP user, empty for the others
 *   user/avatar      clientid, version, uuid,  makes the uploaded file at the URL faceurl uuid's
 *                    faceurl                   avatar; the first time also rewards 20 coins
 *                                              (balance and record): coin "20", else ""
 *   account/get      clientid, version, uuid   balance; list: uuid's coin records, newest first
 *                                              (time, title, amount); banner: the banners' picture
 *                                              URLs, comma-separated; options: the VIP offers
 *                                              (status, productid, productname, price, time in
 *                                              months, ordertype, desc, icon URL, remark)
 *   The two volley-style endpoints below answer also flag (1 ok, 2 refused) and error_code
 *   (101 unknown uuid, 102 nobody to suggest, 103 unknown or own id among ids):
 *   user/nearby      lon, lat, uuid, count     list: up to count users of the other sex, same
 *                                              city first, then same province: id, nickname,
 *                                              faceurl (URL)
 *   user/greet       lon, lat, uuid, ids       adds uuid's greeting (its text greeting, else a
 *                                              default text) to uuid's conversation with each of
 *                                              ids ("5,9"), a new love chat (type "6") if none
 *   lovechat/load    clientid, version, uuid,  array: the messages tuid sent uuid in their
 *                    tuid, reqtime             conversation after reqtime, as chat messages
 *                                              (userId, friendId, nickname, content, time, headUrl,
 *                                              type "2", messageId); reqtime: the time to ask from
 *                                              next
 *   lovechat/send    clientid, version, uuid,  adds the text content (id msgid) from uuid to tuid
 *                    tuid, msgid, content      to their conversation, a new love chat if none
 *   lovechat/sync    type, tuid, uuid          count: the messages of the pair's conversation
 *                                              sent by tuid (the app sends only type "2")
 *   notice/load      clientid, version, uuid,  array: uuid's notices after reqtime about tuid
 *                    tuid, reqtime             ("0": all), oldest first, as chat messages
 *                                              (userId, friendId, nickname = title, content, time,
 *                                              type "2", messageId); reqtime as in lovechat/load
 *   notice/list      clientid, version, uuid   array: uuid's notices, newest first: uid, type,
 *                                              flag, title, content, time
 *   profile/save     clientid, version, uuid,  saves uuid's profile: nickname (unique, not
 *                    provinceid, cityid,       blank), province and city (names from the ids of
 *                    birthday, nickname, sex,  src/main/assets/province.json), birthday
 *                    height, income, house,    "yyyy-mm-dd" (age from it), the rest as given; the
 *                    degree, marry, work,      first save of a user earns coin "20" (credited),
 *                    trait, phone, wechat, qq, later ones coin ""
 *                    momo, email, visible
 *   user/candidates  clientid, version, uuid   desc, list: up to 8 other users, the other sex
 *                                              first: uid, nickname, faceurl (URL), age, height
 *   message/list     clientid, version, uuid,  array: tuid's messages to uuid not fetched before
 *                    tuid                      (each is given once): messageId, content,
 *                                              contentType, mediaUrl, time, nickname, headUrl,
 *                                              type (row kind, "" = the other's), linkType, descText
 *   message/send     clientid, version, uuid,  adds the message to the conversation (a new
 *                    tuid, msgid, content,     private chat if none; a msgid already there is not
 *                    contenttype, mediaurl     added again): a text ("1"), or a picture ("2")
 *                                              or voice message (content: its seconds) at
 *                                              mediaurl; refused for an empty text or a mediaurl
 *                                              that is no file here, rstcode "4" when tuid
 *                                              blacklisted uuid
 *   chat/greet       clientid, version, uuid,  bean: type "2" + tip when uuid has no photo; else
 *                    tuid                      adds uuid's greeting (text greeting or a default)
 *                                              to the conversation: type "1", content; refused
 *                                              the second time
 *   gift/send        clientid, version, uuid,  records one gift gid from uuid to tuid and adds the
 *                    tuid, gid                 message "[gift{name}]"; refused if uuid never
 *                                              received that gift
 *   photo/list       clientid, version, uuid   list: the URLs of uuid's photos
 *   pic/save         uuid, url                 result "1" saved, "2" saved before; refused for a
 *                                              URL that is no file of this server
 *   GET /files/<name>                          the uploaded or seeded file (stubs/server/files)
 *
 * Socket (socketPort): the file upload. The client sends a varint32 length and that many bytes of
 * a RequestMessage (1 action, 2 type, 3 timestamp, 4 file: FileMessage 1 id, 2 fileType,
 * 3 fileName, 4 content, 5 timestamp, 6 offset). For action "message-add" the content is stored
 * under a new name with the same extension; the answer, framed the same way, is a ResponseMessage
 * (1 result) holding the file's URL http://127.0.0.1:<httpPort>/files/<name>.
 */
public class StubServer {
    private static final String SEED = "stubs/server/seed.json";
    private static final String FILES = "stubs/server/files";

    /** One endpoint: the request's parameters in, the JSON answer out. */
    interface Handler {
        JSONObject handle(Map<String, String> params) throws JSONException;
    }

    private final Map<String, Handler> endpoints = new HashMap<String, Handler>();

    {
        endpoints.put("attention/list", this::attentionList);
        endpoints.put("attention/action", this::attentionAction);
        endpoints.put("attention/me", this::attentionMe);
        endpoints.put("black/list", this::blackList);
        endpoints.put("user/get", this::userGet);
        endpoints.put("search/list", this::searchList);
        endpoints.put("banner/list", this::bannerList);
        endpoints.put("mine/info", this::mineInfo);
        endpoints.put("mine/status", this::mineStatus);
        endpoints.put("mine/recommend", this::mineRecommend);
        endpoints.put("gift/received", this::giftReceived);
        endpoints.put("gift/depot", this::giftDepot);
        endpoints.put("greeting/get", this::greetingGet);
        endpoints.put("greeting/set", this::greetingSet);
        endpoints.put("privilege/list", this::privilegeList);
        endpoints.put("user/avatar", this::userAvatar);
        endpoints.put("account/get", this::accountGet);
        endpoints.put("lovechat/load", this::loveChatLoad);
        endpoints.put("lovechat/send", this::loveChatSend);
        endpoints.put("lovechat/sync", this::loveChatSync);
        endpoints.put("notice/load", this::noticeLoad);
        endpoints.put("notice/list", this::noticeList);
        endpoints.put("user/nearby", this::userNearby);
        endpoints.put("user/greet", this::userGreet);
        endpoints.put("profile/save", this::profileSave);
        endpoints.put("user/candidates", this::userCandidates);
        endpoints.put("message/list", this::messageList);
        endpoints.put("message/send", this::messageSend);
        endpoints.put("chat/greet", this::chatGreet);
        endpoints.put("gift/send", this::giftSend);
        endpoints.put("photo/list", this::photoList);
        endpoints.put("pic/save", this::picSave);
    }

    private final JSONObject data;
    private final Map<String, JSONObject> users = new LinkedHashMap<String, JSONObject>();
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<String, byte[]>();
    private final AtomicInteger uploadCount = new AtomicInteger();
    private final ExecutorService pool = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "stub-server");
        thread.setDaemon(true);
        return thread;
    });
    private HttpServer http;
    private ServerSocket uploadSocket;

    private StubServer(JSONObject data) throws JSONException {
        this.data = data;
        JSONArray list = data.getJSONArray("users");
        for (int i = 0; i < list.length(); i++) {
            JSONObject user = list.getJSONObject(i);
            users.put(user.getString("uuid"), user);
        }
    }

    /** Starts the server on free ports of 127.0.0.1 with the data of stubs/server/seed.json. */
    public static StubServer start() throws IOException {
        return start(0, 0);
    }

    private static StubServer start(int httpPort, int socketPort) throws IOException {
        StubServer server;
        try {
            server = new StubServer(new JSONObject(
                    new String(Files.readAllBytes(Paths.get(SEED)), StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new IOException("bad seed " + SEED, e);
        }
        InetAddress loopback = InetAddress.getByName("127.0.0.1");
        server.http = HttpServer.create(new InetSocketAddress(loopback, httpPort), 0);
        server.http.createContext("/", server::serveHttp);
        server.http.setExecutor(server.pool);
        server.http.start();
        server.uploadSocket = new ServerSocket(socketPort, 50, loopback);
        Thread acceptor = new Thread(server::acceptUploads, "stub-upload");
        acceptor.setDaemon(true);
        acceptor.start();
        return server;
    }

    public int httpPort() {
        return http.getAddress().getPort();
    }

    public int socketPort() {
        return uploadSocket.getLocalPort();
    }

    public void stop() {
        http.stop(0);
        try {
            uploadSocket.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        pool.shutdownNow();
    }

    /** Runs the server on the ports of src/main/assets/server.properties until killed. */
    public static void main(String[] args) throws IOException {
        Properties properties = new Properties();
        try (InputStream in = new FileInputStream("src/main/assets/server.properties")) {
            properties.load(in);
        }
        StubServer server = start(Integer.parseInt(properties.getProperty("http_port").trim()),
                Integer.parseInt(properties.getProperty("port").trim()));
        System.out.println("stub server: http " + server.httpPort() + ", socket " + server.socketPort());
    }

    // ---- endpoints ----

    private JSONObject attentionList(Map<String, String> params) throws JSONException {
        String uuid = params.get("uuid");
        if (!users.containsKey(uuid)) {
            return refused("用户不存在");
        }
        JSONArray rows = new JSONArray();
        if (!noticesOf(uuid).isEmpty()) {
            rows.put(new JSONObject().put("uid", "0").put("name", "系统消息").put("avatar", "")
                    .put("online", "0").put("city", "").put("area", "").put("age", "")
                    .put("height", "").put("status", "").put("type", "5").put("vip", "0"));
        }
        Set<String> listed = new HashSet<String>();
        List<JSONObject> conversations = conversationsOf(uuid);
        conversations.sort((a, b) -> lastTime(b).compareTo(lastTime(a)));
        for (JSONObject conversation : conversations) {
            String other = otherUser(conversation, uuid);
            rows.put(row(users.get(other), conversation.getString("type")));
            listed.add(other);
        }
        for (String followed : idsOf("follows", uuid)) {
            if (!listed.contains(followed) && users.containsKey(followed)) {
                rows.put(row(users.get(followed), "1"));
            }
        }
        return ok().put("array", rows);
    }

    private JSONObject attentionAction(Map<String, String> params) throws JSONException {
        String uuid = params.get("uuid");
        String tuid = params.get("tuid");
        if (!users.containsKey(uuid) || !users.containsKey(tuid)) {
            return refused("用户不存在");
        }
        if (!"4".equals(params.get("type"))) {
            return refused("不支持的操作");
        }
        int index = idsOf("follows", uuid).lastIndexOf(tuid);
        if (index < 0) {
            return refused("你还没有关注Ta");
        }
        data.getJSONObject("follows").getJSONArray(uuid).remove(index);
        return ok();
    }

    private JSONObject attentionMe(Map<String, String> params) throws JSONException {
        String uuid = params.get("uuid");
        if (!users.containsKey(uuid)) {
            return refused("用户不存在");
        }
        JSONArray rows = new JSONArray();
        for (String other : users.keySet()) {
            if (idsOf("follows", other).contains(uuid)) {
                rows.put(row(users.get(other), ""));
            }
        }
        return ok().put("array", rows);
    }

    private JSONObject blackList(Map<String, String> params) throws JSONException {
        String uuid = params.get("uuid");
        if (!users.containsKey(uuid)) {
            return refused("用户不存在");
        }
        JSONArray rows = new JSONArray();
        for (String black : idsOf("blacks", uuid)) {
            if (users.containsKey(black)) {
                rows.put(row(users.get(black), ""));
            }
        }
        return ok().put("array", rows);
    }

    private JSONObject mineInfo(Map<String, String> params) throws JSONException {
        JSONObject user = users.get(params.get("uuid"));
        if (user == null) {
            return refused("用户不存在");
        }
        JSONObject bean = new JSONObject().put("uid", user.getString("uuid")).put("nickname", user.optString("nickname"))
                .put("faceUrl", fileUrl(user.optString("faceurl"))).put("age", user.optString("age"))
                .put("height", user.optString("height")).put("city", user.optString("city"));
        JSONArray rows = new JSONArray();
        for (String followed : idsOf("follows", user.getString("uuid"))) {
            if (users.containsKey(followed)) {
                rows.put(row(users.get(followed), "1"));
            }
        }
        return ok().put("bean", bean).put("list3", rows);
    }

    private JSONObject mineStatus(Map<String, String> params) throws JSONException {
        JSONObject user = users.get(params.get("uuid"));
        if (user == null) {
            return refused("用户不存在");
        }
        return ok().put("status", user.optString("status"));
    }

    private JSONObject mineRecommend(Map<String, String> params) throws JSONException {
        JSONObject user = users.get(params.get("uuid"));
        if (user == null) {
            return refused("用户不存在");
        }
        List<String> followed = idsOf("follows", user.getString("uuid"));
        JSONArray rows = new JSONArray();
        for (JSONObject other : users.values()) {
            if (!other.optString("sex").equals(user.optString("sex")) && "1".equals(other.optString("visible"))
                    && !followed.contains(other.getString("uuid"))) {
                rows.put(row(other, ""));
            }
        }
        return ok().put("list", rows);
    }

    private JSONObject giftReceived(Map<String, String> params) throws JSONException {
        if (!users.containsKey(params.get("uuid"))) {
            return refused("用户不存在");
        }
        JSONArray rows = new JSONArray();
        for (JSONObject record : giftsTo(params.get("uuid"))) {
            JSONObject gift = gift(record.getString("gift"));
            JSONObject giver = users.get(record.getString("from"));
            int count = Integer.parseInt(record.getString("count"));
            rows.put(new JSONObject().put("userId", giver.getString("uuid")).put("userName", giver.optString("nickname"))
                    .put("faceUrl", fileUrl(giver.optString("faceurl"))).put("giftName", gift.optString("name"))
                    .put("giftImage", "a[" + gift.getString("id") + "]")
                    .put("score", String.valueOf(count * Integer.parseInt(gift.getString("score"))))
                    .put("cost", String.valueOf(count * Integer.parseInt(gift.getString("price"))))
                    .put("time", record.optString("time")));
        }
        return ok().put("list", rows);
    }

    private JSONObject giftDepot(Map<String, String> params) throws JSONException {
        if (!users.containsKey(params.get("uuid"))) {
            return refused("用户不存在");
        }
        Map<String, JSONObject> kinds = new LinkedHashMap<String, JSONObject>();
        for (JSONObject record : giftsTo(params.get("uuid"))) {
            JSONObject gift = gift(record.getString("gift"));
            JSONObject kind = kinds.get(gift.getString("id"));
            if (kind == null) {
                kind = new JSONObject().put("gid", gift.getString("id")).put("name", gift.optString("name")).put("count", "0")
                        .put("time", record.optString("time")).put("imageTag", "a[" + gift.getString("id") + "]")
                        .put("imageUrl", fileUrl(gift.optString("image")));
                kinds.put(gift.getString("id"), kind);
            }
            kind.put("count", String.valueOf(Integer.parseInt(kind.getString("count"))
                    + Integer.parseInt(record.getString("count"))));
        }
        return ok().put("list", new JSONArray(kinds.values()));
    }

    /** The gift records to uuid, newest first. */
    private List<JSONObject> giftsTo(String uuid) throws JSONException {
        List<JSONObject> found = new ArrayList<JSONObject>();
        JSONArray all = data.getJSONArray("giftrecords");
        for (int i = 0; i < all.length(); i++) {
            if (uuid.equals(all.getJSONObject(i).getString("to"))) {
                found.add(all.getJSONObject(i));
            }
        }
        found.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
        return found;
    }

    private JSONObject gift(String id) throws JSONException {
        JSONArray gifts = data.getJSONArray("gifts");
        for (int i = 0; i < gifts.length(); i++) {
            if (id.equals(gifts.getJSONObject(i).getString("id"))) {
                return gifts.getJSONObject(i);
            }
        }
        return null;
    }

    private JSONObject userGet(Map<String, String> params) throws JSONException {
        if (!users.containsKey(params.get("uuid")) || !users.containsKey(params.get("tuid"))) {
            return refused("用户不存在");
        }
        return ok().put("bean", userBean(users.get(params.get("tuid"))));
    }

    private JSONObject searchList(Map<String, String> params) throws JSONException {
        String uuid = params.get("uuid");
        if (!users.containsKey(uuid)) {
            return refused("用户不存在");
        }
        String[] bounds = {"page", "agestart", "ageend", "heightstart", "heightend", "moneystart", "degree"};
        for (String bound : bounds) {
            if (!params.getOrDefault(bound, "").matches("\\d*")) {
                return refused("搜索条件有误");
            }
        }
        int page = params.getOrDefault("page", "").isEmpty() ? 0 : Integer.parseInt(params.get("page"));
        if (page < 1) {
            return refused("页码有误");
        }
        String province = params.getOrDefault("provinceid", "");
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject user : users.values()) {
            if (!user.getString("uuid").equals(uuid)
                    && (province.isEmpty() || province.equals(user.optString("provinceid")))
                    && within(user.optString("age"), params.get("agestart"), params.get("ageend"))
                    && within(user.optString("height"), params.get("heightstart"), params.get("heightend"))
                    && within(user.optString("income"), params.get("moneystart"), "")
                    && within(user.optString("degree"), params.get("degree"), "")) {
                found.add(user);
            }
        }
        JSONArray rows = new JSONArray();
        for (int i = (page - 1) * 5; i < Math.min(page * 5, found.size()); i++) {
            rows.put(row(found.get(i), ""));
        }
        return ok().put("list", rows);
    }

    /** Whether the number value lies within low and high; an empty bound is no limit. */
    private static boolean within(String value, String low, String high) {
        int number = value.matches("\\d+") ? Integer.parseInt(value) : -1;
        return (low == null || low.isEmpty() || number >= Integer.parseInt(low))
                && (high == null || high.isEmpty() || (number >= 0 && number <= Integer.parseInt(high)));
    }

    private JSONObject bannerList(Map<String, String> params) throws JSONException {
        if (!users.containsKey(params.get("uuid"))) {
            return refused("用户不存在");
        }
        JSONArray banners = data.getJSONArray("banners");
        JSONArray list = new JSONArray();
        for (int i = 0; i < banners.length(); i++) {
            JSONObject banner = new JSONObject(banners.getJSONObject(i).toString());
            list.put(banner.put("image", fileUrl(banner.optString("image"))));
        }
        return ok().put("list", list);
    }

    private JSONObject greetingGet(Map<String, String> params) throws JSONException {
        String uuid = params.get("uuid");
        if (!users.containsKey(uuid)) {
            return refused("用户不存在");
        }
        JSONObject greeting = data.getJSONObject("greetings").optJSONObject(uuid);
        if (greeting == null) {
            greeting = new JSONObject();
        }
        return ok().put("sound", greeting.optString("sound")).put("desc", greeting.optString("desc"))
                .put("intro", fileUrl(greeting.optString("intro"))).put("online", users.get(uuid).optString("online"));
    }

    private JSONObject greetingSet(Map<String, String> params) throws JSONException {
        String uuid = params.get("uuid");
        String sound = params.getOrDefault("sound", "");
        String desc = params.getOrDefault("desc", "");
        String intro = params.getOrDefault("intro", "");
        if (!users.containsKey(uuid)) {
            return refused("用户不存在");
        }
        if (desc.equals("1")) {
            if (sound.trim().isEmpty()) {
                return refused("招呼内容不能为空");
            }
            intro = "";
        } else if (desc.equals("3")) {
            if (!users.get(uuid).optString("vip").equals("1")) {
                return new JSONObject().put("rstcode", "2").put("rsttext", "开通VIP会员后才能使用语音招呼");
            }
            intro = fileName(intro);
            if (!uploads.containsKey(intro)) {
                return refused("语音文件不存在，请重新录制");
            }
        } else {
            return refused("招呼类型有误");
        }
        data.getJSONObject("greetings").put(uuid, new JSONObject().put("sound", sound).put("desc", desc).put("intro", intro));
        return ok();
    }

    private JSONObject privilegeList(Map<String, String> params) throws JSONException {
        String uuid = params.get("uuid");
        if (!users.containsKey(uuid)) {
            return refused("用户不存在");
        }
        JSONArray list = new JSONArray();
        JSONArray all = data.getJSONArray("privileges");
        for (int i = 0; users.get(uuid).optString("vip").equals("1") && i < all.length(); i++) {
            JSONObject privilege = all.getJSONObject(i);
            list.put(new JSONObject().put("imageUrl", fileUrl(privilege.optString("image")))
                    .put("title", privilege.optString("title")).put("description", privilege.optString("description")));
        }
        return ok().put("list", list);
    }

    private final Set<String> avatarRewarded = new HashSet<String>();
    private final AtomicInteger greetCount = new AtomicInteger();

    private JSONObject userAvatar(Map<String, String> params) throws JSONException {
        String uuid = params.get("uuid");
        if (!users.containsKey(uuid)) {
            return refused("用户不存在");
        }
        String name = fileName(params.getOrDefault("faceurl", ""));
        if (!uploads.containsKey(name)) {
            return refused("头像图片不存在，请重新上传");
        }
        users.get(uuid).put("faceurl", name);
        String coin = "";
        if (avatarRewarded.add(uuid)) {
            coin = "20";
            credit(uuid, "上传头像奖励", 20);
        }
        return ok().put("coin", coin);
    }

    private JSONObject accountGet(Map<String, String> params) throws JSONException {
        String uuid = params.get("uuid");
        if (!users.containsKey(uuid)) {
            return refused("用户不存在");
        }
        JSONObject account = account(uuid);
        JSONArray records = account.optJSONArray("records");
        JSONArray list = new JSONArray();
        for (int i = records == null ? -1 : records.length() - 1; i >= 0; i--) {
            list.put(records.getJSONObject(i));
        }
        StringBuilder banner = new StringBuilder();
        JSONArray banners = data.getJSONArray("banners");
        for (int i = 0; i < banners.length(); i++) {
            banner.append(i == 0 ? "" : ",").append(fileUrl(banners.getJSONObject(i).getString("image")));
        }
        JSONArray options = new JSONArray();
        JSONArray offers = data.getJSONArray("vipoptions");
        for (int i = 0; i < offers.length(); i++) {
            JSONObject option = new JSONObject(offers.getJSONObject(i).toString());
            options.put(option.put("icon", fileUrl(option.optString("icon"))));
        }
        return ok().put("balance", account.optString("balance", "0")).put("list", list)
                .put("banner", banner.toString()).put("options", options);
    }

    private JSONObject userNearby(Map<String, String> params) throws JSONException {
        JSONObject me = users.get(params.get("uuid"));
        if (me == null) {
            return refusedFlag(101, "用户不存在");
        }
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject user : users.values()) {
            if (!user.optString("sex").equals(me.optString("sex"))) {
                found.add(user);
            }
        }
        found.sort((a, b) -> nearness(me, b) - nearness(me, a));
        JSONArray list = new JSONArray();
        for (int i = 0; i < found.size() && i < Integer.parseInt(params.get("count")); i++) {
            list.put(new JSONObject().put("id", found.get(i).getString("uuid"))
                    .put("nickname", found.get(i).optString("nickname"))
                    .put("faceurl", fileUrl(found.get(i).optString("faceurl"))));
        }
        if (list.length() == 0) {
            return refusedFlag(102, "暂时没有可推荐的用户");
        }
        return ok().put("flag", 1).put("list", list);
    }

    private JSONObject userGreet(Map<String, String> params) throws JSONException {
        String uuid = params.get("uuid");
        if (!users.containsKey(uuid)) {
            return refusedFlag(101, "用户不存在");
        }
        String[] ids = params.getOrDefault("ids", "").split(",");
        for (String id : ids) {
            if (!users.containsKey(id) || id.equals(uuid)) {
                return refusedFlag(103, "打招呼的用户不存在");
            }
        }
        String text = greetingText(uuid);
        for (String id : ids) {
            conversationOf(uuid, id, "6").getJSONArray("messages").put(new JSONObject()
                    .put("id", "hi" + greetCount.incrementAndGet()).put("from", uuid).put("to", id)
                    .put("msgtype", "1").put("content", text).put("time", stamp()));
        }
        return ok().put("flag", 1);
    }

    private final Set<String> profileRewarded = new HashSet<String>();

    private JSONObject profileSave(Map<String, String> params) throws JSONException {
        JSONObject me = users.get(params.get("uuid"));
        if (me == null) {
            return refused("用户不存在");
        }
        String nickname = params.getOrDefault("nickname", "").trim();
        if (nickname.isEmpty()) {
            return refused("昵称不能为空");
        }
        for (JSONObject user : users.values()) {
            if (user != me && nickname.equals(user.optString("nickname"))) {
                return refused("昵称已被使用");
            }
        }
        String[] place = placeNames(params.get("provinceid"), params.get("cityid"));
        if (place == null) {
            return refused("省份或城市不存在");
        }
        String birthday = params.getOrDefault("birthday", "");
        if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}")) {
            return refused("出生日期格式有误");
        }
        java.time.LocalDate born = java.time.LocalDate.of(Integer.parseInt(birthday.substring(0, 4)),
                Integer.parseInt(birthday.substring(5, 7)), Math.min(28, Integer.parseInt(birthday.substring(8))));
        me.put("nickname", nickname).put("province", place[0]).put("provinceid", params.get("provinceid"))
                .put("city", place[1]).put("cityid", params.get("cityid")).put("birthday", birthday)
                .put("age", "" + java.time.Period.between(born, java.time.LocalDate.now()).getYears());
        for (String key : new String[] {"sex", "height", "income", "house", "degree", "marry", "work", "trait",
                "phone", "wechat", "qq", "momo", "email", "visible"}) {
            me.put(key, params.getOrDefault(key, ""));
        }
        String coin = "";
        if (profileRewarded.add(me.getString("uuid"))) {
            credit(me.getString("uuid"), "完善资料奖励", 20);
            coin = "20";
        }
        return ok().put("rsttext", "保存成功").put("coin", coin);
    }

    /** Province and city names of the ids in the app's src/main/assets/province.json; null if not there. */
    private static String[] placeNames(String provinceId, String cityId) throws JSONException {
        JSONArray provinces;
        try {
            provinces = new JSONArray(new String(Files.readAllBytes(Paths.get("src/main/assets/province.json")),
                    StandardCharsets.UTF_8));
        } catch (IOException e) {
            return null;
        }
        for (int i = 0; i < provinces.length(); i++) {
            JSONObject province = provinces.getJSONObject(i);
            JSONArray cities = province.getJSONArray("cities");
            for (int j = 0; province.getString("id").equals(provinceId) && j < cities.length(); j++) {
                if (cities.getJSONObject(j).getString("id").equals(cityId)) {
                    return new String[] {province.getString("name"), cities.getJSONObject(j).getString("name")};
                }
            }
        }
        return null;
    }

    private JSONObject userCandidates(Map<String, String> params) throws JSONException {
        JSONObject me = users.get(params.get("uuid"));
        if (me == null) {
            return refused("用户不存在");
        }
        List<JSONObject> found = new ArrayList<JSONObject>();
        for (JSONObject user : users.values()) {
            if (user != me) {
                found.add(user);
            }
        }
        found.sort((a, b) -> (a.optString("sex").equals(me.optString("sex")) ? 1 : 0)
                - (b.optString("sex").equals(me.optString("sex")) ? 1 : 0));
        JSONArray list = new JSONArray();
        for (int i = 0; i < found.size() && i < 8; i++) {
            JSONObject user = found.get(i);
            list.put(new JSONObject().put("uid", user.getString("uuid")).put("nickname", user.optString("nickname"))
                    .put("faceurl", fileUrl(user.optString("faceurl"))).put("age", user.optString("age"))
                    .put("height", user.optString("height")));
        }
        return ok().put("desc", "为你推荐了" + list.length() + "位新朋友，一起打个招呼吧").put("list", list);
    }

    /** 2 for the same city, 1 for the same province, else 0. */
    private static int nearness(JSONObject me, JSONObject user) {
        if (!me.optString("provinceid").equals(user.optString("provinceid"))) {
            return 0;
        }
        return me.optString("cityid").equals(user.optString("cityid")) ? 2 : 1;
    }

    private JSONObject refusedFlag(int code, String text) throws JSONException {
        return refused(text).put("flag", 2).put("error_code", code);
    }

    private JSONObject account(String uuid) throws JSONException {
        JSONObject accounts = data.getJSONObject("accounts");
        if (!accounts.has(uuid)) {
            accounts.put(uuid, new JSONObject().put("balance", "0").put("vipuntil", ""));
        }
        return accounts.getJSONObject(uuid);
    }

    /** Adds amount coins to uuid's balance and a record of it. */
    private void credit(String uuid, String title, int amount) throws JSONException {
        JSONObject account = account(uuid);
        account.put("balance", "" + (Integer.parseInt(account.optString("balance", "0")) + amount));
        if (!account.has("records")) {
            account.put("records", new JSONArray());
        }
        account.getJSONArray("records").put(new JSONObject().put("title", title)
                .put("amount", (amount < 0 ? "" : "+") + amount)
                .put("time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date())));
    }

    private JSONObject loveChatLoad(Map<String, String> params) throws JSONException {
        String uuid = params.get("uuid");
        String tuid = params.get("tuid");
        if (!users.containsKey(uuid) || !users.containsKey(tuid)) {
            return refused("用户不存在");
        }
        String since = params.getOrDefault("reqtime", "");
        JSONArray array = new JSONArray();
        JSONObject conversation = conversationOf(uuid, tuid, null);
        JSONArray messages = conversation == null ? new JSONArray() : conversation.getJSONArray("messages");
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.getJSONObject(i);
            if (tuid.equals(message.getString("from")) && message.getString("time").compareTo(since) > 0) {
                JSONObject sender = users.get(tuid);
                array.put(new JSONObject().put("userId", uuid).put("friendId", tuid)
                        .put("nickname", sender.optString("nickname")).put("content", message.getString("content"))
                        .put("time", message.getString("time")).put("headUrl", fileUrl(sender.optString("faceurl")))
                        .put("type", "2").put("messageId", message.getString("id")));
            }
        }
        return ok().put("array", array).put("reqtime", stamp());
    }

    private JSONObject loveChatSend(Map<String, String> params) throws JSONException {
        String uuid = params.get("uuid");
        String tuid = params.get("tuid");
        if (!users.containsKey(uuid) || !users.containsKey(tuid)) {
            return refused("用户不存在");
        }
        conversationOf(uuid, tuid, "6").getJSONArray("messages").put(new JSONObject()
                .put("id", params.getOrDefault("msgid", "")).put("from", uuid).put("to", tuid).put("msgtype", "1")
                .put("content", params.getOrDefault("content", "")).put("time", stamp()));
        return ok();
    }

    private JSONObject loveChatSync(Map<String, String> params) throws JSONException {
        String uuid = params.get("uuid");
        String tuid = params.get("tuid");
        if (!users.containsKey(uuid) || !users.containsKey(tuid)) {
            return refused("用户不存在");
        }
        JSONObject conversation = conversationOf(uuid, tuid, null);
        JSONArray messages = conversation == null ? new JSONArray() : conversation.getJSONArray("messages");
        int count = 0;
        for (int i = 0; i < messages.length(); i++) {
            if (tuid.equals(messages.getJSONObject(i).getString("from"))) {
                count++;
            }
        }
        return ok().put("count", String.valueOf(count));
    }

    private JSONObject noticeLoad(Map<String, String> params) throws JSONException {
        String uuid = params.get("uuid");
        String tuid = params.get("tuid");
        if (!users.containsKey(uuid) || !("0".equals(tuid) || users.containsKey(tuid))) {
            return refused("用户不存在");
        }
        String since = params.getOrDefault("reqtime", "");
        List<JSONObject> notices = noticesOf(uuid);
        notices.sort((a, b) -> a.optString("time").compareTo(b.optString("time")));
        JSONArray array = new JSONArray();
        for (JSONObject notice : notices) {
            if (("0".equals(tuid) || tuid.equals(notice.optString("uid"))) && notice.optString("time").compareTo(since) > 0) {
                array.put(new JSONObject().put("userId", uuid).put("friendId", tuid)
                        .put("nickname", notice.optString("title")).put("content", notice.optString("content"))
                        .put("time", notice.optString("time")).put("type", "2").put("messageId", notice.optString("id")));
            }
        }
        return ok().put("array", array).put("reqtime", stamp());
    }

    private JSONObject noticeList(Map<String, String> params) throws JSONException {
        String uuid = params.get("uuid");
        if (!users.containsKey(uuid)) {
            return refused("用户不存在");
        }
        List<JSONObject> notices = noticesOf(uuid);
        notices.sort((a, b) -> b.optString("time").compareTo(a.optString("time")));
        return ok().put("array", new JSONArray(notices));
    }

    private long lastStamp;

    /** Now as "yyyy-MM-dd HH:mm:ss.SSS", later than every stamp before, so reqtime splits old from new. */
    private String stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new java.util.Date(lastStamp));
    }

    private JSONObject messageList(Map<String, String> params) throws JSONException {
        String uuid = params.get("uuid");
        String tuid = params.get("tuid");
        if (!users.containsKey(uuid) || !users.containsKey(tuid)) {
            return refused("用户不存在");
        }
        JSONArray rows = new JSONArray();
        JSONObject conversation = conversationOf(uuid, tuid, null);
        JSONArray messages = conversation == null ? new JSONArray() : conversation.getJSONArray("messages");
        for (int i = 0; i < messages.length(); i++) {
            JSONObject message = messages.getJSONObject(i);
            if (tuid.equals(message.getString("from")) && !message.optBoolean("fetched")) {
                message.put("fetched", true);
                rows.put(new JSONObject().put("messageId", message.getString("id"))
                        .put("content", message.optString("content")).put("contentType", message.optString("msgtype"))
                        .put("mediaUrl", fileUrl(message.optString("media"))).put("time", message.optString("time"))
                        .put("nickname", users.get(tuid).optString("nickname"))
                        .put("headUrl", fileUrl(users.get(tuid).optString("faceurl")))
                        .put("type", message.optString("rowtype")).put("linkType", message.optString("linktype"))
                        .put("descText", message.optString("desc")));
            }
        }
        return ok().put("array", rows);
    }

    private JSONObject messageSend(Map<String, String> params) throws JSONException {
        String uuid = params.get("uuid");
        String tuid = params.get("tuid");
        if (!users.containsKey(uuid) || !users.containsKey(tuid)) {
            return refused("用户不存在");
        }
        String type = params.getOrDefault("contenttype", "1");
        String media = fileName(params.getOrDefault("mediaurl", ""));
        if (type.equals("1") ? params.getOrDefault("content", "").trim().isEmpty()
                : !hasFile(media)) {
            return refused("发送内容不能为空");
        }
        if (idsOf("blacks", tuid).contains(uuid)) {
            return refused("对方已将你加入黑名单").put("rstcode", "4");
        }
        JSONArray messages = conversationOf(uuid, tuid, "1").getJSONArray("messages");
        for (int i = 0; i < messages.length(); i++) {
            if (params.getOrDefault("msgid", "").equals(messages.getJSONObject(i).getString("id"))) {
                return ok();
            }
        }
        messages.put(new JSONObject().put("id", params.getOrDefault("msgid", "")).put("from", uuid).put("to", tuid)
                .put("msgtype", type).put("content", params.getOrDefault("content", "")).put("media", media)
                .put("time", stamp()));
        return ok();
    }

    private JSONObject chatGreet(Map<String, String> params) throws JSONException {
        String uuid = params.get("uuid");
        String tuid = params.get("tuid");
        if (!users.containsKey(uuid) || !users.containsKey(tuid) || uuid.equals(tuid)) {
            return refused("用户不存在");
        }
        JSONArray photos = data.getJSONObject("photos").optJSONArray(uuid);
        if (photos == null || photos.length() == 0) {
            return ok().put("bean", new JSONObject().put("type", "2").put("tip", "上传照片后才能打招呼"));
        }
        JSONArray messages = conversationOf(uuid, tuid, "1").getJSONArray("messages");
        for (int i = 0; i < messages.length(); i++) {
            if (messages.getJSONObject(i).optBoolean("greet") && uuid.equals(messages.getJSONObject(i).getString("from"))) {
                return refused("你已经和Ta打过招呼了");
            }
        }
        String text = greetingText(uuid);
        messages.put(new JSONObject().put("id", "hi" + greetCount.incrementAndGet()).put("from", uuid).put("to", tuid)
                .put("msgtype", "1").put("content", text).put("time", stamp()).put("greet", true));
        return ok().put("bean", new JSONObject().put("type", "1").put("tip", "").put("content", text));
    }

    private JSONObject giftSend(Map<String, String> params) throws JSONException {
        String uuid = params.get("uuid");
        String tuid = params.get("tuid");
        if (!users.containsKey(uuid) || !users.containsKey(tuid)) {
            return refused("用户不存在");
        }
        JSONObject gift = null;
        for (JSONObject record : giftsTo(uuid)) {
            if (record.getString("gift").equals(params.get("gid"))) {
                gift = gift(params.get("gid"));
            }
        }
        if (gift == null) {
            return refused("你没有这份礼物");
        }
        String time = stamp();
        JSONArray records = data.getJSONArray("giftrecords");
        records.put(new JSONObject().put("id", "gr" + (records.length() + 1)).put("from", uuid).put("to", tuid)
                .put("gift", gift.getString("id")).put("count", "1").put("time", time));
        conversationOf(uuid, tuid, "1").getJSONArray("messages").put(new JSONObject().put("id", "g" + records.length())
                .put("from", uuid).put("to", tuid).put("msgtype", "1")
                .put("content", "[gift{" + gift.optString("name") + "}]").put("time", time));
        return ok();
    }

    private JSONObject photoList(Map<String, String> params) throws JSONException {
        if (!users.containsKey(params.get("uuid"))) {
            return refused("用户不存在");
        }
        JSONArray urls = new JSONArray();
        JSONArray photos = data.getJSONObject("photos").optJSONArray(params.get("uuid"));
        for (int i = 0; photos != null && i < photos.length(); i++) {
            urls.put(fileUrl(photos.getJSONObject(i).getString("url")));
        }
        return ok().put("list", urls);
    }

    private final Map<String, Set<String>> savedPics = new HashMap<String, Set<String>>();

    private JSONObject picSave(Map<String, String> params) throws JSONException {
        String uuid = params.get("uuid");
        if (!users.containsKey(uuid)) {
            return refused("用户不存在");
        }
        String url = params.getOrDefault("url", "");
        String name = fileName(url);
        if (!hasFile(name)) {
            return refused("图片不存在");
        }
        boolean added = savedPics.computeIfAbsent(uuid, key -> new HashSet<String>()).add(url);
        return ok().put("result", added ? "1" : "2");
    }

    /** The conversation of uuid and tuid; when there is none, a new one of type newType, or null if that is null. */
    private JSONObject conversationOf(String uuid, String tuid, String newType) throws JSONException {
        for (JSONObject one : conversationsOf(uuid)) {
            if (tuid.equals(otherUser(one, uuid))) {
                return one;
            }
        }
        if (newType == null) {
            return null;
        }
        JSONArray all = data.getJSONArray("conversations");
        JSONObject conversation = new JSONObject().put("id", "c" + (all.length() + 1)).put("type", newType)
                .put("users", new JSONArray().put(uuid).put(tuid)).put("messages", new JSONArray());
        all.put(conversation);
        return conversation;
    }

    /** uuid's text greeting, else a default text. */
    private String greetingText(String uuid) throws JSONException {
        JSONObject greeting = data.getJSONObject("greetings").optJSONObject(uuid);
        return greeting == null || greeting.optString("sound").isEmpty() ? "你好，很高兴认识你"
                : greeting.optString("sound");
    }

    // ---- data helpers ----

    private JSONObject ok() throws JSONException {
        return new JSONObject().put("rstcode", "1").put("rsttext", "");
    }

    private JSONObject refused(String text) throws JSONException {
        return new JSONObject().put("rstcode", "0").put("rsttext", text);
    }

    private String fileUrl(String name) {
        return name.isEmpty() ? "" : "http://127.0.0.1:" + httpPort() + "/files/" + name;
    }

    /** The name of the file at url, a URL that fileUrl made; "" for any other URL. */
    private String fileName(String url) {
        String name = url.substring(url.lastIndexOf('/') + 1);
        return url.equals(fileUrl(name)) ? name : "";
    }

    /** Whether name is an uploaded or seeded file. */
    private boolean hasFile(String name) {
        return !name.isEmpty() && (uploads.containsKey(name) || new File(FILES, name).isFile());
    }

    /** A copy of the user with faceurl turned into a URL. */
    private JSONObject userBean(JSONObject user) throws JSONException {
        JSONObject bean = new JSONObject(user.toString());
        bean.put("faceurl", fileUrl(user.optString("faceurl")));
        return bean;
    }

    private JSONObject row(JSONObject user, String type) throws JSONException {
        return new JSONObject().put("uid", user.getString("uuid")).put("name", user.optString("nickname"))
                .put("avatar", fileUrl(user.optString("faceurl"))).put("online", user.optString("online"))
                .put("province", user.optString("province")).put("marriage", user.optString("marry"))
                .put("city", user.optString("city")).put("area", user.optString("area"))
                .put("age", user.optString("age")).put("height", user.optString("height"))
                .put("status", user.optString("status")).put("type", type).put("vip", user.optString("vip"));
    }

    private List<JSONObject> conversationsOf(String uuid) throws JSONException {
        List<JSONObject> found = new ArrayList<JSONObject>();
        JSONArray all = data.getJSONArray("conversations");
        for (int i = 0; i < all.length(); i++) {
            JSONArray members = all.getJSONObject(i).getJSONArray("users");
            if (uuid.equals(members.getString(0)) || uuid.equals(members.getString(1))) {
                found.add(all.getJSONObject(i));
            }
        }
        return found;
    }

    /** The user ids that uuid's entry of the seed's list ("follows" or "blacks") holds. */
    private List<String> idsOf(String list, String uuid) throws JSONException {
        List<String> ids = new ArrayList<String>();
        JSONArray array = data.getJSONObject(list).optJSONArray(uuid);
        for (int i = 0; array != null && i < array.length(); i++) {
            ids.add(array.getString(i));
        }
        return ids;
    }

    private String otherUser(JSONObject conversation, String uuid) throws JSONException {
        JSONArray members = conversation.getJSONArray("users");
        return uuid.equals(members.getString(0)) ? members.getString(1) : members.getString(0);
    }

    private String lastTime(JSONObject conversation) {
        JSONArray messages = conversation.optJSONArray("messages");
        if (messages == null || messages.length() == 0) {
            return "";
        }
        return messages.optJSONObject(messages.length() - 1).optString("time");
    }

    private List<JSONObject> noticesOf(String uuid) throws JSONException {
        List<JSONObject> found = new ArrayList<JSONObject>();
        JSONArray all = data.getJSONArray("notices");
        for (int i = 0; i < all.length(); i++) {
            if (uuid.equals(all.getJSONObject(i).getString("uuid"))) {
                found.add(all.getJSONObject(i));
            }
        }
        return found;
    }

    // ---- HTTP ----

    private void serveHttp(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            if (path.startsWith("files/")) {
                byte[] file = file(path.substring("files/".length()));
                send(exchange, file == null ? 404 : 200, "application/octet-stream", file);
                return;
            }
            Handler handler = endpoints.get(path);
            if (handler == null) {
                send(exchange, 404, "text/plain", null);
                return;
            }
            Map<String, String> params = parseForm(exchange.getRequestURI().getRawQuery());
            params.putAll(parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            JSONObject answer;
            synchronized (this) {
                answer = handler.handle(params);
            }
            send(exchange, 200, "application/json; charset=UTF-8", answer.toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException | RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", null);
        } finally {
            exchange.close();
        }
    }

    /** An uploaded file, else a seeded one from stubs/server/files; null if there is none. */
    private byte[] file(String name) throws IOException {
        if (uploads.containsKey(name)) {
            return uploads.get(name);
        }
        File file = new File(FILES, name);
        if (name.isEmpty() || name.contains("/") || name.contains("..") || !file.isFile()) {
            return null;
        }
        return Files.readAllBytes(file.toPath());
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body == null ? -1 : body.length);
        if (body != null) {
            OutputStream out = exchange.getResponseBody();
            out.write(body);
            out.close();
        }
    }

    private static Map<String, String> parseForm(String form) {
        Map<String, String> params = new HashMap<String, String>();
        if (form == null || form.isEmpty()) {
            return params;
        }
        for (String pair : form.split("&")) {
            int equals = pair.indexOf('=');
            String name = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            params.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return params;
    }

    // ---- socket upload ----

    private void acceptUploads() {
        while (!uploadSocket.isClosed()) {
            try {
                Socket socket = uploadSocket.accept();
                pool.execute(() -> serveUpload(socket));
            } catch (IOException e) {
                // closed by stop()
            }
        }
    }

    private void serveUpload(Socket socket) {
        try (Socket connection = socket) {
            CodedInputStream in = CodedInputStream.newInstance(connection.getInputStream());
            CodedInputStream request = CodedInputStream.newInstance(in.readRawBytes(in.readRawVarint32()));
            String action = "";
            String fileName = "";
            byte[] content = new byte[0];
            for (int tag = request.readTag(); tag != 0; tag = request.readTag()) {
                if (WireFormat.getTagFieldNumber(tag) == 1) {
                    action = request.readString();
                } else if (WireFormat.getTagFieldNumber(tag) == 4) {
                    CodedInputStream file = request.readBytes().newCodedInput();
                    for (int fileTag = file.readTag(); fileTag != 0; fileTag = file.readTag()) {
                        if (WireFormat.getTagFieldNumber(fileTag) == 3) {
                            fileName = file.readString();
                        } else if (WireFormat.getTagFieldNumber(fileTag) == 4) {
                            content = file.readByteArray();
                        } else {
                            file.skipField(fileTag);
                        }
                    }
                } else {
                    request.skipField(tag);
                }
            }
            String result = "";
            if (action.equals("message-add")) {
                int dot = fileName.lastIndexOf('.');
                String name = "upload" + uploadCount.incrementAndGet() + "_" + System.currentTimeMillis()
                        + (dot < 0 ? "" : fileName.substring(dot));
                uploads.put(name, content);
                result = fileUrl(name);
            }
            CodedOutputStream out = CodedOutputStream.newInstance(connection.getOutputStream());
            out.writeUInt32NoTag(CodedOutputStream.computeStringSize(1, result));
            out.writeString(1, result);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
