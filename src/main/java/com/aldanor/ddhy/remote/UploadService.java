/*
 * Uploads image files as multipart form POSTs with OkHttp, outside the RestTemplate setup. Each
 * public method marks the file part as image/jpeg, adds a Cookie header built from the session id
 * in GlobalCache, and hands the request to execute. execute sends the request synchronously on a
 * fresh client and parses the response text into UploadPhotoResp with JsonUtils. Any failure is
 * printed and rethrown unchanged, so callers see the original exception.
 */
package com.aldanor.ddhy.remote;

import com.aldanor.ddhy.cache.GlobalCache;
import com.aldanor.ddhy.util.JsonUtils;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.File;

public class UploadService {
    public UploadPhotoResp uploadPhoto(File file) throws Exception {
        try {

            // The part is always labelled image/jpeg, whatever the file actually contains.
            RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);

            RequestBody requestBody = new MultipartBuilder()
                    .type(MultipartBuilder.FORM)
                    .addFormDataPart("file", file.getName(), fileBody)
                    .build();

            Request request = new Request.Builder()
                    .url("http://service.example/app/user/uploadPhoto")
                    .addHeader("Cookie", "JSESSIONID=" + GlobalCache.getUserinfo().getJsessionid())
                    .post(requestBody)
                    .build();

            return execute(request);

        }catch (Exception x){
            // Printing does not consume the error: the same exception is rethrown to the caller.
            x.printStackTrace();
            throw x;
        }

    }
    /**
     * Same steps as uploadPhoto; only the target path differs.
     */
    public UploadPhotoResp uploadHeadPhoto(File file) throws Exception {
        try {

            RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);

            RequestBody requestBody = new MultipartBuilder()
                    .type(MultipartBuilder.FORM)
                    .addFormDataPart("file", file.getName(), fileBody)
                    .build();

            Request request = new Request.Builder()
                    .url("http://service.example/app/user/uploadHeadPhoto")
                    .addHeader("Cookie", "JSESSIONID=" + GlobalCache.getUserinfo().getJsessionid())
                    .post(requestBody)
                    .build();

            return execute(request);

        }catch (Exception x){
            x.printStackTrace();
            throw x;
        }

    }
    public UploadPhotoResp uploadOtherPhoto(File file, long oldcardid) throws Exception {
        try {

            RequestBody fileBody = RequestBody.create(MediaType.parse("image/jpeg"), file);

            // An oldcardid of 0 means the field is left out entirely; any other value is sent as
            // decimal text, for example 17 becomes the part oldcardid=17, placed before the file
            // part.
            RequestBody requestBody = oldcardid != 0 ? new MultipartBuilder()
                    .type(MultipartBuilder.FORM)
                    .addFormDataPart("oldcardid", String.format("%d", oldcardid))
                    .addFormDataPart("file", file.getName(), fileBody)
                    .build():
                    new MultipartBuilder()
                        .type(MultipartBuilder.FORM)
                        .addFormDataPart("file", file.getName(), fileBody)
                        .build();

            Request request = new Request.Builder()
                    .url("http://service.example/app/user/uploadOtherPhoto")
                    .addHeader("Cookie", "JSESSIONID=" + GlobalCache.getUserinfo().getJsessionid())
                    .post(requestBody)
                    .build();

            return execute(request);
        }catch (Exception x){
            x.printStackTrace();
            throw x;
        }

    }

    /**
     * Package-private and blocking: the calling thread waits for the full response, so on Android
     * it must run off the main thread.
     */
    UploadPhotoResp execute(Request request) throws Exception {
        // A new client is built on every call, so uploads share no connection pool or settings.
        OkHttpClient okHttpClient = new OkHttpClient();
        Response response = okHttpClient.newCall(request).execute();

        // The status code is never checked; the whole body is read as a string and given to
        // JsonUtils.toObject, which decides what happens with input it cannot parse.
        return JsonUtils.toObject(response.body().string(), UploadPhotoResp.class);
    }

}
