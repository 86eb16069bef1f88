/*
 * Wraps a list of team entries, each carrying a picture, a commission string and a username.
 */
package com.zenreren.shopingphone.model.bean.partner;

import java.io.Serializable;
import java.util.List;

// Team members with their commission.
public class MyTeamEntity implements Serializable {
    /**
     * Null until setInfo is called. getInfo returns the same list, so edits made through it change
     * this object.
     */
    private List<InfoBean> info;

    public List<InfoBean> getInfo() {
        return info;
    }

    public void setInfo(List<InfoBean> info) {
        this.info = info;
    }

    public static class InfoBean implements Serializable {
        private String pic;
        private String commission;
        private String username;

        /**
         * username has a getter but no setter, so nothing in this class assigns it.
         */
        public String getUsername() {
            return username;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }
    }
}
