/*
 * Hosts a web app in a bridged WebView and exposes native features to its pages through named
 * handlers: recording and uploading audio, picking and uploading images, paying through
 * PayActivity, reading intent data, switching to login and closing. Results that arrive later are
 * pushed back to the page with callHandler: a recording path from the recorder callback, and
 * payment and image results from onActivityResult. type and stringType carry a selectImg request
 * through to its result. On start the page is also asked for version info, which updateApp
 * compares with the installed version. The back key walks web history first, then needs two
 * presses within two seconds to exit.
 */
package com.wangjie.dada.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.github.lzyzsd.jsbridge.DefaultHandler;
import com.kongzue.kongzueupdatesdk.UpdateInfo;
import com.kongzue.kongzueupdatesdk.UpdateUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.wangjie.dada.App;
import com.wangjie.dada.R;
import com.wangjie.dada.Urls;
import com.wangjie.dada.common.Base64Utils;
import com.wangjie.dada.databinding.ActivityMainBinding;
import com.wangjie.dada.logger.Logger;
import com.wangjie.dada.model.DataInfo;
import com.wangjie.dada.model.Update;
import com.wangjie.dada.model.WxPay;
import com.wangjie.dada.runtimepermissions.PermissionsManager;
import com.wangjie.dada.runtimepermissions.PermissionsResultAction;
import com.wangjie.dada.utils.AudioRecoderUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Set by the latest selectImg call and echoed back in every imgResult. A second selectImg
     * before the result arrives overwrites it.
     */
    int type = 0;
    private String stringType ="";
    AudioRecoderUtils mAudioRecoderUtils;
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Time of the last first back press. Starting at 0 means the first press always shows the
     * toast.
     */
    private long firstTime = 0;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {

        // DefaultHandler receives messages the page sends without a handler name.
        binding.myWebView.setDefaultHandler(new DefaultHandler());
        // Both callbacks are empty, so recording and picking are offered whether or not
        // permissions are granted.
        PermissionsManager.getInstance().requestAllManifestPermissionsIfNecessary(this, new PermissionsResultAction() {
            @Override
            public void onGranted() {
            }

            @Override
            public void onDenied(String permission) {
            }
        });
        mAudioRecoderUtils = new AudioRecoderUtils();
        // 录音回调
        mAudioRecoderUtils.setOnAudioStatusUpdateListener(new AudioRecoderUtils.OnAudioStatusUpdateListener() {
            /**
             * 录音中....db为声音分贝，time为录音时长ms
             */
            @Override
            public void onUpdate(double db, long time) {
            }

            /**
             * 录音结束，filePath为保存路径
             */
            @Override
            public void onStop(String filePath) {
                // Sends {"recordUrl": path} to the page's own upLoadRecord handler, which is
                // separate from the native handler registered under the same name below.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("recordUrl",filePath);
                    Logger.i(jsonObject.toString());
                    binding.myWebView.callHandler("upLoadRecord", jsonObject.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        //  语音上传
        binding.myWebView.registerHandler("upLoadRecord", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                ArrayList<File> files = new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // optString returns "" for a missing key. An empty url or recordUrl then fails
                    // the check below.
                    String httpUrl = jsonObject.optString("url");
                    String pars = jsonObject.optString("pars");
                    String recordUrl = jsonObject.optString("recordUrl");
                    String fileKey = jsonObject.optString("fileKey");
                    // only a recording of AudioRecoderUtils goes, and only to the app's server
                    if (!httpUrl.startsWith(Urls.HTTP) || !isInside(recordUrl, new File(getFilesDir(), "record"))) {
                        // Returning without calling function leaves the page's callback
                        // unanswered.
                        return;
                    }
                    File file = new File(recordUrl);
                    files.add(file);
                    // Stored userInfo JSON supplies the sid. When it is empty, the sid held by App
                    // is used instead.
                    String json = Hawk.get("userInfo", "");
                    DataInfo dataInfo = null;
                    if(!TextUtils.isEmpty(json)){
                         dataInfo = gson.fromJson(json, DataInfo.class);
                    }
                    HttpParams params = new HttpParams();
                    // pars is sent Base64-encoded through Base64Utils.
                    params.put("pars",Base64Utils.getBase64(pars));
                    params.put("sid",dataInfo!=null?dataInfo.getData().getSid():App.getInstance().getsId());
                    // Inside the anonymous handler, this is the BridgeHandler instance, so the
                    // request is tagged with the handler rather than the activity.
                    OkGo.<String>post(httpUrl).tag(this)
                            .addFileParams(fileKey, files)
                            .params(params)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    Logger.i("语音上传啦======="+response.body());
                                    function.onCallBack(response.body());
                                    // The recording is deleted only after a successful upload.
                                    // onError is not overridden, so on failure the file stays.
                                    File file = new File(recordUrl);
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        binding.myWebView.registerHandler("startRecord", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.i("=====startRecord");
                mAudioRecoderUtils.startRecord();
            }
        });

        binding.myWebView.registerHandler("stopRecord", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.i("=====stopRecord");
                mAudioRecoderUtils.stopRecord();
            }
        });

        // Asks the page's update handler for version JSON, and updateApp handles the reply.
        binding.myWebView.callHandler("update", "", new CallBackFunction() {
            @Override
            public void onCallBack(String data) {

                updateApp(data);
            }
        });
        binding.myWebView.registerHandler("finishActivity", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                finish();
            }
        });
        binding.myWebView.registerHandler("getIntentData", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.i("getIntentData");
                // Replies with the "data" string extra, or null when the intent has none.
                function.onCallBack(getIntent().getStringExtra("data"));
            }
        });
        binding.myWebView.registerHandler("login", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Closes every tracked activity, then opens WebLoginActivity and finishes this
                // one.
                App.getInstance().removeAllActivity();
                Intent intent=new Intent(MainActivity.this,WebLoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
        binding.myWebView.registerHandler("wxPay", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.i(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    Intent intent = new Intent(MainActivity.this, PayActivity.class);
                    intent.putExtra("data", gson.fromJson(jsonObject.optJSONObject("data").toString(), WxPay.class));
                    // Request code 3 is what onActivityResult matches to forward the payment
                    // result as wxPayResult.
                    startActivityForResult(intent,3);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        binding.myWebView.registerHandler("upLoadImgs", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.i(data);
                ArrayList<File> files =new ArrayList<>();
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    String httpUrl = jsonObject.optString("url");
                    String img = jsonObject.optString("img");
                    String pars = jsonObject.optString("pars");
                    String fileKey = jsonObject.optString("fileKey");
                    // a picked image lies in shared storage, never in the app's own files; it goes only to the app's server
                    if (!httpUrl.startsWith(Urls.HTTP) || !isInside(img, Environment.getExternalStorageDirectory())) {
                        return;
                    }
                    File file=new File(img);
                    files.add(file);
                    String json = Hawk.get("userInfo", "");
                    DataInfo dataInfo = null;
                    if(!TextUtils.isEmpty(json)){
                        dataInfo = gson.fromJson(json, DataInfo.class);
                    }
                    HttpParams params = new HttpParams();
                    params.put("pars",Base64Utils.getBase64(pars));
                    params.put("sid",dataInfo!=null?dataInfo.getData().getSid():App.getInstance().getsId());
                    OkGo.<String>post(httpUrl).tag(this)
                            .addFileParams(fileKey,files)
                            .params(params)
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(Response<String> response) {
                                    Logger.i("图片上传啦======="+response.body());
                                    function.onCallBack(response.body());
                                }
                            });
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        binding.myWebView.registerHandler("selectImg", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Logger.i(data);
                try {
                    JSONObject jsonObject = new JSONObject(data);
                    // getInt throws when type is missing, which leaves the previous type in place.
                    // The gallery still opens because the picker call is outside the try.
                    type = jsonObject.getInt("type");
                    stringType = jsonObject.optString("stringType");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Single-image picking with the camera allowed and compression on. compress(true)
                // gives each result a compressed path, which onActivityResult returns to the page.
                PictureSelector.create(MainActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.SINGLE)
                        .previewImage(false)
                        .previewVideo(false)
                        .enablePreviewAudio(false)
                        .isCamera(true)
                        .isZoomAnim(true)
                        .enableCrop(false)
                        .compress(true)
                        .synOrAsy(true)
                        .glideOverride(160, 160)
                        .freeStyleCropEnabled(true)
                        .minimumCompressSize(200)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }
        });
        Logger.i("url===https://app.example/html17/app/index.html");
        // Loaded after all handlers are registered, so the page finds them when it calls in.
        binding.myWebView.loadUrl("https://app.example/html17/app/index.html");
        binding.myWebView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient());

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3 && resultCode == RESULT_OK) {
            // The payment screen's "result" string is passed unchanged to the page's wxPayResult
            // handler.
            String result = data.getStringExtra("result");
            binding.myWebView.callHandler("wxPayResult", result, new CallBackFunction() {
                @Override
                public void onCallBack(String data) {
                }
            });
        } else if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            // Single selection still comes back as a list, and each item produces its own
            // imgResult call.
            selectList = PictureSelector.obtainMultipleResult(data);
            for (LocalMedia media : selectList) {
                Log.i("图片-----》", media.getPath());
                // The Uri is only logged. The page receives the compressed path.
                Uri uri= Uri.fromFile(new File(media.getPath()));
                Logger.i("图片uri===="+uri.toString());
                JSONObject jsonObject= new JSONObject();
                try {
                    jsonObject.put("type",type);
                    jsonObject.put("stringType",stringType);
                    jsonObject.put("url",media.getCompressPath());
                    Logger.i(jsonObject.toString());
                    binding.myWebView.callHandler("imgResult", jsonObject.toString(), new CallBackFunction() {
                        @Override
                        public void onCallBack(String data) {

                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the WebView has history, back steps through pages instead of leaving the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && binding.myWebView.canGoBack()) {
            binding.myWebView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
//            两次返回间隔不超过2秒才退出应用
            if (System.currentTimeMillis() - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            } else {
                finish();
                // System.exit ends the whole process after finish, not just this activity.
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Canonical paths resolve ".." and symlinks before comparing. The appended separator stops a
     * sibling such as "recordX" from matching "record", and stops dir itself from matching. An
     * IOException counts as outside.
     */
    private static boolean isInside(String path, File dir) {
        try {
            return new File(path).getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    void updateApp(String data){
        Logger.i("update======"+data);
        // Gson returns null for an empty reply, so an empty update answer shows no dialog.
        Update update = gson.fromJson(data, Update.class);
        if (update == null) {
            return;
        }
        // Stays 0 if the lookup fails, so any positive update code then shows the prompt.
        long versionCode = 0;
        try {
            PackageInfo info = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0);
            // 当前版本的版本号
            if (Build.VERSION.SDK_INT>=28) {
                versionCode = info.getLongVersionCode();
            }else {
                versionCode = info.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (NoSuchMethodError e) {
            e.printStackTrace();
        }
        if (update.getCode()>versionCode){
            Dialog alertDialog;
            // State 2 gives a non-cancelable dialog whose only button is 更新. Any other state is
            // cancelable and adds 暂不, which just dismisses it.
            if (update.getState()==2){
               alertDialog = new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("有新版本是否更新")
                        .setCancelable(false)
                        .setNegativeButton("更新", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                UpdateInfo updateInfo = new UpdateInfo()
                                        .setDownloadUrl(update.getUrl())
                                        ;
                                UpdateUtil mUpdateUtil = new UpdateUtil(MainActivity.this,"com.zping.yh");
                                // isShowProgressDialog is a static flag, set before doUpdate so
                                // the download shows progress.
                                UpdateUtil.isShowProgressDialog = true;
                                mUpdateUtil.doUpdate(updateInfo);
                            }
                        })
                        .create();
            }else{
               alertDialog = new AlertDialog.Builder(this)
                        .setTitle("提示")
                        .setMessage("有新版本是否更新")
                        .setCancelable(true)
                        .setPositiveButton("暂不", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setNegativeButton("更新", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                UpdateInfo updateInfo = new UpdateInfo()
                                        .setDownloadUrl(update.getUrl())
                                        ;
                                UpdateUtil mUpdateUtil = new UpdateUtil(MainActivity.this,"com.zping.yh");
                                UpdateUtil.isShowProgressDialog = true;
                                mUpdateUtil.doUpdate(updateInfo);
                            }
                        })
                        .create();
            }
            alertDialog.show();
            // The window is adjusted after show(), stretched to full width with a vertical margin
            // of 0.1.
            Window dialogWindow = alertDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                lp.verticalMargin = 0.1f;
                dialogWindow.setAttributes(lp);
            }
        }
    }
}
