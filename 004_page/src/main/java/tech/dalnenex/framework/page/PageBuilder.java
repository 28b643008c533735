package tech.dalnenex.framework.page;

import lombok.NonNull;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Sort;

/**
 * 分页辅助类
 */
public class PageBuilder {

    /**
     * 根据页数构建PageRequest
     * @param pageNum 页数
     * @return PageRequest
     */
    public static PageRequest pageRequest(@NonNull Integer pageNum){
        // Page size comes from PageProperties.PAGE_SIZE_VALUE; use the pageSize overloads to
        // override it per call.
        return new PageRequest(getPageRequestNum(pageNum),PageProperties.PAGE_SIZE_VALUE);
    }

    /**
     * 根据页数，排序参数构建PageRequest
     * @param pageNum 页数
     * @param direction 排序方法
     * @param properties 排序字段
     * @return PageRequest
     */
    public static PageRequest pageRequest(@NonNull Integer pageNum, @NonNull Sort.Direction direction, @NonNull String... properties){
        return new PageRequest(getPageRequestNum(pageNum),PageProperties.PAGE_SIZE_VALUE,direction,properties);
    }

    /**
     * 根据页数，分页大小构建PageRequest
     * @param pageNum 页数
     * @param pageSize 分页大小
     * @return PageRequest
     */
    public static PageRequest pageRequest(@NonNull Integer pageNum,@NonNull Integer pageSize){
        // The pageSize value goes through unchecked, so PageRequest's own validation decides what
        // happens with zero or negative sizes.
        return new PageRequest(getPageRequestNum(pageNum),pageSize);
    }

    /**
     * 根据页数，分页大小，排序参数构建PageRequest
     * @param pageNum 页数
     * @param pageSize 分页大小
     * @param direction 排序方法
     * @param properties 排序字段
     * @return PageRequest
     */
    public static PageRequest pageRequest(@NonNull Integer pageNum,@NonNull Integer pageSize,
                                          @NonNull Sort.Direction direction,@NonNull String... properties){
        return new PageRequest(getPageRequestNum(pageNum),pageSize,direction,properties);
    }

    /**
     * 根据Page创建PageInfo
     * jpa页码默认从0开始
     * @param page 已处理分页实体
     * @return PageInfo
     */
    public static PageInfo pageInfo(@NonNull Page page){
        // Adds one back to the zero-based page index so the returned page number matches what
        // callers passed in: index 0 is reported as page 1.
        return new PageInfo(page.getNumber()+1,page.getSize(),page.getTotalElements(),page.getContent());
    }

    /**
     * Converts a one-based page number from callers into Spring Data's zero-based index. Values of
     * 0 or below clamp to 0, so 0, 1 and negative numbers all request the first page; 3 becomes
     * index 2.
     */
    private static Integer getPageRequestNum(Integer pageNum){
        pageNum = pageNum-1;
        if(pageNum<0){
            pageNum= 0;
        }
        return pageNum;
    }

}
