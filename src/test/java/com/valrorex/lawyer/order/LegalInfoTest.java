/*
 * Drives the personal and company legal-information forms that lead to an order. Each test taps
 * submit before filling each field, so the toast for the first missing one pins the order of
 * checks. It picks an address by wheel positions, asks for an SMS code and reads it back from the
 * store. It then checks the contract row stored for the user and the extras handed to the order
 * confirmation screen. Both forms submit through tv_company_ask.
 */
package com.valrorex.lawyer.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.legal.LeaglOrderConfirmActivity;
import com.valrorex.lawyer.legal.WriteLeaglInfomationActivity;
import com.valrorex.lawyer.legal.WritePersonInfomationActivity;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.utils.GetJsonDataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/** Job 28: the personal and company information forms: their checks, the SMS code, the info stored and read back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2000dp")
public class LegalInfoTest extends OrderTest {

    static String mobile() {
        // A random number such as 4821 is zero-padded to eight digits, giving 13700004821.
        return String.format("137%08d", new Random().nextInt(100000000));
    }

    /** Taps submit and waits for this message. */
    static void submitShows(Activity a, String message) {
        click(a, R.id.tv_company_ask);
        waitForToast(message);
    }

    /** Picks province, city and district on the address picker by their positions and confirms. */
    static void pickAddress(Activity a, int... positions) {
        click(a, R.id.ll_choose_address);
        // Positions apply to the wheels in order, province first; wheels past the given positions
        // keep their place, so a call with no positions confirms the picker as it opened.
        List<NumberPicker> wheels = views(dialog().getWindow().getDecorView(), NumberPicker.class);
        for (int i = 0; i < positions.length; i++) {
            NumberPicker wheel = wheels.get(i);
            int old = wheel.getValue();
            wheel.setValue(positions[i]);
            // The listener is called by hand because NumberPicker.setValue does not fire it; it
            // gets the wheel's previous value as the old value.
            shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, old, positions[i]);
        }
        // findFirst().get() throws if the picker has no confirm button, failing the test at that
        // point.
        click(views(dialog().getWindow().getDecorView(), TextView.class).stream()
                .filter(b -> b.getText().toString().equals("确定")).findFirst().get());
    }

    /**
     * Returns the first stored contract row of this user with the given type: "1" from the
     * personal form, "2" from the company form.
     */
    static JsonObject contract(UserInfoModel me, String type) {
        for (JsonObject c : mine("contracts", me)) {
            if (c.get("type").getAsString().equals(type)) {
                return c;
            }
        }
        throw new AssertionError("no contract info of type " + type);
    }

    @Test
    public void personalFormChecksGetsTheCodeStoresTheInfoAndGoesOnToTheOrder() throws Exception {
        UserInfoModel me = freshUser();
        // The extras are carried through the form to the order screen, where they are checked
        // below.
        WritePersonInfomationActivity a = launch(WritePersonInfomationActivity.class, "name", "个人月度会员", "price", "99",
                "vtype", "1001", "type", "9998", "from", "home", "tittle", "个人法务");
        assertEquals("填写信息", text(a, R.id.tv_common_tittle));
        submitShows(a, "请输入姓名");
        type(a, R.id.et_name, "张三");
        submitShows(a, "请选择省市区");
        // Positions 2, 1, 0 give the address text and the region code 320505 checked below.
        pickAddress(a, 2, 1, 0);
        assertEquals("江苏省苏州市虎丘区", text(a, R.id.tv_address));
        submitShows(a, "请输入邮箱");
        type(a, R.id.et_email, "zhang@mail.example");
        submitShows(a, "请输入手机号");
        // A seven-digit number fails the format check.
        type(a, R.id.et_phone, "1370000");
        submitShows(a, "请输入正确的手机号！");
        String mobile = mobile();
        type(a, R.id.et_phone, mobile);
        submitShows(a, "请输入验证码");
        click(a, R.id.acv_write);
        waitForToast("验证码已发出");
        // A code other than the one sent is refused.
        type(a, R.id.et_code, "0");
        submitShows(a, "验证码错误");
        // The real code is read from the SMS the store recorded for this number.
        type(a, R.id.et_code, servers.store.lastSms(mobile));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        a.findViewById(R.id.tv_company_ask).performClick();
        assertTrue(a.mProgressDilog.isShowing());  // while the info is sent
        waitForToast("提交成功");
        // Success finishes the form; follow then expects the order confirmation to have started
        // with the same extras.
        assertTrue(a.isFinishing());
        Intent order = follow(a, LeaglOrderConfirmActivity.class).getIntent();
        assertEquals("1001", order.getStringExtra("vtype"));
        assertEquals("9998", order.getStringExtra("type"));
        assertEquals("home", order.getStringExtra("from"));

        JsonObject info = contract(me, "1");
        assertEquals("张三", info.get("target").getAsString());
        assertEquals("江苏省苏州市虎丘区", info.get("address").getAsString());
        assertEquals("320505", info.get("region").getAsString());
        assertEquals(mobile, info.get("mobile").getAsString());
        assertEquals("zhang@mail.example", info.get("email").getAsString());

    }

    @Test
    public void aPlaceholderDistrictLeavesTheAddressUnpicked() throws Exception {
        freshUser();
        // the region list's placeholder entries carry the code -1: here one heads Beijing's districts
        GetJsonDataUtil.options3Items.get(0).get(0).add(0, new Gson().fromJson(
                "{\"code\":\"-1\",\"name\":\"请选择\",\"children\":[]}", GetJsonDataUtil.RegionBean.class));
        WritePersonInfomationActivity person = launch(WritePersonInfomationActivity.class);
        type(person, R.id.et_name, "张三");
        pickAddress(person);
        // The personal form refuses the placeholder at once with a toast and leaves the address
        // blank.
        waitForToast("请选择精确的地址！");
        assertEquals("", text(person, R.id.tv_address));
        submitShows(person, "请选择省市区");
        WriteLeaglInfomationActivity company = launch(WriteLeaglInfomationActivity.class);
        type(company, R.id.et_company_name, "正言科技有限公司");
        type(company, R.id.et_faren_name, "李四");
        type(company, R.id.et_xs_address, "科技园1号");
        pickAddress(company);
        // The company form also leaves the address blank, and its submit then reports the address
        // as unpicked.
        assertEquals("", text(company, R.id.tv_address));
        submitShows(company, "请选择省市区");
    }

    @Test
    public void companyFormStoresTheInfoWithTheLicencePicture() throws Exception {
        UserInfoModel me = freshUser();
        WriteLeaglInfomationActivity a = launch(WriteLeaglInfomationActivity.class, "name", "企业标准版", "price", "3980",
                "vtype", "2004", "type", "9999", "from", "home", "tittle", "企业法务");
        submitShows(a, "请输入企业名称");
        type(a, R.id.et_company_name, "正言科技有限公司");
        type(a, R.id.et_faren_name, "李四");
        type(a, R.id.et_xs_address, "科技园1号");
        submitShows(a, "请选择省市区");
        pickAddress(a);
        // With no positions the picker confirms its first entries, giving the first district of
        // Beijing and region 110101.
        assertEquals("北京市北京市东城区", text(a, R.id.tv_address));
        type(a, R.id.et_contact, "王五");
        String mobile = mobile();
        type(a, R.id.et_phone, mobile);
        click(a, R.id.acv_write);
        waitForToast("验证码已发出");
        type(a, R.id.et_code, servers.store.lastSms(mobile));
        // The code is entered before the email, whose message is the next check.
        submitShows(a, "请输入邮箱");
        type(a, R.id.et_email, "corp@mail.example");

        // A real PNG is copied into the app's cache, so the upload has an actual image file.
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "licence.png");
        Files.copy(Path.of("stubs/server/files/avatar.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        click(a, R.id.rl_ls_zj);  // the gallery answers with the picture
        // Only the plain path is set, unlike MyTest.pickPictures, which also sets the cut and
        // compressed paths.
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        submitShows(a, "提交成功");
        Intent order = follow(a, LeaglOrderConfirmActivity.class).getIntent();
        assertEquals("2004", order.getStringExtra("vtype"));
        assertEquals("9999", order.getStringExtra("type"));
        JsonObject info = contract(me, "2");
        assertEquals("正言科技有限公司", info.get("target").getAsString());
        assertEquals("李四", info.get("legalPerson").getAsString());
        assertEquals("科技园1号", info.get("address").getAsString());
        assertEquals("王五", info.get("contact").getAsString());
        assertEquals("110101", info.get("region").getAsString());
        String licence = info.get("licenseImg").getAsString();
        // The licence is stored as a URL under the server's files path, and it downloads as
        // non-empty content.
        assertTrue(licence, licence.startsWith("http://127.0.0.1:10100/files/"));
        assertTrue(new URL(licence).openStream().readAllBytes().length > 0);
    }
}
