/*
 * Builds image addresses from the base address and an image id; for id 42 the thumbnail ends in
 * /app/img/42 and the original in /app/img/preview/42.
 */
package com.aldanor.ddhy.remote;

public class RemoteResources {

    /**
     * 缩略图，不用于裁切
     */
    public static String getThumbnail(long imageId) {
        return String.format("%s/app/img/%d", IService.url, imageId);
    }

    /**
     * 原图，用于裁切
     */
    public static String getImage(long imageId) {
        return String.format("%s/app/img/preview/%d", IService.url, imageId);
    }

}
