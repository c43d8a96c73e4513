/*
 * Maps two-digit ball labels to one of three colours. The table is built once by init() and read
 * by colorOf(); until init() runs, every ball is grey.
 */
package utils;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

/** The Mark Six ball colours (red, blue and green waves), which the game-choice balls are drawn in. */
public final class TextUtils2 {
    private static final Map<String, Integer> WAVES = new HashMap<>();

    /** Fills the table once; the fragments call it before they make their presenter. */
    public static synchronized void init() {
        // A second call returns at once, so the table is never filled twice.
        if (!WAVES.isEmpty()) return;
        int[][] waves = {
                {1, 2, 7, 8, 12, 13, 18, 19, 23, 24, 29, 30, 34, 35, 40, 45, 46},
                {3, 4, 9, 10, 14, 15, 20, 25, 26, 31, 36, 37, 41, 42, 47, 48},
                {5, 6, 11, 16, 17, 21, 22, 27, 28, 32, 33, 38, 39, 43, 44, 49}};
        int[] colors = {Color.parseColor("#E53935"), Color.parseColor("#1E88E5"), Color.parseColor("#43A047")};
        for (int wave = 0; wave < waves.length; wave++) {
            for (int number : waves[wave]) {
                // Keys are zero-padded: 7 is stored as "07" and sits in the first list, so it gets
                // the first colour, while a label "7" finds nothing and is grey.
                WAVES.put(String.format("%02d", number), colors[wave]);
            }
        }
    }

    /** The colour of a numbered ball ("07"); other balls are grey. */
    public static int colorOf(String ball) {
        Integer color = WAVES.get(ball);
        return color == null ? Color.GRAY : color;
    }
}
