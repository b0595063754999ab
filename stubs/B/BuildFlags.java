// Stand-in for the library's build flags, which AccessibilityActionCompat only reads.
package B;

public final class BuildFlags {
    public static int flags;
}
