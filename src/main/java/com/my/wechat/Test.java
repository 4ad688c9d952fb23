/*
 * Starts a Spring context from the two API implementations and the two configuration classes,
 * looks up the API beans, and requests the push URL for live room 4 with a fixed access token.
 */
package com.my.wechat;

import com.my.wechat.api.WxMiniLiveApi;
import com.my.wechat.api.WxPbMediaApi;
import com.my.wechat.api.impl.WxMiniLiveApiImpl;
import com.my.wechat.api.impl.WxPbMediaApiImpl;
import com.my.wechat.config.WechatApiConfig;
import com.my.wechat.config.WechatApiInitBean;
import com.my.wechat.model.cond.MiniLiveUrlGetCond;

import org.springframework.context.annotation.AnnotationConfigApplicationContext;

public class Test {
    public static void main(String[] args) throws Exception {
        final String accessToken = "YOUR_ACCESS_TOKEN";
        // All four classes are registered because WechatApiInitBean supplies the WechatApiClient
        // that both implementations take in their constructors, and WechatApiConfig loads
        // wechat.properties, where we.base.url can be set.
        AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(
                WxMiniLiveApiImpl.class, WxPbMediaApiImpl.class, WechatApiConfig.class, WechatApiInitBean.class);
        WxMiniLiveApi wxMiniLiveApi = context.getBean(WxMiniLiveApiImpl.class);
        WxPbMediaApi wxPbMediaApi = context.getBean(WxPbMediaApiImpl.class);
        // 获取直播间推流地址
        {
            MiniLiveUrlGetCond miniLiveUrlGetCond = new MiniLiveUrlGetCond(accessToken);
            miniLiveUrlGetCond.setRoomId(4L);
            wxMiniLiveApi.liveUrlGet(miniLiveUrlGetCond);
        }
    }
}
