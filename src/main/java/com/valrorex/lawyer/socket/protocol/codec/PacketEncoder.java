package com.valrorex.lawyer.socket.protocol.codec;

import com.valrorex.lawyer.socket.protocol.MessageProtocol;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToByteEncoder;

/**
 * 用于编码发送的消息 MessageProtocol 实体对象; 将MessageProtocol 实体对象编码为 ByteBuf byteBuf对象;
 */
public class PacketEncoder extends MessageToByteEncoder<MessageProtocol> {

    /**
     * 编码
     *
     * @param ctx the {@link ChannelHandlerContext} which this {@link MessageToByteEncoder} belongs to
     * @param msg the message to encode
     * @param out the {@link ByteBuf} into which the encoded message will be written
     * @throws Exception is thrown if an error occurs
     */
    @Override
    protected void encode(ChannelHandlerContext ctx, MessageProtocol msg, ByteBuf out) throws Exception {
        out.writeInt(msg.getCmd());
        out.writeInt(msg.getContentLength());
        out.writeBytes(msg.getContent());
    }


}
