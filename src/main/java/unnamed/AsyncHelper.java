package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs work off the calling thread, one task after another.
 */
public final class AsyncHelper {
    public static final ExecutorService executor = Executors.newSingleThreadExecutor();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void execute(Runnable task) {
        executor.execute(task);
    }

    /** Runs the task on the main thread, after what is queued there now (a dialog being shown). */
    public static void mainThread(Runnable task) {
        MAIN.post(task);
    }

    /**
     * Sends the request in the background; its callback gets the response body on the main
     * thread, or null when the request fails or the server answers with an error.
     */
    public static void execute(final RequestParams params) {
        execute(new Runnable() {
            @Override
            public void run() {
                final String answer = send(params.url, params.data);
                if (params.callback != null) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            params.callback.back(answer);
                        }
                    });
                }
            }
        });
    }

    /**
     * GET, or POST of data when it is not null; the body of a 200 answer, else null.
     */
    private static String send(String url, String data) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (data != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(data.getBytes(StandardCharsets.UTF_8));
                }
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    body.write(buffer, 0, n);
                }
                return body.toString("UTF-8");
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
