/*
 * Robolectric tests of DialogManager's four dialogs, each shown from a plain set-up Activity. They
 * check the text each dialog shows and what its buttons call back, and whether a press closes it.
 * A repeated progress request must reuse the shown dialog, while a second notice or exit dialog
 * must replace the first. An application context must be refused. After each test, dismissAll
 * closes all four kinds, so no dialog from one test is still held when the next starts.
 */
package com.lanritra.basicprj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.lanritra.basicprj.bean.NoticeBean;
import com.lanritra.basicprj.callback.ActionCallBack;
import com.lanritra.basicprj.callback.ExitCallBack;
import com.lanritra.basicprj.dialog.ExitDialog;
import com.lanritra.basicprj.dialog.LoadingDialog;
import com.lanritra.basicprj.dialog.NoticeDialog;
import com.lanritra.basicprj.dialog.ProgressDialog;
import com.lanritra.basicprj.manager.DialogManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DialogManagerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final DialogManager manager = DialogManager.getInstance();
    /**
     * Each callback appends its name here; tests compare the whole list to check which callbacks
     * ran and in what order.
     */
    private final List<String> calls = new ArrayList<>();
    private final ActionCallBack action = () -> calls.add("action");

    @After
    public void dismissAll() {
        manager.dismissProgressDialog();
        manager.dismissLoadingDialog();
        manager.dismissNoticeDialog();
        manager.dismissExitDialog();
        // Runs work the dismissals queued on the main looper before the next test starts.
        idle();
    }

    private static void idle() {
        // Runs every task queued on the main looper, so posted show and dismiss work has finished
        // before an assertion reads isShowing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Dialog dialog, int id) {
        // Reads a view's text from the dialog's layout; this throws if the id is absent or is not
        // a TextView.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static NoticeBean notice(String title) {
        NoticeBean bean = new NoticeBean();
        bean.setTitle(title);
        // The content is fixed, so notices made here differ only by title.
        bean.setContent("今晚维护");
        return bean;
    }

    @Test
    public void progressDialogIsReusedWithItsNewMessage() {
        ProgressDialog first = manager.showProgressDialog(activity, "正在支付");
        assertTrue(first.isShowing());
        assertEquals("正在支付", text(first, R.id.progress_message));

        // A second show while the first is up must return the same dialog with only its message
        // replaced.
        assertSame(first, manager.showProgressDialog(activity, "正在查询"));
        assertEquals("正在查询", text(first, R.id.progress_message));
        // An empty message must leave the old text, so "正在查询" is still expected afterwards.
        manager.showProgressDialog(activity, "");
        assertEquals("正在查询", text(first, R.id.progress_message));

        manager.dismissProgressDialog();
        assertFalse(first.isShowing());
        // After a dismiss, a new show must bring up a dialog again; idle runs queued work first.
        ProgressDialog next = manager.showProgressDialog(activity, "正在支付");
        idle();
        assertTrue(next.isShowing());
    }

    @Test
    public void loadingDialogShowsItsTipAndReportsItsButton() {
        // A null tip must fall back to the default text "加载中…".
        LoadingDialog dialog = manager.showLoadingDialog(activity, null, action);
        assertEquals("加载中…", text(dialog, R.id.loading_text));
        dialog.findViewById(R.id.loading_button).performClick();
        // The press must run the callback exactly once; whether the dialog stays open is not
        // checked here.
        assertEquals(List.of("action"), calls);

        LoadingDialog tipped = manager.showLoadingDialog(activity, "登录中", action);
        assertEquals("登录中", text(tipped, R.id.loading_text));
        idle();
        assertTrue(tipped.isShowing());
        manager.dismissLoadingDialog();
        assertFalse(tipped.isShowing());
    }

    @Test
    public void noticeDialogClosesOnItsButton() {
        NoticeDialog dialog = manager.showNoticeDialog(activity, notice("公告"), action);
        assertEquals("公告", text(dialog, R.id.notice_title));
        assertEquals("今晚维护", text(dialog, R.id.notice_content));
        // The button text comes from the layout, not from the bean.
        assertEquals("确定", text(dialog, R.id.notice_button));

        dialog.findViewById(R.id.notice_button).performClick();
        // No idle is needed here, because the click dismisses the dialog itself before the
        // callback runs.
        assertFalse(dialog.isShowing());
        assertEquals(List.of("action"), calls);
    }

    @Test
    public void anotherNoticeReplacesTheFirst() {
        NoticeDialog first = manager.showNoticeDialog(activity, notice("一"), action);
        // Showing a second notice must close the first instead of stacking on it.
        NoticeDialog second = manager.showNoticeDialog(activity, notice("二"), action);
        idle();
        assertFalse(first.isShowing());
        assertTrue(second.isShowing());
        manager.dismissNoticeDialog();
        assertFalse(second.isShowing());
    }

    @Test
    public void exitDialogButtonsCallBackAndClose() {
        ExitCallBack callBack = new ExitCallBack() {
            @Override
            public void onExit() {
                calls.add("exit");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        };
        ExitDialog dialog = manager.showExitDialog(activity, callBack);
        // Cancel must close the dialog and log "cancel".
        dialog.findViewById(R.id.exit_cancel).performClick();
        assertFalse(dialog.isShowing());

        ExitDialog replaced = manager.showExitDialog(activity, callBack);
        // Two shows in a row: the second must replace the first, which is checked after idle.
        ExitDialog again = manager.showExitDialog(activity, callBack);
        idle();
        assertFalse(replaced.isShowing());
        assertTrue(again.isShowing());
        assertEquals("退出", text(again, R.id.exit_button));
        again.findViewById(R.id.exit_button).performClick();
        assertFalse(again.isShowing());
        // Each button ran its own callback once, in press order.
        assertEquals(List.of("cancel", "exit"), calls);
    }

    @Test
    public void dialogsRefuseTheApplicationContext() {
        try {
            // An application context must make showNoticeDialog throw IllegalArgumentException;
            // fail() is reached only if it does not throw.
            manager.showNoticeDialog(RuntimeEnvironment.getApplication(), notice("公告"), action);
            fail();
        } catch (IllegalArgumentException expected) {
            // BaseDialog needs an activity
        }
    }
}
