package com.my.wechat.utils.httputils;

/**
 * 微信接口客户端
 */
public interface WechatApiClient {

    /**
     * 同步调用，返回request的返回类型
     */
    <T> T syncInvoke(BaseWechatHttpRequest<T> request);
}
