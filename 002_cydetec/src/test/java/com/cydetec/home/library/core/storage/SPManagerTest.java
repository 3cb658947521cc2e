/*
 * Checks that stored values read back intact: a city code through SpInfoUtils, and a list under a
 * key of a named SPManager store, read through separate getInstance calls. The same key under
 * another store name returns null, so each name keeps its own entries.
 */
package com.cydetec.home.library.core.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.cydetec.home.library.core.model.login.CityCodeVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SPManagerTest {

    @Test
    public void keepsAnObjectAndAListAcrossInstances() {
        SpInfoUtils.setCityCode(new CityCodeVo("110000", "北京"));
        // Two items stored under key "house" in the store named "search_history_8".
        SPManager.getInstance("search_history_8").save("house", Arrays.asList(new CityCodeVo("1", "a"), new CityCodeVo("2", "b")));

        CityCodeVo stored = SpInfoUtils.getCityCode();
        List<CityCodeVo> list = SPManager.getInstance("search_history_8").getList("house", CityCodeVo.class);

        assertEquals("北京", stored.name);
        assertEquals("110000", stored.code);
        assertEquals(2, list.size());
        // Order is kept: the second item read back is the second one saved.
        assertEquals("b", list.get(1).name);
        // The same key in a store of another name returns null, not an empty list.
        assertNull(SPManager.getInstance("search_history_9").getList("house", CityCodeVo.class));
    }
}
