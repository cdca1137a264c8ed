/*
 * Receives HttpUtils.download results on the network thread, with progress given as whole percent.
 */
package com.valrorex.lawyer.baselibrary;

import java.io.File;

/**
 * 文件下载回调
 */
public interface OnDownloadListener {

    void onDownloadSuccess(File file);

    //下载进度 0-100
    void onDownloading(int progress);

    void onDownloadFailed(Exception e);
}
