/*
 * Holds the server config that AppUtil stores as JSON and reads back. It carries the offered pay
 * methods and the login-type numbers compared against LoginType values.
 */
package com.belnorex.base.model;

import java.util.List;

/**
 * The app's config: the pay types and login types the server offers.
 */
public class ConfigResponse {
    /**
     * Has no default: a config parsed from "{}" has a null configVo.
     */
    private ConfigVoBean configVo;

    public ConfigVoBean getConfigVo() {
        return configVo;
    }

    public static class ConfigVoBean {
        private List<PayWayModel> payTypeModels;
        /**
         * Holds the numbers of the login types offered. LoginActivity shows a row only if its
         * LoginType value appears in this list.
         */
        private List<Integer> loginTypes;

        public List<PayWayModel> getPayTypeModels() {
            return payTypeModels;
        }

        public void setPayTypeModels(List<PayWayModel> payTypeModels) {
            this.payTypeModels = payTypeModels;
        }

        public List<Integer> getLoginTypes() {
            return loginTypes;
        }

        public void setLoginTypes(List<Integer> loginTypes) {
            this.loginTypes = loginTypes;
        }

        public static class PayWayModel {
            /**
             * Identifies the pay method; title and homeIcon are its label and icon as sent by the
             * server.
             */
            private int payType;
            private String title;
            private String homeIcon;

            public int getPayType() {
                return payType;
            }

            public String getTitle() {
                return title;
            }

            public String getHomeIcon() {
                return homeIcon;
            }
        }
    }
}
