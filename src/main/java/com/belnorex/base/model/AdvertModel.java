/*
 * Holds the server's advert settings as read through getters. switchVo and resourceVo start as
 * empty objects, so a fresh model answers false to every switch.
 */
package com.belnorex.base.model;

/**
 * The server's advert switches and resources. A fresh model has every switch off.
 */
public class AdvertModel {
    /**
     * Starts as an empty object so that isHasLaunchPage and the other switches can be read before
     * any config is loaded.
     */
    private SwitchVoBean switchVo = new SwitchVoBean();
    private ResourceVoBean resourceVo = new ResourceVoBean();

    public SwitchVoBean getSwitchVo() {
        return switchVo;
    }

    public ResourceVoBean getResourceVo() {
        return resourceVo;
    }

    public static class SwitchVoBean {
        private boolean hasLaunchPage;
        private boolean hasUninstall;
        private boolean hasVip;

        public boolean isHasLaunchPage() {
            return hasLaunchPage;
        }

        public boolean isHasUninstall() {
            return hasUninstall;
        }

        public boolean isHasVip() {
            return hasVip;
        }
    }

    public static class ResourceVoBean {
        /**
         * Has no default, so getUninstallVo returns null until a value is filled in.
         */
        private UninstallVoBean uninstallVo;

        public UninstallVoBean getUninstallVo() {
            return uninstallVo;
        }

        public static class UninstallVoBean {
            private String content;

            public String getContent() {
                return content;
            }
        }
    }
}
