/*
 * Keeps at most one loading, progress, notice and exit dialog at a time, in static fields behind a
 * singleton that is created on first use. Each show method stores the dialog it shows and installs
 * a dismiss listener that clears the matching field. Each dismiss method closes the stored dialog
 * and clears the field, so a later show starts from a fresh dialog. Dialogs must be shown from the
 * main thread, which is also where these listeners run.
 */
package com.lanritra.basicprj.manager;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.lanritra.basicprj.bean.NoticeBean;
import com.lanritra.basicprj.callback.ActionCallBack;
import com.lanritra.basicprj.callback.ExitCallBack;
import com.lanritra.basicprj.dialog.ExitDialog;
import com.lanritra.basicprj.dialog.LoadingDialog;
import com.lanritra.basicprj.dialog.NoticeDialog;
import com.lanritra.basicprj.dialog.ProgressDialog;

/**
 * Dialog管理类
 */
public class DialogManager {

    private static DialogManager instance;
    //显示加载中的Dialog
    private static LoadingDialog loadingDialog;
    //显示进度Dialog
    private static ProgressDialog progressDialog;
    //显示公告弹窗
    private static NoticeDialog noticeDialog;
    //显示退出弹窗
    private static ExitDialog exitDialog;

    private DialogManager() {

    }

    /**
     * Created on first call without locking; the instance itself holds no state, since all dialog
     * fields are static.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            instance = new DialogManager();
        }
        return instance;
    }

    /**显示进度框*/
    public ProgressDialog showProgressDialog(Context context, CharSequence message) {
        // An existing progress dialog is reused, so context is only used when none is held. After
        // a dismiss, the next call builds a new one.
        if (progressDialog == null)
            progressDialog = new ProgressDialog(context);
        // Clearing the field on dismiss means a dialog closed by its own buttons is neither reused
        // nor kept. The listener runs later on the main looper, so it only acts while the field
        // still holds this dialog, not one shown after a dismiss.
        progressDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialog == progressDialog)
                    dismissProgressDialog();
            }
        });
        progressDialog.show();
        // A null or empty message leaves the dialog's current text in place.
        if (!TextUtils.isEmpty(message)) {
            if (progressDialog != null) {
                progressDialog.setMessage(message);
            }
        }
        return progressDialog;
    }

    /**隐藏加载中弹窗*/
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing())
            loadingDialog.dismiss();
        loadingDialog = null;
    }

    /**隐藏进度框*/
    public void dismissProgressDialog() {
        // The field is cleared even when the dialog is not showing, so the next show creates a new
        // instance.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        progressDialog = null;
    }

    /**隐藏公告弹窗*/
    public void dismissNoticeDialog(){
        if(noticeDialog != null){
            noticeDialog.dismiss();
        }
        noticeDialog = null;
    }

    /**显示公告弹窗*/
    public NoticeDialog showNoticeDialog(Context context, NoticeBean bean, ActionCallBack callBack) {
        // The old dialog is dismissed before the new one is made. When its listener runs, it finds
        // a different dialog in the field and leaves the new one alone.
        if (noticeDialog != null) {
            dismissNoticeDialog();
        }
        noticeDialog = new NoticeDialog(context, bean, callBack);
        noticeDialog.show();
        noticeDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialog == noticeDialog)
                    dismissNoticeDialog();
            }
        });
        return noticeDialog;
    }

    /**显示退出弹窗*/
    public ExitDialog showExitDialog(Context context, ExitCallBack callBack) {
        if (exitDialog != null) {
            dismissExitDialog();
        }
        exitDialog = new ExitDialog(context, callBack);
        exitDialog.show();
        exitDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialog == exitDialog)
                    dismissExitDialog();
            }
        });
        return exitDialog;
    }

    /**隐藏退出弹窗*/
    public void dismissExitDialog(){
        if(exitDialog != null){
            exitDialog.dismiss();
        }
        exitDialog = null;
    }

    /**显示加载弹窗*/
    public LoadingDialog showLoadingDialog(Context context,String tip, ActionCallBack callBack){
        if(loadingDialog != null){
            dismissLoadingDialog();
        }
        loadingDialog = new LoadingDialog(context);
        loadingDialog.setActionCallBack(callBack);
        loadingDialog.show();
        // Unlike the progress message, an empty tip is still set. Only null keeps the text that
        // LoadingDialog starts with.
        if(tip != null){
            loadingDialog.setLoadingText(tip);
        }
        loadingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (dialog == loadingDialog)
                    dismissLoadingDialog();
            }
        });
        return loadingDialog;
    }

}
