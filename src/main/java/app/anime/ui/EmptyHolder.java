/*
 * Declares a class with no fields, constructors or methods.
 */
package app.anime.ui;

public class EmptyHolder {
}
