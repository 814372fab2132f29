/*
 * Stand-in for the DC channel SDK (com.dc.sdk): an anti-addiction tip template.
 */
package com.dc.sdk;

public class TipTemplate {

    private final String tipMessage;

    public TipTemplate(String tipMessage) {
        this.tipMessage = tipMessage;
    }

    public String getTipMessage() {
        return tipMessage;
    }
}
