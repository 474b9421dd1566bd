package core.app.utils;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Plain HTTP GET. When the system property "app.server" is set (e.g. http://127.0.0.1:8080),
 * the scheme and host of every requested URL are replaced by it.
 */
public final class WebRequest {
    public static final String SERVER_PROPERTY = "app.server";

    private WebRequest() {
    }

    /** The body of a GET on url, or null on any failure. */
    public static String getResponse(String url) {
        HttpURLConnection connection = null;
        try {
            URL target = new URL(url);
            String server = System.getProperty(SERVER_PROPERTY);
            if (server != null && !server.isEmpty()) {
                target = new URL(server + target.getFile());
            }
            connection = (HttpURLConnection) target.openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) return null;
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) out.write(buffer, 0, n);
                return out.toString("UTF-8");
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
