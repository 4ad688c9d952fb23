/*
 * GET sends every parameter in the URL; POST sends them in the body unless the request uses
 * FORM_DATA.
 */
package com.my.wechat.utils.httputils.base;

/**
 * 请求方式
 */
public enum HttpMethod {
    GET,
    POST
}
