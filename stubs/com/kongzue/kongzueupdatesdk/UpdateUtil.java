// Stand-in for KongzueUpdateSDK (com.kongzue.kongzueupdatesdk), which no registry serves: only the
// members this app calls, written from its callers; the download is handed on to okhttp.
package com.kongzue.kongzueupdatesdk;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the APK into the app's files (with a progress dialog while isShowProgressDialog) and
 * opens the system installer on it, through the FileProvider "packageName.fileProvider" from
 * Android 7 on.
 */
public class UpdateUtil {
    public static boolean isShowProgressDialog = false;

    private final Context context;
    private final String packageName;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public UpdateUtil(Context context, String packageName) {
        this.context = context;
        this.packageName = packageName;
    }

    public void doUpdate(final UpdateInfo updateInfo) {
        final ProgressDialog dialog = isShowProgressDialog && context instanceof Activity ? new ProgressDialog(context) : null;
        if (dialog != null) {
            dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            dialog.setMessage("正在下载");
            dialog.setCancelable(false);
            dialog.show();
        }
        final File apk = new File(context.getFilesDir(), "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                Request request = new Request.Builder().url(updateInfo.getDownloadUrl()).build();
                try (Response response = new OkHttpClient().newCall(request).execute()) {
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    long total = response.body().contentLength();
                    try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            if (dialog != null && total > 0) {
                                dialog.setProgress((int) (done * 100 / total));
                            }
                        }
                    }
                    finish(dialog, apk);
                } catch (IOException e) {
                    finish(dialog, null);
                }
            }
        }).start();
    }

    private void finish(final ProgressDialog dialog, final File apk) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (dialog != null) {
                    dialog.dismiss();
                }
                if (apk == null) {
                    Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
                } else {
                    install(apk);
                }
            }
        });
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, packageName + ".fileProvider", apk);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(apk);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
