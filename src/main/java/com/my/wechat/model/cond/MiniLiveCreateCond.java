/*
 * Describes one room-creation request. It holds the room settings as nullable wrapper fields and,
 * through its BaseWechatHttpRequest overrides, supplies the endpoint path, the class to map the
 * response into, and parameters built from its own properties. A caller builds it with an access
 * token, fills fields through the setters, and passes it to WxMiniLiveApi.liveCreate, which hands
 * it to the WechatApiClient. The HTTP method and header are not overridden, so both come from the
 * base class.
 */
package com.my.wechat.model.cond;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.result.MiniLiveCreateResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;

import java.util.Map;

/**
 * 创建直播间
 */
public class MiniLiveCreateCond extends BaseWechatHttpRequest<MiniLiveCreateResult> {

    /**
     * 直播间名字
     */
    @JSONField(name = "name")
    private String name;

    /**
     * 直播间封面（上传临时素材得到的media_id）
     */
    @JSONField(name = "coverImg")
    private String coverImg;

    /**
     * 直播开始时间
     */
    @JSONField(name = "startTime")
    private Long startTime;

    /**
     * 直播结束时间
     */
    @JSONField(name = "endTime")
    private Long endTime;

    /**
     * 主播昵称
     */
    @JSONField(name = "anchorName")
    private String anchorName;

    /**
     * 主播微信号
     */
    @JSONField(name = "anchorWechat")
    private String anchorWechat;

    /**
     * 副播微信号
     */
    @JSONField(name = "subAnchorWechat")
    private String subAnchorWechat;

    /**
     * 创建者微信号
     */
    @JSONField(name = "createrWechat")
    private String createrWechat;

    /**
     * 分享封面
     */
    @JSONField(name = "shareImg")
    private String shareImg;

    /**
     * feeds封面
     */
    @JSONField(name = "feedsImg")
    private String feedsImg;

    /**
     * 是否公开到feeds
     */
    @JSONField(name = "isFeedsPublic")
    private Integer isFeedsPublic;

    /**
     * 直播间类型
     */
    @JSONField(name = "type")
    private Integer type;

    /**
     * 是否关闭点赞
     */
    @JSONField(name = "closeLike")
    private Integer closeLike;

    /**
     * 是否关闭货架
     */
    @JSONField(name = "closeGoods")
    private Integer closeGoods;

    /**
     * 是否关闭评论
     */
    @JSONField(name = "closeComment")
    private Integer closeComment;

    /**
     * 是否关闭回放
     */
    @JSONField(name = "closeReplay")
    private Integer closeReplay;

    /**
     * 是否关闭分享
     */
    @JSONField(name = "closeShare")
    private Integer closeShare;

    /**
     * 是否关闭客服
     */
    @JSONField(name = "closeKf")
    private Integer closeKf;


    /**
     * This is the only constructor, so a token is supplied at creation. The token goes to the base
     * class rather than a field here, and every room field starts null.
     */
    public MiniLiveCreateCond(String accessToken) {
        super.setAccessToken(accessToken);
    }

    /**
     * Relative path with no host; the host is the base URL given to WechatHttpApiClient in
     * WechatApiInitBean.
     */
    @Override
    public String getAttachUrl() {
        return "/wxaapi/broadcast/room/create";
    }

    /**
     * Names the class the response is mapped into. The return type Class<MiniLiveCreateResult>
     * ties it at compile time to the class's generic parameter.
     */
    @Override
    public Class<MiniLiveCreateResult> getResponseClass() {
        return MiniLiveCreateResult.class;
    }

    /**
     * Builds the parameters from this object's own properties through
     * WechatCommonUtils.beanToMap(this) and adds them to params with the inherited putUserParam,
     * so the setters' values need no per-field code here.
     */
    @Override
    public void putUserParams(Map<String, String> params) {
        putUserParam(params, WechatCommonUtils.beanToMap(this));
    }

    /**
     * Getters return the stored values unchanged, or null for any field never set.
     */
    public String getName() {
        return name;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public Long getStartTime() {
        return startTime;
    }

    public Long getEndTime() {
        return endTime;
    }

    public String getAnchorName() {
        return anchorName;
    }

    public String getAnchorWechat() {
        return anchorWechat;
    }

    public String getSubAnchorWechat() {
        return subAnchorWechat;
    }

    public String getCreaterWechat() {
        return createrWechat;
    }

    public String getShareImg() {
        return shareImg;
    }

    public String getFeedsImg() {
        return feedsImg;
    }

    public Integer getIsFeedsPublic() {
        return isFeedsPublic;
    }

    public Integer getType() {
        return type;
    }

    public Integer getCloseLike() {
        return closeLike;
    }

    public Integer getCloseGoods() {
        return closeGoods;
    }

    public Integer getCloseComment() {
        return closeComment;
    }

    public Integer getCloseReplay() {
        return closeReplay;
    }

    public Integer getCloseShare() {
        return closeShare;
    }

    public Integer getCloseKf() {
        return closeKf;
    }

    /**
     * Setters store the value as given, with no trimming, defaulting or validation; passing null
     * clears the field.
     */
    public void setName(final String name) {
        this.name = name;
    }

    /**
     * Takes the media_id from a temporary upload, which PbTempMediaCreateCond performs through
     * WxPbMediaApi.tempMediaCreate.
     */
    public void setCoverImg(final String coverImg) {
        this.coverImg = coverImg;
    }

    /**
     * Nothing checks the range of startTime, or that it comes before endTime.
     */
    public void setStartTime(final Long startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(final Long endTime) {
        this.endTime = endTime;
    }

    public void setAnchorName(final String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAnchorWechat(final String anchorWechat) {
        this.anchorWechat = anchorWechat;
    }

    public void setSubAnchorWechat(final String subAnchorWechat) {
        this.subAnchorWechat = subAnchorWechat;
    }

    public void setCreaterWechat(final String createrWechat) {
        this.createrWechat = createrWechat;
    }

    public void setShareImg(final String shareImg) {
        this.shareImg = shareImg;
    }

    public void setFeedsImg(final String feedsImg) {
        this.feedsImg = feedsImg;
    }

    public void setIsFeedsPublic(final Integer isFeedsPublic) {
        this.isFeedsPublic = isFeedsPublic;
    }

    public void setType(final Integer type) {
        this.type = type;
    }

    public void setCloseLike(final Integer closeLike) {
        this.closeLike = closeLike;
    }

    public void setCloseGoods(final Integer closeGoods) {
        this.closeGoods = closeGoods;
    }

    public void setCloseComment(final Integer closeComment) {
        this.closeComment = closeComment;
    }

    public void setCloseReplay(final Integer closeReplay) {
        this.closeReplay = closeReplay;
    }

    public void setCloseShare(final Integer closeShare) {
        this.closeShare = closeShare;
    }

    public void setCloseKf(final Integer closeKf) {
        this.closeKf = closeKf;
    }
}
