package com.cydetec.sdk.im.net.response;

/**
 * What is needed to invite others to a group conversation: a signed invitation card and a QR code
 * image.
 */
public class ConvShareResult {
    public Card card;
    public QrCode qrcode;

    public static class Card {
        public String sign;
        public long ts;
    }

    public static class QrCode {
        public String url;
    }
}
