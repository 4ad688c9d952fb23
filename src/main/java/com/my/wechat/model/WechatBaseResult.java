/*
 * Holds the errcode and errmsg fields that WeChat replies can carry; each result class extends it
 * so fastjson fills these and its own fields from one response body.
 */
package com.my.wechat.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 微信接口返回的公共部分
 */
public class WechatBaseResult {

    /**
     * 错误码，0或为空表示成功
     */
    @JSONField(name = "errcode")
    private Integer errcode;

    @JSONField(name = "errmsg")
    private String errmsg;

    public Integer getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrcode(Integer errcode) {
        this.errcode = errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

}
