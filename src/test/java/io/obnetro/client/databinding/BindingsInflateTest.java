/*
 * Inflates every view binding class whose file sits next to ActivityMainBinding's, through a
 * themed activity's inflater, and checks that each gives a root view and that there are exactly 47
 * of them.
 */
package io.obnetro.client.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import io.obnetro.client.MainActivity;

import java.io.File;
import java.util.Objects;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {
    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // The inflater comes from a set-up activity, so the layouts can resolve theme attributes.
        Activity themed = Robolectric.buildActivity(MainActivity.class).setup().get();
        LayoutInflater inflater = themed.getLayoutInflater();
        // The folder is found from the class file's URL, which works only when the classes load
        // from a directory; a jar URL would not make a File.
        File folder = new File(ActivityMainBinding.class.getResource("ActivityMainBinding.class").toURI())
                .getParentFile();
        int bindings = 0;
        for (String name : Objects.requireNonNull(folder.list())) {
            if (name.endsWith("Binding.class")) {
                // The class name is the file name without .class, in the same package as
                // ActivityMainBinding.
                Class<?> type = Class.forName(ActivityMainBinding.class.getPackage().getName() + "."
                        + name.substring(0, name.length() - ".class".length()));
                ViewBinding binding = (ViewBinding) type.getMethod("inflate", LayoutInflater.class)
                        .invoke(null, inflater);
                assertNotNull(name, binding.getRoot());
                bindings++;
            }
        }
        // The fixed count means that adding or removing a layout that has a binding changes this
        // number.
        assertEquals(47, bindings);
    }
}
