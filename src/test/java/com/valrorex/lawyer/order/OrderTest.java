package com.valrorex.lawyer.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrorex.lawyer.AppTest;
import com.valrorex.lawyer.model.UserInfoModel;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** What the order-area tests share: fresh users, the screens an intent opens, lists, dialogs and stored rows. */
abstract class OrderTest extends AppTest {

    /** Registers a new user on the stand-in and logs in with it. */
    static UserInfoModel freshUser() throws Exception {
        String mobile = String.format("135%08d", new Random().nextInt(100000000));
        post("auth/sms/send", "type=register&mobile=" + mobile);
        post("auth/register", "phone=" + mobile + "&password=123456&code=" + servers.store.lastSms(mobile));
        return login(mobile, "123456");
    }

    /** Has the user's contract info of this type on file (sent with its SMS code), so a plan goes straight to the order. */
    static void infoOnFile(UserInfoModel me, String type) throws Exception {
        post("auth/sms/send", "type=check&mobile=13700000009");
        assertEquals("0", post("contract/submit", "token=" + me.getToken() + "&type=" + type + "&target=x&mobile=13700000009&code="
                + servers.store.lastSms("13700000009")).get("result_code").getAsString());
    }

    static JsonObject row(UserInfoModel me) {
        return servers.store.find("users", "userId", me.getUserId() + "");
    }

    /** The rows of a table that belong to the user. */
    static List<JsonObject> mine(String table, UserInfoModel me) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : servers.store.table(table)) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(me.getUserId() + "")) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** Asserts the screen the activity started last and opens it with that intent, as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T follow(Activity from, Class<T> type) {
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = nextStarted(from);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.add(text(row, id));
        }
        return out;
    }

    /** Waits for a dialog showing this text and gives it back. */
    static Dialog waitForDialog(String text) {
        waitUntil(() -> dialog() != null && dialog().isShowing() && shows(dialog().getWindow().getDecorView(), text));
        return dialog();
    }

    static boolean shows(View root, String text) {
        return views(root, TextView.class).stream().anyMatch(v -> v.getText().toString().equals(text));
    }
}
