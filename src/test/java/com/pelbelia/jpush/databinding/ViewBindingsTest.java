/*
 * Checks every generated view-binding class in two packages by finding the compiled classes on
 * disk. Each class is inflated through its static inflate(LayoutInflater). The test asserts that
 * the root and each public instance field are non-null, and that every bound view sits under the
 * root. It ends by checking the number of bindings found.
 */
package com.pelbelia.jpush.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.viewbinding.ViewBinding;

import com.ralrevo.shop.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingsTest {

    @Test
    public void everyBindingInflatesItsLayoutAndBindsTypedViews() throws Exception {
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        int count = 0;
        for (String pkg : new String[]{"com.pelbelia.jpush.databinding", "com.ralrevo.shop.databinding"}) {
            // Requires the main classes to be compiled into target/classes; the directory listing
            // is the only source of binding names.
            File dir = new File("target/classes", pkg.replace('.', '/'));
            for (String name : dir.list()) {
                if (!name.endsWith("Binding.class")) {
                    continue;
                }
                Class<?> c = Class.forName(pkg + "." + name.replace(".class", ""));
                // Static call: the null receiver works because inflate is a static factory on each
                // binding class.
                ViewBinding binding = (ViewBinding) c.getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                assertNotNull(c.getSimpleName(), binding.getRoot());
                // getFields returns public fields, including inherited ones; static ones such as
                // constants are skipped below.
                for (Field f : c.getFields()) {
                    if (Modifier.isStatic(f.getModifiers())) {
                        continue;
                    }
                    Object v = f.get(binding);
                    assertNotNull(c.getSimpleName() + "." + f.getName(), v);
                    if (v instanceof View) {
                        // Guards against a field bound to a view from some other tree.
                        assertTrue(c.getSimpleName() + "." + f.getName(), isInside((View) v, binding.getRoot()));
                    }
                }
                count++;
            }
        }
        // Adding or removing a layout that gets a binding changes this total and needs the number
        // updated.
        assertEquals(49, count);
    }

    private static boolean isInside(View v, View root) {
        // Climbs parents while they are Views; it stops at a non-View parent or null, and the
        // search fails unless the root was met first.
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p == root) {
                return true;
            }
        }
        return false;
    }
}
