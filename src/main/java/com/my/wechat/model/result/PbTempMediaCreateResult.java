/*
 * Maps three JSON keys of a reply onto fields, added to those inherited from the base result, so
 * fastjson can fill them by key name.
 */
package com.my.wechat.model.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.WechatBaseResult;

public class PbTempMediaCreateResult extends WechatBaseResult {

    @JSONField(name = "type")
    private String type;

    /**
     * Filled from the key media_id, not the Java field name, since the annotation sets the name.
     */
    @JSONField(name = "media_id")
    private String mediaId;

    /**
     * Kept as a String, so this class never parses the value into a date.
     */
    @JSONField(name = "created_at")
    private String createdAt;

    public String getType() {
        return type;
    }

    public String getMediaId() {
        return mediaId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

}
