/*
 * Plain holder for the three strings of the chat login message, userId, token and login, each with
 * a getter and setter and null until set.
 */
package com.valrorex.lawyer.socket.chat;

/**
 * 聊天服务登录消息
 */
public class LoginModel {
    private String userId;
    private String token;
    private String login;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }
}
