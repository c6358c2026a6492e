/*
 * Two launch targets; getValue is the declaration order: login 0, home 1.
 */
package enums;

public enum LaunchTarget {
    login, home;

    public int getValue() {
        return ordinal();
    }
}
