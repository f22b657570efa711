/*
 * Shows the exit confirmation layout and routes its two buttons to one ExitCallBack: the exit
 * button to onExit and the cancel button to onCancel. Because of that order, a callback that calls
 * isShowing sees the dialog already closed.
 */
package com.lanritra.basicprj.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.lanritra.basicprj.R;
import com.lanritra.basicprj.base.BaseDialog;
import com.lanritra.basicprj.callback.ExitCallBack;

/**
 * 退出弹窗
 */
public class ExitDialog extends BaseDialog {

    //退出或取消时回调
    private ExitCallBack exitCallBack;

    public ExitDialog(Context context, ExitCallBack exitCallBack) {
        super(context);
        this.exitCallBack = exitCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The buttons are wired only after setContentView, because findViewById finds nothing
        // before the layout is set.
        setContentView(R.layout.dialog_exit);
        //两个按钮都先关闭弹窗再回调
        findViewById(R.id.exit_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A null callback is allowed; the press then only closes the dialog.
                if (exitCallBack != null) {
                    exitCallBack.onExit();
                }
            }
        });
        findViewById(R.id.exit_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (exitCallBack != null) {
                    exitCallBack.onCancel();
                }
            }
        });
    }
}
