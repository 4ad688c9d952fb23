/*
 * Describes a temporary media upload. The media type is a plain property sent through beanToMap,
 * while the file is exposed by overriding the base getFileItem. The header is set to FORM_DATA, so
 * the upload goes out as form data.
 */
package com.my.wechat.model.cond;

import com.alibaba.fastjson.annotation.JSONField;
import com.my.wechat.model.result.PbTempMediaCreateResult;
import com.my.wechat.utils.WechatCommonUtils;
import com.my.wechat.utils.httputils.BaseWechatHttpRequest;
import com.my.wechat.utils.httputils.FileItem;
import com.my.wechat.utils.httputils.base.HttpHeader;

import java.util.Map;

/**
 * 创建微信临时素材
 */
public class PbTempMediaCreateCond extends BaseWechatHttpRequest<PbTempMediaCreateResult> {

    /**
     * 媒体资源类型，如image
     */
    @JSONField(name = "type")
    private String type;

    /**
     * 文件对象
     */
    private FileItem fileItem;


    public PbTempMediaCreateCond(String accessToken) {
        super.setAccessToken(accessToken);
    }

    /**
     * Overrides the base accessor, which is how the file leaves this object; WxPbMediaApiImpl
     * reads it only to log whether it is null.
     */
    @Override
    public FileItem getFileItem() {
        return fileItem;
    }

    @Override
    public String getAttachUrl() {
        return "/cgi-bin/media/upload";
    }

    @Override
    public HttpHeader getHttpHeader() {
        return HttpHeader.FORM_DATA;
    }

    @Override
    public Class<PbTempMediaCreateResult> getResponseClass() {
        return PbTempMediaCreateResult.class;
    }

    @Override
    public void putUserParams(Map<String, String> params) {
        putUserParam(params, WechatCommonUtils.beanToMap(this));
    }

    public String getType() {
        return type;
    }

    public void setType(final String type) {
        this.type = type;
    }

    public void setFileItem(final FileItem fileItem) {
        this.fileItem = fileItem;
    }
}
