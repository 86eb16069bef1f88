/*
 * Holds an error code, a data text and a list of messages, each with a title, a body and a
 * creation time kept as text.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// System messages.
public class XitongBean implements Serializable {
    public int errorCode;
    public String data;
    public List<JsonBean> json;

    public static class JsonBean implements Serializable {
        public String title;
        public String message;
        // epoch milliseconds
        public String createtime;
    }
}
