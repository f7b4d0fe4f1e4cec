// Stand-in for KongzueUpdateSDK (com.kongzue.kongzueupdatesdk), which no registry serves: only the
// members this app calls, written from its callers; the download is handed on to okhttp.
package com.kongzue.kongzueupdatesdk;

/**
 * What to update to: the APK's download address.
 */
public class UpdateInfo {
    private String downloadUrl;

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public UpdateInfo setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }
}
