/*
 * Checks mainland ID numbers in two stages. is15Idcard and is18Idcard test only the character
 * pattern, while isValidate15Idcard and isValidate18Idcard add the province prefix, a real birth
 * date and, for 18 characters, the weighted check character. Both lengths share isBirthday.
 */
package com.cyvazo.ddsw.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * Mainland ID numbers: 15 digits (yyMMdd birth date, 19xx) or 18 characters (yyyyMMdd birth date
 * and a check character), both starting with a province code.
 */
public class IdcardValidator {

    private static final List<String> PROVINCES = Arrays.asList("11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53",
            "54", "61", "62", "63", "64", "65", "71", "81", "82", "91");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public boolean is15Idcard(String idcard) {
        return idcard != null && idcard.matches("\\d{15}");
    }

    public boolean is18Idcard(String idcard) {
        return idcard != null && idcard.matches("\\d{17}[\\dXx]");
    }

    public boolean isValidate15Idcard(String idcard) {
        return is15Idcard(idcard) && PROVINCES.contains(idcard.substring(0, 2))
                && isBirthday("19" + idcard.substring(6, 12));
    }

    public boolean isValidate18Idcard(String idcard) {
        if (!is18Idcard(idcard) || !PROVINCES.contains(idcard.substring(0, 2)) || !isBirthday(idcard.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Weighted sum of the first 17 digits; sum % 11 picks the expected check character.
            // Example: a sum of 189 gives 189 % 11 = 2, so 'X' is required.
            sum += (idcard.charAt(i) - '0') * WEIGHTS[i];
        }
        // Upper-casing the last character lets a lowercase x pass.
        return CHECK_CODES.charAt(sum % 11) == Character.toUpperCase(idcard.charAt(17));
    }

    // yyyyMMdd, a real date from 1900 on and not in the future
    private boolean isBirthday(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Strict parsing rejects impossible dates such as 19990230 instead of rolling them over.
        format.setLenient(false);
        try {
            Date date = format.parse(yyyyMMdd);
            // A plain string comparison works here because both callers pass exactly eight digits.
            return yyyyMMdd.compareTo("19000101") >= 0 && !date.after(new Date());
        } catch (ParseException e) {
            return false;
        }
    }
}
