/*
 * Three login types; getValue is the declaration order: phone 0, qq 1, wechat 2.
 */
package enums;

public enum LoginType {
    phone, qq, wechat;

    public int getValue() {
        return ordinal();
    }
}
