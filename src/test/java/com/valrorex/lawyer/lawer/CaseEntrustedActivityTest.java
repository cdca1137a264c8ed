/*
 * Tests the case entrustment form. One test reaches it from a lawyer's page, fills every field,
 * attaches a file through the content chooser and checks the case the server stored. The other
 * launches it alone and walks through the checks that reject a submit. Stored cases are read back
 * from the server's cases table by the submitting user's id.
 */
package com.valrorex.lawyer.lawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.caseentrusted.CaseEntrustedActivity;
import com.valrorex.lawyer.model.UserInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Job 17: entrusting a case from a lawyer's page — type, form, an attached file, submit; the checks of the form. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class CaseEntrustedActivityTest extends LawerTest {

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Returns the first case whose userId equals the user's id as text, or null if this user
     * stored none.
     */
    private static JsonObject storedCase(UserInfoModel me) {
        for (JsonElement e : servers.store.table("cases")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(me.getUserId() + "")) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    @Test
    public void entrustsACaseWithAFileFromTheLawyerPage() throws Exception {
        UserInfoModel me = freshUser();
        LawerInfoActivity info = LawerInfoActivityTest.open("3", "王芳");
        click(info, R.id.ll_case);
        // The case screen may be started a moment after the tap, so the test waits for a queued
        // start before building the activity from it.
        waitUntil(() -> shadowOf(info).peekNextStartedActivity() != null);
        CaseEntrustedActivity a = Robolectric.buildActivity(CaseEntrustedActivity.class, nextStarted(info)).setup().get();
        View page = a.getWindow().getDecorView();
        assertEquals("案件委托", text(page, R.id.tv_common_tittle));

        click(a, R.id.tv_case_type);
        // The type picker fills asynchronously; a max value above zero means its options have
        // arrived. Index 1 then gives 劳动纠纷 on the label and caseType 2 in the stored case.
        waitUntil(() -> views(dialog().getWindow().getDecorView(), NumberPicker.class).get(0).getMaxValue() > 0);
        pick(1);
        click(dialog().findViewById(R.id.tv_finish));
        assertEquals("劳动纠纷", text(page, R.id.tv_case_type));

        type(a, R.id.et_name, "张三");
        type(a, R.id.et_phone, "13812345678");
        type(a, R.id.et_address, "深圳市南山区科技园");
        type(a, R.id.et_money, "50000");
        type(a, R.id.et_yusuan, "3000");
        type(a, R.id.et_sq, "追回欠薪");
        type(a, R.id.et_detail, "公司拖欠三个月工资");
        // The counters count characters: 追回欠薪 is 4 and 公司拖欠三个月工资 is 9, each out of 500.
        assertEquals("4/500", text(page, R.id.tv_sq_num));
        assertEquals("9/500", text(page, R.id.tv_aj_num));

        // A real file in the app cache gives the chooser reply a file URI the screen can open and
        // upload.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "欠条.txt");
        Files.write(file.toPath(), "欠款五万元整".getBytes(StandardCharsets.UTF_8));
        click(a, R.id.iv_upload);
        ShadowActivity.IntentForResult chooser = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.intent.getAction());
        // Replies to the ACTION_GET_CONTENT request with OK and the file's URI, as a picker would;
        // the screen then shows the name and its size line.
        shadowOf(a).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        assertEquals("欠条.txt", text(page, R.id.tv_file_name));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_file_size).getVisibility());

        click(a, R.id.tv_commit);
        waitForToast("提交成功");
        assertTrue(a.isFinishing());
        JsonObject stored = storedCase(me);
        assertEquals("张三", stored.get("realName").getAsString());
        assertEquals("13812345678", stored.get("mobile").getAsString());
        assertEquals("2", stored.get("caseType").getAsString());
        assertEquals("劳动纠纷", stored.get("title").getAsString());
        assertEquals("50000", stored.get("casePrice").getAsString());
        assertEquals("3000", stored.get("caseBudget").getAsString());
        assertEquals("追回欠薪", stored.get("appeal").getAsString());
        assertEquals("公司拖欠三个月工资", stored.get("detail").getAsString());
        // The stored document URL must serve back exactly the bytes written, which shows the
        // attachment was uploaded and not only named.
        String url = stored.getAsJsonArray("document").get(0).getAsString();
        assertEquals("欠款五万元整", new String(new URL(url).openStream().readAllBytes(), StandardCharsets.UTF_8));
    }

    @Test
    public void formChecksNamePhoneAndTextLength() throws Exception {
        UserInfoModel me = freshUser();
        // Launched directly with no lawyer intent, since only the form checks run here.
        CaseEntrustedActivity a = launch(CaseEntrustedActivity.class);
        // Each submit stops at the first empty or wrong field: empty name, then empty phone, then
        // a 10-digit phone.
        click(a, R.id.tv_commit);
        waitForToast("请输入姓名");
        type(a, R.id.et_name, "李四");
        click(a, R.id.tv_commit);
        waitForToast("请输入手机号码");
        type(a, R.id.et_phone, "1381234567");
        click(a, R.id.tv_commit);
        waitForToast("请输入正确的手机号码");

        // 501 characters are cut to 500 with a toast, and the counter shows the cap.
        type(a, R.id.et_detail, "字".repeat(501));
        waitForToast("已达到最大限制字数！");
        assertEquals(500, ((EditText) a.findViewById(R.id.et_detail)).getText().length());
        assertEquals("500/500", text(a.getWindow().getDecorView(), R.id.tv_aj_num));
        // Every submit was rejected, so no case exists for this user.
        assertNull(storedCase(me));
    }
}
