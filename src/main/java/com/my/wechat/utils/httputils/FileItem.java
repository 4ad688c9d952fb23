/*
 * Holds a file's name and bytes; the HTTP client sends the bytes as the multipart part named
 * media, using the name as its filename.
 */
package com.my.wechat.utils.httputils;

/**
 * 上传的文件
 */
public class FileItem {

    private final String name;

    private final byte[] content;

    public FileItem(String name, byte[] content) {
        this.name = name;
        this.content = content;
    }

    public String getName() {
        return name;
    }

    public byte[] getContent() {
        return content;
    }
}
