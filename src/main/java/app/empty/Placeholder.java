/*
 * Declares an empty public class with no fields or methods.
 */
package app.empty;

public class Placeholder {
}
