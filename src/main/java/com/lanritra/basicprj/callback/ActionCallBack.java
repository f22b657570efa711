/*
 * One-method callback that the loading and notice dialogs run when their button is pressed.
 */
package com.lanritra.basicprj.callback;

/**
 * 弹窗按钮点击回调
 */
public interface ActionCallBack {

    void onAction();
}
