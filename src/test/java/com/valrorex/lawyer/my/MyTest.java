package com.valrorex.lawyer.my;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;
import com.valrorex.lawyer.AppTest;
import com.valrorex.lawyer.model.UserInfoModel;

import org.junit.Before;
import org.robolectric.Robolectric;

import stubserver.Store;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.imageio.ImageIO;

/** What the personal-center tests share: fresh users, pictures picked, pickers, list rows. */
abstract class MyTest extends AppTest {

    @Before
    public void allowPicker() throws Exception {
        allowNextPicker();
    }

    /** The picture selector opens at most once in 800 ms of real time (a double-tap guard); a test taps faster. */
    private static void allowNextPicker() throws Exception {
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
    }

    /** Registers a new user and logs in with it (given a picture: the stand-in gives new users none). */
    static UserInfoModel freshUser() throws Exception {
        String mobile = String.format("137%08d", new Random().nextInt(100000000));
        post("auth/sms/send", "type=register&mobile=" + mobile);
        post("auth/register", "phone=" + mobile + "&password=123456&code=" + servers.store.lastSms(mobile));
        synchronized (servers.store) {
            servers.store.find("users", "mobile", mobile).addProperty("avatarUrl", Store.BASE_URL + "files/avatar.png");
        }
        return login(mobile, "123456");
    }

    static JsonObject user(UserInfoModel me) {
        return servers.store.find("users", "userId", me.getUserId() + "");
    }

    /** A balance, as paid top-ups would leave it (the stand-in's payments are never paid). */
    static void setBalance(UserInfoModel me, String balance) {
        synchronized (servers.store) {
            user(me).addProperty("balance", new BigDecimal(balance));
        }
    }

    static List<JsonObject> rowsOf(String table, UserInfoModel me) {
        List<JsonObject> out = new ArrayList<>();
        synchronized (servers.store) {
            servers.store.filter(table, r -> r.get("userId").getAsString().equals(me.getUserId() + ""))
                    .forEach(e -> out.add(e.getAsJsonObject()));
        }
        return out;
    }

    /** A picture of this width, so each upload can be told apart by its size. */
    static String picture(int width) throws Exception {
        File file = File.createTempFile("pic", ".png");
        ImageIO.write(new BufferedImage(width, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file.getPath();
    }

    static int width(String url) throws Exception {
        return ImageIO.read(new URL(url)).getWidth();
    }

    static void pickInto(Activity a, int id, int width) throws Exception {
        click(a, id);
        pickPictures(a, picture(width));
    }

    static void choose(Activity a, int id, String button, int... positions) {
        click(a, id);
        pick(button, positions);
    }

    /** Answers the picture selector the screen opened last with these files. */
    static void pickPictures(Activity a, String... paths) throws Exception {
        List<LocalMedia> media = new ArrayList<>();
        for (String path : paths) {
            LocalMedia m = new LocalMedia();
            m.setPath(path);
            m.setCutPath(path);
            m.setCompressPath(path);
            media.add(m);
        }
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(media));
        allowNextPicker();
    }

    static <T extends Activity> T open(Activity from, int id, Class<T> type) {
        click(from, id);
        return next(from, type);
    }

    /** Starts the screen this one asked for last, which must be of this type. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String started(Activity from) {
        return nextStarted(from).getComponent().getClassName();
    }

    static void tap(Activity a, int id, String toast) {
        click(a, id);
        waitForToast(toast);
    }

    static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** Turns the wheels of the picker shown last to these positions and taps its button of this text. */
    static void pick(String button, int... positions) {
        View root = dialog().getWindow().getDecorView();
        List<NumberPicker> wheels = views(root, NumberPicker.class);
        for (int i = 0; i < positions.length; i++) {
            wheels.get(i).setValue(positions[i]);
            shadowOf(wheels.get(i)).getOnValueChangeListener().onValueChange(wheels.get(i), 0, positions[i]);
        }
        views(root, TextView.class).stream().filter(v -> v.getText().toString().equals(button))
                .findFirst().ifPresent(AppTest::click);
    }

    /** The texts in view id of a list's rows (all laid out: the tests use a tall screen). */
    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            out.add(text(list.getLayoutManager().findViewByPosition(i), id));
        }
        return out;
    }

    /** Past the screens' 500 ms close after a success. */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}
