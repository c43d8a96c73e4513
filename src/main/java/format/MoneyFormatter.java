/*
 * Formats amounts as plain two-decimal strings, rounding half up; a null Double, or a null or
 * empty string, counts as zero and gives 0.00.
 */
package format;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** A balance as shown and stored: two decimals, rounded half up ("12.5" gives "12.50"). */
public final class MoneyFormatter {
    public static String format(Double money) {
        // A Double printed in exponent form such as 1.0E7 still parses, and toPlainString then
        // yields 10000000.00.
        return format(String.valueOf(money == null ? 0d : money));
    }

    public static String format(String money) {
        BigDecimal value = money == null || money.isEmpty() ? BigDecimal.ZERO : new BigDecimal(money);
        return value.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
