/*
 * Three pay types; getValue is the declaration order: aliPay 0, wechat 1, bank 2.
 */
package enums;

public enum PayType {
    aliPay, wechat, bank;

    public int getValue() {
        return ordinal();
    }
}
