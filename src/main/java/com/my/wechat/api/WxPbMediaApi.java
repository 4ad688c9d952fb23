package com.my.wechat.api;

import com.my.wechat.model.cond.PbTempMediaCreateCond;
import com.my.wechat.model.result.PbTempMediaCreateResult;

/**
 * 微信公众号--素材管理
 */
public interface WxPbMediaApi {

    /**
     * 创建微信临时素材
     */
    PbTempMediaCreateResult tempMediaCreate(PbTempMediaCreateCond cond);

}
