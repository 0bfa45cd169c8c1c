/*
 * Deprecated final subclass of p6.a_2 that adds no members.
 */
package app.compat;

@Deprecated
public final class LegacyBaseCache extends p6.a_2 {
}
