package unnamed;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Address of the backend: host and httpPort for the HTTP API, port for the socket file upload.
 * The values come from assets/server.properties; tests overwrite the fields directly.
 */
public class ServerConfig {
    public static String host = "127.0.0.1";
    public static int port;
    public static int httpPort;

    /**
     * Reads assets/server.properties (keys host, port, http_port). A missing file or key keeps the
     * current value.
     */
    public static void load(Context context) {
        Properties properties = new Properties();
        try {
            InputStream in = context.getAssets().open("server.properties");
            try {
                properties.load(in);
            } finally {
                in.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        host = properties.getProperty("host", host).trim();
        port = Integer.parseInt(properties.getProperty("port", "" + port).trim());
        httpPort = Integer.parseInt(properties.getProperty("http_port", "" + httpPort).trim());
    }

    /** The HTTP API's base address, ending with "/". */
    public static String baseUrl() {
        return "http://" + host + ":" + httpPort + "/";
    }
}
