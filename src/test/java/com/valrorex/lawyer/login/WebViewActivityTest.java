/*
 * Checks that each of the two login-screen links starts WebViewActivity, which shows the expected
 * title, loads the expected page and finishes when its back control is tapped; the opens helper
 * drives one link end to end, and the test calls it once per link on the same login screen.
 */
package com.valrorex.lawyer.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.valrorex.lawyer.AppTest;
import com.valrorex.lawyer.LoginActivity;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 6: the user agreement and privacy policy links of the login screen open in WebViewActivity. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest extends AppTest {

    /**
     * Each call takes the next started intent from the login screen, so each click must start
     * exactly one screen; the page is built from that same intent, so its extras decide the title
     * and URL asserted.
     */
    private static void opens(LoginActivity login, int link, String title, String url) {
        click(login, link);
        Intent intent = nextStarted(login);
        assertEquals(WebViewActivity.class.getName(), intent.getComponent().getClassName());
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        assertEquals(title, ((TextView) page.findViewById(R.id.tv_common_tittle)).getText().toString());
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
        click(page, R.id.ll_back);
        assertTrue(page.isFinishing());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        LoginActivity login = launch(LoginActivity.class);
        opens(login, R.id.tv_yhxy, "用户协议", "https://app.example/user.html");
        opens(login, R.id.tv_yszc, "隐私政策", "https://app.example/doc.html");
    }
}
