// Stand-in for ShareSDK (cn.sharesdk), which no registry serves and whose share service is not
// rebuilt here: the WechatMoments share target.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
