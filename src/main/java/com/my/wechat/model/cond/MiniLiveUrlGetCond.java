/*
 * Requests the push URL of one live room by roomId. Of the requests shown, it is the only one that
 * overrides the HTTP method, choosing GET.
 */
package com.my.wechat.model.cond;

import com.my.wechat.model.result.MiniLiveUrlGetResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;
import com.my.wechat.utils.httputils.base.HttpMethod;

import java.util.Map;

/**
 * 获取直播间推流地址
 */
public class MiniLiveUrlGetCond extends BaseWechatHttpRequest<MiniLiveUrlGetResult> {

    /**
     * 房间Id
     */
    private Long roomId;

    public MiniLiveUrlGetCond(String accessToken) {
        super.setAccessToken(accessToken);
    }

    @Override
    public String getAttachUrl() {
        return "/wxaapi/broadcast/room/getpushurl";
    }

    @Override
    public HttpMethod getHttpMethod() {
        return HttpMethod.GET;
    }

    @Override
    public Class<MiniLiveUrlGetResult> getResponseClass() {
        return MiniLiveUrlGetResult.class;
    }

    @Override
    public void putUserParams(Map<String, String> params) {
        putUserParam(params, WechatCommonUtils.beanToMap(this));
    }

    public Long getRoomId() {
        return roomId;
    }

    /**
     * roomId has no default. Test sets it to 4 before calling liveUrlGet, and a null roomId goes
     * to beanToMap like any other field value.
     */
    public void setRoomId(final Long roomId) {
        this.roomId = roomId;
    }
}
