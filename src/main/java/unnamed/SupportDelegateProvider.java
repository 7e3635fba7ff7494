/*
 * Single-getter contract that hands out a SupportDelegate.
 */
package unnamed;

public interface SupportDelegateProvider {
    SupportDelegate getDelegate();
}
