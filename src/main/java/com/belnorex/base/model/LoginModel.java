package com.belnorex.base.model;

/**
 * A stored login. A fresh model is no login: its user id is 0.
 */
public class LoginModel {
    private UserVoBean userVo = new UserVoBean();

    public UserVoBean getUserVo() {
        return userVo;
    }

    public static class UserVoBean {
        private long userId;
        private boolean vip;
        /** The VIP expiry date, as the server writes it. */
        private String vipEndTime;

        public long getUserId() {
            return userId;
        }

        public boolean isVip() {
            return vip;
        }

        public String getVipEndTime() {
            return vipEndTime;
        }
    }
}
