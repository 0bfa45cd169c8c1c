/*
 * Lists three lifetime kinds; declaration order sets each constant's ordinal().
 */
package app.lifecycle;

public enum Lifetime {
  Singleton,
  Factory,
  Scoped
}
