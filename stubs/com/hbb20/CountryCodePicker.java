// Stand-in for the CountryCodePicker widget: shows and answers the calling code of the device's region.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

public class CountryCodePicker extends TextView {

    /**
     * Uses only the locale's region and has no picking dialog; libphonenumber gives 0 for an
     * unknown region, so the text reads "+0".
     */
    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("+" + getSelectedCountryCode());
    }

    /** The calling code without "+", e.g. "44" for a device set to the United Kingdom. */
    public String getSelectedCountryCode() {
        return String.valueOf(PhoneNumberUtil.getInstance().getCountryCodeForRegion(Locale.getDefault().getCountry()));
    }
}
