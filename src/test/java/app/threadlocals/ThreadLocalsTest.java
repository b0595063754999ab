/*
 * Checks that ThreadLocalRandomSource and RandomOrDateFormatLocal give each thread its own
 * instance, reused within that thread. Each test compares the test thread's object with one
 * obtained on a CompletableFuture worker thread.
 */
package app.threadlocals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.CompletableFuture;

import org.junit.Test;

public class ThreadLocalsTest {
    @Test
    public void eachThreadGetsItsOwnRandom() throws Exception {
        ThreadLocalRandomSource source = new ThreadLocalRandomSource();
        assertSame(source.getRandom(), source.getRandom());
        assertNotSame(source.getRandom(), CompletableFuture.supplyAsync(source::getRandom).get());
    }

    @Test
    public void eachThreadGetsItsOwnStrictHttpDateFormat() throws Exception {
        // With argument 1, get() returns a SimpleDateFormat. It formats and parses in GMT with
        // English day names, and it rejects day 32 instead of rolling it into February, so the
        // format is not lenient.
        RandomOrDateFormatLocal local = new RandomOrDateFormatLocal(1);
        SimpleDateFormat format = (SimpleDateFormat) local.get();
        assertEquals("Thu, 01 Jan 1970 00:00:00 GMT", format.format(new Date(0)));
        assertEquals(new Date(0), format.parse("Thu, 01 Jan 1970 00:00:00 GMT"));
        assertThrows(ParseException.class, () -> format.parse("Thu, 32 Jan 1970 00:00:00 GMT"));
        assertNotSame(format, CompletableFuture.supplyAsync(local::get).get());
    }
}
