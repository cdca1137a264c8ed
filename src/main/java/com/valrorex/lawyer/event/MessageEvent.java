/*
 * Both fields are set only in a constructor and never changed afterwards. The one-argument
 * constructor leaves path null, so a subscriber reading getPath must handle null.
 */
package com.valrorex.lawyer.event;

/**
 * EventBus 消息：name 区分事件，path 带数据
 */
public class MessageEvent {
    private String name;
    private String path;

    public MessageEvent(String name) {
        this.name = name;
    }

    public MessageEvent(String name, String path) {
        this.name = name;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }
}
