/*
 * Loading dialog with a tip text and one button whose press goes to an ActionCallBack without
 * closing the dialog. The caller has to close it through the manager. loadingView exists only once
 * onCreate has run, so the tip has to be set after the dialog is shown.
 */
package com.lanritra.basicprj.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanritra.basicprj.R;
import com.lanritra.basicprj.base.BaseDialog;
import com.lanritra.basicprj.callback.ActionCallBack;

/**
 * 加载中弹窗
 */
public class LoadingDialog extends BaseDialog {

    //加载提示文本
    private TextView loadingView;
    //点击按钮时回调
    private ActionCallBack actionCallBack;

    public LoadingDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        loadingView = findViewById(R.id.loading_text);
        // The button only reports the press; closing the dialog is left to the caller.
        findViewById(R.id.loading_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback field is read at press time, so one set after onCreate still takes
                // effect; with none set the press does nothing.
                if (actionCallBack != null) {
                    actionCallBack.onAction();
                }
            }
        });
    }

    public void setActionCallBack(ActionCallBack actionCallBack) {
        this.actionCallBack = actionCallBack;
    }

    /**DialogManager设置提示时弹窗已显示，布局中的文本已存在*/
    public void setLoadingText(String loadingText) {
        // Null before onCreate; text passed in then is dropped, not kept for later.
        if (loadingView != null) {
            loadingView.setText(loadingText);
        }
    }
}
