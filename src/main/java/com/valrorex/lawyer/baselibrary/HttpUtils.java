/*
 * Builds and sends one POST request per instance. with() creates the builder, chained calls set
 * the body type, URL, params and headers, and execute enqueues the call on a shared OkHttpClient
 * and posts the outcome to the main thread. getUrl adds the server prefix to relative URLs, and
 * getBody picks JSON, multipart or form encoding from the type and the param values. download
 * streams a GET response to a file and calls back on the network thread.
 */
package com.valrorex.lawyer.baselibrary;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.valrorex.lawyer.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 网络请求：HttpUtils.with(context).doPost().url(..).addParam(..).execute(callBack)
 * 相对路径拼接 http://server_host:10100/ ，回调在主线程
 */
public class HttpUtils {

    private static final int TYPE_POST = 0x0011;
    private static final int TYPE_JSON = 0x0022;
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    /**
     * One client is shared by all instances, so they reuse its connection pool and threads.
     */
    private static OkHttpClient mOkHttpClient = new OkHttpClient();

    private Context mContext;
    private String mUrl;
    private int mType = TYPE_POST;
    private String mJson;
    private Map<String, Object> mParams = new LinkedHashMap<>();
    private Map<String, String> mHeaders = new LinkedHashMap<>();

    private HttpUtils(Context context) {
        mContext = context;
    }

    public static HttpUtils with(Context context) {
        return new HttpUtils(context);
    }

    //表单提交
    public HttpUtils post() {
        mType = TYPE_POST;
        return this;
    }

    //表单提交（有文件时为 multipart）
    public HttpUtils doPost() {
        mType = TYPE_POST;
        return this;
    }

    //json 提交
    public HttpUtils doJsonPost() {
        mType = TYPE_JSON;
        return this;
    }

    public HttpUtils url(String url) {
        mUrl = url;
        return this;
    }

    public HttpUtils addParam(String key, Object value) {
        mParams.put(key, value);
        return this;
    }

    public HttpUtils setHeader(String key, String value) {
        mHeaders.put(key, value);
        return this;
    }

    public HttpUtils setToken(String token) {
        mHeaders.put("token", token);
        return this;
    }

    public HttpUtils setJson(String json) {
        mJson = json;
        return this;
    }

    public void execute(final EngineCallBack callBack) {
        // onPreExecute runs synchronously on the calling thread, before the URL or the body is
        // built.
        callBack.onPreExecute(mContext, mParams);
        // The handler is bound to the main looper, so both callbacks run on the UI thread whatever
        // thread OkHttp calls back on.
        final Handler handler = new Handler(Looper.getMainLooper());
        // mUrl must be set before execute, because getUrl calls startsWith on it.
        Request.Builder builder = new Request.Builder().url(getUrl(mUrl)).post(getBody());
        for (Map.Entry<String, String> entry : mHeaders.entrySet()) {
            // Headers with a null value are skipped; header() replaces any earlier value with the
            // same name.
            if (entry.getValue() != null) {
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        mOkHttpClient.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final int code = response.code();
                // The body is read into a string here, off the main thread, so the posted runnable
                // carries only the code and the text.
                final String result = response.body().string();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Only 2xx counts as success. For example, a 404 reaches onError as an
                        // IOException with the message "HTTP 404", and its body text is dropped.
                        if (code >= 200 && code < 300) {
                            callBack.onSuccess(result);
                        } else {
                            callBack.onError(new IOException("HTTP " + code));
                        }
                    }
                });
            }
        });
    }

    /**
     * 下载文件到 dirPath/fileName，回调在下载线程
     */
    public void download(String url, final String dirPath, final String fileName, final OnDownloadListener listener) {
        // Downloads use GET with the same URL prefixing as execute; none of this builder's params
        // or headers are sent.
        Request request = new Request.Builder().url(getUrl(url)).build();
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onDownloadFailed(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A non-2xx status reports failure and closes the response before any directory or
                // file is created.
                if (!response.isSuccessful()) {
                    listener.onDownloadFailed(new IOException("HTTP " + response.code()));
                    response.close();
                    return;
                }
                File dir = new File(dirPath);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                File file = new File(dir, fileName);
                ResponseBody body = response.body();
                byte[] buf = new byte[2048];
                int len;
                long sum = 0;
                // OkHttp gives -1 when the length is unknown, and in that case no progress is
                // reported.
                long total = body.contentLength();
                try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // The percentage is computed in long before the int cast. For example,
                            // 1536 of 4096 bytes gives 153600 / 4096 = 37.
                            listener.onDownloading((int) (sum * 100 / total));
                        }
                    }
                    fos.flush();
                } catch (Exception e) {
                    listener.onDownloadFailed(e);
                    return;
                }
                listener.onDownloadSuccess(file);
            }
        });
    }

    private String getUrl(String url) {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            return url;
        }
        return "http://" + mContext.getString(R.string.server_host) + ":10100/" + url;
    }

    private RequestBody getBody() {
        if (mType == TYPE_JSON) {
            // A JSON post with no setJson call sends an empty body.
            return RequestBody.create(JSON, mJson == null ? "" : mJson);
        }
        boolean hasFile = false;
        // A single File value switches the whole request to multipart; otherwise a plain form body
        // is used.
        for (Object value : mParams.values()) {
            if (value instanceof File) {
                hasFile = true;
            }
        }
        if (hasFile) {
            MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> entry : mParams.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof File) {
                    File file = (File) value;
                    builder.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse(guessMimeType(file.getName())), file));
                } else if (value != null) {
                    // Non-file values are sent as their toString text; null values are left out of
                    // both multipart and form bodies.
                    builder.addFormDataPart(entry.getKey(), value.toString());
                }
            }
            return builder.build();
        }
        FormBody.Builder builder = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : mParams.entrySet()) {
            if (entry.getValue() != null) {
                builder.add(entry.getKey(), entry.getValue().toString());
            }
        }
        return builder.build();
    }

    private String guessMimeType(String fileName) {
        // Falls back to application/octet-stream when the platform file name map has no type for
        // the extension.
        String type = URLConnection.getFileNameMap().getContentTypeFor(fileName);
        return type == null ? "application/octet-stream" : type;
    }
}
