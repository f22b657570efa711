/*
 * Notice dialog that fills its title and content views from the NoticeBean given to the
 * constructor and closes when its one button is pressed. The bean and the callback are fixed at
 * construction and applied in onCreate, so the views are filled once, when the dialog is first
 * created.
 */
package com.lanritra.basicprj.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lanritra.basicprj.R;
import com.lanritra.basicprj.base.BaseDialog;
import com.lanritra.basicprj.bean.NoticeBean;
import com.lanritra.basicprj.callback.ActionCallBack;

/**
 * 公告弹窗
 */
public class NoticeDialog extends BaseDialog {

    //公告内容
    private NoticeBean noticeBean;
    //点击确定按钮时回调
    private ActionCallBack actionCallBack;

    public NoticeDialog(Context context, NoticeBean noticeBean, ActionCallBack actionCallBack) {
        super(context);
        this.noticeBean = noticeBean;
        this.actionCallBack = actionCallBack;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_notice);
        // A null bean leaves the layout's own title and content text in place.
        if (noticeBean != null) {
            ((TextView) findViewById(R.id.notice_title)).setText(noticeBean.getTitle());
            ((TextView) findViewById(R.id.notice_content)).setText(noticeBean.getContent());
        }
        //点击确定关闭弹窗并回调
        findViewById(R.id.notice_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // A null callback is allowed; the button then only closes the dialog.
                if (actionCallBack != null) {
                    actionCallBack.onAction();
                }
            }
        });
    }
}
