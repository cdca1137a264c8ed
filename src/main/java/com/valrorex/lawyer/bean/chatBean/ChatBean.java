/*
 * One chat message as a mutable object. It holds the sender token, type and target, the text in
 * context, a time, attachment name and sizes, and the author in FromBean. Every field has a
 * setter, so the app can build a message itself as well as read one. send, token, fileSize and
 * contentImag have setters but no getters, so their values leave the object only through
 * serialization.
 */
package com.valrorex.lawyer.bean.chatBean;

/**
 * 聊天消息：the JSON sent and received over the chat socket. me, contentImag, price, status and
 * id are kept for the list screens only.
 */
public class ChatBean {
    private String send;
    private String token;
    private String type;
    private String target;
    private String context;
    private String time;
    private String fileName;
    /**
     * fileSize and voiceSize are primitive longs, so a message without them reads as 0 rather than
     * null.
     */
    private long fileSize;
    private long voiceSize;
    /**
     * Stays null until setFrom is called or the JSON carries a from object.
     */
    private FromBean from;
    /**
     * Primitive, so it reads false whenever it was never set.
     */
    private boolean me;
    private String contentImag;
    private String price;
    private String status;
    private String id;

    public void setSend(String send) {
        this.send = send;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setFileSize(long fileSize) {
        this.fileSize = fileSize;
    }

    public long getVoiceSize() {
        return voiceSize;
    }

    public void setVoiceSize(long voiceSize) {
        this.voiceSize = voiceSize;
    }

    public FromBean getFrom() {
        return from;
    }

    public void setFrom(FromBean from) {
        this.from = from;
    }

    public boolean isMe() {
        return me;
    }

    public void setMe(boolean me) {
        this.me = me;
    }

    public void setContentImag(String contentImag) {
        this.contentImag = contentImag;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Describes the author: userId, username and head image, each null when absent.
     */
    public static class FromBean {
        private String userId;
        private String username;
        private String headImg;

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getHeadImg() {
            return headImg;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }
    }
}
