// Stand-in written for this project: AHLocale from the AHLocale library (the current locale).
package de.amberhome.locale;

import java.util.Locale;

public class AHLocale {
	private Locale locale;

	public void Initialize() {
		locale = Locale.getDefault();
	}

	public String getCountry() {
		return locale.getCountry();
	}
}
