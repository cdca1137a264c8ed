package com.valrorex.lawyer.model;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

/**
 * 通用返回体：result_code / result_msg / result_data. The data is kept as raw JSON (T only names
 * what the caller expects); toJson() gives it back so the caller can parse it as its own type.
 */
public class ResultBody<T> {
    private String result_code;
    private String result_msg;
    private JsonElement result_data;

    public String getResultCode() {
        return result_code;
    }

    public String getResultMsg() {
        return result_msg;
    }

    /**
     * JSON text of result_data.
     */
    public String toJson() {
        return new Gson().toJson(result_data);
    }
}
