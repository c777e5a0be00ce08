/*
 * Builds a URL-encoded form body from every key of params and POSTs it with 10-second connect and
 * read timeouts. The reply is read as UTF-8 text only when the status is 200. An exception, any
 * other status or a failed read leaves the reply null. The connection is disconnected in every
 * case, and then the callback, if one is set, is called on the same thread.
 */
package unnamed;

import android.os.Bundle;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * A form POST of params to url; the reply (or null on failure) goes to callback when one is set.
 * Run it through AsyncHelper.execute.
 */
public final class FeedbackRequest implements Runnable {
    public String url;
    public Bundle params;
    public StatusCallback callback;

    @Override
    public void run() {
        String reply = null;
        HttpURLConnection connection = null;
        try {
            StringBuilder body = new StringBuilder();
            if (params != null) {
                for (String key : params.keySet()) {
                    // Puts '&' before every pair but the first; e.g. a=1 and b="x y" give
                    // a=1&b=x+y, in the order of the Bundle's key set.
                    if (body.length() > 0) {
                        body.append('&');
                    }
                    Object value = params.get(key);
                    // A null value is sent as an empty string, giving key= in the body.
                    body.append(URLEncoder.encode(key, "UTF-8")).append('=')
                            .append(URLEncoder.encode(value == null ? "" : value.toString(), "UTF-8"));
                }
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                try (InputStream in = connection.getInputStream()) {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        bytes.write(buffer, 0, n);
                    }
                    reply = bytes.toString("UTF-8");
                }
            }
        } catch (Exception e) {
            reply = null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // The callback runs outside the try, so an exception it throws is not caught here.
        if (callback != null) {
            callback.back(reply);
        }
    }
}
