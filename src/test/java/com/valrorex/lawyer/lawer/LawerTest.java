package com.valrorex.lawyer.lawer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrorex.lawyer.AppTest;
import com.valrorex.lawyer.model.UserInfoModel;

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
