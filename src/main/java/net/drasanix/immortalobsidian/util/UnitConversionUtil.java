package net.drasanix.immortalobsidian.util;

import java.text.DecimalFormat;

/**
 * Utility class for converting between time units (ticks, seconds, minutes).
 * <p>
 * In Minecraft, time is measured in game ticks, where there are 20 ticks per second.
 * This class provides methods to convert between ticks and other time units like seconds
 * and minutes.
 *
 */
public final class UnitConversionUtil {

    /** Number of game ticks per second in Minecraft */
    public static final int TICKS_PER_SECOND = 20;

    /** Number of seconds per minute */
    public static final int SECONDS_PER_MINUTE = 60;

    private UnitConversionUtil() {
        // Private constructor to prevent instantiation
    }

    /**
     * Converts game ticks to seconds.
     *
     * @param ticks The number of ticks to convert
     * @return The equivalent time in seconds
     */
    public static double ticksToSeconds(long ticks) {
        return ((double) ticks / TICKS_PER_SECOND);
    }

    /**
     * Converts game ticks to minutes.
     *
     * @param ticks The number of ticks to convert
     * @return The equivalent time in minutes
     */
    public static double ticksToMinutes(long ticks) {
        // Divides by 1200 ticks per minute, so 3600 ticks gives 3.0.
        return ((double) ticks / (TICKS_PER_SECOND * SECONDS_PER_MINUTE));
    }

    /**
     * Converts seconds to game ticks.
     *
     * @param seconds The number of seconds to convert
     * @return The equivalent time in game ticks
     */
    public static long secondsToTicks(double seconds) {
        // Rounds to the nearest tick: 0.07 s is 1.4, giving 1, and 0.02 s is 0.4, giving 0.
        return Math.round(seconds * TICKS_PER_SECOND);
    }

    /**
     * Formats a time value in ticks into a human-readable string.
     * <p>
     * The method automatically selects appropriate units based on the duration:
     * <ul>
     *     <li>Less than 1 second: displayed as ticks (t)</li>
     *     <li>1 second to less than 1 minute: displayed as seconds (s)</li>
     *     <li>1 minute or more: displayed as minutes (min)</li>
     * </ul>
     *
     * @param ticks The number of ticks to format
     * @return A formatted string representing the time with appropriate units
     */
    public static String formatTicksAsTime(long ticks) {
        // Negative values also end here; -40 gives "-40t".
        if (ticks < TICKS_PER_SECOND) {
            return ticks + "t";
        }

        double seconds = ticksToSeconds(ticks);

        // For example, 250 ticks is 12.5 s and shows as "12.5s"; 30 ticks gives "1.5s".
        if (seconds < SECONDS_PER_MINUTE) {
            return formatTime(seconds) + "s";
        }

        double minutes = ticksToMinutes(ticks);
        return formatTime(minutes) + "min";
    }

    private static final String[] SI_UNITS = {"flx", "kFlx", "MFlx", "GFlx", "TFlx", "PFlx"};

    public static String formatFlux(long flux) {
        return formatSI(flux, SI_UNITS);
    }

    public static String formatFlux(long flux, long fluxStorage) {
        return formatSI(flux, fluxStorage, SI_UNITS);
    }

    /**
     * Both numbers are scaled by the unit chosen for maxValue, so they read in one unit. For
     * example, 1500 of 2000000 gives "0.0/2.0 MFlx".
     */
    public static String formatSI(long value, long maxValue, String[] units) {
        int unit = 0;
        double valToFormat = value;
        double maxValToFormat = maxValue;

        if (maxValue < 1000L) return value + " " + units[0];

        // Stops at the last unit, so very large numbers stay above 1000 in it instead of running
        // past the array.
        while (maxValToFormat >= 1000 && unit < units.length - 1) {
            maxValToFormat /= 1000;
            unit++;
        }

        for (int i = 0; unit > i; i++) {
            valToFormat /= 1000;
        }


        return formatFlux(valToFormat, unit) + "/" + formatFlux(maxValToFormat, unit) + " " + units[unit];
    }

    /**
     * An empty units array always throws, since units[0] or units[unit] is read on every path.
     */
    public static String formatSI(long value, String[] units) {
        int unit = 0;
        double valToFormat = value;

        if (valToFormat < 1000L) return value + " " + units[0];

        while (valToFormat >= 1000 && unit < units.length - 1) {
            valToFormat /= 1000;
            unit++;
        }

        // 2500000 is divided twice to 2.5, giving "2.5 MFlx". With a one-element units array, unit
        // stays 0 and the two-decimal format is used.
        return formatFlux(valToFormat, unit) + " " + units[unit];
    }

    private static final DecimalFormat ONE_DECIMAL = new DecimalFormat("0.0");
    private static final DecimalFormat TWO_DECIMALS = new DecimalFormat("0.##");

    private static String formatTime(double value) {
        if (value < 10.0) {
            return ONE_DECIMAL.format(value);
        }
        return TWO_DECIMALS.format(value);
    }

    private static String formatFlux(double value, int index) {
        if (index > 0) return ONE_DECIMAL.format(value);
        else return TWO_DECIMALS.format(value);
    }

}
