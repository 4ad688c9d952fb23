/*
 * Parsed reply of the live-room create call; roomId stays null when the reply has none, so check
 * errcode first.
 */
package com.my.wechat.model.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.WechatBaseResult;

public class MiniLiveCreateResult extends WechatBaseResult {

    /**
     * 新建直播间的房间Id
     */
    @JSONField(name = "roomId")
    private Long roomId;

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

}
