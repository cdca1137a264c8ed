/*
 * Checks the HTTP helper, the server envelope type, the region lookup and the chat packet codec.
 * Each HTTP test starts its own local HttpServer through serve(), sends requests with the
 * HttpUtils builder, and waits until a callback fills an AtomicReference. It then compares what
 * the server recorded in seen with what was sent. The codec test runs the encoder and decoder in
 * EmbeddedChannels, so no socket is opened.
 */
package com.valrorex.lawyer.baselibrary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpServer;
import com.valrorex.lawyer.AppTest;
import com.valrorex.lawyer.MyApplication;
import com.valrorex.lawyer.bean.CommonBean;
import com.valrorex.lawyer.model.ResultBody;
import com.valrorex.lawyer.moudlelibrary.http.HttpCallBack;
import com.valrorex.lawyer.socket.protocol.MessageProtocol;
import com.valrorex.lawyer.socket.protocol.codec.PacketDecoder;
import com.valrorex.lawyer.socket.protocol.codec.PacketEncoder;
import com.valrorex.lawyer.utils.GetJsonDataUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.embedded.EmbeddedChannel;
import io.netty.handler.codec.CorruptedFrameException;
import io.netty.handler.codec.DecoderException;

/** The rules of the base layer that every screen's server calls and the chat rest on. */
@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest extends AppTest {

    /** What a local server saw of one request; it answers with a fixed envelope or with 500 for /fail. */
    private final AtomicReference<String> seen = new AtomicReference<>();

    /**
     * Each call binds a fresh server. Port 0 lets the system pick a free port, and the returned
     * base URL carries that port and a trailing slash, so tests append paths such as "form".
     */
    private String serve() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // Only the latest request is kept: the Content-Type header, the token header and the
            // body, joined by "|", for example "application/x-www-form-urlencoded|t1|userId=7...".
            // A missing header shows as "null".
            seen.set(ex.getRequestHeaders().getFirst("Content-Type") + "|" + ex.getRequestHeaders().getFirst("token")
                    + "|" + body);
            byte[] out = "{\"result_code\":\"0\",\"result_msg\":\"好\",\"result_data\":[1,2]}".getBytes(StandardCharsets.UTF_8);
            // Every path gets the same envelope; only /fail changes the status, to 500, and that
            // response still carries the same body.
            ex.sendResponseHeaders(ex.getRequestURI().getPath().equals("/fail") ? 500 : 200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @Test
    public void requestFormsReachTheServerAndAnswersComeBackParsedOnTheMainThread() throws Exception {
        String base = serve();
        AtomicReference<Object> answer = new AtomicReference<>();
        Context context = MyApplication.getInstance();

        // A form post sends the token as a header and userId as a form field. The assertion below
        // checks only the start of the body, so it says nothing about the null-valued param.
        HttpUtils.with(context).doPost().url(base + "form").setHeader("token", "t1").addParam("userId", 7)
                .addParam("skipped", null).execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        // The helper is expected to deliver onSuccess on the main looper's thread.
                        assertTrue(Looper.getMainLooper().isCurrentThread());
                        answer.set(bean);
                    }
                });
        waitUntil(() -> answer.get() != null);
        assertEquals("好", ((CommonBean) answer.get()).getResult_msg());
        // Passing seen as the message shows what the server actually received when the prefix
        // check fails.
        assertTrue(seen.get(), seen.get().startsWith("application/x-www-form-urlencoded|t1|userId=7"));

        // The shared answer is cleared before each request, so the next wait sees only the new
        // reply.
        answer.set(null);
        // With String as the type, the callback receives the raw response body, which is why
        // result_data is then found as text.
        HttpUtils.with(context).doJsonPost().url(base + "json").setToken("t2").setJson("{\"a\":1}")
                .execute(new HttpCallBack<String>() {
                    @Override
                    public void onSuccess(String raw) {
                        answer.set(raw);
                    }
                });
        waitUntil(() -> answer.get() != null);
        assertTrue(((String) answer.get()).contains("\"result_data\":[1,2]"));
        // The JSON post must carry an application/json content type, the setToken value as the
        // token header, and the JSON text unchanged as the body.
        assertTrue(seen.get(), seen.get().startsWith("application/json") && seen.get().endsWith("|t2|{\"a\":1}"));

        File file = new File(context.getCacheDir(), "up.txt");
        Files.write(file.toPath(), "内容".getBytes(StandardCharsets.UTF_8));
        answer.set(null);
        // Adding a File as a param turns the request into a multipart upload; the check finds the
        // file's UTF-8 content inside the body.
        HttpUtils.with(context).doPost().url(base + "upload").addParam("file", file)
                .execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        answer.set(bean);
                    }
                });
        waitUntil(() -> answer.get() != null);
        assertTrue(seen.get(), seen.get().startsWith("multipart/form-data") && seen.get().contains("内容"));
    }

    @Test
    public void serverErrorsAndUnreadableAnswersGoToOnError() throws Exception {
        String base = serve();
        AtomicReference<Exception> error = new AtomicReference<>();
        // The 500 from /fail must reach onError. The empty onSuccess leaves error unset, so a
        // wrong success means the wait below never succeeds.
        HttpUtils.with(MyApplication.getInstance()).doPost().url(base + "fail").execute(new HttpCallBack<CommonBean>() {
            @Override
            public void onSuccess(CommonBean bean) {
            }

            @Override
            public void onError(Exception e) {
                error.set(e);
            }
        });
        waitUntil(() -> error.get() != null);

        error.set(null);
        // result_data is a list: it can't be read as one object
        HttpUtils.with(MyApplication.getInstance()).doPost().url(base + "ok").execute(new HttpCallBack<Map<String, String>>() {
            @Override
            public void onSuccess(Map<String, String> bean) {
            }

            @Override
            public void onError(Exception e) {
                error.set(e);
            }
        });
        waitUntil(() -> error.get() != null);
    }

    @Test
    public void relativePathsGoToTheServerTheSettingNames() {
        AtomicReference<CommonBean> answer = new AtomicReference<>();
        // post() with a relative path, unlike the doPost() calls above with full URLs, goes to the
        // server the app's setting names; a wrong password there answers result_code "1".
        HttpUtils.with(MyApplication.getInstance()).post().url("auth/login/password")
                .addParam("mobile", "13800000001").addParam("password", "wrong").execute(new HttpCallBack<CommonBean>() {
                    @Override
                    public void onSuccess(CommonBean bean) {
                        answer.set(bean);
                    }
                });
        waitUntil(() -> answer.get() != null);
        assertEquals("1", answer.get().getResult_code());
    }

    @Test
    public void resultBodyHandsOnItsDataAsJson() {
        // The data is a list of objects even though the type says List<Integer>. The test expects
        // the body to keep that data anyway, so that the getters and toJson still work.
        ResultBody<List<Integer>> body = new com.google.gson.Gson().fromJson(
                "{\"result_code\":\"0\",\"result_msg\":\"m\",\"result_data\":[{\"a\":\"b\"}]}",
                new TypeToken<ResultBody<List<Integer>>>() {
                }.getType());
        assertEquals("0", body.getResultCode());
        assertEquals("m", body.getResultMsg());
        // toJson gives back only result_data, written as compact JSON.
        assertEquals("[{\"a\":\"b\"}]", body.toJson());
    }

    @Test
    public void regionCodesTurnIntoNamesAtEveryLevel() {
        // Codes at province, city and district level each resolve to their own name.
        assertEquals("广东省", GetJsonDataUtil.getNameForCode("440000"));
        assertEquals("深圳市", GetJsonDataUtil.getNameForCode("440300"));
        assertEquals("南山区", GetJsonDataUtil.getNameForCode("440305"));
        // An unknown code yields an empty string, not null.
        assertEquals("", GetJsonDataUtil.getNameForCode("999999"));
        // The city list has one entry per province, so the two lists line up by index.
        assertEquals(GetJsonDataUtil.options1Items.size(), GetJsonDataUtil.options2Items.size());
    }

    @Test
    public void chatFramesSurviveTheCodecAndWaitForTheirWholeBody() {
        // The encoder writes two ints before the body: the first reads back as 11, the same value
        // getCmd returns after decoding, and the second holds the body length.
        EmbeddedChannel out = new EmbeddedChannel(new PacketEncoder());
        byte[] body = "{\"type\":\"NS:TEXT\"}".getBytes(StandardCharsets.UTF_8);
        out.writeOutbound(new MessageProtocol(body.length, body));
        ByteBuf frame = out.readOutbound();
        assertEquals(11, frame.getInt(0));
        assertEquals(body.length, frame.getInt(4));

        EmbeddedChannel in = new EmbeddedChannel(new PacketDecoder());
        // Only 10 bytes arrive first, the 8-byte header plus 2 body bytes, so the decoder must
        // hold them and emit nothing.
        in.writeInbound(frame.retainedSlice(0, 10));
        assertNull(in.readInbound());
        // The rest of the frame completes the body, and exactly one message comes out with the
        // command and content intact. retainedSlice keeps the frame's buffer alive across both
        // writes.
        in.writeInbound(frame.retainedSlice(10, frame.readableBytes() - 10));
        MessageProtocol read = in.readInbound();
        assertEquals(11, read.getCmd());
        assertArrayEquals(body, read.getContent());

        try {
            // A header whose length is -1 must be refused rather than waited on. The channel may
            // wrap the exception, which is why the catch checks both the exception and its cause.
            in.writeInbound(Unpooled.buffer().writeInt(10).writeInt(-1));
            throw new AssertionError("a negative length was read");
        } catch (DecoderException e) {
            assertTrue(e instanceof CorruptedFrameException || e.getCause() instanceof CorruptedFrameException);
        }
    }
}
