/*
 * Names an abstract CompatActionBase subtype with no members, so it cannot be instantiated
 * directly.
 */
package app.compat;

public abstract class ScrollToPositionType extends j2.CompatActionBase {
}
