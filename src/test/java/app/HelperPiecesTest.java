/*
 * Robolectric tests for small helpers: FileDownloadCallback in its queue, map, predicate and
 * request-runner modes, the guide dialog, the GL helpers, an input-content wrapper, playback
 * callback adapters and the JSON of request models. A GLES20 shadow replaces GL's static calls,
 * handing out errors a test queues and logging texture calls, so GL code runs without a device.
 * Tests that reach the backend call resolved() first so the app talks to the test server.
 */
package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipDescription;
import android.net.Uri;
import android.opengl.GLES20;

import com.huawei.hms.ads.fn;
import com.huawei.openalliance.ad.views.ue0f_2;
import com.quanelin.myframe.AppTest;
import com.quanelin.myframe.ui.activity.MainActivity;
import com.quanelin.myframe.ui.activity.setting.BindPhoneActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.ref.WeakReference;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import app.content.InputContentInfoWrapper;
import app.dialog.TextUtils2;
import app.download.FileDownloadCallback;
import app.download.QueueNode;
import app.gl.GlUtils;
import app.gl.exception.GlException;
import app.guide.GuideController;
import app.model.BankCard;
import app.model.LoginRequest;
import app.model.RoomGuardRequest;
import app.net.RetrofitManager;
import app.playback.PlaybackCallbackAdapter;
import app.playback.PlaybackController;

@Config(shadows = HelperPiecesTest.ShadowGles.class)
public class HelperPiecesTest extends AppTest {

    /** GL as a test drives it: the errors it reports, and the calls it was given. */
    @Implements(GLES20.class)
    public static class ShadowGles {
        static final ArrayDeque<Integer> errors = new ArrayDeque<>();
        static final List<String> calls = new ArrayList<>();

        @Implementation
        protected static int glGetError() {
            // Reports queued errors first, then GL_NO_ERROR, so a loop that reads until no error
            // stops once the queue is drained.
            return errors.isEmpty() ? GLES20.GL_NO_ERROR : errors.poll();
        }

        @Implementation
        protected static void glBindTexture(int target, int texture) {
            calls.add("bind " + texture);
        }

        @Implementation
        protected static void glTexParameteri(int target, int name, int value) {
            calls.add(name + "=" + value);
        }
    }

    @Test
    public void queueKeepsOrderWaitsForAnOfferAndRejectsAHeadWithoutTail() throws Exception {
        // Mode 9 makes it a queue; offer and poll keep FIFO order, so first comes out before
        // second.
        FileDownloadCallback queue = new FileDownloadCallback(9);
        QueueNode first = new QueueNode(), second = new QueueNode();
        queue.offer(first);
        queue.offer(second);
        assertSame(first, queue.poll());
        assertSame(second, queue.take());
        assertNull(queue.poll());

        long start = System.currentTimeMillis();
        // take() on an empty queue waits, then returns null after at least 900 ms.
        assertNull(queue.take());
        assertTrue(System.currentTimeMillis() - start >= 900);
        QueueNode late = new QueueNode();
        new Thread(() -> {
            try {
                Thread.sleep(200);
            } catch (InterruptedException ignored) {
            }
            // An offer from another thread, 200 ms later, must wake the take() that is waiting
            // below.
            queue.offer(late);
        }).start();
        assertSame(late, queue.take());

        // Setting a head directly, with no matching tail, must make the next offer() fail.
        queue.head = new QueueNode();
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> queue.offer(new QueueNode()));
        assertEquals("Head present, but no tail", e.getMessage());
    }

    @Test
    public void weakMapPutsWithAndWithoutTheLockAndClears() {
        FileDownloadCallback map = new FileDownloadCallback(10);
        // The locals keep one and two reachable until the end, so the lookups never depend on
        // garbage collection.
        Object one = new Object(), two = new Object();
        // put() is called while holding the map's lock and putNoLock() without it; both entries
        // must read back.
        map.lock();
        map.put(1L, one);
        map.unlock();
        map.putNoLock(2L, two);
        map.reserveRoom(10);
        assertSame(one, map.getNoLock(1L));
        assertSame(two, map.getNoLock(2L));
        assertNull(map.getNoLock(3L));
        map.clear();
        assertNull(map.getNoLock(1L));
    }

    @Test
    public void predicateHoldsForValuesAtOrAfterTheTail() {
        // Compares in natural order against 5: test(5) holds as equal, test(8) holds as greater,
        // and test(4) fails.
        FileDownloadCallback atLeastFive = new FileDownloadCallback(Comparator.naturalOrder(), 5);
        assertTrue(atLeastFive.test(5));
        assertTrue(atLeastFive.test(8));
        assertFalse(atLeastFive.test(4));
    }

    @Test
    public void submittedRequestsRunOneAtATimeAgainstTheApi() {
        resolved();
        FileDownloadCallback api = new FileDownloadCallback(1);
        List<String> ran = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            int n = i;
            // Each task records its index, the tab response's code and its thread name;
            // blockingFirst() holds the worker until the answer arrives.
            api.submit(lottery -> ran.add(n + ":" + ((bean.GameTabResponse) lottery.loadList().blockingFirst()).getCode()
                    + ":" + Thread.currentThread().getName()));
        }
        await("the requests", () -> ran.size() == 3);
        // Every entry must name the first entry's thread, and the order 0, 1, 2 shows the tasks
        // ran in turn.
        String thread = ran.get(0).split(":")[2];
        assertEquals(List.of("0:0:" + thread, "1:0:" + thread, "2:0:" + thread), ran);
        // The server must have received exactly three tab requests, one per task.
        assertEquals(3, server.requests("api/game/tabs").size());
    }

    @Test
    public void guideActionsCloseTheGuideOpenTheirScreenAndMarkItLaunched() {
        MainActivity home = launch(MainActivity.class);
        GuideController guide = new GuideController(home);
        // Clicking bind phone must close the guide, mark its host as launched and start
        // BindPhoneActivity.
        guide.show();
        TextUtils2 dialog = (TextUtils2) ShadowDialog.getLatestDialog();
        dialog.bindPhone.performClick();
        assertFalse(dialog.isShowing());
        assertTrue(guide.host.state.launched);
        assertEquals(BindPhoneActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        // Showing again creates no newer dialog: the latest one is still the first.
        guide.show();
        assertSame(dialog, ShadowDialog.getLatestDialog());

        // A new controller on the same activity shows a guide again, and its withdrawal button
        // opens the withdrawal screen.
        GuideController second = new GuideController(home);
        second.show();
        ((TextUtils2) ShadowDialog.getLatestDialog()).withdrawal.performClick();
        assertTrue(second.host.state.launched);
        assertTrue(shadowOf(home).getNextStartedActivity().getComponent().getClassName().endsWith("WithdrawalActivity"));
    }

    @Test
    public void glHelpersFillBuffersSetTexturesAndListEveryError() throws Exception {
        // Three floats must land in a direct, native-order buffer, positioned at 0 with limit 3,
        // so GL can read it as is.
        FloatBuffer buffer = GlUtils.toFloatBuffer(new float[]{1f, 2f, 3f});
        assertTrue(buffer.isDirect());
        assertEquals(ByteOrder.nativeOrder(), buffer.order());
        assertEquals(0, buffer.position());
        assertEquals(3, buffer.limit());
        assertEquals(2f, buffer.get(1), 0f);

        // The shadow's log is static, so calls left over from earlier tests are cleared first.
        ShadowGles.calls.clear();
        GlUtils.setTextureParameters(GLES20.GL_TEXTURE_2D, 7);
        // The texture is bound before its four parameters are set: linear filtering, with edges
        // clamped in both directions.
        assertEquals(List.of("bind 7", GLES20.GL_TEXTURE_MAG_FILTER + "=" + GLES20.GL_LINEAR,
                GLES20.GL_TEXTURE_MIN_FILTER + "=" + GLES20.GL_LINEAR, GLES20.GL_TEXTURE_WRAP_S + "=" + GLES20.GL_CLAMP_TO_EDGE,
                GLES20.GL_TEXTURE_WRAP_T + "=" + GLES20.GL_CLAMP_TO_EDGE), ShadowGles.calls);

        // Both queued errors must appear in one exception, joined by a newline: a known code by
        // name and an unknown one as hex.
        ShadowGles.errors.add(GLES20.GL_INVALID_ENUM);
        ShadowGles.errors.add(0x1234);
        GlException e = assertThrows(GlException.class, GlUtils::checkGlError);
        assertEquals("glError: invalid enum\nglError: error code: 0x1234", e.getMessage());
        GlUtils.checkGlError();
        GlUtils.requireTrue("fine", true);
        assertEquals("broken", assertThrows(GlException.class, () -> GlUtils.requireTrue("broken", false)).getMessage());
    }

    @Test
    public void contentInfoWrapperForwardsToThePlatformInfo() {
        Uri content = Uri.parse("content://media/1"), link = Uri.parse("https://example.com/1");
        ClipDescription description = new ClipDescription("gif", new String[]{"image/gif"});
        // The wrapper is given a content URI, a description and a link URI, and its getters must
        // return those same values.
        InputContentInfoWrapper wrapper = new InputContentInfoWrapper(content, description, link);
        assertEquals(content, wrapper.getContentUri());
        assertEquals(link, wrapper.getLinkUri());
        assertSame(description, wrapper.getDescription());
        wrapper.requestPermission();
        assertSame(wrapper.info, new InputContentInfoWrapper(wrapper.getInfo()).getInfo());
    }

    @Test
    public void playbackCallbacksFanOutForwardWeaklyAndSetTheDuration() {
        PlaybackController controller = new PlaybackController(RuntimeEnvironment.getApplication());
        List<String> heard = new ArrayList<>();
        for (String name : new String[]{"a", "b"}) {
            // Each listener tags what it hears with its own name, so the list shows which listener
            // got which call.
            controller.listeners.add(new fn() {
                public void Code(int value) { heard.add(name + " Code " + value); }
                public void V(int value) { heard.add(name + " V " + value); }
            });
        }
        // Mode 0 fans calls out to the controller's listeners; the one-argument constructor wraps
        // that adapter through a WeakReference.
        PlaybackCallbackAdapter fanOut = new PlaybackCallbackAdapter(controller, 0);
        PlaybackCallbackAdapter weak = new PlaybackCallbackAdapter(fanOut);
        weak.Code(5);
        weak.V(6);
        assertEquals(4, heard.size());
        assertTrue(heard.containsAll(List.of("a Code 5", "b Code 5", "a V 6", "b V 6")));
        ((WeakReference) weak.target).clear();
        weak.Code(7);
        assertEquals(4, heard.size());

        ue0f_2 view = new ue0f_2(RuntimeEnvironment.getApplication());
        // Mode 2 works through the view: the controller's default duration must end at 45, the
        // value passed after the view was given the controller.
        PlaybackCallbackAdapter duration = new PlaybackCallbackAdapter(view, 2);
        duration.Code(30);
        view.䂧 = controller;
        duration.Code(45);
        duration.V(60);
        assertEquals(45, controller.defaultDuration);
    }

    @Test
    public void requestModelsWriteTheirJsonKeys() {
        // The expected strings fix every key name and its position, so renaming or reordering a
        // model field fails here.
        assertEquals("{\"code\":\"\",\"login_dev\":2,\"mobile\":\"\",\"inviter_code\":\"\",\"ip\":\"\",\"phoneModel\":\"\",\"agent\":\"a\",\"deviceId\":\"\"}",
                RetrofitManager.GSON.toJson(new LoginRequest("a")));
        BankCard card = new BankCard();
        card.setBankAccount("6222");
        card.setRealName("王五");
        card.setBankId(3);
        // Numbers left unset are written as 0, so type appears even though the test never sets it.
        assertEquals("{\"bank_account\":\"6222\",\"type\":0,\"real_name\":\"王五\",\"bank_id\":3}", RetrofitManager.GSON.toJson(card));
        RoomGuardRequest guard = new RoomGuardRequest();
        guard.setRoomId(9);
        guard.setGuardType(1);
        assertEquals("{\"id\":0,\"room_id\":9,\"officer\":0,\"guardType\":1}", RetrofitManager.GSON.toJson(guard));
    }
}
