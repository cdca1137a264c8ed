/*
 * Netty inbound handler that turns decoded MessageProtocol frames into EventBus events. Only
 * CMD_MSG frames are read: their content is decoded as UTF-8, and every text except an exact
 * SUCCESS reply is posted as an im MessageEvent. Frames with other commands, such as replies to
 * CMD_TTL pings, are dropped.
 */
package com.valrorex.lawyer.socket;

import android.util.Log;

import com.valrorex.lawyer.event.MessageEvent;
import com.valrorex.lawyer.socket.protocol.MessageProtocol;
import com.valrorex.lawyer.socket.protocol.ProtocolConst;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.util.CharsetUtil;

import org.greenrobot.eventbus.EventBus;

public class ClientChannelHandle extends SimpleChannelInboundHandler<Object> {
    private static final String TAG = "NS:CHAT";

    @Override
    protected void channelRead0(ChannelHandlerContext ctx, Object msg) throws Exception {
        // The cast relies on PacketDecoder sitting earlier in the pipeline. Any other object type
        // would throw ClassCastException here.
        MessageProtocol messageProtocol = (MessageProtocol) msg;

        if (messageProtocol.getCmd() == ProtocolConst.CMD_MSG) {
            String response = new String(messageProtocol.getContent(), CharsetUtil.UTF_8);
            Log.i(TAG, "On message -> " + response);
            // An exact, case-sensitive SUCCESS reply counts as an acknowledgement and is not
            // forwarded. Any other text, including success, is posted.
            if (response.equals("SUCCESS")) {

            } else {
                EventBus.getDefault().post(new MessageEvent("im", response));
            }
        }
    }


    @Override
    public void channelInactive(ChannelHandlerContext ctx) throws Exception {
        // Only delegates, so a dropped connection is neither logged nor posted as an event.
        super.channelInactive(ctx);
    }
}
