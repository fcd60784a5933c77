/*
 * Reads every static int field in the nested classes of R by reflection and checks each as an id:
 * its top byte must be 0x7f, all fields of one class must share one second byte that no other
 * class uses, and no id may repeat.
 */
package com.sydarex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    @Test
    public void idsHavePackageOneTypeByteEachAndNoRepeats() throws IllegalAccessException {
        // Maps each type byte to the class that claimed it first.
        Map<Integer, String> typeOwners = new HashMap<>();
        Set<Integer> ids = new HashSet<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            Integer typeByte = null;
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                String name = type.getSimpleName() + "." + field.getName();
                assertEquals(name, 0x7f, id >>> 24);
                if (typeByte == null) {
                    // The first field fixes the class's type byte, e.g. 0x7f020001 gives 0x02.
                    typeByte = (id >>> 16) & 0xff;
                    assertNull(name + " shares its type byte", typeOwners.put(typeByte, type.getSimpleName()));
                }
                assertEquals(name, (int) typeByte, (id >>> 16) & 0xff);
                // The ids set spans all classes, so a repeat across classes also fails.
                assertTrue(name + " repeats an id", ids.add(id));
            }
        }
    }
}
