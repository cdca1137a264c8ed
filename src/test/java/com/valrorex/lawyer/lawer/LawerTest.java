package com.valrorex.lawyer.lawer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrorex.lawyer.AppTest;
import com.valrorex.lawyer.model.UserInfoModel;

import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** What the lawyer-area tests share: fresh users, the dialogs and pickers shown, the rows of a list. */
abstract class LawerTest extends AppTest {

    /** Registers a new user on the stand-in and logs in with it. */
    static UserInfoModel freshUser() throws Exception {
        String mobile = String.format("136%08d", new Random().nextInt(100000000));
        post("auth/sms/send", "type=register&mobile=" + mobile);
        post("auth/register", "phone=" + mobile + "&password=123456&code=" + servers.store.lastSms(mobile));
        return login(mobile, "123456");
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Waits for a dialog showing this text and gives it back. */
    static Dialog waitForDialog(String text) {
        waitUntil(() -> dialog() != null && dialog().isShowing() && shows(dialog().getWindow().getDecorView(), text));
        return dialog();
    }

    static boolean shows(View root, String text) {
        for (TextView v : views(root, TextView.class)) {
            if (v.getText().toString().equals(text)) {
                return true;
            }
        }
        return false;
    }

    /** Turns the wheels of the picker shown last to these positions, one level after the other. */
    static void pick(int... positions) {
        List<NumberPicker> wheels = views(dialog().getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < positions.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(positions[i]);
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, positions[i]);
        }
    }

    /** Taps the button of the picker shown last that carries this text. */
    static void pickerButton(String label) {
        for (TextView v : views(dialog().getWindow().getDecorView(), TextView.class)) {
            if (v.getText().toString().equals(label)) {
                click(v);
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }

    /** The texts of the text views under root, e.g. the tags of a TagFlowLayout. */
    static List<String> labels(View root) {
        List<String> out = new ArrayList<>();
        views(root, TextView.class).forEach(v -> out.add(v.getText().toString()));
        return out;
    }

    static <T extends View> List<T> views(View root, Class<T> type) {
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

    /** The row views of a list in adapter order (the tests use a screen tall enough to lay them all out). */
    static List<View> rows(RecyclerView list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            rows.add(list.getLayoutManager().findViewByPosition(i));
        }
        return rows;
    }

    /** Waits until the list shows these texts in view id, row after row. */
    static void waitForRows(RecyclerView list, int id, List<String> expected) {
        waitUntil(() -> list.getAdapter().getItemCount() == expected.size() && texts(list, id).equals(expected));
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.add(text(row, id));
        }
        return out;
    }

    static JsonObject lawyer(String name) {
        for (JsonElement e : servers.store.table("lawyers")) {
            if (e.getAsJsonObject().get("lawyerName").getAsString().equals(name)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no lawyer " + name);
    }
}
