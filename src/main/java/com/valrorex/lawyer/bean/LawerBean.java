/*
 * Holds one page of lawyers under result_data.list for the list screens. Each item gives the
 * lawyer's two ids, name, picture, help count, firm name, like count, place, a consult price bean
 * and a specialty list. Fields have getters only, so an unfilled string, list or bean reads as
 * null and an unfilled int as 0.
 */
package com.valrorex.lawyer.bean;

import java.util.List;

/**
 * Lawyer list reply (home, find-lawyer and location screens).
 */
public class LawerBean {
    private String result_code;
    private ResultDataBean result_data;

    public String getResult_code() {
        return result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * lawyerId and userId are separate ints; each list item carries both.
             */
            private int lawyerId;
            private int userId;
            private String lawyerName;
            private String headImg;
            /**
             * helpCount is text while likeCount is an int, so the two cannot be summed or compared
             * without parsing.
             */
            private String helpCount;
            private String lawFirmName;
            private int likeCount;
            private String province;
            private String city;
            /**
             * consult is a nested bean, not a price string; it may be null, so check getConsult()
             * before calling getPrice().
             */
            private ConsultBean consult;
            private List<SpecialtyBean> specialty;

            public int getLawyerId() {
                return lawyerId;
            }

            public int getUserId() {
                return userId;
            }

            public String getLawyerName() {
                return lawyerName;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getHelpCount() {
                return helpCount;
            }

            public String getLawFirmName() {
                return lawFirmName;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public String getProvince() {
                return province;
            }

            public String getCity() {
                return city;
            }

            public ConsultBean getConsult() {
                return consult;
            }

            public List<SpecialtyBean> getSpecialty() {
                return specialty;
            }

            public static class ConsultBean {
                /**
                 * price is text as sent, with no parsing here.
                 */
                private String price;

                public String getPrice() {
                    return price;
                }
            }

            public static class SpecialtyBean {
                private String tagName;

                public String getTagName() {
                    return tagName;
                }
            }
        }
    }
}
