// Stand-in for OkGo (com.lzy.okgo), which no registry serves: only the members this app calls,
// written from its callers; the HTTP work is handed on to okhttp. It keeps no response cache.
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * A POST of the common params and headers with the request's own: a form body, or multipart when
 * files are added. It runs on okhttp's threads, retries an I/O failure up to OkGo's retry count and
 * calls the callback on the main thread.
 */
public class PostRequest<T> {
    private final String url;
    private final HttpParams params = new HttpParams();
    private Object tag;

    public PostRequest(String url) {
        this.url = url;
    }

    public PostRequest<T> tag(Object tag) {
        this.tag = tag;
        return this;
    }

    public PostRequest<T> params(HttpParams params) {
        this.params.put(params);
        return this;
    }

    public PostRequest<T> addFileParams(String key, List<File> files) {
        params.fileParamsMap.put(key, files);
        return this;
    }

    public void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        okGo.getOkHttpClient().newCall(buildRequest(okGo)).enqueue(new Callback() {
            private int retries = 0;

            @Override
            public void onFailure(Call call, IOException e) {
                if (retries++ < okGo.getRetryCount()) {
                    call.clone().enqueue(this);
                } else {
                    deliver(okGo, callback, null, e);
                }
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    deliver(okGo, callback, callback.convertResponse(response), null);
                } catch (Throwable e) {
                    deliver(okGo, callback, null, e);
                } finally {
                    response.close();
                }
            }
        });
    }

    private Request buildRequest(OkGo okGo) {
        HttpParams all = new HttpParams();
        all.put(okGo.getCommonParams());
        all.put(params);
        RequestBody body;
        if (all.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> entry : all.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    form.add(entry.getKey(), value);
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> entry : all.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) {
                    multipart.addFormDataPart(entry.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> entry : all.fileParamsMap.entrySet()) {
                for (File file : entry.getValue()) {
                    // In this stub every file part is sent as application/octet-stream. OkGo
                    // itself guesses each file's media type from its name.
                    multipart.addFormDataPart(entry.getKey(), file.getName(),
                            RequestBody.create(MediaType.parse("application/octet-stream"), file));
                }
            }
            body = multipart.build();
        }
        Request.Builder builder = new Request.Builder().url(url).post(body).tag(tag);
        for (Map.Entry<String, String> header : okGo.getCommonHeaders().headersMap.entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder.build();
    }

    private void deliver(OkGo okGo, final AbsCallback<T> callback, final T body, final Throwable error) {
        okGo.getDelivery().post(new Runnable() {
            @Override
            public void run() {
                if (error == null) {
                    callback.onSuccess(new Response<>(body, null));
                } else {
                    callback.onError(new Response<T>(null, error));
                }
            }
        });
    }
}
