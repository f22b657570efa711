package com.lanritra.basicprj.callback;

import com.lanritra.basicprj.bean.response.ResultWrapper;

/**
 * 网络请求回调，由调用方实现
 */
public interface RequestCallBack {

    /**请求开始前，在主线程调用*/
    void onPreExecute();

    /**在后台线程执行请求，返回解析后的结果*/
    ResultWrapper doInBackground() throws Exception;

    /**请求结束后在主线程回调，status为1表示成功*/
    void onResponse(int status, String msg, Object result);
}
