/*
 * Checks FrequentUtils, GZipFile and Validations against fixed inputs under the Robolectric
 * runner. The cases cover rounding, date and time text, a gzip round trip and input trimming.
 */
package com.bradevan.restaurant.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FrequentUtilsTest {

    private final FrequentUtils utils = FrequentUtils.INSTANCE;

    @Test
    public void roundsHalfUpToTheGivenDigits() {
        // 12.45 to one digit gives 12.5, and 3 still shows one decimal place as 3.0.
        assertEquals("12.5", utils.roundToDigit(12.45f, 1));
        assertEquals("3.0", utils.roundToDigit(3f, 1));
    }

    @Test
    public void reformatsDatesAndLeavesOtherTextAlone() {
        assertEquals("07:05 PM", utils.getTimeFromFromDateAndTime("03/14/2026 07:05:00 PM", "MM/dd/yyyy hh:mm:ss aa", "hh:mm aa"));
        // Text that the input pattern cannot parse comes back unchanged instead of failing.
        assertEquals("not a date", utils.getTimeFromFromDateAndTime("not a date", "MM/dd/yyyy", "hh:mm aa"));
    }

    @Test
    public void timeSlotsUseTwelveHourClock() {
        // Hour 0 reads 12 AM, hour 12 reads 12 PM and hour 23 reads 11 PM, and minute 7 is padded
        // to 07.
        assertEquals("12:00 AM", utils.getTimeSlotInAMPM(0, 0));
        assertEquals("12:30 PM", utils.getTimeSlotInAMPM(12, 30));
        assertEquals("11:07 PM", utils.getTimeSlotInAMPM(23, 7));
    }

    @Test
    public void gzipTextComesBackAsItWent() throws Exception {
        assertEquals("café\nmenu", GZipFile.deCompressFromGZIP(GZipFile.compressToGZIP("café\nmenu")));
    }

    @Test
    public void validationsTrimTheInputFirst() {
        assertTrue(Validations.INSTANCE.isFieldEmpty("   "));
        assertFalse(Validations.INSTANCE.isInvalidEmail(" owner@bellacucina.example "));
    }
}
