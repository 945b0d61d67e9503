/*
 * Checks that a DatabaseHelper on the Robolectric application opens its database at schema version
 * 1 and that the file com.im_7.2.4.db then exists among the app's databases.
 */
package com.inmobi.commons.core.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseHelperTest {

    @Test
    public void createsItsDatabaseAtVersionOne() {
        Context context = RuntimeEnvironment.getApplication();
        // getWritableDatabase is what creates the file; without this call the existence check
        // below would fail.
        assertEquals(1, new DatabaseHelper(context).getWritableDatabase().getVersion());
        assertTrue(context.getDatabasePath("com.im_7.2.4.db").exists());
    }
}
