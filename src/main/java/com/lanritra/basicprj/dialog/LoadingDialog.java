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
    //onCreate之前设置的提示，为空时显示默认的加载文字
    private String loadingText;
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
        if (loadingText != null) {
            loadingView.setText(loadingText);
        }
        // The button only reports the press; closing the dialog is left to the caller.
        findViewById(R.id.loading_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (actionCallBack != null) {
                    actionCallBack.onAction();
                }
            }
        });
    }

    public void setActionCallBack(ActionCallBack actionCallBack) {
        this.actionCallBack = actionCallBack;
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
        if (loadingView != null) {
            loadingView.setText(loadingText);
        }
    }
}
