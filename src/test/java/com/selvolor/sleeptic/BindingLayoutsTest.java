/*
 * Checks that each layout in the app's data binding mapper can be inflated and bound. The test
 * reads the mapper's static layout lookup through reflection, inflates each layout id in a live
 * activity's inflater, and asserts that DataBindingUtil returns a binding for it.
 */
package com.selvolor.sleeptic;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest extends AppTest {

    /** Every layout that the app's mapper lists inflates in a screen and binds to its generated binding. */
    @Test
    public void everyMappedLayoutInflatesWithItsBinding() throws Exception {
        LayoutInflater inflater = Robolectric.buildActivity(AppCompatActivity.class).setup().get().getLayoutInflater();
        // The keys of this SparseIntArray are the layout resource ids that the mapper knows.
        SparseIntArray mapped = ReflectionHelpers.getStaticField(DataBinderMapperImpl.class, "INTERNAL_LAYOUT_ID_LOOKUP");
        for (int i = 0; i < mapped.size(); i++) {
            View view = inflater.inflate(mapped.keyAt(i), null, false);
            // The failure message is the layout's resource entry name, so a null binding names the
            // layout that broke.
            assertNotNull(view.getResources().getResourceEntryName(mapped.keyAt(i)), DataBindingUtil.bind(view));
        }
        // Stops the test from passing with no checks if the lookup is empty or is read from the
        // wrong class.
        assertTrue(mapped.size() > 60);
    }
}
