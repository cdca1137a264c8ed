package com.valrorex.lawyer.question;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrorex.lawyer.AppTest;
import com.valrorex.lawyer.MainActivity;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.model.UserInfoModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/** What the question-area tests share: fresh users, questions set up on the stand-in, tabs, dialogs and rows. */
abstract class QuestionTest extends AppTest {

    /** Registers a new user on the stand-in and logs the app in with it. */
    static UserInfoModel freshUser() throws Exception {
        return login(register(), "123456");
    }

    static String register() throws Exception {
        String mobile = String.format("135%08d", new Random().nextInt(100000000));
        post("auth/sms/send", "type=register&mobile=" + mobile);
        post("auth/register", "phone=" + mobile + "&password=123456&code=" + servers.store.lastSms(mobile));
        return mobile;
    }

    /** A token for another user, leaving the app's own login as it is. */
    static String token(String mobile) throws Exception {
        return post("auth/login/password", "mobile=" + mobile + "&password=123456")
                .getAsJsonObject("result_data").get("token").getAsString();
    }

    /** A free question asked on the stand-in by a new user; its qid. */
    static String askedQuestion(String title) throws Exception {
        post("user/question/publish", "token=" + token(register()) + "&title=" + title
                + "&context=" + title + "，请律师解答&isFree=1&type=3");
        return storedQuestion(title).get("qid").getAsString();
    }

    /** The question last stored with this title, or null. */
    static JsonObject storedQuestion(String title) {
        JsonArray rows = servers.store.filter("questions", q -> q.get("title").getAsString().equals(title));
        return rows.isEmpty() ? null : rows.get(rows.size() - 1).getAsJsonObject();
    }

    /** MainActivity as after login, switched to a bottom tab; the tab's fragment view. */
    static View openTab(MainActivity main, int tab, Class<? extends Fragment> type) {
        click(((ViewGroup) main.findViewById(R.id.tab_layout2)).getChildAt(tab));
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return f.getView();
            }
        }
        throw new AssertionError("no tab " + type);
    }

    static View dialogView() {
        return dialog().getWindow().getDecorView();
    }

    /** Waits for a dialog showing this text and gives back its view. */
    static View waitForDialog(String text) {
        waitUntil(() -> dialog() != null && dialog().isShowing() && shows(dialogView(), text));
        return dialogView();
    }

    static boolean shows(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return true;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (shows(((ViewGroup) root).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    static List<String> texts(RecyclerView list, int id) {
        List<String> out = new ArrayList<>();
        for (View row : rows(list)) {
            out.add(text(row, id));
        }
        return out;
    }
}
