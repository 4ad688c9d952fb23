/*
 * Base for one WeChat API call whose reply parses into T; a subclass gives the path, reply class
 * and parameters, and the defaults make a JSON POST without a file. Getters marked serialize=false
 * stay out of fastjson output, so a request turned into a map holds only call parameters.
 */
package com.my.wechat.utils.httputils;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.utils.httputils.base.HttpHeader;
import com.my.wechat.utils.httputils.base.HttpMethod;

import java.util.Map;

/**
 * 微信接口请求，T为返回类型
 */
public abstract class BaseWechatHttpRequest<T> {

    /**
     * The client sends this only as the access_token query parameter; its getter is excluded from
     * serialization.
     */
    private String accessToken;

    /**
     * 接口路径，不含域名
     */
    @JSONField(serialize = false)
    public abstract String getAttachUrl();

    @JSONField(serialize = false)
    public abstract Class<T> getResponseClass();

    /**
     * 放入接口参数
     */
    public abstract void putUserParams(Map<String, String> params);

    @JSONField(serialize = false)
    public HttpMethod getHttpMethod() {
        return HttpMethod.POST;
    }

    @JSONField(serialize = false)
    public HttpHeader getHttpHeader() {
        return HttpHeader.JSON;
    }

    @JSONField(serialize = false)
    public FileItem getFileItem() {
        return null;
    }

    @JSONField(serialize = false)
    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    /**
     * 将map中不为空的值以字符串放入params
     */
    protected void putUserParam(Map<String, String> params, Map<String, Object> map) {
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Skips nulls and converts the rest with String.valueOf, so an Integer 5 is stored as
            // "5".
            if (entry.getValue() != null) {
                params.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }
}
