package com.valrorex.lawyer;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.squareup.picasso.PicassoProvider;
import com.valrorex.lawyer.baselibrary.HttpUtils;
import com.valrorex.lawyer.baselibrary.utils.SharePreferenceUtil;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.utils.AppUtils;
import com.valrorex.lawyer.utils.ToastUtil;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import stubserver.ApiServer;
import stubserver.StubServers;

/**
 * What the app's tests share: the stand-in servers (started once per run), a logged-in user kept the way
 * LoginActivity keeps it, waiting for the HTTP answers while the main looper runs, and the toasts shown.
 */
public abstract class AppTest {

    protected static StubServers servers;
    /** The stand-in API's own answers for the paths that failNext changed, put back before the next test. */
    private static final Map<String, ApiServer.Route> failing = new HashMap<>();

    @Before
    public void startServers() throws Exception {
        servers = StubServers.start();
        failing.forEach(servers.api::route);
        failing.clear();
        // Android starts the libraries' content providers with the process; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(PicassoProvider.class);
        // a phone has its shared storage mounted
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Robolectric's media player decodes nothing: every source plays as a one-minute track.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // ToastUtil keeps the Application it first met; each test here has a new one, as a new process would.
        Field context = ToastUtil.class.getDeclaredField("context");
        context.setAccessible(true);
        context.set(null, MyApplication.getInstance());
        Field toast = ToastUtil.class.getDeclaredField("toast");
        toast.setAccessible(true);
        toast.set(null, null);
        // screens other tests left open stay registered on the default bus: each test gets a bus of its own
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        // the app's double-tap guard keeps the last tap's clock, and each test's clock starts again
        Field lastTap = AppUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.set(null, -500L);
        // ButterKnife turns taps back on from the main looper; a test that ended first left them off
        Field taps = DebouncingOnClickListener.class.getDeclaredField("enabled");
        taps.setAccessible(true);
        taps.set(null, true);
        // FileProvider keeps the storage roots of the test that used it first: each test has new ones
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Logs in with a password and keeps the user as LoginActivity does after its login call. */
    protected static UserInfoModel login(String mobile, String password) throws Exception {
        JsonObject answer = post("auth/login/password", "mobile=" + mobile + "&password=" + password);
        String user = answer.get("result_data").toString();
        UserInfoModel model = new Gson().fromJson(user, UserInfoModel.class);
        MyApplication.cache().setUserInfoModel(model);
        SharePreferenceUtil.getInstance().saveString("userName", mobile).commit();
        SharePreferenceUtil.getInstance().saveString("token", model.getToken()).commit();
        SharePreferenceUtil.getInstance().saveString("userId", model.getUserId() + "").commit();
        SharePreferenceUtil.getInstance().saveString("userModel", user).commit();
        return model;
    }

    /** The next call of this API path fails (HTTP 500), as when the connection drops; the calls after it work. */
    @SuppressWarnings("unchecked")
    protected static void failNext(String path) throws Exception {
        Field routes = ApiServer.class.getDeclaredField("routes");
        routes.setAccessible(true);
        ApiServer.Route route = ((Map<String, ApiServer.Route>) routes.get(servers.api)).get(path);
        failing.putIfAbsent(path, route);
        servers.api.route(path, req -> {
            servers.api.route(path, route);
            throw new IOException("connection reset");
        });
    }

    /** A form post straight to the stand-in API, for setting up what a test starts from. */
    protected static JsonObject post(String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:10100/" + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8))
                .getAsJsonObject();
    }

    protected static <T extends Activity> T launch(Class<T> type, String... extras) {
        Intent intent = new Intent(MyApplication.getInstance(), type);
        for (int i = 0; i + 1 < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper, with its clock, until the condition holds (answers come from other threads). */
    protected static void waitUntil(BooleanSupplier condition) {
        long deadline = System.nanoTime() + Duration.ofSeconds(15).toNanos();
        while (!condition.getAsBoolean()) {
            if (System.nanoTime() > deadline) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the app's HTTP client has no call running, and runs what their answers posted. */
    protected static void waitForAnswers() throws Exception {
        Field client = HttpUtils.class.getDeclaredField("mOkHttpClient");
        client.setAccessible(true);
        Dispatcher calls = ((OkHttpClient) client.get(null)).dispatcher();
        waitUntil(() -> calls.runningCallsCount() == 0);
    }

    /** Taps a view a second after the last tap, so the app's double-tap guard lets it through. */
    protected static void click(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /** Waits for a toast with this text. */
    protected static void waitForToast(String text) {
        try {
            waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            throw new AssertionError("no toast \"" + text + "\"; the last one: " + ShadowToast.getTextOfLatestToast());
        }
    }

    /** Waits for Alipay's PayTask to answer (a toast): it can take long when it looks for Alipay's servers.
     * A test that starts one waits for it, so that its answer does not land in the next test. */
    protected static String payTaskAnswer() throws InterruptedException {
        long deadline = System.currentTimeMillis() + 60000;
        while (ShadowToast.getTextOfLatestToast() == null) {
            if (System.currentTimeMillis() > deadline) {
                fail("PayTask gave no answer");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(10);
        }
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the tab carrying this name in a tab bar made of a RecyclerView. */
    protected static void tab(View root, String name) {
        for (TextView v : views(root, TextView.class)) {
            if (v.getText().toString().equals(name)) {
                View item = v;
                while (!(item.getParent() instanceof RecyclerView)) {
                    item = (View) item.getParent();
                }
                click(item);
                return;
            }
        }
        throw new AssertionError("no tab " + name);
    }

    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** The row views of a list in adapter order (the tests use a screen tall enough to lay them all out). */
    public static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            rows.add(list.getLayoutManager().findViewByPosition(i));
        }
        return rows;
    }

    public static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        if (type.isInstance(root)) {
            out.add(type.cast(root));
        } else if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** The texts of the text views under root, in layout order. */
    public static List<String> labels(View root) {
        List<String> out = new ArrayList<>();
        views(root, TextView.class).forEach(v -> out.add(v.getText().toString()));
        return out;
    }
}
