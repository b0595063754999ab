// Stand-in for the library holder of the GMT time zone that the HTTP date format uses.
package V1;

import java.util.TimeZone;

public final class TimeZones {
    public static final TimeZone GMT = TimeZone.getTimeZone("GMT");
}
