/*
 * Drives the system notice list and the system order list against the stub server's store, then
 * checks what each screen shows and what it starts. Each test seeds rows into the shared store
 * tables before opening its activity, because the screens fetch on open, and then polls with
 * waitUntil until the adapter holds the expected count. The order tests follow both status
 * actions: an unpaid row starts the order confirmation screen, and a paid one starts the download
 * service, whose run is forced with runServices before the success dialog is awaited. Paging is
 * checked with 21 orders against a first page of 20.
 */
package com.valrorex.lawyer.message;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.legal.LeaglOrderConfirmActivity;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.service.DownloadService;
import com.valrorex.lawyer.utils.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.OrderRoutes;
import stubserver.Store;

/** Jobs 34 and 35: the system notices, and the system order messages with their payment and file. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class SystemMessagesTest extends MessageTest {

    @Test
    public void noticesForEveryoneAndForTheUserShowNewestFirst() throws Exception {
        UserInfoModel me = appUser();
        JsonObject notice = new JsonObject(); // what the back office sends this user
        notice.addProperty("userId", me.getUserId());
        notice.addProperty("title", "会员到期提醒");
        notice.addProperty("content", "您的会员将于7天后到期");
        notice.addProperty("date", "2024-03-09 08:00:00");
        // The asserted count of three and the two lower titles assume two notices already in the
        // table besides this one; the row added here is expected first.
        servers.store.table("notices").add(notice);
        SystemMessageListActivity notices = open(SystemMessageListActivity.class);
        RecyclerView rows = notices.rcLaw;
        waitUntil(() -> rows.getAdapter().getItemCount() == 3);
        assertEquals("系统通知", notices.tvCommonTittle.getText().toString());
        assertEquals("会员到期提醒", text(row(rows, 0), R.id.tv_name));
        assertEquals("您的会员将于7天后到期", text(row(rows, 0), R.id.tv_content));
        assertEquals("2024-03-09 08:00:00", text(row(rows, 0), R.id.tv_time_top));
        assertEquals("合同模板上新", text(row(rows, 1), R.id.tv_name));
        assertEquals("平台公告", text(row(rows, 2), R.id.tv_name));
    }

    @Test
    public void anUnpaidOrderGoesToPaymentAndAPaidOneDownloadsAndOpensItsFile() throws Exception {
        UserInfoModel me = appUser();
        String id = me.getUserId() + "";
        byte[] contract = "劳动合同全文".getBytes(StandardCharsets.UTF_8);
        // The paid order is created first and the unpaid one second, so with newest first the
        // unpaid row is expected at position 0 and the paid one at position 1.
        String paid = OrderRoutes.systemOrder(servers, id, "劳动合同", "合同已可下载", "50.00",
                servers.store.saveFile("labour.docx", contract));
        String unpaid = OrderRoutes.systemOrder(servers, id, "合同审查", "请支付后下载", "99.00", "");
        // Only the paid order gets payState 1 in its stored message; the other keeps no pay state
        // and shows the pay action.
        servers.store.find("messages", "chatId", paid).addProperty("payState", 1);
        SystemOrderListActivity orders = open(SystemOrderListActivity.class);
        RecyclerView rows = orders.rcLaw;
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertEquals("合同审查", text(row(rows, 0), R.id.tv_name));
        assertEquals("请支付后下载", text(row(rows, 0), R.id.tv_content));
        assertEquals("支付", text(row(rows, 0), R.id.tv_status));
        assertEquals("打开", text(row(rows, 1), R.id.tv_status));

        click(row(rows, 0).findViewById(R.id.tv_status));
        Intent pay = nextStarted(orders);
        assertEquals(LeaglOrderConfirmActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("合同审查", pay.getStringExtra("name"));
        assertEquals("99.00", pay.getStringExtra("price"));
        // The confirmation screen gets the order's chat id as lawerId, together with type 999 for
        // this kind of order.
        assertEquals("999", pay.getStringExtra("type"));
        assertEquals(unpaid, pay.getStringExtra("lawerId"));

        click(row(rows, 1).findViewById(R.id.tv_status));
        Intent download = shadowOf(MyApplication.cache()).peekNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // As asserted, the download name joins the order title with the extension of the stored
        // file, so "劳动合同" and "labour.docx" give "劳动合同.docx".
        assertEquals("劳动合同.docx", download.getStringExtra("fileName"));
        // Robolectric only records a started service and does not run it, so the download is run
        // explicitly before the dialog can appear.
        runServices();
        waitUntil(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure) != null);
        Dialog asked = ShadowDialog.getLatestDialog();
        assertTrue(asked.isShowing());
        assertEquals("文件下载成功，是否打开？", text(asked.getWindow().getDecorView(), R.id.tv_content));
        click(asked.findViewById(R.id.tv_sure));
        Intent view = nextStarted(orders);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file is expected under the Wanlv folder of external storage; the view intent must
        // carry the URI that FileUtils builds for it, and the bytes must match the uploaded
        // contract.
        File saved = new File(Environment.getExternalStorageDirectory(), "Wanlv/劳动合同.docx");
        assertEquals(FileUtils.getUriForFile(orders, saved), view.getData());
        assertArrayEquals(contract, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void aFileThatCannotBeDownloadedSaysSo() throws Exception {
        UserInfoModel me = appUser();
        // This address is built on the store's base, but no file was saved under it, so the
        // download fails.
        String file = Store.BASE_URL + "files/gone.docx";
        String chatId = OrderRoutes.systemOrder(servers, me.getUserId() + "", "章程", "可下载", "10", file);
        servers.store.find("messages", "chatId", chatId).addProperty("payState", 1);
        SystemOrderListActivity orders = open(SystemOrderListActivity.class);
        waitUntil(() -> orders.rcLaw.getAdapter().getItemCount() == 1);
        click(row(orders.rcLaw, 0).findViewById(R.id.tv_status));
        runServices();
        waitForToast("文件下载失败");
    }

    @Test
    public void olderOrdersLoadBelowTheNewerOnesAndAFailedLoadIsAskedAgain() throws Exception {
        UserInfoModel me = appUser();
        // Twenty-one orders is one more than a page of 20, so exactly one row is left for the
        // second page.
        for (int i = 1; i <= 21; i++) {
            OrderRoutes.systemOrder(servers, me.getUserId() + "", "订单" + i, "服务" + i, "1", "");
        }
        SystemOrderListActivity orders = open(SystemOrderListActivity.class);
        RecyclerView rows = orders.rcLaw;
        waitUntil(() -> rows.getAdapter().getItemCount() == 20);
        assertEquals("订单21", text(row(rows, 0), R.id.tv_name));
        // With newest first, the first page ends with 订单2 at position 19.
        assertEquals("订单2", text(row(rows, 19), R.id.tv_name));
        // a load-more that fails asks for the same page on the next pull
        failNext("chat/history/target");
        orders.mSwipeRefresh.autoLoadMore();
        waitUntil(() -> orders.mSwipeRefresh.autoLoadMore()); // the failed load has ended: the user pulls again
        waitUntil(() -> rows.getAdapter().getItemCount() == 21);
        assertEquals("订单2", text(row(rows, 19), R.id.tv_name));
        // After the retry the old row 19 stays in place and the last order joins below it, so the
        // page was neither skipped nor loaded twice.
        assertEquals("订单1", text(row(rows, 20), R.id.tv_name));
    }
}
