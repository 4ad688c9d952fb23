/*
 * Parsed reply of the push-URL call: the base error fields plus pushAddr, which stays null when
 * the reply has none.
 */
package com.my.wechat.model.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.WechatBaseResult;

public class MiniLiveUrlGetResult extends WechatBaseResult {

    /**
     * 推流地址
     */
    @JSONField(name = "pushAddr")
    private String pushAddr;

    public String getPushAddr() {
        return pushAddr;
    }

    public void setPushAddr(String pushAddr) {
        this.pushAddr = pushAddr;
    }

}
