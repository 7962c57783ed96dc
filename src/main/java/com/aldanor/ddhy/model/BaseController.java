/*
 * Base for controllers. It holds a result message that starts as SUCCESS and offers the
 * returnSuccess and returnError overloads, which all pass a success flag, a code and a message to
 * returnModel. An empty code or message means the caller gave none.
 */
package com.aldanor.ddhy.model;

/** 每个Controller继承的BaseController
 *
 */
public class BaseController {
    protected static final String MSG_KEY = "msg";
    /**
     * 成功
     */
    public static final String SUCCESS = "success";

    protected String msg = SUCCESS;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * 收集页面数据插入对象前，进行预处理
     */
    public void initBinder() {
    }

    protected User getUser() {
        return null;
    }

    public ModelMap returnSuccess(){
        return this.returnModel(true, "", "");
    }
    public ModelMap returnSuccess(String message) {
        return this.returnModel(true, "", message);
    }
    public ModelMap returnSuccess(String code, String message) {

        return this.returnModel(true, code, message);
    }
    public ModelMap returnError(){
        return this.returnModel(false, "", "");
    }
    public ModelMap returnError(final String message) {
        return this.returnModel(false, "", message);
    }

    public ModelMap returnError(String code, final String message) {
        return this.returnModel(false, code, message);
    }

    private ModelMap returnModel(boolean success, String code,final String message){
        ModelMap modelMap = new ModelMap();
        return modelMap;
    }
    public ModelMap returnError(Throwable e) {
        // Only a BaseRuntimeException contributes its own text, through getErrMsg. A null or any
        // other Throwable yields the fixed message "操作错误".
        if (e == null || !(e instanceof BaseRuntimeException))
            return returnError("操作错误");
        return returnError(((BaseRuntimeException) e).getErrMsg());
    }

    public class ModelMap {

    }

    public LoginUser getCurrentLoginUser() {
        return null;
    }

    public Integer getCurrentLoginUserId(){
        // Requires getCurrentLoginUser() to return a non-null user. The base version returns null,
        // so a subclass must override it before this method can be used.
        return getCurrentLoginUser().getId();
    }

    private static class FloatEditor {
    }

    private static class LongEditor {
    }

    private static class IntEditor {
    }

}
