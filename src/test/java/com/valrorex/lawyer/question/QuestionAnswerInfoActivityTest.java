/*
 * Exercises the question detail activity. It opens a question by its "id" extra and shows a header
 * row followed by reply rows, and the tests also cover expanding and collapsing rows, opening a
 * lawyer's page, sharing, reward marks, replies from a lawyer and a non-lawyer, a reply to a
 * question that has since been deleted, and the asker's rating and online-consult actions. open
 * launches the activity and waits until the adapter holds the question plus the expected number of
 * replies. reply types into the send box and taps send. The checks use seed data in servers.store
 * (question 3, lawyers by mobile) and questions the tests publish themselves.
 */
package com.valrorex.lawyer.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valrorex.lawyer.R;
import com.valrorex.lawyer.bean.QuestionInfoBean;
import com.valrorex.lawyer.lawer.LawerEvaluateActivity;
import com.valrorex.lawyer.lawer.LawerInfoActivity;
import com.valrorex.lawyer.legal.LeaglOrderConfirmActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** Job 20: "问答详情" — the question and its replies, a lawyer's reply, the asker's 评价, ask online, share. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class QuestionAnswerInfoActivityTest extends QuestionTest {

    /**
     * Replaced by each call to open, so after the second open in a test these refer to the new
     * activity.
     */
    private QuestionAnswerInfoActivity a;
    private RecyclerView list;

    /** Opens the detail as a question row does (extra "id") and waits for the question and its replies. */
    private List<View> open(String qid, int replies) {
        a = launch(QuestionAnswerInfoActivity.class, "id", qid);
        list = a.findViewById(R.id.rc_contract);
        // replies + 1 because row 0 is the question itself.
        waitUntil(() -> list.getAdapter().getItemCount() == replies + 1);
        return rows(list);
    }

    private void reply(String text) {
        ((EditText) a.findViewById(R.id.et_send_content)).setText(text);
        click(a, R.id.tv_send);
    }

    @Test
    public void showsTheQuestionRepliesAndSharesIt() throws Exception {
        freshUser();
        // The view count is read before opening because opening the detail adds one, as the check
        // on tv_record expects views + 1.
        int views = servers.store.find("questions", "qid", "3").get("record").getAsInt();
        List<View> rows = open("3", 3);
        View top = rows.get(0);
        assertEquals("问答详情", text(a.getWindow().getDecorView(), R.id.tv_common_tittle));
        assertEquals("李女士", text(top, R.id.tv_info_name));
        assertEquals("广东省-深圳市", text(top, R.id.tv_info_address));
        assertEquals("朋友借钱不还可以起诉吗？", text(top, R.id.tv_info_tittle));
        assertEquals("债权债务", text(top, R.id.tv_tw));
        assertEquals(views + 1 + "", text(top, R.id.tv_record));
        assertEquals("全部3个解答", text(top, R.id.tv_reply_count));
        // Question 3 is free, so neither the question nor its replies show the reward mark. The
        // rating button is hidden because the fresh user viewing it is not the asker.
        assertFalse(top.findViewById(R.id.iv_info_hb).isShown());
        assertEquals(List.of("赵强", "陈静", "刘洋"), texts(list, R.id.tv_info_name).subList(1, 4));
        assertFalse(rows.get(1).findViewById(R.id.iv_info_hb).isShown());
        assertFalse(rows.get(1).findViewById(R.id.tv_score).isShown());

        // expand / collapse: the question and each reply on its own
        TextView content = top.findViewById(R.id.tv_info_content);
        click(top.findViewById(R.id.tv_info_expand));
        assertEquals("收起", text(top, R.id.tv_info_expand));
        // Expanding lifts the content limit to 1000 lines, and collapsing restores 3. Rows 1 and 2
        // show that each row keeps its own expand state.
        assertEquals(1000, content.getMaxLines());
        click(rows.get(2).findViewById(R.id.tv_info_expand));
        assertEquals("收起", text(rows.get(2), R.id.tv_info_expand));
        assertEquals("展开", text(rows.get(1), R.id.tv_info_expand));
        click(top.findViewById(R.id.tv_info_expand));
        assertEquals("展开", text(top, R.id.tv_info_expand));
        assertEquals(3, content.getMaxLines());

        click(rows.get(1));
        Intent lawyer = nextStarted(a);
        assertEquals(LawerInfoActivity.class.getName(), lawyer.getComponent().getClassName());
        // Tapping a reply opens its lawyer's page, here with id "4" for the first reply.
        assertEquals("4", lawyer.getStringExtra("id"));

        // share (stand-in: ShareSDK has no platform client here, it logs the share it was given)
        ShadowLog.clear();
        // The share button opens the "分享到" dialog. Platform.share logs the title and url under the
        // tag ShareSDK, so the log must hold the question's title.
        click(a, R.id.iv_common_right);
        click(waitForDialog("分享到").findViewById(R.id.ll_share_wx));
        assertTrue(ShadowLog.getLogsForTag("ShareSDK").get(0).msg.contains("朋友借钱不还可以起诉吗？"));

        // a paid question: the reward marks on the question and its first reply
        rows = open("2", 1);
        assertTrue(rows.get(0).findViewById(R.id.iv_info_hb).isShown());
        assertTrue(rows.get(1).findViewById(R.id.iv_info_hb).isShown());
    }

    @Test
    public void aLawyerRepliesAndOthersAreRefused() throws Exception {
        String qid = askedQuestion("调休可以代替加班费吗");
        // The app is logged in as a fresh non-lawyer user, so the reply is refused with the
        // join-first toast.
        freshUser();
        open(qid, 0);
        reply("按国家规定");
        waitForToast("您还不是律师，请先入驻或加盟");

        login("13900000102", "123456");  // lawyer 2, 李华
        open(qid, 0);
        // A reply of only spaces counts as empty.
        reply("  ");
        waitForToast("请输入内容");
        reply("工作日加班按150%支付工资，休息日200%，法定节假日300%。");
        // Two items, the question and the new reply, show that the list is reloaded after a
        // successful reply.
        waitUntil(() -> list.getAdapter().getItemCount() == 2);
        View row = rows(list).get(1);
        assertEquals("李华", text(row, R.id.tv_info_name));
        assertEquals("工作日加班按150%支付工资，休息日200%，法定节假日300%。", text(row, R.id.tv_info_content));
        assertEquals("全部1个解答", text(rows(list).get(0), R.id.tv_reply_count));
        assertEquals("", text(a.getWindow().getDecorView(), R.id.et_send_content));
        // RESULT_OK is what makes the question list reload when this activity returns.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        // The stored reply is saved under the logged-in lawyer's user id.
        assertEquals("102", servers.store.find("replies", "qid", qid).get("userId").getAsString());
    }

    @Test
    public void aRefusedReplyLeavesTheQuestionShown() throws Exception {
        String title = "押金不退怎么办" + System.nanoTime() % 1000;
        String qid = askedQuestion(title);
        login("13900000102", "123456");  // lawyer 2, 李华
        open(qid, 0);
        // The question is deleted on the server after the detail has loaded it, so the screen
        // still shows it while the server refuses the reply.
        servers.store.table("questions").remove(storedQuestion(title));  // its asker took it back meanwhile
        reply("可以起诉要求退还");
        waitForToast("问题不存在");
        // After the refusal the list still holds only the question row and is not cleared.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(title, text(rows(list).get(0), R.id.tv_info_tittle));
    }

    @Test
    public void theAskerRatesALawyerAndAsksHimOnline() throws Exception {
        // The app is logged in as this user, who then publishes a question directly through the
        // server, so the detail sees the viewer as the asker.
        String me = freshUser().getToken();
        String mine = "我的" + System.nanoTime();
        post("user/question/publish", "token=" + me + "&title=" + mine + "&context=工伤认定&isFree=1&type=2");
        String qid = storedQuestion(mine).get("qid").getAsString();
        // A reply from another lawyer is posted with that lawyer's own token, which leaves the
        // app's login unchanged.
        post("question/reply", "token=" + token("13900000105") + "&qid=" + qid + "&context=可以申请工伤认定");
        List<View> rows = open(qid, 1);
        View row = rows.get(1);
        // The rating button shows only to the asker.
        assertTrue(row.findViewById(R.id.tv_score).isShown());

        click(row.findViewById(R.id.tv_score));
        // The rating page opens only after an asynchronous step, so the test waits for a started
        // activity before reading it.
        waitUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent rate = nextStarted(a);
        assertEquals(LawerEvaluateActivity.class.getName(), rate.getComponent().getClassName());
        QuestionInfoBean.ResultDataBean.ReplyListBean.LawyerInfoBean lawyer =
                (QuestionInfoBean.ResultDataBean.ReplyListBean.LawyerInfoBean) rate.getSerializableExtra("data");
        assertEquals(5, lawyer.getLawyerId());
        assertEquals("陈静", lawyer.getUsername());

        // rated once already: the stand-in refuses a second rating
        post("comment/submit", "token=" + me + "&lawyerId=5&tagId=1&star=5&detail=好");
        click(row.findViewById(R.id.tv_score));
        waitForToast("您已评价过该律师");

        // ask online: no paid consult with this lawyer yet → the price dialog → the order page
        click(row.findViewById(R.id.tv_tw));
        // With no paid consult yet, tapping tv_tw shows the price dialog, and tv_cz confirms it
        // and opens the order page.
        click(waitForDialog("在线咨询价格 30 元 ,是否发起在线咨询？").findViewById(R.id.tv_cz));
        Intent order = nextStarted(a);
        assertEquals(LeaglOrderConfirmActivity.class.getName(), order.getComponent().getClassName());
        // The order page receives the dialog's price of 30 and the replying lawyer's ids as
        // strings.
        assertEquals("30", order.getStringExtra("price"));
        assertEquals("5", order.getStringExtra("lawerId"));
        assertEquals("105", order.getStringExtra("userId"));
    }
}
