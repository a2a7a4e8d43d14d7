package com.selvolor.sleeptic;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ContextThemeWrapper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class BindingLayoutsTest extends AppTest {

    /** Every data binding layout inflates and binds through the mappers to its generated binding. */
    @Test
    public void everyMappedLayoutInflatesWithItsBinding() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int bound = 0;
        java.util.Set<String> own = new java.util.HashSet<>();
        for (java.io.File dir : new java.io.File("src/main/res").listFiles((d, n) -> n.startsWith("layout")))
            for (String name : dir.list()) own.add(name.replace(".xml", ""));
        for (Field field : R.layout.class.getFields()) {
            if (!own.contains(field.getName())) continue;
            View view = inflater.inflate(field.getInt(null), null, false);
            if (view.getTag() instanceof String && ((String) view.getTag()).startsWith("layout")) {
                ViewDataBinding binding = DataBindingUtil.bind(view);
                assertNotNull(field.getName(), binding);
                bound++;
            }
        }
        assertTrue(bound > 70);
    }
}
