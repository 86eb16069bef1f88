/*
 * Holds the member header reply: avatar, name, membership time and date, invite code, a member
 * flag and a list of info lines.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Member header info.
public class ShopTitlesBean implements Serializable {
    public int errorCode;
    public JsonBean json;

    public static class JsonBean implements Serializable {
        public String pic;
        // URL-encoded
        public String userName;
        // epoch milliseconds
        public String memberTime;
        public String memberDate;
        public String inviteCode;
        /**
         * The flag is text, so compare it as a string, not as a boolean.
         */
        public String isMember;
        public List<InfoBean> info;

        public static class InfoBean implements Serializable {
            // URL-encoded
            public String content;
            public String membertime;
        }
    }
}
