/*
 * Sends RequestTask and ObjectRequestTask canned answers, then copies a pay order. It then opens,
 * prints and presses each DialogManager dialog in turn on one Activity. Each request and each exit
 * button press is followed by idling the main looper, so the callbacks and dismissals it queued
 * run before the next step.
 */
package com.lanritra.basicprj;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Looper;
import android.widget.TextView;

import com.lanritra.basicprj.base.ObjectRequestTask;
import com.lanritra.basicprj.base.RequestTask;
import com.lanritra.basicprj.bean.NoticeBean;
import com.lanritra.basicprj.bean.PayOrderInfoBean;
import com.lanritra.basicprj.bean.response.ResultWrapper;
import com.lanritra.basicprj.callback.ExitCallBack;
import com.lanritra.basicprj.callback.RequestCallBack;
import com.lanritra.basicprj.common.CommonConfig;
import com.lanritra.basicprj.manager.DialogManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

/**
 * Does a host app's part: from a plain Activity it runs requests, copies a pay order and shows each
 * dialog, printing what happens. It asserts nothing and the normal test run leaves it out; run it
 * with `mvn -q test -Dtest=Example`.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    /**
     * execute starts the task, and get waits up to five seconds for the background work, throwing
     * on timeout. idle then delivers the main-thread result, so onResponse has printed before this
     * returns.
     */
    private static void request(AsyncTask<Void, Void, Integer> task) throws Exception {
        task.execute();
        task.get(5, TimeUnit.SECONDS);
        idle();
    }

    /** A request whose answer is a ResultWrapper with the given state and message. */
    private static RequestCallBack answer(String label, String state, String errcMsg) {
        // Each call to doInBackground builds a fresh ResultWrapper; onPreExecute does nothing
        // here.
        return new RequestCallBack() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public ResultWrapper doInBackground() {
                ResultWrapper wrapper = new ResultWrapper();
                wrapper.setState(state);
                wrapper.setErrcMsg(errcMsg);
                return wrapper;
            }

            @Override
            public void onResponse(int status, String msg, Object result) {
                System.out.println(label + ": onResponse status=" + status + " msg=" + msg);
            }
        };
    }

    @Test
    public void run() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // State "0" shows RequestTask's success response and state "1" its failure response
        // carrying errcMsg.
        request(new RequestTask(activity, answer("RequestTask, state 0", "0", "下单成功")));
        request(new RequestTask(activity, answer("RequestTask, state 1", "1", "订单不存在")));
        // channelType is static, so 7 stays set after this point; in the tests, channel 7 makes
        // ObjectRequestTask treat state "0" as success.
        CommonConfig.channelType = 7;
        request(new ObjectRequestTask(activity, answer("ObjectRequestTask, channel 7, state 0", "0", "查询成功")));

        PayOrderInfoBean pay = new PayOrderInfoBean();
        pay.setOrder("A1001");
        pay.setProductName("60元宝");
        pay.setAmount(6);
        // Prints the copy through its toString, which lists the copied fields.
        System.out.println("pay order copy: " + new PayOrderInfoBean(pay));

        DialogManager manager = DialogManager.getInstance();
        Dialog progress = manager.showProgressDialog(activity, "正在支付");
        System.out.println("progress dialog shows: " + text(progress, R.id.progress_message));
        // Closed before the next dialog so that the progress dialog does not stay open under it.
        manager.dismissProgressDialog();

        Dialog loading = manager.showLoadingDialog(activity, "登录中",
                () -> System.out.println("loading dialog: ActionCallBack.onAction ran"));
        System.out.println("loading dialog shows: " + text(loading, R.id.loading_text)
                + " [" + text(loading, R.id.loading_button) + "]");
        // The loading button only runs its callback and leaves the dialog open, so the next line
        // closes it through the manager.
        loading.findViewById(R.id.loading_button).performClick();
        manager.dismissLoadingDialog();

        NoticeBean notice = new NoticeBean();
        notice.setTitle("维护公告");
        notice.setContent("服务器将于今晚十点维护");
        Dialog noticeDialog = manager.showNoticeDialog(activity, notice,
                () -> System.out.println("notice dialog: ActionCallBack.onAction ran"));
        System.out.println("notice dialog shows: " + text(noticeDialog, R.id.notice_title) + " / "
                + text(noticeDialog, R.id.notice_content) + " [" + text(noticeDialog, R.id.notice_button) + "]");
        noticeDialog.findViewById(R.id.notice_button).performClick();
        // Prints false, because the notice button dismisses the dialog before its callback runs.
        System.out.println("notice dialog showing after its button: " + noticeDialog.isShowing());
        idle();

        ExitCallBack exitCallBack = new ExitCallBack() {
            @Override
            public void onExit() {
                System.out.println("exit dialog: ExitCallBack.onExit ran");
            }

            @Override
            public void onCancel() {
                System.out.println("exit dialog: ExitCallBack.onCancel ran");
            }
        };
        // Opens a fresh exit dialog for each button, cancel first and then exit, because each
        // press closes the dialog it was made on.
        for (int button : new int[] {R.id.exit_cancel, R.id.exit_button}) {
            Dialog exit = manager.showExitDialog(activity, exitCallBack);
            System.out.println("exit dialog shows: [" + text(exit, R.id.exit_cancel) + "] ["
                    + text(exit, R.id.exit_button) + "], pressing [" + text(exit, button) + "]");
            exit.findViewById(button).performClick();
            // Lets the dismissal finish before the next exit dialog is shown.
            idle();
        }
    }
}
