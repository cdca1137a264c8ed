package com.valrorex.lawyer.home;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valrorex.lawyer.AppTest;
import com.valrorex.lawyer.MainActivity;
import com.valrorex.lawyer.model.UserInfoModel;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.function.Predicate;

/** What the home-area tests share: fresh users, the main screen's fragments, dialogs, the rows of a list. */
abstract class HomeTest extends AppTest {

    /** Registers a new user on the stand-in and logs in with it. */
    static UserInfoModel freshUser() throws Exception {
        String mobile = String.format("135%08d", new Random().nextInt(100000000));
        post("auth/sms/send", "type=register&mobile=" + mobile);
        post("auth/register", "phone=" + mobile + "&password=123456&code=" + servers.store.lastSms(mobile));
        return login(mobile, "123456");
    }

    /** The names of the first four stored lawyers whose row passes, as the home list shows them. */
    static List<String> lawyers(Predicate<JsonObject> keep) {
        List<String> out = new ArrayList<>();
        servers.store.filter("lawyers", keep).forEach(e -> out.add(e.getAsJsonObject().get("lawyerName").getAsString()));
        return out.subList(0, Math.min(4, out.size()));
    }

    @SuppressWarnings("unchecked")
    static <T extends Fragment> T fragment(MainActivity main, Class<T> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        return null;
    }

    /** Waits for a dialog showing this text and gives it back. */
    static Dialog waitForDialog(String text) {
        Dialog[] found = new Dialog[1];
        waitUntil(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && labels(d.getWindow().getDecorView()).contains(text)) {
                    found[0] = d;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The texts in view id of the rows that have one. */
    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            if (row.findViewById(id) != null) {
                out.add(text(row, id));
            }
        }
        return out;
    }
}
