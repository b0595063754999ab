package app.threadlocals;

import D1.Intrinsics;

import java.util.Random;

/**
 * Hands out one Random per thread, so threads never share an instance.
 */
public final class ThreadLocalRandomSource extends RandomSource {

    public final RandomOrDateFormatLocal threadLocal = new RandomOrDateFormatLocal(0);

    @Override // F1.RandomSource
    public final Random getRandom() {
        Object obj = this.threadLocal.get();
        Intrinsics.d("get(...)", obj);
        return (Random) obj;
    }
}
