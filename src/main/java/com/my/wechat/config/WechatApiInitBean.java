/*
 * Declares the single WechatApiClient bean as a WechatHttpApiClient built on the base URL from
 * we.base.url, which falls back to the host in the @Value default when the property is absent.
 */
package com.my.wechat.config;

import com.my.wechat.utils.httputils.WechatApiClient;
import com.my.wechat.utils.httputils.WechatHttpApiClient;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

/**
 * 公众号API 相关的Bean
 */
@Configuration
public class WechatApiInitBean {

    @Value("${we.base.url:https://api.weixin.qq.com}")
    private String baseUrl;

    @Bean
    public WechatApiClient wechatApiClient() {
        return new WechatHttpApiClient(baseUrl);
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
