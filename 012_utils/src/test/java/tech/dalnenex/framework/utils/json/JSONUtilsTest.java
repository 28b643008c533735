/*
 * Round-trips a public-field object through JSONUtils, once by Class and once by a generic Type
 * built with fastjson's TypeReference.
 */
package tech.dalnenex.framework.utils.json;

import static org.assertj.core.api.Assertions.assertThat;

import com.alibaba.fastjson.TypeReference;

import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class JSONUtilsTest {

    public static class Item {
        public String name;
        public int count;
    }

    @Test
    public void roundTripsByClassAndByType() {
        Item item = new Item();
        item.name = "pen";
        item.count = 3;
        String json = JSONUtils.toJson(item);

        Item byClass = JSONUtils.fromJson(json, Item.class);
        assertThat(byClass.name).isEqualTo("pen");
        assertThat(byClass.count).isEqualTo(3);

        // The anonymous TypeReference subclass keeps List<Item> at runtime, so reading get(0).name
        // only works if the elements were bound as Item rather than left as generic JSON objects.
        @SuppressWarnings("unchecked")
        List<Item> byType = (List<Item>) JSONUtils.fromJson(JSONUtils.toJson(Collections.singletonList(item)),
                new TypeReference<List<Item>>() {}.getType());
        assertThat(byType.get(0).name).isEqualTo("pen");
    }
}
