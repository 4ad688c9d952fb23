package com.my.wechat.utils.httputils.base;

/**
 * 请求体格式
 */
public enum HttpHeader {
    /**
     * 参数以JSON放在请求体中
     */
    JSON,
    /**
     * multipart/form-data，用于上传文件
     */
    FORM_DATA
}
