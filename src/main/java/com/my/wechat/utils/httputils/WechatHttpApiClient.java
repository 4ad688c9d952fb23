/*
 * Sends one request object to the WeChat API over HTTP and parses the reply into the request's
 * response class. syncInvoke asks the request for its parameters, path, method, body format and
 * file, puts the access token in the query string, then sends the parameters in the URL for GET or
 * form data and as a JSON body otherwise. One HttpClient serves every call on an instance.
 */
package com.my.wechat.utils.httputils;

import com.alibaba.fastjson.JSON;
import com.my.wechat.utils.httputils.base.HttpHeader;
import com.my.wechat.utils.httputils.base.HttpMethod;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.utils.URIBuilder;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.util.EntityUtils;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 基于HTTP的微信接口客户端
 */
public class WechatHttpApiClient implements WechatApiClient {

    private static final Logger log = LogManager.getLogger(WechatHttpApiClient.class);

    /**
     * Joined to getAttachUrl by plain concatenation, with no separator added.
     */
    private final String baseUrl;

    private final CloseableHttpClient httpClient = HttpClients.createDefault();

    public WechatHttpApiClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /**
     * GET和上传文件时参数放在地址中，其余POST以JSON放在请求体中。调用失败时记录日志并返回null。
     */
    @Override
    public <T> T syncInvoke(BaseWechatHttpRequest<T> request) {
        // LinkedHashMap keeps the order in which putUserParams added entries, so URL parameters
        // and JSON keys follow that order.
        Map<String, String> params = new LinkedHashMap<>();
        request.putUserParams(params);
        String url = baseUrl + request.getAttachUrl();
        try {
            // The token goes only into the query string, never into params or the JSON body; url
            // itself stays without it, and that is the string the failure log prints.
            URIBuilder uri = new URIBuilder(url).addParameter("access_token", request.getAccessToken());
            // For example, an upload marked FORM_DATA sends its parameters in the URL and only the
            // file in the body.
            boolean paramsInUrl = request.getHttpMethod() == HttpMethod.GET || request.getHttpHeader() == HttpHeader.FORM_DATA;
            if (paramsInUrl) {
                params.forEach(uri::addParameter);
            }
            HttpUriRequest httpRequest;
            if (request.getHttpMethod() == HttpMethod.GET) {
                httpRequest = new HttpGet(uri.build());
            } else {
                HttpPost post = new HttpPost(uri.build());
                if (request.getHttpHeader() == HttpHeader.FORM_DATA) {
                    MultipartEntityBuilder form = MultipartEntityBuilder.create();
                    FileItem fileItem = request.getFileItem();
                    // Without a file, the multipart body has no parts.
                    if (fileItem != null) {
                        form.addBinaryBody("media", fileItem.getContent(), ContentType.DEFAULT_BINARY, fileItem.getName());
                    }
                    post.setEntity(form.build());
                } else {
                    // Every value is a string by now, so a number such as 1 is sent as the JSON
                    // string "1".
                    post.setEntity(new StringEntity(JSON.toJSONString(params), ContentType.APPLICATION_JSON));
                }
                httpRequest = post;
            }
            // The HTTP status is not checked; any body is parsed, and an error reply fills errcode
            // and errmsg on the same result class. The response is closed once parsing ends.
            try (CloseableHttpResponse response = httpClient.execute(httpRequest)) {
                return JSON.parseObject(EntityUtils.toString(response.getEntity(), StandardCharsets.UTF_8), request.getResponseClass());
            }
        } catch (IOException | URISyntaxException e) {
            log.error("调用微信接口失败 : {}", url, e);
            return null;
        }
    }
}
