/*
 * Runs a RequestCallBack's request off the main thread and reports one status back to it.
 * doInBackground reduces the work to an internal code: 1 for success, 2 for failure, and 3 for no
 * network or a cancel before start. onPostExecute then maps that code to a status and message for
 * onResponse. What counts as success depends on CommonConfig.channelType: channels 7 and 9 accept
 * a ResultWrapper state of "0" and rewrite it to "1", while the others require "1". Any non-null
 * result that is not a ResultWrapper counts as success.
 */
package com.lanritra.basicprj.base;

import android.content.Context;
import android.os.AsyncTask;

import com.lanritra.basicprj.bean.response.ResultWrapper;
import com.lanritra.basicprj.callback.RequestCallBack;
import com.lanritra.basicprj.common.CommonConfig;
import com.lanritra.basicprj.utils.NetworkUtils;

/**
 * 网络请求异步任务
 */
public class ObjectRequestTask extends AsyncTask<Void,Void,Integer> {

    //result为请求返回的解析结果对象
    private Object result;
    //请求回调，在doInBackground中执行请求，在onPostExecute中回调结果
    private RequestCallBack callback;
    private boolean cancelled = false;
    private Context context;

    public ObjectRequestTask(Context context, RequestCallBack callback) {
        this.callback = callback;
        this.context = context;
    }

    /**
     * Sets the flag that doInBackground reads once at its start, then asks AsyncTask to cancel and
     * interrupt the worker.
     */
    public void onCancel() {
        cancelled = true;
        cancel(true);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (callback != null) {
            callback.onPreExecute();
        }
    }

    @Override
    protected Integer doInBackground(Void... params) {
        try {
            if (cancelled)
                return 3;
            //调用网络连接工具类，判断是否有网络连接
            if (NetworkUtils.isNetworkConnected(context)) {
                //callback为空，直接返回1
                if (callback == null) {
                    return 1;
                }
                //执行请求，结果为空则返回2
                result = callback.doInBackground();
                if (result == null)
                    return 2;
                // Example: on channel 7, state "0" becomes state "1" and returns code 1, while
                // state "1" on that channel returns code 2.
                if (CommonConfig.channelType == 7 || CommonConfig.channelType == 9) {
                    //此类型下state为"0"表示成功，统一转换为"1"
                    if (result instanceof ResultWrapper) {
                        if (!"0".equals(((ResultWrapper) result).getState())) {
                            return 2;
                        } else {
                            ((ResultWrapper) result).setState("1");
                        }
                    }
                } else {
                    if (result instanceof ResultWrapper &&
                            !"1".equals(((ResultWrapper) result).getState()))
                        return 2;
                }
                return 1;
            }
            return 3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when the request or the state check threw, because every path inside the
        // try returns.
        return 2;
    }

    @Override
    protected void onCancelled() {
        cancelled = true;
        super.onCancelled();
    }

    @Override
    protected void onPostExecute(Integer code) {
        super.onPostExecute(code);
        // Code 3 keeps status 3 with the no-network text, and any code outside 1 to 3 yields
        // status 0 with an empty message. On code 2, a ResultWrapper supplies its own error text.
        int status = 3;
        String msg = "";
        if (code == 1) {
            status = 1;
        } else if (code == 2) {
            if(result instanceof ResultWrapper){
                msg = ((ResultWrapper) result).getErrcMsg();
            }else {
                msg = "网络加载失败，请稍后重试";
            }
            status = 2;
        } else if (code == 3) {
            msg = "您的网络未连接，请先连接网络";
        } else {
            status = 0;
        }
        if (callback != null) {
            callback.onResponse(status, msg,result);
        }
    }

    @Override
    protected void onCancelled(Integer code) {
        cancelled = true;
        super.onCancelled(code);
    }
}
