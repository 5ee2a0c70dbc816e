/*
 * Robolectric tests that drive the support classes mostly through MultiTaskRunnable, from app set
 * ID storage, the one-at-a-time task queue and sign-in results to the Help cards, animation
 * listener kinds, IntRange and ScaledImageView. Executors that run inline or only capture their
 * work let each test run the code synchronously and decide when queued work drains. The calls list
 * records what test doubles and log handlers receive, and assertions check its exact contents and
 * order.
 */
package app;

import static org.junit.Assert.*;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.View.MeasureSpec;

import app.animation.ExpandListenerAdapter;
import app.animation.LayoutAnimationListener;
import app.tasks.AppSetIdException;
import app.tasks.AppSetIdStore;
import app.tasks.MultiTaskRunnable;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.ClientConnection;
import com.google.android.gms.common.api.internal.ClientEntry;
import com.google.android.gms.common.api.internal.SignInCoordinator;
import com.google.android.gms.tasks.Task;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.skydoves.expandablelayout.ExpandableLayout;
import common.AccountAccessorStub;
import dz.agmc.networktypeswitcher.MainActivity;
import dz.agmc.networktypeswitcher.R;
import dz.agmc.networktypeswitcher.ScaledImageView;
import executor.TaskQueueExecutor;
import java.io.File;
import java.util.*;
import java.util.concurrent.TimeUnit;
import java.util.logging.*;
import kotlin.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import ranges.IntRange;
import signin.SignInResult;
import widgets.AnimatedHost;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SupportTest {
    final List<Object> calls = new ArrayList<>();

    @Test
    public void appSetIdStoredRenewedOrFailed() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Runnable::run executes MultiTaskRunnable on the calling thread, so the task is already
        // complete and getResult can be read at once.
        AppSetIdStore store = new AppSetIdStore(ctx, Runnable::run);
        SharedPreferences p = AppSetIdStore.preferences(ctx);
        String id = store.getAppSetIdInfo().getResult().getId();
        assertEquals(id, p.getString("app_set_id", null));
        long day = 86400000L, now = System.currentTimeMillis();
        assertTrue(p.getLong("app_set_id_creation_time", 0) >= now - 1000);
        // 389 days since last use still keeps the ID, and the read renews the last-used time to
        // now.
        p.edit().putLong("app_set_id_last_used_time", now - 389 * day).commit();
        assertEquals(id, store.getAppSetIdInfo().getResult().getId());
        assertTrue(p.getLong("app_set_id_last_used_time", 0) >= now);
        // 390 days and a minute counts as expired: a new ID is made and stored with a new creation
        // time, so the limit lies between these two ages.
        p.edit().putLong("app_set_id_last_used_time", now - 390 * day - 60000)
                .putLong("app_set_id_creation_time", 0).commit();
        String id2 = store.getAppSetIdInfo().getResult().getId();
        assertNotEquals(id, id2);
        assertEquals(id2, p.getString("app_set_id", null));
        assertTrue(p.getLong("app_set_id_creation_time", 0) >= now);
        // With the ID removed the next call must write a new one, which is where the commit fails.
        p.edit().remove("app_set_id").commit();
        // A directory in place of the file and its backup makes commit() fail.
        File f = ctx.getSharedPreferencesPath("app_set_id_storage");
        assertTrue(f.delete() && new File(f, "d").mkdirs() && new File(f + ".bak", "d").mkdirs());
        Task<?> t = store.getAppSetIdInfo();
        assertTrue(t.getException() instanceof AppSetIdException);
    }

    @Test
    public void queueRunsInOrderLogsAndResetsOnError() {
        List<Runnable> workers = new ArrayList<>();
        // workers::add captures each worker instead of running it, so the test decides when the
        // queue drains.
        TaskQueueExecutor ex = new TaskQueueExecutor(workers::add);
        TaskQueueExecutor.Companion.getLog().addHandler(new Handler() {
            public void publish(LogRecord r) { calls.add(r.getThrown()); }
            public void flush() {}
            public void close() {}
        });
        Runnable w = () -> workers.get(0).run();
        ex.execute(() -> calls.add(workers.get(0).toString()));
        // The worker logs this task's exception, the handler above records the Throwable, and the
        // next task still runs.
        ex.execute(() -> { throw new IllegalStateException(); });
        ex.execute(() -> calls.add("c"));
        assertEquals("SequentialExecutorWorker{state=IDLE}", workers.get(0).toString());
        w.run();
        // The first task reads the worker's toString while it runs, which then starts with
        // running= rather than state=.
        assertTrue(calls.get(0).toString().startsWith("SequentialExecutorWorker{running="));
        assertTrue(calls.get(1) instanceof IllegalStateException);
        assertEquals("c", calls.get(2));
        workers.clear();
        ex.execute(() -> { throw new StackOverflowError(); });
        assertThrows(StackOverflowError.class, w::run);
        ex.execute(() -> calls.add("d"));
        // execute submits a new worker only when workerState is not 4, so a second worker here
        // shows the error left the queue out of the running state.
        assertEquals(2, workers.size());
    }

    /**
     * Test double: signIn answers requiresSignIn, deny makes getRemoteService throw
     * SecurityException, and the other calls record their arguments.
     */
    class Client implements ClientConnection.Client {
        boolean signIn, deny;
        public boolean requiresSignIn() { return signIn; }
        public void getRemoteService(Object a, Object s) {
            if (deny) throw new SecurityException();
            calls.add(a); calls.add(s);
        }
        public Object getDefaultScopes() { return "default"; }
        public void disconnect(String reason) { calls.add(reason); }
    }

    @Test
    public void connectionAndSignInResults() {
        ClientConnection conn = new ClientConnection();
        Client client = new Client();
        conn.client = client;
        ClientEntry entry = new ClientEntry();
        conn.manager.clients.put(conn.apiKey, entry);
        // Kind 3 with a success, for a client without sign-in, asks for the remote service with a
        // null account and the client's default scopes.
        new MultiTaskRunnable(new ConnectionResult(0), 3, conn).run();
        assertEquals(Arrays.asList(null, "default"), calls);
        new MultiTaskRunnable(new ConnectionResult(7), 3, conn).run();
        assertEquals(7, entry.failure.getErrorCode());
        client.deny = true;
        // A SecurityException from getRemoteService becomes failure code 10 plus one disconnect
        // call, the third recorded call.
        new MultiTaskRunnable(new ConnectionResult(0), 3, conn).run();
        assertEquals(10, entry.failure.getErrorCode());
        assertEquals(3, calls.size());
        // Sign-in client: fetched once kind 4 stores the accessor.
        client.deny = false;
        client.signIn = true;
        calls.clear();
        // A client needing sign-in is not connected by kind 3 until an account accessor is stored.
        new MultiTaskRunnable(new ConnectionResult(0), 3, conn).run();
        assertTrue(calls.isEmpty());
        SignInCoordinator co = new SignInCoordinator();
        co.connection = conn;
        co.scopes = "scopes";
        co.signInClient = () -> calls.add("j");
        AccountAccessorStub acc = new AccountAccessorStub() {};
        ConnectionResult ok = new ConnectionResult(0);
        // Kind 4 with a successful resolution stores the accessor, asks for the remote service
        // with it and the coordinator's scopes, then calls the sign-in client.
        signIn(co, ok, new SignInResult.Resolution(ok, acc));
        assertEquals(Arrays.asList(acc, "scopes", "j"), calls);
        assertSame(acc, conn.accountAccessor);
        calls.clear();
        // Once the accessor is stored, kind 3 alone connects with it and the same scopes.
        new MultiTaskRunnable(ok, 3, conn).run();
        assertEquals(Arrays.asList(acc, "scopes"), calls);
        // A successful resolution without an accessor binder fails with code 4; a failed
        // resolution or sign-in status passes its own code (8, then 5) on to the connection's
        // failure.
        signIn(co, ok, new SignInResult.Resolution(ok, null));
        assertEquals(4, conn.failure.getErrorCode());
        signIn(co, ok, new SignInResult.Resolution(new ConnectionResult(8), null));
        assertEquals(8, conn.failure.getErrorCode());
        signIn(co, new ConnectionResult(5), null);
        assertEquals(5, conn.failure.getErrorCode());
        assertEquals(5, calls.size());
    }

    static void signIn(SignInCoordinator co, ConnectionResult s, SignInResult.Resolution r) {
        new MultiTaskRunnable(new SignInResult(s, r), 4, co).run();
    }

    @Test
    public void helpCardsExpandAndCollapse() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(a).clickMenuItem(R.id.action_help);
        ShadowLooper.idleMainLooper();
        ExpandableLayout l = a.findViewById(R.id.expandable1);
        // The Kotlin callback returns Unit, so the lambda returns Unit.INSTANCE; it records each
        // flag passed at an animation's end.
        l.onExpandListener = new ExpandListenerAdapter(b -> { calls.add(b); return Unit.INSTANCE; });
        View card = a.findViewById(R.id.card_view1);
        assertEquals(View.VISIBLE, l.getVisibility());
        assertTrue(l.secondLayoutHeight > 0);
        assertEquals(0, l.secondLayout.getLayoutParams().height);
        // Collapsed state: the second layout has height 0 and the arrow is centred vertically, at
        // half the parent height less half the spinner size.
        assertEquals(l.parentLayout.getHeight() / 2f - l.spinnerSize / 2, l.binding.arrow.getY(), 0.01);
        card.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(l.parentLayout.getHeight() + l.secondLayoutHeight, l.secondLayout.getLayoutParams().height);
        assertEquals(-180f, l.binding.arrow.getRotation(), 0.01);
        assertTrue(l.isExpanded && !l.expanding);
        // With spinnerAnimate off, collapsing leaves the arrow at -180 instead of turning it back.
        l.spinnerAnimate = false;
        card.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(l.parentLayout.getHeight(), l.secondLayout.getLayoutParams().height);
        assertEquals(-180f, l.binding.arrow.getRotation(), 0.01);
        assertTrue(!l.isExpanded && !l.collapsing);
        assertEquals(Arrays.asList(false, true), calls);
    }

    /**
     * setCurrentFraction(1f) on an unstarted animator updates its listeners once on the spot, and
     * with equal start and end the animated value is exactly value.
     */
    static void update(Object target, int kind, float value) {
        ValueAnimator an = ValueAnimator.ofFloat(value, value);
        an.addUpdateListener(new LayoutAnimationListener(target, kind));
        an.setCurrentFraction(1f);
    }

    @Test
    public void animationListenerKinds() {
        MaterialShapeDrawable shape = new MaterialShapeDrawable();
        update(shape, 2, 0.4f);
        assertEquals(0.4f, shape.getInterpolation(), 0);
        AnimatedHost host = new AnimatedHost(calls::add, () -> 0.7f);
        // Kind 3 ignores the animated value and passes valueSource's 0.7 to the target; once the
        // target is null the update passes nothing, so the list holds one value.
        update(host, 3, 0f);
        host.setAnimatedTarget(null);
        update(host, 3, 0f);
        assertEquals(Arrays.asList(0.7f), calls);
        CollapsingTextHelper text = new CollapsingTextHelper(new View(RuntimeEnvironment.getApplication()));
        update(text, 4, 0.3f);
        assertEquals(0.3f, text.getExpansionFraction(), 0);
    }

    @Test
    public void rangeAndIterator() {
        IntRange r = new IntRange(1, 3, 1);
        assertTrue(r.contains(1) && r.contains(3) && !r.contains(0) && !r.contains(4) && !r.isEmpty());
        assertTrue(new IntRange(5, 2, 1).isEmpty());
        assertEquals(IntRange.EMPTY, new IntRange(5, 2, 1));
        assertEquals(-1, new IntRange(5, 2, 1).hashCode());
        assertNotEquals(r, new IntRange(1, 4, 1));
        assertEquals("1..3", r.toString());
        Iterator<Integer> it = r.iterator();
        assertEquals(Arrays.asList(1, 2, 3), Arrays.asList(it.next(), it.next(), it.next()));
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
    }

    @Test
    public void scaledImageKeepsAspectRatio() {
        ScaledImageView v = new ScaledImageView(RuntimeEnvironment.getApplication(), null);
        int atMost = MeasureSpec.makeMeasureSpec(99, MeasureSpec.AT_MOST);
        v.measure(atMost, atMost);
        assertEquals(0, v.getMeasuredHeight());
        GradientDrawable d = new GradientDrawable();
        d.setSize(200, 50);
        v.setImageDrawable(d);
        v.measure(atMost, MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        // For a 200 by 50 drawable with height fixed at 100, the width follows the 4:1 ratio to
        // 400, past the AT_MOST bound of 99.
        assertEquals(400, v.getMeasuredWidth());
        v.measure(atMost, atMost);
        // With both sides at most 99, the width takes 99 and the height 99 * 50 / 200 = 24.75,
        // which comes out as 25.
        assertEquals(25, v.getMeasuredHeight());
        assertEquals(99, v.getMeasuredWidth());
    }
}
