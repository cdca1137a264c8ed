// Stand-in for ShareSDK (cn.sharesdk), which no registry serves and whose share service is not
// rebuilt here: the QZone share target.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    @Override
    public String getName() {
        return NAME;
    }
}
