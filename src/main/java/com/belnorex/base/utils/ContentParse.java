package com.belnorex.base.utils;

import com.belnorex.base.net.ApiClient;

/**
 * The agreement pages: each type with its title, and the page's address on the app's server.
 */
public class ContentParse {
    /** The types 3..7 follow the settings rows 2..6 (SettingView sends row + 1). */
    public enum JumpEnum {
        USER_PACT(3, "服务协议"),
        PRO_PACT(4, "隐私政策"),
        USER_INFO_MANIFEST(5, "个人信息收集清单"),
        THREED_SDK_MANIFEST(6, "第三方SDK清单"),
        CHILD_PACT(7, "未成年人个人信息保护规则");

        private final int type;
        private final String desc;

        JumpEnum(int type, String desc) {
            this.type = type;
            this.desc = desc;
        }

        public int getType() {
            return type;
        }

        public String getDesc() {
            return desc;
        }

        /** The page of this type, or null for a type that has none. */
        public static JumpEnum getType(int type) {
            for (JumpEnum item : values()) {
                if (item.type == type) {
                    return item;
                }
            }
            return null;
        }
    }

    /** The page of a type, served by the app's server under its one address. */
    public static String getProtocolUrl(int jumpType) {
        return ApiClient.baseUrl + "protocol?type=" + jumpType;
    }
}
