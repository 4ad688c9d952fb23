/*
 * Uploads a temporary media file through the shared WechatApiClient, logging a short request
 * summary and the JSON result at info level.
 */
package com.my.wechat.api.impl;

import com.alibaba.fastjson.JSON;
import com.my.wechat.api.WxPbMediaApi;
import com.my.wechat.model.cond.PbTempMediaCreateCond;
import com.my.wechat.model.result.PbTempMediaCreateResult;
import com.my.wechat.utils.httputils.WechatApiClient;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Component;

/**
 * 微信公众号--素材管理
 */
@Component
public class WxPbMediaApiImpl implements WxPbMediaApi {

    private static final Logger log = LogManager.getLogger(WxPbMediaApiImpl.class);

    private final WechatApiClient wechatApiClient;

    @Autowired
    public WxPbMediaApiImpl(WechatApiClient wechatApiClient) {
        this.wechatApiClient = wechatApiClient;
    }

    @Override
    public PbTempMediaCreateResult tempMediaCreate(PbTempMediaCreateCond cond) {
        // Only the media type and whether the file item is null are logged, so the file itself is
        // never serialized; a null cond throws NullPointerException here, before any request is
        // sent.
        log.info("创建临时素材参数 : {}-{}", cond.getType(), cond.getFileItem() == null);
        PbTempMediaCreateResult result = wechatApiClient.syncInvoke(cond);
        log.info("创建临时素材返回 : {}", JSON.toJSONString(result));
        return result;
    }
}
