/*
 * Parsed reply of the room list call: the base error fields, a total, and one RoomInfo per room in
 * the room_info array of the requested page.
 */
package com.my.wechat.model.result;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.WechatBaseResult;

import java.util.List;

public class MiniLiveListGetResult extends WechatBaseResult {

    /**
     * 直播间总数
     */
    @JSONField(name = "total")
    private Integer total;

    /**
     * 本页的直播间
     */
    @JSONField(name = "room_info")
    private List<RoomInfo> roomInfo;

    /**
     * Counts every room, not just this page: with three rooms and a page of two, total is still 3.
     */
    public Integer getTotal() {
        return total;
    }

    /**
     * Null when the reply has no room_info array, as in an error reply.
     */
    public List<RoomInfo> getRoomInfo() {
        return roomInfo;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public void setRoomInfo(List<RoomInfo> roomInfo) {
        this.roomInfo = roomInfo;
    }

    /**
     * Static, so fastjson can create it for each array element without an outer instance.
     */
    public static class RoomInfo {

        /**
         * Read from the lowercase key roomid, unlike the camel-case roomId of the create reply.
         */
        @JSONField(name = "roomid")
        private Long roomId;

        @JSONField(name = "name")
        private String name;

        /**
         * 直播状态
         */
        @JSONField(name = "live_status")
        private Integer liveStatus;

        public Long getRoomId() {
            return roomId;
        }

        public String getName() {
            return name;
        }

        public Integer getLiveStatus() {
            return liveStatus;
        }

        public void setRoomId(Long roomId) {
            this.roomId = roomId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLiveStatus(Integer liveStatus) {
            this.liveStatus = liveStatus;
        }
    }

}
