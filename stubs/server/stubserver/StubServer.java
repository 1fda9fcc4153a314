package stubserver;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.WireFormat;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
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
 *                                              Row keys: uid, name, avatar, online, city, area,
 *                                              age, height, status, type, vip
 *   user/get         uuid, tuid                bean: the user object of tuid, faceurl as a URL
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
        endpoints.put("user/get", this::userGet);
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
        JSONArray follows = data.getJSONObject("follows").optJSONArray(uuid);
        for (int i = 0; follows != null && i < follows.length(); i++) {
            String followed = follows.getString(i);
            if (!listed.contains(followed) && users.containsKey(followed)) {
                rows.put(row(users.get(followed), "1"));
            }
        }
        return ok().put("array", rows);
    }

    private JSONObject userGet(Map<String, String> params) throws JSONException {
        if (!users.containsKey(params.get("uuid")) || !users.containsKey(params.get("tuid"))) {
            return refused("用户不存在");
        }
        return ok().put("bean", userBean(users.get(params.get("tuid"))));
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

    /** A copy of the user with faceurl turned into a URL. */
    private JSONObject userBean(JSONObject user) throws JSONException {
        JSONObject bean = new JSONObject(user.toString());
        bean.put("faceurl", fileUrl(user.optString("faceurl")));
        return bean;
    }

    private JSONObject row(JSONObject user, String type) throws JSONException {
        return new JSONObject().put("uid", user.getString("uuid")).put("name", user.optString("nickname"))
                .put("avatar", fileUrl(user.optString("faceurl"))).put("online", user.optString("online"))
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
            params.putAll(parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8)));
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

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int count; (count = in.read(buffer)) != -1; ) {
            out.write(buffer, 0, count);
        }
        return out.toByteArray();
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
