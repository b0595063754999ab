/*
 * Thread-local holder whose per-thread initial value is chosen by kind, giving each thread a
 * private Random or SimpleDateFormat, since SimpleDateFormat is not thread-safe.
 */
package app.threadlocals;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

public final class RandomOrDateFormatLocal extends ThreadLocal {
    public final int kind;

    public RandomOrDateFormatLocal(int kind) {
        this.kind = kind;
    }

    // Kind 0 gives each thread its own Random, any other kind its own HTTP date format.
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return new Random();
            default:
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Strict parsing rejects out-of-range fields such as day 32 instead of rolling
                // them over.
                simpleDateFormat.setLenient(false);
                // Keeps the formatted zone consistent with the literal 'GMT' in the pattern.
                simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
                return simpleDateFormat;
        }
    }
}
