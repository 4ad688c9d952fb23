/*
 * Relies on fastjson leaving null fields out of the JSON, so the returned map holds only the
 * non-null properties.
 */
package com.my.wechat.utils;

import com.alibaba.fastjson.JSON;

import java.util.Map;

public class WechatCommonUtils {

    /**
     * 将对象的属性按@JSONField的名字转为map，空值不放入
     */
    public static Map<String, Object> beanToMap(Object bean) {
        return JSON.parseObject(JSON.toJSONString(bean));
    }
}
