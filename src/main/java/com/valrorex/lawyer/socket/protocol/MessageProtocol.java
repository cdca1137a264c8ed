/*
 * Holds one frame's command, declared body length and body bytes with getters only; the shorter
 * constructor uses ProtocolConst.CMD_MSG as the command.
 */
package com.valrorex.lawyer.socket.protocol;

/**
 * 消息帧：命令（4字节）+ 正文长度（4字节）+ 正文
 */
public class MessageProtocol {

    private int cmd;
    private int contentLength;
    private byte[] content;

    /**
     * contentLength is stored as given, not computed from content, so the caller keeps it equal to
     * the body's byte count.
     */
    public MessageProtocol(int contentLength, byte[] content) {
        this(contentLength, content, ProtocolConst.CMD_MSG);
    }

    public MessageProtocol(int contentLength, byte[] content, int cmd) {
        this.contentLength = contentLength;
        this.content = content;
        this.cmd = cmd;
    }

    public int getCmd() {
        return cmd;
    }

    public int getContentLength() {
        return contentLength;
    }

    public byte[] getContent() {
        return content;
    }
}
