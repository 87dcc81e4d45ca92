package com.galvilix.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.model2.NavigationData;

import com.galvilix.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Discount matrix: a distributor opens the discount matrix (the home screen's fund menu leads
 * there); the pattern list fills the pattern spinner and the matrix of the first pattern shows
 * its slabs.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscMatrixJobTest {
    @Test
    public void slabsOfTheFirstPattern() throws Exception {
        ReportScreens.signInAndOpenReports("9811002233", "secret3");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiscMatrixActivity.class)
                .putExtra("NAV_DATA", new NavigationData("Discount Matrix", null, 6));
        DiscMatrixActivity matrix = Robolectric.buildActivity(DiscMatrixActivity.class, intent).setup().get();
        assertEquals(Arrays.asList("Jio | 2.50%", "Airtel | 2.00%", "Vi | 3.00%", "Tata Play | 3.50%", "Airtel Postpaid | ₹5"),
                ReportScreens.rows(matrix));
        assertEquals("Pattern: | Retail", ReportScreens.texts(matrix.findViewById(R.id.spPattern)));
    }
}
