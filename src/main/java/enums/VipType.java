/*
 * One VIP type, normal, so getValue is always 0, its ordinal.
 */
package enums;

public enum VipType {
    normal;

    public int getValue() {
        return ordinal();
    }
}
