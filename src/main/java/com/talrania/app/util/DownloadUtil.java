/*
 * Runs HTTP GETs asynchronously with enqueue on one shared OkHttpClient. getUrl sends a request,
 * closes the response unread and reports nothing. download streams a successful body into
 * dir/fileName, creating the directory first. It reports percentages and then the saved file. It
 * reports a failure on a network error, a non-2xx status, or an I/O error while writing. Listener
 * callbacks run on OkHttp's background callback thread, not the main thread.
 */
package com.talrania.app.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/** Background HTTP GETs: a fire-and-forget report, or a file download with progress. */
public class DownloadUtil {

    public interface OnDownloadListener {
        void onDownloadSuccess(File file);

        void onDownloading(int progress);

        void onDownloadFailed(Exception e);
    }

    private static DownloadUtil instance;
    private final OkHttpClient client = new OkHttpClient();

    public static synchronized DownloadUtil get() {
        if (instance == null) {
            instance = new DownloadUtil();
        }
        return instance;
    }

    /** Requests the url and ignores the answer. */
    public void getUrl(String url) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
            }

            @Override
            public void onResponse(Call call, Response response) {
                // The response is closed to release its connection even though the body is never
                // read.
                response.close();
            }
        });
    }

    /** Saves the url's body as dir/fileName. */
    public void download(String url, String dir, String fileName, OnDownloadListener listener) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    // A non-2xx status becomes an IOException that carries the code; a 404 arrives
                    // as "HTTP 404".
                    listener.onDownloadFailed(new IOException("HTTP " + response.code()));
                    return;
                }
                File folder = new File(dir);
                // The result of mkdirs is not checked. If the folder cannot be made, opening the
                // file throws an IOException, which goes to onDownloadFailed.
                folder.mkdirs();
                File file = new File(folder, fileName);
                try (InputStream in = response.body().byteStream(); FileOutputStream out = new FileOutputStream(file)) {
                    // contentLength is -1 when the server sends no length, and then no progress is
                    // reported.
                    long total = response.body().contentLength();
                    long sum = 0;
                    byte[] buf = new byte[8192];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                        sum += len;
                        // sum is multiplied before the division so the integer result isn't 0
                        // until the end. For example, 4096 of 10000 bytes gives 40.
                        if (total > 0) listener.onDownloading((int) (sum * 100 / total));
                    }
                    // The file is reported while its stream is still open; try-with-resources
                    // closes it when this block exits.
                    listener.onDownloadSuccess(file);
                } catch (IOException e) {
                    listener.onDownloadFailed(e);
                } finally {
                    response.close();
                }
            }
        });
    }
}
