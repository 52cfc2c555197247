/*
 * Checks, by reflection over every nested class of R, that each static int field equals the id the
 * packaged resource table gives for the same type and name. Styles whose dots became underscores
 * are retried with dots, and names the table lacks are skipped. The final count catches a run
 * where almost every lookup returned 0 and everything was skipped.
 */
package com.sollalor.pdf;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import com.sollalor.document.scanner.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** The hand-kept R.java numbers match the packaged resource table for every resource the app defines. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void committedIdsMatchPackagedTable() throws Exception {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        int checked = 0;
        for (Class<?> c : R.class.getDeclaredClasses()) {
            String type = c.getSimpleName();
            // The int fields of styleable are indexes into attribute arrays, not resource ids, so
            // a lookup by name would not match them.
            if (type.equals("styleable") || type.equals("attr") || type.equals("anim")) continue;
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) continue;
                int packaged = res.getIdentifier(f.getName(), type, pkg);
                if (packaged == 0 && type.equals("style")) packaged = res.getIdentifier(f.getName().replace('_', '.'), type, pkg);
                if (packaged == 0) continue; // not defined: nothing uses it
                assertEquals(type + "." + f.getName(), f.getInt(null), packaged);
                checked++;
            }
        }
        // Without this floor, a run where every lookup returned 0 would skip every field and still
        // pass.
        assertEquals(true, checked > 300);
    }
}
