/*
 * Checks that PageBuilder turns 1-based page numbers into zero-based Spring Data PageRequests. It
 * also checks that PageBuilder takes the page size from PageProperties when none is given, and
 * that it builds a 1-based PageInfo back from a Page.
 */
package tech.dalnenex.framework.page;

import static org.assertj.core.api.Assertions.assertThat;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.springframework.boot.autoconfigure.AutoConfigurations;
import org.springframework.boot.autoconfigure.context.ConfigurationPropertiesAutoConfiguration;
import org.springframework.boot.test.context.runner.ApplicationContextRunner;
import org.springframework.data.domain.PageImpl;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;

public class PageBuilderTest {

    @Test
    public void buildsZeroBasedRequestsWithTheConfiguredSize() {
        // This auto-configuration binds hdis.page.pageSize=5 into PageProperties before its init
        // runs. Without it the class default of 10 would apply.
        new ApplicationContextRunner().withConfiguration(AutoConfigurations.of(ConfigurationPropertiesAutoConfiguration.class))
                .withUserConfiguration(PageProperties.class).withPropertyValues("hdis.page.pageSize=5")
                .run(context -> {
                    // Page 1 and every number below it map to index 0, so 0 and -1 produce neither
                    // an error nor a negative index.
                    for (int pageNum : new int[]{1, 0, -1}) {
                        assertThat(PageBuilder.pageRequest(pageNum).getPageNumber()).isEqualTo(0);
                    }
                    // Page 3 becomes index 2, and the size 5 comes from the property, not from the
                    // class default.
                    PageRequest third = PageBuilder.pageRequest(3);
                    assertThat(third.getPageNumber()).isEqualTo(2);
                    assertThat(third.getPageSize()).isEqualTo(5);
                    PageRequest sorted = PageBuilder.pageRequest(2, Sort.Direction.DESC, "name");
                    assertThat(sorted.getPageSize()).isEqualTo(5);
                    assertThat(sorted.getSort().getOrderFor("name").getDirection()).isEqualTo(Sort.Direction.DESC);
                });
    }

    /**
     * Runs without a context, since every call that builds a request here names its size.
     */
    @Test
    public void sizeOverloadsAndPageInfo() {
        PageRequest sized = PageBuilder.pageRequest(2, 20, Sort.Direction.ASC, "id");
        assertThat(sized.getPageNumber()).isEqualTo(1);
        assertThat(sized.getPageSize()).isEqualTo(20);
        assertThat(sized.getSort().getOrderFor("id").getDirection()).isEqualTo(Sort.Direction.ASC);
        assertThat(PageBuilder.pageRequest(1, 7).getPageSize()).isEqualTo(7);

        List<String> content = Arrays.asList("c", "d");
        // A page made from request (2, 2) with 5 items in total: index 1 must come back as page
        // number 2, size 2, total 5 and the same content list.
        PageInfo pageInfo = PageBuilder.pageInfo(new PageImpl<>(content, PageBuilder.pageRequest(2, 2), 5));
        assertThat(pageInfo.getPageNum()).isEqualTo(2);
        assertThat(pageInfo.getPageSize()).isEqualTo(2);
        assertThat(pageInfo.getTotal()).isEqualTo(5);
        assertThat(pageInfo.getList()).isEqualTo(content);
    }
}
