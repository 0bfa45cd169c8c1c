/*
 * Enumerates two marketplace values, GOOGLE and HUAWEI, with no attached data.
 */
package plus.adaptive.bridelin.data.model;

public enum AppMarketplace {
    GOOGLE,
    HUAWEI
}
