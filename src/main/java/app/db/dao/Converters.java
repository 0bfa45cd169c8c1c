/*
 * Declares an empty final class with no fields or methods.
 */
package app.db.dao;

public final class Converters {}
