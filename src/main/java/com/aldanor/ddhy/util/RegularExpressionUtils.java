package com.aldanor.ddhy.util;

/**
 * 输入校验. isNotMobileNO and isPasswordLengthInvalid return true when the value must be refused;
 * personIdValidation returns true for a valid ID number.
 */
public class RegularExpressionUtils {

    /**
     * True unless the value is a mainland mobile number 1[3-9]xxxxxxxxx.
     */
    public static boolean isNotMobileNO(String mobile) {
        return mobile == null || !mobile.matches("1[3-9]\\d{9}");
    }

    /**
     * True unless the password has 6 to 12 characters.
     */
    public static boolean isPasswordLengthInvalid(String password) {
        return password == null || password.length() < 6 || password.length() > 12;
    }

    /**
     * 18-character ID number whose last character is the check digit (a lowercase x for 10).
     */
    public static boolean personIdValidation(String id) {
        if (id == null || !id.matches("\\d{17}[0-9x]")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // weight 2^(17-i) mod 11: 7, 9, 10, 5, 8, 4, 2, 1, 6, 3, ...
            sum += (id.charAt(i) - '0') * ((1 << (17 - i)) % 11);
        }
        return id.charAt(17) == "10x98765432".charAt(sum % 11);
    }
}
