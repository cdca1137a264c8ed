/*
 * Splits an inbound Netty byte stream into MessageProtocol frames made of a 4-byte command, a
 * 4-byte content length and that many content bytes. decode does this framing itself without
 * calling the superclass. It returns null until a whole frame is buffered, and it rejects negative
 * or oversized lengths by discarding all readable bytes and throwing.
 */
package com.valrorex.lawyer.socket.protocol.codec;

import android.util.Log;

import com.valrorex.lawyer.socket.protocol.MessageProtocol;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.CorruptedFrameException;
import io.netty.handler.codec.LengthFieldBasedFrameDecoder;
import io.netty.handler.codec.TooLongFrameException;

/**
 * 数据包解码
 */
public class PacketDecoder extends LengthFieldBasedFrameDecoder {

    /**
     * Upper bound on content length: 1024 * 1024 = 1 048 576 bytes.
     */
    private static final int MAX_FRAME_LENGTH = 1024 * 1024;
    private static final int LENGTH_FIELD_OFFSET = 2;
    private static final int LENGTH_FIELD_LENGTH = 4;                       //LENGTH_FIELD_LENGTH 长度值占4个字节，读取4个字节后，指针指向内容字段首地址
    private static final int LENGTH_ADJUSTMENT = 0;
    private static final int INITIAL_BYTES_TO_STRIP = 0;                   //跳过的个数，然后读取长度字段



    public PacketDecoder() {
        super(MAX_FRAME_LENGTH,LENGTH_FIELD_LENGTH,LENGTH_FIELD_OFFSET,LENGTH_ADJUSTMENT,INITIAL_BYTES_TO_STRIP);
    }



    @Override
    protected Object decode(ChannelHandlerContext ctx, ByteBuf in) throws Exception {
        Log.i("tag", "服务端返回数据====="+in.toString());
        if (in == null) {
            return null;
        }

        //消息头为消息命令（4个字节）+消息长度（4个字节），不足时等待更多数据
        if(in.readableBytes()<8){
            return null;
        }

        in.markReaderIndex();                                   //标记readerIndex索引
        //读取消息命令（4个字节）
        int command=in.readInt();
        //读取消息长度（4个字节）
        int  length=in.readInt();
        // A length such as -1 or 1 048 577 skips everything buffered and throws, so the pending
        // bytes are lost instead of being resynchronised.
        if (length < 0) {
            in.skipBytes(in.readableBytes());
            throw new CorruptedFrameException("negative content length: " + length);
        }
        if (length > MAX_FRAME_LENGTH) {
            in.skipBytes(in.readableBytes());
            throw new TooLongFrameException("content length exceeds " + MAX_FRAME_LENGTH + ": " + length);
        }
        //当前可读长度不足正文长度时等待后续数据
        if(in.readableBytes()<length) {
            //重置readerIndex，否则会造成数据丢失不完整
            in.resetReaderIndex();
            // Example: 8 header bytes with length 20 followed by 12 body bytes gives readableBytes
            // 12 < 20, so the index is rewound to the command and decoding waits for more data.
            return null;
        }

        //创建字节对象
        byte[] content = new byte[length];
        //读取消息正文
        in.readBytes(content);
        // The body has been read completely, so the reader index now sits at the start of the next
        // frame.
        Log.i("tag", "底部=====");
        //构建消息 对象
        return new MessageProtocol(length,content, command);
    }
}
