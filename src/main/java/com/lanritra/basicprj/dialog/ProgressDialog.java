package com.lanritra.basicprj.dialog;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.lanritra.basicprj.R;
import com.lanritra.basicprj.base.BaseDialog;

/**
 * 进度框
 */
public class ProgressDialog extends BaseDialog {

    //显示进度信息的文本
    private TextView messageView;

    public ProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_progress);
        messageView = findViewById(R.id.progress_message);
    }

    /**
     * AlertDialog's own message view is gone once the layout is set, so the text goes to the
     * layout's own view. DialogManager sets it after show(), once that view exists.
     */
    @Override
    public void setMessage(CharSequence message) {
        if (messageView != null) {
            messageView.setText(message);
        }
    }
}
