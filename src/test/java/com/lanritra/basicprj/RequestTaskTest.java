/*
 * Robolectric tests of RequestTask and ObjectRequestTask, each driven by a Recorder callback that
 * returns a chosen ResultWrapper or throws and records what the task reports. RequestTask is
 * expected to give status 1 for state "0" and status 2 for failures. ObjectRequestTask's success
 * state depends on CommonConfig.channelType, and it reports offline as status 3. Each run executes
 * the task, waits for its background work and idles the main looper, so onResponse has arrived
 * before any assertion.
 */
package com.lanritra.basicprj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.AsyncTask;
import android.os.Looper;

import com.lanritra.basicprj.base.ObjectRequestTask;
import com.lanritra.basicprj.base.RequestTask;
import com.lanritra.basicprj.bean.response.ResultWrapper;
import com.lanritra.basicprj.callback.RequestCallBack;
import com.lanritra.basicprj.common.CommonConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class RequestTaskTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /** Records what the task reports; doInBackground hands back {@link #wrapper} or throws. */
    static class Recorder implements RequestCallBack {
        /**
         * Null when the Recorder is built with a null state, so doInBackground then returns null.
         */
        ResultWrapper wrapper;
        boolean fail;
        boolean preExecuted;
        /**
         * Set only if doInBackground ran; it stays null when the task skips the request, as it
         * does offline.
         */
        Thread worker;
        /**
         * Integer so that null means onResponse never ran.
         */
        Integer status;
        String msg;
        Object result;

        Recorder(String state, String errcMsg) {
            if (state != null) {
                wrapper = new ResultWrapper();
                wrapper.setState(state);
                wrapper.setErrcMsg(errcMsg);
            }
        }

        @Override
        public void onPreExecute() {
            preExecuted = true;
        }

        @Override
        public ResultWrapper doInBackground() throws Exception {
            worker = Thread.currentThread();
            if (fail) {
                throw new Exception("boom");
            }
            return wrapper;
        }

        @Override
        public void onResponse(int status, String msg, Object result) {
            this.status = status;
            this.msg = msg;
            this.result = result;
        }
    }

    @After
    public void resetChannel() {
        // channelType is static and would otherwise carry 7 into later tests.
        CommonConfig.channelType = 0;
    }

    private Recorder run(AsyncTask<Void, Void, Integer> task, Recorder recorder) throws Exception {
        task.execute();
        task.get(5, TimeUnit.SECONDS);
        // Idling after get delivers the result queued for the main thread, so the Recorder's
        // fields are final when returned.
        shadowOf(Looper.getMainLooper()).idle();
        return recorder;
    }

    private Recorder request(Recorder recorder) throws Exception {
        return run(new RequestTask(activity, recorder), recorder);
    }

    private Recorder objectRequest(Recorder recorder) throws Exception {
        return run(new ObjectRequestTask(activity, recorder), recorder);
    }

    private void noNetwork() {
        ConnectivityManager manager = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, isNetworkConnected returns false, which drives the offline
        // cases.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    @Test
    public void requestSucceedsOnStateZeroOffTheMainThread() throws Exception {
        Recorder recorder = request(new Recorder("0", "ok"));
        assertTrue(recorder.preExecuted);
        // doInBackground must have run on a thread other than the main looper's.
        assertNotSame(Looper.getMainLooper().getThread(), recorder.worker);
        assertEquals(Integer.valueOf(1), recorder.status);
        assertEquals("ok", recorder.msg);
        // The object passed to onResponse must be the wrapper itself.
        assertEquals(recorder.wrapper, recorder.result);
    }

    @Test
    public void requestFailures() throws Exception {
        Recorder rejected = request(new Recorder("1", "余额不足"));
        assertEquals(Integer.valueOf(2), rejected.status);
        assertEquals("余额不足", rejected.msg);

        // A null wrapper must fail with the generic load-failed message.
        assertEquals("(MixSDK)加载失败,请稍后重试", request(new Recorder(null, null)).msg);

        Recorder thrown = new Recorder("0", "ok");
        thrown.fail = true;
        // An exception from doInBackground must also give status 2 with the generic message.
        assertEquals(Integer.valueOf(2), request(thrown).status);
        assertEquals("(MixSDK)加载失败,请稍后重试", thrown.msg);

        noNetwork();
        Recorder offline = request(new Recorder("0", "ok"));
        assertEquals(Integer.valueOf(2), offline.status);
        assertEquals("(MixSDK)您的网络未连接，请先连接网络", offline.msg);
        // worker stays null: with no network the request body never runs.
        assertNull(offline.worker);
    }

    @Test
    public void cancelledRequestGetsNoResponse() throws Exception {
        Recorder before = new Recorder("0", "ok");
        RequestTask task = new RequestTask(activity, before);
        task.execute();
        // Cancelled straight after execute; after idling, onResponse must not have run.
        task.cancelRequest();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(task.getCancelled());
        assertNull(before.status);

        // Cancelled after the request ran but before its result reaches the main thread.
        Recorder late = new Recorder("0", "ok");
        RequestTask lateTask = new RequestTask(activity, late);
        lateTask.execute();
        lateTask.get(5, TimeUnit.SECONDS);
        // The flag is set after get, while the result is still queued, and delivery is then
        // expected to be skipped.
        lateTask.setCancelled(true);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(late.status);
    }

    @Test
    public void objectRequestSuccessStateFollowsTheChannel() throws Exception {
        // With channel 0, "1" means success and "0" failure, the reverse of RequestTask.
        assertEquals(Integer.valueOf(1), objectRequest(new Recorder("1", "ok")).status);
        Recorder rejected = objectRequest(new Recorder("0", "失败"));
        assertEquals(Integer.valueOf(2), rejected.status);
        assertEquals("失败", rejected.msg);
        // A null wrapper gives ObjectRequestTask's own message, which has no "(MixSDK)" prefix.
        assertEquals("网络加载失败，请稍后重试", objectRequest(new Recorder(null, null)).msg);

        CommonConfig.channelType = 7;
        Recorder recorder = objectRequest(new Recorder("0", "ok"));
        assertTrue(recorder.preExecuted);
        assertEquals(Integer.valueOf(1), recorder.status);
        // On channel 7, state "0" succeeds and the wrapper's state is expected to be rewritten to
        // "1".
        assertEquals("1", recorder.wrapper.getState());
        // On channel 7, "1" now fails with status 2.
        assertEquals(Integer.valueOf(2), objectRequest(new Recorder("1", "失败")).status);
    }

    @Test
    public void objectRequestWithoutNetworkOrCancelled() throws Exception {
        noNetwork();
        Recorder offline = objectRequest(new Recorder("1", "ok"));
        // Offline gives status 3 here, not 2, and a message without the "(MixSDK)" prefix.
        assertEquals(Integer.valueOf(3), offline.status);
        assertEquals("您的网络未连接，请先连接网络", offline.msg);

        Recorder cancelled = new Recorder("1", "ok");
        ObjectRequestTask task = new ObjectRequestTask(activity, cancelled);
        task.execute();
        // onCancel is this task's cancel call; no response may follow it.
        task.onCancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(cancelled.status);
    }
}
