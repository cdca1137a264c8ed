package com.valrorex.lawyer.socket.protocol;

/**
 * 消息新接受客户端常量
 */
public class ProtocolConst {

    /********************* 协议 常量消息类型 ********************************/
    public static final int CMD_TTL = 0x000A;                   //心跳包
    public static final int CMD_MSG = 0x000B;                   //UTF-8消息
    public static final int CMD_VOICE = 0x000C;                   //音频消息


    /**消息头大小**/
    public static final int HEADER_SIZE = 0X0006;

    /********************* 协议 常量消息类型 end ********************************/

}
