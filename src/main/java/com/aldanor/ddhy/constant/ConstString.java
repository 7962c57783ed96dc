package com.aldanor.ddhy.constant;

/**
 * 通用的常量
 */

public interface ConstString {


    /**
     * 网络连接异常
     */
    String NET_CONNECTION_EXCEPTION_ERR_CODE = "NET_CONNECTION_EXCEPTION";
    /**
     * 用户未认证
     */
    String NOT_AUTHENTICATED = "E0401";
    /**
     * 用户认证中
     */
    String AUDIT = "E0402";
    /**
     * 用户认证通过
     */
    String AUTHENTICATION_SUCCESS = "E0403";
    /**
     * 用户认证失败
     */
    String AUTHENTICATION_FAILURE = "E0404";

    /**
     * 个人
     */
    String INDIVIDUAL = "E2101";
    /**
     * 企业
     */
    String ENTERPRISE = "E2102";
    /**
     * 信息部
     */
    String INFORMATION_DEPARTMENT = "E2103";


    /**
     * 个人
     */
    String INDIVIDUAL_NAME = "个人";
    /**
     * 企业
     */
    String ENTERPRISE_NAME = "企业";
    /**
     * 信息部
     */
    String INFORMATION_DEPARTMENT_NAME = "信息部";
    /**
     * 上海市
     */
    String SHANGHAICITY = "上海市";
    /**
     * 需要登录
     */
    String NEEDLOGIN = "needLogin";
    /**
     * 跳到登录页面
     */
    String FROM_NEW_LOGIN = "needLogin";
    /**
     * 详情
     */
    String SUPPLY_DETAILS = "SUPPLY_DETAILS";


}
