/*
 * Implements the live-room operations as thin wrappers around one injected WechatApiClient. Each
 * method logs the request as fastjson JSON at debug level, passes the request object to
 * syncInvoke, logs the result the same way and returns it unchanged. The request object itself
 * supplies the endpoint path and response class, so these methods do no routing of their own.
 */
package com.my.wechat.api.impl;

import com.alibaba.fastjson.JSON;
import com.my.wechat.api.WxMiniLiveApi;
import com.my.wechat.model.cond.MiniLiveCreateCond;
import com.my.wechat.model.cond.MiniLiveListGetCond;
import com.my.wechat.model.cond.MiniLiveUrlGetCond;
import com.my.wechat.model.result.MiniLiveCreateResult;
import com.my.wechat.model.result.MiniLiveListGetResult;
import com.my.wechat.model.result.MiniLiveUrlGetResult;
import com.my.wechat.utils.httputils.WechatApiClient;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 微信小程序-直播
 */
@Component
public class WxMiniLiveApiImpl implements WxMiniLiveApi {

    private static final Logger log = LogManager.getLogger(WxMiniLiveApiImpl.class);

    private final WechatApiClient wechatApiClient;

    /**
     * Constructor injection: Spring supplies the wechatApiClient bean declared in
     * WechatApiInitBean, and the final field keeps that one client for the bean's lifetime.
     */
    @Autowired
    public WxMiniLiveApiImpl(WechatApiClient wechatApiClient) {
        this.wechatApiClient = wechatApiClient;
    }

    @Override
    public MiniLiveCreateResult liveCreate(MiniLiveCreateCond cond) {
        // JSON.toJSONString is evaluated before log.debug checks the level, so the request is
        // serialized even when debug logging is off; the same holds for each log call below.
        log.debug("创建直播间参数 : {}",JSON.toJSONString(cond));
        MiniLiveCreateResult result = wechatApiClient.syncInvoke(cond);
        log.debug("创建直播间返回 : {}",JSON.toJSONString(result));
        return result;
    }

    @Override
    public MiniLiveListGetResult liveListGet(MiniLiveListGetCond cond) {
        log.debug("获取直播间列表参数 : {}",JSON.toJSONString(cond));
        MiniLiveListGetResult result = wechatApiClient.syncInvoke(cond);
        log.debug("获取直播间列表返回 : {}",JSON.toJSONString(result));
        return result;
    }

    @Override
    public MiniLiveUrlGetResult liveUrlGet(MiniLiveUrlGetCond cond) {
        log.debug("获取直播间推流地址参数 : {}",JSON.toJSONString(cond));
        MiniLiveUrlGetResult result = wechatApiClient.syncInvoke(cond);
        log.debug("获取直播间推流地址返回 : {}",JSON.toJSONString(result));
        return result;
    }
}
