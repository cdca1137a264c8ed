/*
 * A chat message type that adds only a fixed serialization id to BaseMessage.
 */
package com.valrorex.lawyer.bean.chatBean;

public class TextMessage extends BaseMessage {

    private static final long serialVersionUID = -4735976133884814657L;
}
