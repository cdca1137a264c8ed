/*
 * Drives the personal-centre screens: the profile editor, account security with the password
 * change, the feedback form and the about page. Each test starts from a fresh user, types into the
 * screen, taps and waits for the toast that step should show. It then checks the user or issue
 * rows in the store, the uploaded files, or a reloaded screen. Pictures picked for upload get
 * distinct widths, so each stored URL can be traced back to its pick.
 */
package com.valrorex.lawyer.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valrorex.lawyer.R;
import com.valrorex.lawyer.model.UserInfoModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Job 38: edit the profile (avatar uploaded, nickname), account security, change the login password.
 * Job 42: feedback, text and pictures stored, the text limit. Job 43: the about page and the lawyer agreement.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class ProfileTest extends MyTest {

    @Test
    public void savesANewAvatarAndNickname() throws Exception {
        UserInfoModel me = freshUser();
        EditPersonInfoActivity a = launch(EditPersonInfoActivity.class);
        assertEquals(me.getNickName(), text(a, R.id.username));
        // A nickname of one space is refused like an empty one, so whitespace alone counts as no
        // nickname.
        type(a, R.id.username, " ");
        tap(a, R.id.tv_sure, "请输入昵称");
        pickInto(a, R.id.headImg, 16);
        type(a, R.id.username, "律途小白");
        tap(a, R.id.tv_sure, "更新成功!");
        // The result is set at once, but the screen closes only after its 500 ms delay, so it is
        // finishing only once later() idles past that delay.
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        later();
        assertTrue(a.isFinishing());
        String avatar = user(me).get("avatarUrl").getAsString();
        assertEquals(16, width(avatar));
        assertEquals("律途小白", user(me).get("nickName").getAsString());
        // A new editor loads the nickname back from the server.
        assertEquals("律途小白", text(launch(EditPersonInfoActivity.class), R.id.username));
    }

    @Test
    public void changesTheLoginPasswordFromAccountSecurity() throws Exception {
        UserInfoModel me = freshUser();
        EditPersonInfoActivity edit = launch(EditPersonInfoActivity.class);
        AccountSecurityActivity security = open(edit, R.id.ll_zhaq, AccountSecurityActivity.class);
        assertEquals(me.getMobile(), text(security, R.id.tv_phone));
        // open asserts that the pay-password entry starts SettingPayPwdActivity, whose title is
        // then read.
        assertEquals("修改支付密码", text(open(security, R.id.ll_pay_pwd, SettingPayPwdActivity.class), R.id.tv_common_tittle));
        ModifyPwdActivity a = open(security, R.id.ll_modify_pwd, ModifyPwdActivity.class);
        // The checks run in order: old password, new password, repeated password, then whether the
        // two new ones match; only after all of these is 654321 refused as a wrong old password.
        tap(a, R.id.tv_sure, "请输入原密码");
        type(a, R.id.et_old_pwd, "654321");
        tap(a, R.id.tv_sure, "请输入新密码");
        type(a, R.id.et_new_pwd, "abc888");
        tap(a, R.id.tv_sure, "请再次输入新密码");
        type(a, R.id.et_sure_pwd, "abc889");
        tap(a, R.id.tv_sure, "两次输入的密码不一致");
        type(a, R.id.et_sure_pwd, "abc888");
        tap(a, R.id.tv_sure, "原密码错误");
        type(a, R.id.et_old_pwd, "123456");
        tap(a, R.id.tv_sure, "密码修改成功！");
        // The profile editor finishes right away on success, and the password screen only after
        // the delay.
        assertTrue(edit.isFinishing());
        later();
        assertTrue(a.isFinishing());
        // The old password now gets result_code 1, while the new one logs in as the same user.
        assertEquals("1", post("auth/login/password", "mobile=" + me.getMobile() + "&password=123456")
                .get("result_code").getAsString());
        assertEquals(me.getUserId(), login(me.getMobile(), "abc888").getUserId());
    }

    private static long uploads() throws Exception {
        // Counts the files in the store's upload directory; try-with-resources closes the
        // directory stream.
        try (var files = Files.list(servers.store.fileDir)) {
            return files.count();
        }
    }

    @Test
    public void sendsFeedbackWithThreePictures() throws Exception {
        UserInfoModel me = freshUser();
        FeedBackActivity a = launch(FeedBackActivity.class);
        tap(a, R.id.tv_commit, "请输入内容");
        EditText content = a.findViewById(R.id.et_content);
        // 2001 characters exceed the limit, so the field stops at 2000, the limit toast shows and
        // the counter reads 2000/2000.
        content.setText("意".repeat(2001));
        waitForToast("已达到最大限制字数！");
        assertEquals("2000/2000", text(a, R.id.tv_nums));

        RecyclerView grid = a.findViewById(R.id.rc_feed);
        // In an empty grid, position 0 is the add cell, which opens the picture selector.
        click(grid.getLayoutManager().findViewByPosition(0));
        pickPictures(a, picture(10), picture(20), picture(30));
        content.setText("希望增加夜间客服");
        // Counting before the submit keeps files uploaded by earlier tests out of the difference.
        long before = uploads();
        tap(a, R.id.tv_commit, "提交成功");
        JsonObject issue = rowsOf("issues", me).get(0);
        assertEquals("希望增加夜间客服", issue.get("context").getAsString());
        List<Integer> widths = new ArrayList<>();
        for (JsonElement url : issue.getAsJsonArray("imgUrl")) {
            widths.add(width(url.getAsString()));
        }
        // Widths 10, 20 and 30 come back in pick order.
        assertEquals(List.of(10, 20, 30), widths);
        // Exactly three new files appear, one upload per picture.
        assertEquals(3, uploads() - before);
    }

    /** Picks count pictures through the grid's add cell at this position. */
    private static void addPictures(FeedBackActivity a, RecyclerView grid, int position, int count) throws Exception {
        click(rows(grid).get(position));
        String[] paths = new String[count];
        for (int i = 0; i < count; i++) {
            // Widths run 10, 11 and so on, so each of up to nine pictures differs.
            paths[i] = picture(10 + i);
        }
        pickPictures(a, paths);
    }

    @Test
    public void theFeedbackGridKeepsOneAddCellAfterARemoval() throws Exception {
        freshUser();
        FeedBackActivity a = launch(FeedBackActivity.class);
        RecyclerView grid = a.findViewById(R.id.rc_feed);
        // nine pictures fill the grid; removing one brings the add cell back
        addPictures(a, grid, 0, 9);
        assertEquals(9, grid.getAdapter().getItemCount());
        click(rows(grid).get(0).findViewById(R.id.iv_close));
        assertEquals(9, grid.getAdapter().getItemCount());
        // eight pictures and the add cell; removing one leaves seven and the add cell
        addPictures(a, grid, 8, 8);
        assertEquals(9, grid.getAdapter().getItemCount());
        click(rows(grid).get(0).findViewById(R.id.iv_close));
        assertEquals(8, grid.getAdapter().getItemCount());
    }

    @Test
    public void aRefusedPictureUploadSaysWhyAndFreesTheScreen() throws Exception {
        UserInfoModel me = freshUser();
        FeedBackActivity a = launch(FeedBackActivity.class);
        click(((RecyclerView) a.findViewById(R.id.rc_feed)).getLayoutManager().findViewByPosition(0));
        pickPictures(a, picture(10));
        type(a, R.id.et_content, "夜间客服");
        synchronized (servers.store) {
            // Dropping the token under the store's lock makes the server refuse the upload as
            // coming from a logged-out user.
            servers.store.tokens.remove(me.getToken());
        }
        tap(a, R.id.tv_commit, "登录已失效，请重新登录");
        // The refusal still dismisses the progress dialog.
        assertFalse(a.mProgressDilog.isShowing());
    }

    @Test
    public void showsTheAboutPageOrTheLawyerAgreement() {
        AboutUsActivity about = launch(AboutUsActivity.class);
        assertEquals("关于我们", text(about, R.id.tv_common_tittle));
        assertTrue(text(about, R.id.tv_content).startsWith("关于我们"));
        // The from extra set to "2" turns the same screen into the lawyer agreement, whose text
        // includes the 500 minimum withdrawal.
        AboutUsActivity agreement = launch(AboutUsActivity.class, "from", "2");
        assertEquals("律师认证协议", text(agreement, R.id.tv_common_tittle));
        assertTrue(text(agreement, R.id.tv_content).contains("单笔最低提现金额为500元"));
    }
}
