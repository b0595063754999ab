// Stand-in for the Kotlin runtime checks that the compiled classes call under this name; each
// hands on to kotlin-stdlib's kotlin.jvm.internal.Intrinsics.
package D1;

public final class Intrinsics {
    /** Throws when the parameter named name is null. */
    public static void e(String name, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }

    /** Throws when the value of expression is null. */
    public static void d(String expression, Object value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    /** Null-safe equality. */
    public static boolean a(Object first, Object second) {
        return kotlin.jvm.internal.Intrinsics.areEqual(first, second);
    }
}
