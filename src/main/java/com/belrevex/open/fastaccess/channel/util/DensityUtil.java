/*
 * Converts dp and sp sizes to whole pixels using the display metrics of the given context.
 */
package com.belrevex.open.fastaccess.channel.util;

import android.content.Context;

public class DensityUtil {

    /**
     * dp to pixels, rounded; at density 2, 10dp is 20px.
     */
    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * sp to pixels, rounded, with the user's font scale.
     */
    public static int sp2px(Context context, float spValue) {
        // Adding 0.5 before truncating rounds the result: at scaledDensity 3, 14sp gives 42.5,
        // which becomes 42 px.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
