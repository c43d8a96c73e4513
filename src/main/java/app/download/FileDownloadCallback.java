/*
 * Plays one of several roles picked by the constructor, with head and tail holding that role's
 * state. It can be an OkHttp callback that streams a response body into a file under
 * DownloadConfig.saveDir and posts percent progress to a DownloadTask on the UI thread, a
 * synchronized singly linked queue of QueueNode, a map from Long ids to weak references guarded by
 * a ReentrantLock, login and dialog callbacks, a comparator predicate, or a front for a
 * single-thread executor. Each method casts head and tail to its own role's types, so using an
 * instance built for another role fails with ClassCastException, or NullPointerException when a
 * field is null.
 */
package app.download;

import android.content.Intent;
import android.util.Log;

import com.quanelin.myframe.MyApplication;
import com.quanelin.myframe.ui.activity.setting.BindPhoneActivity;
import com.quanelin.myframe.ui.activity.withdrawal.WithdrawalActivity;

import dialog.WidgetLoginDialog;

import io.reactivex.functions.Predicate;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Comparator;
import java.util.HashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import app.check.DownloadTask;

import callback.LoginCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import app.gl.InviterManager;

import app.task.TaskRunnable;

import app.dialog.TextUtils2;

import app.model.LoginRequest;

import app.guide.GuideController;

import app.runner.ProgressRunnable;

/**
 * Role of head and tail depends on the constructor: a queue of QueueNodes, a lock-guarded map of
 * weak references, an API plus a single-thread executor, or a callback pair.
 */
public final class FileDownloadCallback implements Callback, Predicate,
        IdentityMap, LoginCallback, app.dialog.DialogActionListener {
    public Object head;
    public Object tail;

    /**
     * Takes its arguments in the opposite order from the two-argument constructor: tail, then
     * head. The int is unused.
     */
    public FileDownloadCallback(Object tail, Object head, int i) {

        this.tail = tail;
        this.head = head;
    }

    public FileDownloadCallback(Object head, Object tail) {

        this.head = head;
        this.tail = tail;
    }

    /**
     * The else belongs to the inner if, so mode 10 builds the lock-guarded map, 9 builds nothing,
     * and any other value, such as 3, builds the API and the executor.
     */
    public FileDownloadCallback(int mode) {
        // a mode of 9 leaves both fields unset
        if(mode !=9)  if(mode !=10) {
            this.head = app.net.RetrofitManager.getRetrofit()
                    .create(app.api.LotteryApi.class);
            this.tail = Executors.newSingleThreadExecutor();
        } else {
            this.head = new HashMap();
            this.tail = new ReentrantLock();
        }
    }

    /**
     * Taking the lock keeps the clear from overlapping a put or another clear on the
     * unsynchronized HashMap.
     */
    @Override
    public final void clear() {
        ((ReentrantLock) this.tail).lock();
        try {
            ((HashMap) this.head).clear();
        } finally {
            ((ReentrantLock)this.tail).unlock();
        }
    }

    /**
     * getNoLock and putNoLock touch the HashMap without locking, so code sharing the map across
     * threads holds this lock, released by unlock, around those calls.
     */
    @Override
    public final void lock() {
        ((ReentrantLock) this.tail).lock();
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        ((DownloadTask) this.head).onDownloadFailed();
    }

    @Override
    public final void reserveRoom(int n) {
        // nothing to do
    }

    /**
     * Passes when the comparator ranks value at or after tail, so a compare result of 0 passes
     * too.
     */
    @Override
    public final boolean test(Object value) {
        return ((Comparator) this.head).compare(value, this.tail) >= 0;
    }

    @Override
    public final void unlock() {
        ((ReentrantLock) this.tail).unlock();
    }

    /**
     * Here tail must be the file name and head the DownloadTask, and the whole body is read on the
     * calling thread before this returns.
     */
    @Override
    public final void onResponse(Call call,
                                 Response response) throws IOException {
        byte[] buff = new byte[1024];
        int len;
        ResponseBody body = response.body();
        // A missing body or a status outside 200 to 299 fails at once, without creating a file.
        if (body == null || !response.isSuccessful()) {
            ((DownloadTask) this.head).onDownloadFailed();
        } else {
            File dir = new File(DownloadConfig.saveDir);
            File file;
            if (!dir.exists()) dir.mkdirs();
            // OkHttp gives -1 when the length is unknown, which the progress formula below turns
            // into 0.
            long fileSize = body.contentLength();
            long sum = 0;
            file = new File(dir.getCanonicalPath(), (String) this.tail);
            try (InputStream is = body.byteStream();
                 FileOutputStream fos = new FileOutputStream(file)) {
                while ((len = is.read(buff)) != -1) {
                    fos.write(buff, 0, len);
                    sum += len;
                    DownloadTask downloadTask = (DownloadTask) head;
                    // Percent of bytes received so far, e.g. 512 of 2048 bytes gives 25, or 0 while
                    // the server sends no length. The update is posted to the UI thread.
                    int progress = fileSize > 0 ? (int) (sum * 1.0f / fileSize * 100) : 0;
                    // One update is posted per read, so a 2048-byte body that arrives in two
                    // 1024-byte reads posts 50 and then 100.
                    downloadTask.activity.runOnUiThread(
                            new ProgressRunnable(progress, 2, downloadTask));
                }
                fos.flush();
                ((DownloadTask) head).onDownloadComplete();
            } catch (Exception e) {
                // The partial file is dropped, and the task shows the failure.
                file.delete();
                ((DownloadTask) this.head).onDownloadFailed();
            }
        }
    }

    /**
     * Success and failure both stamp the current ip and inviter code on the request and send it
     * through the dialog's login presenter, so either outcome leads to a login call.
     */
    @Override
    public final void onLoginSuccess() {
        Log.d("InviterManager", "Login getSuccess: ");
        ((LoginRequest) this.head).setIp(MyApplication.instance.ip);
        ((LoginRequest) this.head).setInviterCode(InviterManager.inviterCode);
        ((WidgetLoginDialog) this.tail).loginPresenter.login((LoginRequest)
                this.head);
    }

    @Override
    public final void onLoginFail() {
        Log.d("InviterManager", "Login getFail: ");
        ((LoginRequest) this.head).setIp(MyApplication.instance.ip);
        ((LoginRequest) this.head).setInviterCode(InviterManager.inviterCode);
        ((WidgetLoginDialog) this.tail).loginPresenter.login((LoginRequest)
                this.head);
    }

    /**
     * Needs an instance from the mode constructor with a value other than 9 or 10, where tail is
     * the executor, and the task then runs off the caller's thread.
     */
    public final void submit(app.net.RequestTask task) {
        ((Executor) this.tail).execute(new TaskRunnable(23,
                this, task));
    }

    /**
     * The dialog is dismissed before the activity starts, and launched is set afterwards;
     * onWithdrawal takes the same steps for WithdrawalActivity.
     */
    @Override
    public final void onBindPhone() {
        ((TextUtils2) this.head).dismiss();
        ((GuideController) this.tail)
                .host.context.startActivity(new Intent(((GuideController)
                this.tail).host.context, BindPhoneActivity.class));
        ((GuideController) this.tail).host.state.launched = true;
    }

    @Override
    public final void onWithdrawal() {
        ((TextUtils2) this.head).dismiss();
        ((GuideController) this.tail)
                .host.context.startActivity(new Intent(((GuideController)
                this.tail).host.context, WithdrawalActivity.class));
        ((GuideController) this.tail).host.state.launched = true;
    }

    /**
     * Waits at most one second, and only once, when the queue is empty; offer's notifyAll ends the
     * wait early, and if nothing arrives the poll returns null.
     */
    public final synchronized QueueNode take() throws InterruptedException {
        if (head == null) wait(1000L);
        return poll();
    }

    /**
     * Clearing tail when the last node leaves keeps both ends null together, which offer relies
     * on.
     */
    public final synchronized QueueNode poll() {
        QueueNode first = (QueueNode) head;
        if (first != null && (head = first.next) == null)
            tail = null;
        return first;
    }

    /**
     * Returns null both for an unknown id and for an object already collected behind its weak
     * reference.
     */
    @Override
    public final Object getNoLock(Long id) {
        Reference ref = (Reference) ((HashMap) this.head).get(id);
        if (ref != null) return ref.get();
        return null;
    }

    /**
     * A head without a tail means the fields were set outside offer and poll, so it throws instead
     * of linking the node.
     */
    public final synchronized void offer(QueueNode node) {
        if (tail != null) {
            ((QueueNode) tail).next = node;
            tail = node;
        } else {
            if (head != null) throw new IllegalStateException("Head present, but no tail");
            tail = head = node;
        }
        notifyAll();
    }

    /**
     * Unlike put, this one takes no lock.
     */
    @Override
    public final void putNoLock(Long id, Object o) {
        ((HashMap) this.head).put(id, new WeakReference(o));
    }

    /**
     * The map keeps only a weak reference, so storing an object here does not keep it alive.
     */
    @Override
    public final void put(Long id, Object o) {
        ((ReentrantLock) this.tail).lock();
        try {
            ((HashMap) this.head).put(id, new WeakReference(o));
        } finally {
            ((ReentrantLock) this.tail).unlock();
        }
    }

}
