/*
 * Runs a RequestCallBack's request off the main thread and reports the outcome to it as success
 * (1) or failure (2). doInBackground reduces the work to a code. It returns 1 when the wrapper
 * state is "0" or when no callback is set. It returns 2 for a null result, a null or other state,
 * or any exception, and 3 when cancelled or offline. onPostExecute turns the code into a message
 * and skips the callback once the cancelled flag is set. If building the reply throws before the
 * callback is reached, it falls back to a generic failure reply.
 */
package com.lanritra.basicprj.base;

import android.content.Context;
import android.os.AsyncTask;

import com.lanritra.basicprj.bean.response.ResultWrapper;
import com.lanritra.basicprj.callback.RequestCallBack;
import com.lanritra.basicprj.utils.NetworkUtils;

/**
 * 网络请求异步任务
 */
public class RequestTask extends AsyncTask<Void, Void, Integer> {

    //请求返回的解析结果，state判断请求是否成功
    private ResultWrapper result;
    //请求回调，在doInBackground中执行请求，在onPostExecute中回调结果
    private RequestCallBack callback;
    private boolean cancelled = false;

    private Context context;

    /**
     * context is used only for the connectivity check.
     */
    public RequestTask(Context context, RequestCallBack callback) {
        this.callback = callback;
        this.context = context;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        try {
            //已取消则直接返回3
            if (cancelled)
                return 3;
            //判断是否有网络连接
            if (!NetworkUtils.isNetworkConnected(context)){
                return 3;
            }

            //callback不为空的情况下
            if (callback != null) {
                //执行RequestCallBack的doInBackground获取结果
                result = callback.doInBackground();
                //结果为空返回2
                if (result == null) {
                    return 2;
                }
                //State为空,返回2；
                if (result.getState() == null) {
                    // Checking for null first keeps the equals call below from throwing, so a null
                    // state returns 2 here rather than through the catch.
                    return 2;
                }
                //State为"0"表示请求成功，否则返回2
                if (!result.getState().equals("0")) {
                    return 2;
                }
            }
            //callback为空或请求成功，返回1；
            return 1;
        } catch (Exception e) {
            return 2;
        }
    }

    @Override
    protected void onPostExecute(Integer code) {
        super.onPostExecute(code);

        boolean responded = false;
        try {
            int status = 3;
            String msg = "";

            //成功，取结果中的信息
            if (code == 1) {
                // The result stays null when no request ran. On success the wrapper's message is
                // still passed along.
                if (result != null) {
                    msg = result.getErrcMsg();
                }
                status = 1;
            } else if (code == 2) {
                //失败，有结果时取结果中的错误信息
                if (result != null) {
                    msg = result.getErrcMsg();
                } else {
                    msg = "(MixSDK)加载失败,请稍后重试";
                }
                status = 2;
            } else if (code == 3) {
                //网络未连接
                status = 3;
                msg = "(MixSDK)您的网络未连接，请先连接网络";
            }

            // Code 3 reaches the callback as 2 with the no-network text, so callers only ever see
            // 1 or 2. A code outside 1 to 3 keeps status 3 and an empty message, and is also sent
            // as 2.
            if (!cancelled) {
                if (callback != null) {
                    responded = true;
                    //非成功状态统一按失败回调
                    if (status == 1) {
                        callback.onResponse(1, msg, result);
                    } else{
                        callback.onResponse(2, msg, result);
                    }
                }
            }
        } catch (Throwable e) {
            // An exception thrown by the callback's own onResponse also lands here. It is not
            // answered with a second call.
            if (!cancelled && !responded) {
                if (callback != null) {
                    if (result != null) {
                        //网络请求失败
                        callback.onResponse(2, "(MixSDK)加载失败,请稍后重试",result);
                    } else {
                        //网络请求失败
                        callback.onResponse(2, "(MixSDK)加载失败,请稍后重试",null);
                    }
                }
            }
        }
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        if (callback != null) {
            callback.onPreExecute();
        }
    }

    @Override
    protected void onCancelled() {
        cancelled = true;
        super.onCancelled();
    }

    public boolean getCancelled(){
        return cancelled;
    }

    /**
     * Setting this to true before execution makes doInBackground return 3 at once. Setting it
     * while the request runs only suppresses the callback in onPostExecute.
     */
    public void setCancelled(boolean cancelled){
        this.cancelled = cancelled;
    }

    @Override
    protected void onCancelled(Integer code) {
        cancelled = true;
        super.onCancelled(code);
    }

    /**
     * Unlike setCancelled, this also asks AsyncTask to cancel, which routes completion to
     * onCancelled instead of onPostExecute.
     */
    public void cancelRequest(){
        this.cancelled = true;
        cancel(true);
    }
}
