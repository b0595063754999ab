/*
 * Supplies a Random per calling thread by reading a kind-0 RandomOrDateFormatLocal, so threads
 * never share one Random instance.
 */
package app.threadlocals;

import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class ThreadLocalRandomSource extends RandomSource {

    public final RandomOrDateFormatLocal threadLocal = new RandomOrDateFormatLocal(0);

    @Override // app.threadlocals.RandomSource
    public final Random getRandom() {
        Object obj = this.threadLocal.get();
        // Throws if the value is null, which kind 0 never yields.
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        return (Random) obj;
    }
}
