/*
 * Copies three entries from a result map into fields at construction; nothing changes them
 * afterwards.
 */
package com.valrorex.lawyer.bean;

import java.util.Map;

/**
 * 支付宝支付结果：wraps the map PayTask.payV2 returns.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves all three fields null instead of throwing, so callers must handle a
        // null status.
        if (rawResult == null) {
            return;
        }
        // Each key is looked up by its exact name; a missing key gives null.
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
