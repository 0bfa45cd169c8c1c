/*
 * Deprecated final subclass of o6.c that adds no members.
 */
package app.compat;

@Deprecated
public final class LegacyBaseLogger extends o6.c {
}
