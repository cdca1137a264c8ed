/*
 * Tests the contract template list and detail screens. newUser registers through the SMS code and
 * sets vipState on the stored user row. It logs in and copies that row into MyApplication as the
 * user-center model, so the server and the screens see the same VIP state. The list test covers
 * type tags, the expand toggle, pull-to-refresh and the reload after a download result. The detail
 * tests run DownloadService by hand for a non-VIP user who first gets the share offer and then a
 * chance, and for a VIP whose file is missing. detail holds the detail screen so that leave() can
 * unregister it from EventBus after each test.
 */
package com.valrorex.lawyer.lecture;

import static com.valrorex.lawyer.lecture.LawLectureTest.dialogWith;
import static com.valrorex.lawyer.lecture.LawLectureTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.valrorex.lawyer.AppTest;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.contracttemplate.ContractTemplateActivity;
import com.valrorex.lawyer.contracttemplate.ContractTemplateInfoActivity;
import com.valrorex.lawyer.model.UserCenterInfoModel;
import com.valrorex.lawyer.service.DownloadService;
import com.valrorex.lawyer.utils.AppUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import stubserver.ApiServer;

/** Jobs 25–26: contract templates by type, and a template's download (DownloadService), open and share offer. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ContractTemplateTest extends AppTest {

    /**
     * This field stays null in tests that open no detail screen; leave() checks for that.
     */
    private Activity detail;

    @After
    public void leave() {
        // the bus outlives the test's application: a screen left registered would get the next test's events
        if (detail != null && EventBus.getDefault().isRegistered(detail)) {
            EventBus.getDefault().unregister(detail);
        }
    }

    /** A new user, logged in; the home screen's user-center answer kept as HomeFragment keeps it. */
    private JsonObject newUser(int vipState) throws Exception {
        // The last eight decimal digits of nanoTime, zero-padded, follow "137" to make an 11-digit
        // number: 12345678 gives 13712345678.
        String mobile = "137" + String.format("%08d", System.nanoTime() % 100000000);
        post("auth/sms/send", "mobile=" + mobile + "&type=register");
        post("auth/register", "phone=" + mobile + "&password=123456&code=" + servers.store.lastSms(mobile));
        JsonObject user = servers.store.find("users", "mobile", mobile);
        // vipState is written to the stored row before login and before the copy below, so both
        // sides agree on it.
        user.addProperty("vipState", vipState);
        login(mobile, "123456");
        // Gson maps the stored row's fields onto the model, as the home screen would keep them.
        MyApplication.setUserCenterInfoModel(new Gson().fromJson(user, UserCenterInfoModel.class));
        return user;
    }

    @Test
    public void templatesByTypeExpandRefreshAndOpenDetail() throws Exception {
        newUser(0);
        ContractTemplateActivity activity = launch(ContractTemplateActivity.class);
        TagFlowLayout tags = activity.findViewById(R.id.tag_flow);
        RecyclerView cards = activity.findViewById(R.id.rc_contract);
        // The first type is selected on launch and shows three cards.
        waitUntil(() -> cards.getChildCount() == 3);
        assertEquals("合同模板", text(activity.getWindow().getDecorView(), R.id.tv_common_tittle));
        assertEquals(3, tags.getChildCount());
        assertEquals("劳动人事", ((TextView) tags.getChildAt(0)).getText().toString());
        // The selected tag is drawn in this color and the others are not, as the second tag's
        // check confirms.
        int checked = activity.getResources().getColor(R.color.color_5C87FF);
        assertEquals(checked, ((TextView) tags.getChildAt(0)).getCurrentTextColor());
        assertEquals(Arrays.asList("劳动合同（通用版）", "员工保密协议", "解除劳动合同协议书"), LawLectureTest.rows(cards, R.id.tv_ct_name));
        assertEquals("¥ 5.9", text(cards.getChildAt(1), R.id.tv_price));
        assertEquals("共3页", text(cards.getChildAt(1), R.id.tv_pages));
        assertEquals("12人下载", text(cards.getChildAt(1), R.id.tv_downloads));

        click(tags.getChildAt(1));
        // Tapping the second tag loads that type; the wait holds until its first name replaces the
        // old cards.
        waitUntil(() -> LawLectureTest.rows(cards, R.id.tv_ct_name).contains("房屋租赁合同"));
        assertEquals(Arrays.asList("房屋租赁合同", "商铺租赁合同"), LawLectureTest.rows(cards, R.id.tv_ct_name));
        assertEquals(checked, ((TextView) tags.getChildAt(1)).getCurrentTextColor());
        assertTrue(checked != ((TextView) tags.getChildAt(0)).getCurrentTextColor());

        // 筛选 opens the tag area to the tags' height, 收起 closes it to 48dp
        TextView expand = activity.findViewById(R.id.tv_expand);
        View top = activity.findViewById(R.id.ll_top);
        click(expand);
        assertEquals("收起", expand.getText().toString());
        // Expanded, the top area takes the measured height of the tags.
        assertEquals(tags.getMeasuredHeight(), top.getLayoutParams().height);
        click(expand);
        assertEquals("筛选", expand.getText().toString());
        assertEquals(AppUtils.dip2px(activity, 48), top.getLayoutParams().height);

        // The copy is deep, so renaming it leaves template 5 untouched; it keeps 5's type, the one
        // now selected.
        JsonObject added = servers.store.find("templates", "id", "5").deepCopy();
        added.addProperty("id", 9006);
        added.addProperty("tplName", "车位租赁合同");
        servers.store.table("templates").add(added);
        synchronized (servers.store) {  // while the type is read again its old cards are gone
            ((com.scwang.smartrefresh.layout.SmartRefreshLayout) activity.findViewById(R.id.refresh_layout)).autoRefresh();
            // Idling the main looper for 100 ms runs the refresh far enough to clear the old
            // cards.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals(0, cards.getChildCount());
        }
        // After the block the reload completes with the added template as a third card.
        waitUntil(() -> cards.getChildCount() == 3);
        assertEquals(Arrays.asList("房屋租赁合同", "商铺租赁合同", "车位租赁合同"), LawLectureTest.rows(cards, R.id.tv_ct_name));

        click(cards.getChildAt(2));
        // The list starts the detail screen for a result, so the intent is taken from the
        // for-result queue.
        Intent open = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(ContractTemplateInfoActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("9006", open.getStringExtra("id"));
        // back from a download (RESULT_OK) the list of the type is read again, not added to
        servers.store.find("templates", "id", "9006").addProperty("record", 99);
        // After the record count is changed, a RESULT_OK makes the list read the type again; the
        // count stays 3, so rows are replaced, not appended.
        shadowOf(activity).receiveResult(open, Activity.RESULT_OK, null);
        waitUntil(() -> LawLectureTest.rows(cards, R.id.tv_downloads).contains("99人下载"));
        assertEquals(3, cards.getAdapter().getItemCount());
        // The added template is removed so that later tests see the original rows of the shared
        // store.
        servers.store.table("templates").remove(servers.store.find("templates", "id", "9006"));
    }

    @Test
    public void typesThatFailOrAreNoneLeaveNoProgressShowing() throws Exception {
        newUser(0);
        // Three failures are tried in turn: a thrown exception, an API error with code "1", and an
        // empty type list. Each must close the progress dialog and leave no tags.
        ApiServer.Route[] answers = {
                req -> { throw new IllegalStateException("down"); },  // HTTP 500
                req -> { throw new ApiServer.ApiError("1", "服务繁忙"); },
                req -> new JsonArray()};
        try {
            for (ApiServer.Route answer : answers) {
                servers.api.route("tpl/typeList", answer);
                ContractTemplateActivity activity = launch(ContractTemplateActivity.class);
                waitUntil(() -> !activity.mProgressDilog.isShowing());
                assertEquals(0, ((TagFlowLayout) activity.findViewById(R.id.tag_flow)).getChildCount());
            }
        } finally {
            // The route is restored to the types table even if an assertion fails.
            servers.api.route("tpl/typeList", req -> servers.store.table("templateTypes"));
        }
    }

    @Test
    public void refusedDownloadOffersShareThenAChanceDownloadsAndOpensTheFile() throws Exception {
        JsonObject user = newUser(0);
        detail = launch(ContractTemplateInfoActivity.class, "id", "6");
        TextView button = detail.findViewById(R.id.tv_company_ask);
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_tpl_name).equals("个人借款合同"));
        View screen = detail.getWindow().getDecorView();
        // The price text has two spaces after the sign, unlike the list's one.
        assertEquals("¥  6.9", text(screen, R.id.tv_tpl_price));
        assertEquals("篇幅3页", text(screen, R.id.tv_tpl_page));
        assertEquals("借款担保", text(screen, R.id.tv_tpl_type));
        int record = servers.store.find("templates", "id", "6").get("record").getAsInt();
        assertEquals(record + "次下载", text(screen, R.id.tv_tpl_download));

        // no VIP and no chance: the offer to share; a share that does not complete grants nothing
        click(button);
        waitUntil(() -> dialogWith(R.id.tv_cz) != null);
        // tv_cz on the first dialog is the share choice; it opens the share sheet.
        click(dialogWith(R.id.tv_cz).findViewById(R.id.tv_cz));
        Dialog share = dialogWith(R.id.ll_share_wx);
        assertNotNull(share);
        click(share.findViewById(R.id.ll_share_wx));
        // Tapping share without a completed share leaves the stored row without a positive chance
        // count, and starts no service.
        assertFalse(user.has("tplChances") && user.get("tplChances").getAsInt() > 0);
        assertNull(shadowOf(detail.getApplication()).getNextStartedService());

        // the chance a completed share adds: now the file comes from the server into storage
        post("tpl/addCount", "userId=" + user.get("userId").getAsString());
        click(button);
        waitUntil(() -> "开始下载".equals(ShadowToast.getTextOfLatestToast()));
        Intent start = shadowOf(detail.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), start.getComponent().getClassName());
        assertEquals("个人借款合同.doc", start.getStringExtra("fileName"));
        // The intent service is created and its intent handled synchronously, writing the file
        // before the wait below.
        Robolectric.buildIntentService(DownloadService.class, start).create().handleIntent();
        waitUntil(() -> dialogWith(R.id.tv_sure) != null && button.getText().toString().equals("打开"));
        Dialog done = dialogWith(R.id.tv_sure);
        assertEquals("文件下载成功，是否打开？", text(done.getWindow().getDecorView(), R.id.tv_content));
        File file = new File(Environment.getExternalStorageDirectory(), "Wanlv/个人借款合同.doc");
        // The saved file must hold exactly the bytes served at the intent's URL.
        assertArrayEquals(new URL(start.getStringExtra("url")).openStream().readAllBytes(), Files.readAllBytes(file.toPath()));
        // The download used up the chance and set RESULT_OK, which makes the list reload as tested
        // above.
        assertEquals(0, user.get("tplChances").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        // The shown download count rises by one from the value read before.
        waitUntil(() -> text(screen, R.id.tv_tpl_download).equals((record + 1) + "次下载"));

        click(done.findViewById(R.id.tv_sure));
        Intent view = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/msword", view.getType());
        click(button);
        // Once the button reads "打开", it opens the same file URI as the dialog did.
        assertEquals(view.getData(), shadowOf(detail).getNextStartedActivity().getData());

        // the chance is used up: the next download is refused again
        JsonObject again = post("tpl/download", "tplId=6&userId=" + user.get("userId").getAsString());
        // With no chance and no VIP, the server refuses with code "1".
        assertEquals("1", again.get("result_code").getAsString());
    }

    @Test
    public void vipDownloadsWithoutChanceFailuresAreTold() throws Exception {
        newUser(1);
        JsonObject broken = servers.store.find("templates", "id", "3").deepCopy();
        broken.addProperty("id", 9003);
        broken.addProperty("typeId", 3);
        broken.addProperty("tplName", "竞业限制协议");
        // The copy points at a file name the server does not serve, so the download itself fails.
        broken.addProperty("fileUrl", broken.get("fileUrl").getAsString().replace("tpl-3", "tpl-missing"));
        servers.store.table("templates").add(broken);
        detail = launch(ContractTemplateInfoActivity.class, "id", "9003");
        TextView button = detail.findViewById(R.id.tv_company_ask);
        waitUntil(() -> text(detail.getWindow().getDecorView(), R.id.tv_tpl_name).equals("竞业限制协议"));
        click(button);
        waitUntil(() -> "开始下载".equals(ShadowToast.getTextOfLatestToast()));
        Intent start = shadowOf(detail.getApplication()).getNextStartedService();
        Robolectric.buildIntentService(DownloadService.class, start).create().handleIntent();
        waitForToast("文件下载失败");
        // After a failed download the button keeps its download label and no success dialog is
        // shown.
        assertEquals("下载", button.getText().toString());
        assertNull(dialogWith(R.id.tv_sure));

        // a VIP refused by the server is shown the server's reason, not the share offer
        servers.store.table("templates").remove(broken);
        click(button);
        waitUntil(() -> dialogWith(R.id.tv_sure) != null);
        assertEquals("模板不存在", text(dialogWith(R.id.tv_sure).getWindow().getDecorView(), R.id.tv_content));
        assertNull(dialogWith(R.id.tv_cz));
    }
}
