/*
 * Downloads a theme archive and unpacks it, reporting through the view model's progress value: 0
 * at the start, 0 to 99 while bytes arrive when the length is known, 100 after unpacking, and -1
 * on any I/O failure. invoke only starts a worker thread and returns at once, so the coroutine
 * finishes before the download does. The worker streams the response into a zip named after the
 * trimmed theme title, then extracts it into a folder of that same name.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine block that downloads a theme archive to Logger2.THEME_SAVE_PATH and unpacks it
 * into the theme folder Logger2.baseDir/&lt;title&gt;/; the work runs on its own thread and reports
 * through the view model's progress.
 */
public final class DownloadThemeTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ThemeDownloadViewModel viewModel;
    public final String downloadUrl;
    public final String themeId;
    public final ThemeItem themeItem;

    public DownloadThemeTask(ThemeDownloadViewModel viewModel, String downloadUrl, String themeId, ThemeItem themeItem, Continuation<?> continuation) {
        this.viewModel = viewModel;
        this.downloadUrl = downloadUrl;
        this.themeId = themeId;
        this.themeItem = themeItem;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // Reset to 0 on the caller's thread, before the worker begins posting values.
        viewModel.progress.setValue(0);
        new Thread(this::download, "theme-download-" + themeId).start();
        return Unit.INSTANCE;
    }

    private void download() {
        String name = themeItem.title.trim();
        File archive = new File(Logger2.THEME_SAVE_PATH, name + ".zip");
        HttpURLConnection connection = null;
        try {
            // The save folder is created first so that the FileOutputStream below can open the
            // archive.
            archive.getParentFile().mkdirs();
            connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            // This is -1 when the server sends no length, and then the loop posts no progress
            // until the end.
            long total = connection.getContentLengthLong();
            try (InputStream in = new BufferedInputStream(connection.getInputStream());
                 OutputStream out = new FileOutputStream(archive)) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    done += read;
                    if (total > 0) {
                        // Capped at 99 so that 100 is left for after unzipping. For example, 4096
                        // of 8192 bytes gives 4096*100/8192 = 50. The product is computed as a
                        // long, so large files do not overflow.
                        viewModel.progress.postValue((int) Math.min(99, done * 100 / total));
                    }
                }
            }
            // Runs only after both streams are closed, so the archive is complete on disk.
            unzip(archive, new File(Logger2.baseDir, name));
            viewModel.progress.postValue(100);
        } catch (IOException e) {
            e.printStackTrace();
            // -1 tells observers that the download or the unpacking failed.
            viewModel.progress.postValue(-1);
        } finally {
            if (connection != null) {
                // The connection is released on success and on failure alike.
                connection.disconnect();
            }
        }
    }

    private static void unzip(File archive, File dir) throws IOException {
        // The trailing separator makes the prefix test below match only paths inside dir, not a
        // sibling folder whose name starts with the same text.
        String root = dir.getCanonicalPath() + File.separator;
        try (ZipInputStream zip = new ZipInputStream(new java.io.FileInputStream(archive))) {
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                File file = new File(dir, entry.getName());
                // An entry whose name resolves outside dir, for example "../x", is skipped, and
                // getNextEntry then passes over its bytes.
                if (!file.getCanonicalPath().startsWith(root)) {
                    continue;
                }
                if (entry.isDirectory()) {
                    file.mkdirs();
                    continue;
                }
                // Entries can arrive without their folder entries, so each file's parent folders
                // are made here.
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(file)) {
                    int read;
                    // Here read returns -1 at the end of the current entry, not at the end of the
                    // archive.
                    while ((read = zip.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        }
    }
}
