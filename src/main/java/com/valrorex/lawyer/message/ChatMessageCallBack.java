/*
 * Callback that receives one message as a string through onMessage.
 */
package com.valrorex.lawyer.message;

public interface ChatMessageCallBack {
    void onMessage(String message);
}
