package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * The one HTTP helper of the app: every request to the backend goes through call(), and the
 * to*() helpers turn its JSON answer into the maps and beans the callbacks read. The static
 * fetch*() methods are the requests that DataFetcher's tasks make.
 */
public class RemoteDataSource {
    private static final int TIMEOUT = 15000;

    /**
     * POSTs the name/value pairs form-encoded (UTF-8, null sent as "") to ServerConfig.baseUrl() +
     * endpoint and returns the JSON object it answers, or null on any IO, HTTP or JSON failure.
     */
    public static JSONObject call(String endpoint, String... namesAndValues) {
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
                if (body.length() > 0) {
                    body.append('&');
                }
                String value = namesAndValues[i + 1] == null ? "" : namesAndValues[i + 1];
                body.append(URLEncoder.encode(namesAndValues[i], "UTF-8")).append('=')
                        .append(URLEncoder.encode(value, "UTF-8"));
            }
            byte[] bytes = body.toString().getBytes("UTF-8");
            connection = (HttpURLConnection) new URL(ServerConfig.baseUrl() + endpoint).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            connection.setFixedLengthStreamingMode(bytes.length);
            OutputStream out = connection.getOutputStream();
            out.write(bytes);
            out.close();
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return new JSONObject(new String(readAll(connection.getInputStream()), "UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Every top-level key of the answer, its value as a string. */
    public static HashMap<String, String> toStringMap(JSONObject json) {
        HashMap<String, String> map = new HashMap<String, String>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, json.optString(key));
        }
        return map;
    }

    /** Every top-level key of the answer: scalars as strings, objects and arrays left as they are. */
    public static HashMap<String, Object> toObjectMap(JSONObject json) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Object value = json.opt(key);
            if (value instanceof JSONObject || value instanceof JSONArray) {
                map.put(key, value);
            } else {
                map.put(key, json.optString(key));
            }
        }
        return map;
    }

    /**
     * A new T (public no-argument constructor) whose declared non-static String fields take the
     * values of the JSON keys of the same name. Null if json is null or T cannot be made.
     */
    public static <T> T toBean(JSONObject json, Class<T> type) {
        if (json == null) {
            return null;
        }
        try {
            T bean = type.getConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && field.getType() == String.class
                        && json.has(field.getName())) {
                    field.setAccessible(true);
                    field.set(bean, json.optString(field.getName()));
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
            return null;
        }
    }

    /** toBean for every object in the array; an absent array gives an empty list. */
    public static <T> ArrayList<T> toList(JSONArray array, Class<T> type) {
        ArrayList<T> list = new ArrayList<T>();
        if (array == null) {
            return list;
        }
        for (int i = 0; i < array.length(); i++) {
            T bean = toBean(array.optJSONObject(i), type);
            if (bean != null) {
                list.add(bean);
            }
        }
        return list;
    }

    /** The answer's fields, with its array under key turned into a list of type. */
    public static <T> HashMap<String, Object> withList(JSONObject answer, String key, Class<T> type) {
        HashMap<String, Object> result = toObjectMap(answer);
        result.put(key, toList(answer.optJSONArray(key), type));
        return result;
    }

    /** The messages tab's list: followed users and conversations, "array" of InfoItem. */
    public static HashMap<String, Object> fetchAttentionList(String clientId, String version, String uuid) {
        JSONObject answer = call("attention/list", "clientid", clientId, "version", version, "uuid", uuid);
        return answer == null ? null : withList(answer, "array", InfoItem.class);
    }

    /**
     * GETs the voice file at url into the voice cache /sdcard/.cacheyy/ (named as the chat rows
     * look it up) and returns its path, or null on failure.
     */
    public static String downloadVoice(String url) {
        byte[] body = get(url);
        if (body == null || url.lastIndexOf(".") == -1) {
            return null;
        }
        String path = "/sdcard/.cacheyy/" + CacheFileNameUtil.getFileName(url) + url.substring(url.lastIndexOf("."));
        new java.io.File("/sdcard/.cacheyy/").mkdirs();
        try (OutputStream out = new java.io.FileOutputStream(path)) {
            out.write(body);
            return path;
        } catch (IOException e) {
            return null;
        }
    }

    /** The same GET as downloadVoice. */
    public static String fetchString1(String url) {
        return downloadVoice(url);
    }

    /** GETs url and decodes it as a picture, or null on failure. */
    public static Bitmap fetchBitmap(String url) {
        byte[] body = get(url);
        if (body == null) {
            return null;
        }
        return BitmapFactory.decodeByteArray(body, 0, body.length);
    }

    // No caller in the program and no known endpoint: null, so the task reports onFailure.
    public static String fetchString4(String arg1, String arg2, String arg3, String arg4) {
        return null;
    }

    // No caller in the program and no known endpoint: null, so the task reports onFailure.
    public static HashMap<String, String> fetchStringMap3(String arg1, String arg2, String arg3) {
        return null;
    }

    // No caller in the program and no known endpoint: null, so the task reports onFailure.
    public static HashMap<String, String> fetchStringMap4(String arg1, String arg2, String arg3, String arg4) {
        return null;
    }

    // No caller in the program and no known endpoint: null, so the task reports onFailure.
    public static HashMap<String, Object> fetchObjectMap2(String arg1, String arg2) {
        return null;
    }

    // No caller in the program and no known endpoint: null, so the task reports onFailure.
    public static HashMap<String, Object> fetchObjectMap3b(String arg1, String arg2, String arg3) {
        return null;
    }

    // No caller in the program and no known endpoint: null, so the task reports onFailure.
    public static HashMap<String, Object> fetchObjectMap4(String arg1, String arg2, String arg3, String arg4) {
        return null;
    }

    // No caller in the program and no known endpoint: sends nothing (its task reports only onStart).
    public static void fetchVoid4(String arg1, String arg2, String arg3, String arg4) {
    }

    private static byte[] get(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return readAll(connection.getInputStream());
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int count;
        while ((count = in.read(buffer)) != -1) {
            out.write(buffer, 0, count);
        }
        in.close();
        return out.toByteArray();
    }
}
