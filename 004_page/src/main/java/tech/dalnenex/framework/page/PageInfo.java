/*
 * Holds one page of results: its 1-based page number, its size, the total count and the records,
 * all set once through the constructor.
 */
package tech.dalnenex.framework.page;

import java.util.List;

/**
 * 分页结果，页码从1开始
 */
public class PageInfo {
    /**
     * 页数
     */
    private int pageNum;
    /**
     * 分页大小
     */
    private int pageSize;
    /**
     * 总记录数
     */
    private long total;
    /**
     * 当前页的记录
     */
    private List list;

    /**
     * Values are stored as given, and nothing ties the total or size to the length of the list.
     */
    public PageInfo(int pageNum, int pageSize, long total, List list) {
        this.pageNum = pageNum;
        this.pageSize = pageSize;
        this.total = total;
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public long getTotal() {
        return total;
    }

    public List getList() {
        return list;
    }
}
