/*
 * toString formats Date(0), the epoch instant, as HH:mm for both sunset and sunrise. It uses the
 * shared formatter's time zone.
 */
package app.sun;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class SunTime {

	@SuppressWarnings( "NonConstantFieldWithUpperCaseName" )
	public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm", Locale.ENGLISH );

	@Override
	public final String toString() {
		return "SunTime{" +
			 "sunset=" + TIME_FORMAT.format(new Date(0))+
			 ", sunrise=" + TIME_FORMAT.format(new Date(0))+
			 '}';
	}

}
