/*
 * Carries a status code, a text field and a JsonBean holding a list of user records. Each user
 * record stores six strings: four have getters and setters, while id and mobile have getters only.
 * Every level implements Serializable, so a single user record can be serialized on its own, or
 * the whole reply along with it.
 */
package com.zenreren.shopingphone.model.qiyeguanjia;

import java.io.Serializable;
import java.util.List;

// Agent records of the steward module; a user is passed as the "something" extra.
public class Logdwenglu implements Serializable {
    private int errorCode;
    private String data;
    /**
     * Null until setJson runs. getJson returns the stored object itself.
     */
    private JsonBean json;

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public JsonBean getJson() {
        return json;
    }

    public void setJson(JsonBean json) {
        this.json = json;
    }

    public static class JsonBean implements Serializable {
        /**
         * Null until setUsers is called. The list is kept and returned without copying.
         */
        private List<UsersBean> users;

        public List<UsersBean> getUsers() {
            return users;
        }

        public void setUsers(List<UsersBean> users) {
            this.users = users;
        }

        public static class UsersBean implements Serializable {
            /**
             * adid, pid and id are three separate strings, and nothing here links or checks them.
             */
            private String adid;
            private String pid;
            private String agentprefix;
            private String agentlogo;
            /**
             * id and mobile have no setters, so nothing in this class assigns them.
             */
            private String id;
            private String mobile;

            public String getAdid() {
                return adid;
            }

            public void setAdid(String adid) {
                this.adid = adid;
            }

            public String getPid() {
                return pid;
            }

            public void setPid(String pid) {
                this.pid = pid;
            }

            public String getAgentprefix() {
                return agentprefix;
            }

            public void setAgentprefix(String agentprefix) {
                this.agentprefix = agentprefix;
            }

            public String getAgentlogo() {
                return agentlogo;
            }

            public void setAgentlogo(String agentlogo) {
                this.agentlogo = agentlogo;
            }

            public String getId() {
                return id;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
