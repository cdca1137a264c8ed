/*
 * Rating a lawyer is tested starting from the question page. openFromQuestion posts a question as
 * the fresh user and a reply from the given lawyer user account directly to the server. It then
 * opens the question page, taps the score button on the reply row and builds the rating screen
 * from the intent that tap started. The first test checks the header, the six tags and both
 * validation toasts, then gives five stars with a tag and text. It reads the stored evaluation
 * back, and confirms it through the lawyer page's average and the server's check-state answer. The
 * second test checks where the two header buttons lead.
 */
package com.valrorex.lawyer.lawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.model.UserInfoModel;
import com.valrorex.lawyer.question.QuestionAnswerInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** Job 16: rating a lawyer who replied to one's question — star, one tag and a text; his page then shows the new rating. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h3000dp")
public class LawerEvaluateActivityTest extends LawerTest {

    /**
     * The screen as the question page opens it: this user asks, the lawyer (by his user id) replies, and the
     * asker taps "评分" on the reply.
     */
    private static LawerEvaluateActivity openFromQuestion(UserInfoModel me, String lawyerUserId) throws Exception {
        post("user/question/publish", "userId=" + me.getUserId() + "&title=公司拖欠工资怎么办&context=已经三个月没发工资&isFree=1&type=2");
        // freshUser gives a new account, so the first question filtered by its user id is the one
        // just posted.
        JsonObject asked = servers.store.filter("questions", q -> q.get("userId").getAsString().equals(me.getUserId() + "")).get(0).getAsJsonObject();
        String qid = asked.get("qid").getAsString();
        post("question/reply", "userId=" + lawyerUserId + "&qid=" + qid + "&context=可以先申请劳动仲裁");
        QuestionAnswerInfoActivity question = launch(QuestionAnswerInfoActivity.class, "id", qid);
        RecyclerView rows = question.findViewById(R.id.rc_contract);
        // Two rows mean the question plus its one reply; the reply is row 1, and its score button
        // is the one tapped.
        waitUntil(() -> rows.getAdapter().getItemCount() == 2);
        click(rows(rows).get(1).findViewById(R.id.tv_score));
        // The rating screen is started only after a round trip, so the started activity is polled
        // before it is taken.
        waitUntil(() -> shadowOf(question).peekNextStartedActivity() != null);
        return Robolectric.buildActivity(LawerEvaluateActivity.class, nextStarted(question)).setup().get();
    }

    @Test
    public void ratesOnceWithTagAndTextAndTheLawyerPageShowsIt() throws Exception {
        UserInfoModel me = freshUser();
        // The reply comes from user 110, and the stored rating later names lawyer 10.
        LawerEvaluateActivity a = openFromQuestion(me, "110");
        View page = a.getWindow().getDecorView();
        assertEquals("评分", text(page, R.id.tv_common_tittle));
        assertEquals("孙杰", text(page, R.id.tv_lawer_name));
        assertEquals("四川省-成都市", text(page, R.id.tv_lawer_address));
        assertEquals("3.0星", text(page, R.id.tv_star));
        RecyclerView tags = a.findViewById(R.id.rc_evaluate);
        waitForRows(tags, R.id.tv_eva_name, List.of("专业负责", "回复及时", "态度很好", "解答清楚", "一般", "不满意"));

        // Submitting with nothing chosen is refused for the tag first; once a tag is chosen, the
        // missing text is refused next.
        click(a, R.id.tv_sure);
        waitForToast("请选择一项评价");
        click(rows(tags).get(1));
        click(a, R.id.tv_sure);
        waitForToast("请输入评论内容");

        View stars = a.findViewById(R.id.rb_evaluate);
        long t = SystemClock.uptimeMillis();
        // A touch one pixel left of the rating bar's right edge gives the top rating, stored below
        // as star 5.
        stars.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, stars.getWidth() - 1, 1, 0));
        ((EditText) a.findViewById(R.id.et_question_content)).setText("回复很快，讲得清楚");
        // The counter shows characters typed out of 200: four characters, a comma and four more
        // make 9.
        assertEquals("9/200", text(page, R.id.tv_question_nums));
        click(a, R.id.tv_sure);
        waitForToast("提交成功");
        assertTrue(a.isFinishing());

        // The loop keeps the last row with this user's id; a fresh user has only the one just
        // submitted.
        JsonObject stored = null;
        for (com.google.gson.JsonElement e : servers.store.table("evaluations")) {
            if (e.getAsJsonObject().get("userId").getAsString().equals(me.getUserId() + "")) {
                stored = e.getAsJsonObject();
            }
        }
        assertEquals("10", stored.get("lawyerId").getAsString());
        assertEquals(5, stored.get("star").getAsInt());
        assertEquals("回复及时", stored.get("tagName").getAsString());
        assertEquals("回复很快，讲得清楚", stored.get("detail").getAsString());
        // the seed's one 3-star rating and this 5 make 4
        LawerInfoActivity info = LawerInfoActivityTest.open("10", "孙杰");
        assertEquals("4.0星", text(info.getWindow().getDecorView(), R.id.tv_star));
        // The check-state call answers with the already-rated message for this user and lawyer, so
        // the rating counts as given.
        JsonObject again = post("comment/checkState", "userId=" + me.getUserId() + "&lawyerId=10");
        assertEquals("您已评价过该律师", again.get("result_msg").getAsString());
    }

    @Test
    public void headerButtonsOpenTheLawyerAndAskHim() throws Exception {
        LawerEvaluateActivity a = openFromQuestion(freshUser(), "105");
        // The header card opens the lawyer page with lawyer id 5 for a reply from user 105.
        click(a, R.id.cv_eva);
        Intent lawyer = nextStarted(a);
        assertEquals(LawerInfoActivity.class.getName(), lawyer.getComponent().getClassName());
        assertEquals("5", lawyer.getStringExtra("id"));
        click(a, R.id.tv_lawer_ask);
        // The ask button on the rating screen leads to the same priced consult dialog as on the
        // lawyer page.
        waitForDialog("在线咨询价格 30 元 ,是否发起在线咨询？");
    }
}
