/*
 * Holds one users page: an error code and a json block with a total count and the users on this
 * page. The count is stored apart from the list, so users.size() can be compared with totlenum to
 * tell whether more pages remain. User entries have getters but no setters, so nothing outside the
 * class can change their values through accessors.
 */
package com.zenreren.shopingphone.model.bean;

import java.io.Serializable;
import java.util.List;

// Users page of the steward module (subscribers of the signed-in admin).
public class UserGuanliBean implements Serializable {
    private int errorCode;
    private JsonBean json;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public JsonBean getJson() {
        return json;
    }

    public void setJson(JsonBean json) {
        this.json = json;
    }

    public static class JsonBean implements Serializable {
        /**
         * Spelled totlenum. It is a primitive, so it reads 0 until set, which looks the same as an
         * empty result.
         */
        private int totlenum;
        private List<UsersBean> users;

        public int getTotlenum() {
            return totlenum;
        }

        public void setTotlenum(int totlenum) {
            this.totlenum = totlenum;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        public static class UsersBean implements Serializable {
            private String id;
            private String username;
            private String mobile;
            private String password;
            private String blance;
            private String shopblance;

            public String getId() {
                return id;
            }

            public String getUsername() {
                return username;
            }

            public String getMobile() {
                return mobile;
            }

            public String getPassword() {
                return password;
            }

            public String getBlance() {
                return blance;
            }

            public String getShopblance() {
                return shopblance;
            }
        }
    }
}
