/*
 * Holds the member index reply: a result code, and a data object with the user's VIP details plus
 * two plan lists, one under ltd and one under person. Fields are only read here, so absent keys
 * leave null or 0. Only the user info part implements Serializable; the plan entries do not, so
 * they can't be passed the same way.
 */
package com.valrorex.lawyer.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of member/index: the user's VIP state and the company / personal legal plans.
 */
public class LeaglBean {
    private String result_code;
    private ResultDataBean result_data;

    public String getResult_code() {
        return result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private UserInfoBean userInfo;
        private List<LtdBean> ltd;
        private List<PersonBean> person;

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public List<LtdBean> getLtd() {
            return ltd;
        }

        public List<PersonBean> getPerson() {
            return person;
        }

        /**
         * Passed to the plan detail screen as the "data" extra.
         */
        public static class UserInfoBean implements Serializable {
            /**
             * All fields are Strings or ints, which keeps default serialization working; a field
             * of a non-serializable type would make serializing this object fail.
             */
            private String nickName;
            private String avatarUrl;
            private String vipType;
            private String vipExpire;
            /**
             * vipCode and vipStatus are ints that read 0 when absent, so 0 can mean either a
             * missing key or a real state.
             */
            private int vipCode;
            private int vipStatus;

            public String getNickName() {
                return nickName;
            }

            public String getAvatarUrl() {
                return avatarUrl;
            }

            public String getVipType() {
                return vipType;
            }

            public String getVipExpire() {
                return vipExpire;
            }

            public int getVipCode() {
                return vipCode;
            }

            public int getVipStatus() {
                return vipStatus;
            }
        }

        /**
         * LtdBean and PersonBean have the same three fields: typeId is an int, while typeFree and
         * typeName are text.
         */
        public static class LtdBean {
            private int typeId;
            private String typeName;
            private String typeFree;

            public int getTypeId() {
                return typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getTypeFree() {
                return typeFree;
            }
        }

        public static class PersonBean {
            private int typeId;
            private String typeName;
            private String typeFree;

            public int getTypeId() {
                return typeId;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getTypeFree() {
                return typeFree;
            }
        }
    }
}
