package com.lanritra.basicprj.callback;

/**
 * 退出弹窗回调
 */
public interface ExitCallBack {

    /**点击退出*/
    void onExit();

    /**点击取消*/
    void onCancel();
}
