/*
 * Posts each toast to the main looper, so even a call from the main thread shows it only after the
 * current task finishes.
 */
package util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.quanelin.myframe.MyApplication;

public final class ToastUtil {
    /** Shows msg on the main thread, from any thread. */
    public static void show(String msg) {
        new Handler(Looper.getMainLooper()).post(
                () -> Toast.makeText(MyApplication.appContext, msg, Toast.LENGTH_SHORT).show());
    }
}
