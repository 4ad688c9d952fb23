/*
 * Spring configuration that adds classpath wechat.properties to the environment so placeholders
 * such as we.base.url can resolve; it declares no beans.
 */
package com.my.wechat.config;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.PropertySource;

/**
 * 公众号API接口配置文件
 */
@Configuration
@PropertySource("classpath:wechat.properties")
public class WechatApiConfig {

    private static final Logger log = LogManager.getLogger(WechatApiConfig.class);

}
