package com.my.wechat.api;

import com.my.wechat.model.cond.MiniLiveCreateCond;
import com.my.wechat.model.cond.MiniLiveListGetCond;
import com.my.wechat.model.cond.MiniLiveUrlGetCond;
import com.my.wechat.model.result.MiniLiveCreateResult;
import com.my.wechat.model.result.MiniLiveListGetResult;
import com.my.wechat.model.result.MiniLiveUrlGetResult;

/**
 * 微信小程序-直播
 */
public interface WxMiniLiveApi {

    /**
     * 创建直播间
     */
    MiniLiveCreateResult liveCreate(MiniLiveCreateCond cond);

    /**
     * 获取直播间列表
     */
    MiniLiveListGetResult liveListGet(MiniLiveListGetCond cond);

    /**
     * 获取直播间推流地址
     */
    MiniLiveUrlGetResult liveUrlGet(MiniLiveUrlGetCond cond);

}
