/*
 * Mutable record for one detected media item, read and written field by field.
 */
package com.pelmezo;

public final class DetectedMediaResult {
    /**
     * 点击状态
     */
    public boolean clicked;
    /**
     * 媒体链接
     */
    public String url;
    /**
     * 媒体标题
     */
    public String title;
    /**
     * 媒体格式
     */
    public Media mediaType;
}
