/*
 * Carries a paged live-room list request. The start and limit fields are passed to the request
 * through beanToMap, the endpoint path and response class are fixed, and the HTTP method and
 * header come from the base class.
 */
package com.my.wechat.model.cond;

import com.my.wechat.model.result.MiniLiveListGetResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;

import java.util.Map;

/**
 * 获取直播列表
 */
public class MiniLiveListGetCond extends BaseWechatHttpRequest<MiniLiveListGetResult> {

    /**
     * 起始位置
     */
    private Integer start;

    /**
     * 获取数量
     */
    private Integer limit;

    public MiniLiveListGetCond(String accessToken) {
        super.setAccessToken(accessToken);
    }

    @Override
    public String getAttachUrl() {
        return "/wxa/business/getliveinfo";
    }

    @Override
    public Class<MiniLiveListGetResult> getResponseClass() {
        return MiniLiveListGetResult.class;
    }

    @Override
    public void putUserParams(Map<String, String> params) {
        putUserParam(params, WechatCommonUtils.beanToMap(this));
    }

    public Integer getStart() {
        return start;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setStart(final Integer start) {
        this.start = start;
    }

    public void setLimit(final Integer limit) {
        this.limit = limit;
    }
}
