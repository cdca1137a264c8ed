package com.valrorex.lawyer.bean.chatBean;

import java.io.Serializable;

/**
 * 聊天消息基类
 */
public class BaseMessage implements Serializable {
}
