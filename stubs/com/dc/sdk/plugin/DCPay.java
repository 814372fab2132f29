/*
 * Stand-in for the DC channel SDK (com.dc.sdk.plugin): billing. There is no billing service here,
 * so a payment is unpaid (result 11) unless a test has set the next one paid (result 10).
 */
package com.dc.sdk.plugin;

import com.dc.sdk.DCSDK;
import com.dc.sdk.PayParams;

public class DCPay {

    private static DCPay instance;
    private boolean nextPaid;
    private PayParams lastPayParams;

    public static DCPay getInstance() {
        if (instance == null) {
            instance = new DCPay();
        }
        return instance;
    }

    /** Test hook: the next payment is paid. */
    public void setNextPaid(boolean nextPaid) {
        this.nextPaid = nextPaid;
    }

    /** Test hook: the parameters of the last payment. */
    public PayParams getLastPayParams() {
        return lastPayParams;
    }

    public void pay(PayParams payParams) {
        lastPayParams = payParams;
        boolean paid = nextPaid;
        nextPaid = false;
        if (paid) {
            DCSDK.getInstance().onResult(10, "支付成功");
        } else {
            DCSDK.getInstance().onResult(11, "支付失败");
        }
    }
}
