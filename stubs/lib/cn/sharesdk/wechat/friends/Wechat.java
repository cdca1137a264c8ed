// Stand-in for ShareSDK (cn.sharesdk), which no registry serves and whose share service is not
// rebuilt here: the Wechat share target.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
