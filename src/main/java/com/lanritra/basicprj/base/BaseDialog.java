/*
 * Base for the app's dialogs: a titleless AlertDialog with a transparent window background that
 * neither the back key nor an outside touch can close, and that on every show dims what lies
 * behind it by half and lets its window take keyboard input.
 */
package com.lanritra.basicprj.base;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;

/**
 * Dialog基类
 */
public abstract class BaseDialog extends AlertDialog {

    protected Context context;

    public BaseDialog(Context context) {
        super(context);
        // A plain Application, or any context equal to its own application context, throws here,
        // after super has already been called.
        if (context.getClass().equals(Application.class) || context.equals(context.getApplicationContext())) {
            throw new IllegalArgumentException("BaseDialog of Context can't be ApplicationContext!!!");
        }
        this.context = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void show() {
        super.show();
        // Window attributes are adjusted after super.show(), so they are reapplied on every show.
        WindowManager.LayoutParams lparams = getWindow().getAttributes();
        lparams.alpha = 1f;
        lparams.dimAmount = 0.5f;
        getWindow().setAttributes(lparams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

}
