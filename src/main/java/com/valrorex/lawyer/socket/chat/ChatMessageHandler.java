/*
 * Receives decoded frames in a Netty pipeline: each message is cast to MessageProtocol, its
 * content bytes are read as UTF-8 text, printed and logged, and the text is parsed as JSON to read
 * resultCode. A JSONException from malformed text or a missing resultCode is caught and only
 * printed.
 */
package com.valrorex.lawyer.socket.chat;

import android.util.Log;

import com.valrorex.lawyer.socket.protocol.MessageProtocol;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.util.CharsetUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理服务端channel
 */
public class ChatMessageHandler extends SimpleChannelInboundHandler<Object> {

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object o) throws Exception {
        // The cast throws ClassCastException if an upstream handler passes anything other than a
        // MessageProtocol, such as the objects PacketDecoder returns.
        MessageProtocol protocol = (MessageProtocol) o;
        String request = new String(protocol.getContent(), CharsetUtil.UTF_8);
        System.out.println("[Server]: " + request);
        Log.i("NS:CHAT", request);
        try {
            JSONObject jsonObject = new JSONObject(request);
            String resultCode = jsonObject.getString("resultCode");
            if (resultCode.equals("0")) {

            } else {

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
