/*
 * Carries a request's state string and message; the tests expect a RequestTask to report errcMsg
 * as the message that reaches onResponse.
 */
package com.lanritra.basicprj.bean.response;

/**
 * 请求结果包装类
 */
public class ResultWrapper {

    //请求状态，RequestTask中"0"表示成功
    private String state;
    //服务器返回的信息，失败时为错误信息
    private String errcMsg;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getErrcMsg() {
        return errcMsg;
    }

    public void setErrcMsg(String errcMsg) {
        this.errcMsg = errcMsg;
    }
}
