package tech.dalnenex.framework.page;

import javax.annotation.PostConstruct;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties("hdis.page")
public class PageProperties {

    /**
     * This is static so PageBuilder can read it without injection; it is set only once init()
     * has run.
     */
    public static Integer PAGE_SIZE_VALUE;

    /**
     * Used unless hdis.page.pageSize is set; the bound value is in place before init copies it
     * into PAGE_SIZE_VALUE.
     */
    public Integer pageSize = 10;

    /**
     * @Description 将配置的分页大小写入静态字段，供PageBuilder使用
     **/
    @PostConstruct
    public void init() {
        PAGE_SIZE_VALUE = this.getPageSize();
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }
}
