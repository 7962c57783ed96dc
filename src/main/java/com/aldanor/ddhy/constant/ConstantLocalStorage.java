/*
 * Groups status codes, message texts and local-storage keys shared across the app as interface
 * constants, which Java makes implicitly public, static and final, so callers read them without
 * creating an instance.
 */
package com.aldanor.ddhy.constant;

/**
 * 本地存储数据使用
 *
 */
public interface ConstantLocalStorage {
    /**
     * Status codes used with EXCEPTION_STATUS_SUCCESS below: "0" is success, "1" a business error
     * and "2" a system error. They are strings, so compare them with equals.
     */
    String EXCEPTION_STATUS_BUSINESS_ERROR = "1";
    String EXCEPTION_STATUS_SYSTEM_ERROR = "2";
    /**
     * 调用后台接口异常
     */
    String CALL_INTERFACE_EXCEPTION = "调用后台接口异常";
    /**
     * 验证码过期或输入错误
     */
    String REQUEST_VALIDATECODE_EXCEPTION = "验证码过期或输入错误";
    /**
     * 成功 状态码
     */
    String EXCEPTION_STATUS_SUCCESS = "0";
    /**
     * 请求参数异常
     */
    String REQUEST_PARAMETERS_EXCEPTION = "请求参数异常";
    /**
     * 网络连接异常
     */
    String NET_CONNECTION_EXCEPTION_ERR_CODE = "NET_CONNECTION_EXCEPTION";
    /**
     * 继续下载 key
     */
    String CONTINUEUPDATE = "continueupdate";
    /**
     * cache key
     */
    String JSESSIONID = "jsessionid";
    String KB = "KB";
    String USER = "user";
    String CITYINFO = "CityInfo";
    String CITYINFO_VERSION = "CityInfoVersion";



    String USER_INTEGRAL_SIGNIN = "1";

    //每天登陆签到积分数
    int USER_INTEGRAL_SIGNIN_NUM = 10;
    /**
     * Storage key for cached detail data; like the other keys it is a plain string that must match
     * exactly when writing and reading.
     */
    String CURRENTDETAILRESP = "CurrentDetailResp";

    //userinfo
    public static final String USER_NAME = "name";
    public static final String USER_PASSWORD = "password";

    //titleText 页面ID
    public static final String TITLE_TEXT_ID="ID";

 }
