/*
 * Paged result holding raw rows in list plus page counters, with hooks for a QMUI section.
 * getItemList copies each row map into a SectionItem, and isMore compares the row count with
 * pageSize to decide whether another page follows.
 */
package com.brilaria.wanpu.model;

import com.qmuiteam.qmui.widget.section.QMUISection;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.core.GsonHolder;

public class PageableList implements QMUISection.Model<PageableList>, Serializable {
    private List list = new ArrayList();
    public Integer pageNum;
    public Integer pageSize;
    public Integer rows;
    public Integer startRowNum;
    public Integer totalPages;
    private List data=new ArrayList();

    /**
     * PageableList does not override equals, so this is reference identity; a cloneForDiff copy
     * never counts as the same item as its source.
     */
    @Override
    public boolean isSameItem(PageableList other) {
        return this.equals(other);
    }

    @Override
    public boolean isSameContent(PageableList other) {
        return true;
    }

    /**
     * Deep copy by serialising to JSON and parsing back with GsonHolder, so the copy holds newly
     * parsed lists rather than this instance's.
     */
    @Override
    public PageableList cloneForDiff() {
        return GsonHolder.fromJson(GsonHolder.toJson(this), PageableList.class);
    }

    public List getList() {
        return list;
    }

    /**
     * A null list yields an empty result; any element that is not a Map throws ClassCastException.
     */
    public List<SectionItem> getItemList() {
        List<SectionItem> o = new ArrayList();
        for (int i = 0; this.list != null && i < this.list.size(); i++) {
            Map tempMap = (Map) this.list.get(i);
            SectionItem item = new SectionItem();//自定义类型 继承了map
            item.putAll(tempMap);//此处将map内数据 存到自定义的linkedhashmap里
            o.add(item);
        }
        return o;
    }

    public Integer getPageNum() {
        return this.pageNum;
    }

    public Integer getPageSize() {
        return this.pageSize;
    }

    public Integer getRows() {
        return this.rows;
    }

    public Integer getStartRowNum() {
        return this.startRowNum;
    }

    public Integer getTotalPages() {
        return this.totalPages;
    }
    /*判断有没有下一页*/
    public Boolean isMore(){
        // True when a full page came back: with pageSize 10, 10 rows gives true and 7 gives false.
        // A null pageSize or list throws NullPointerException.
        if (this.list.size()>=this.pageSize){
            return true;
        }
        return false;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setRows(Integer rows) {
        this.rows = rows;
    }

    public void setStartRowNum(Integer startRowNum) {
        this.startRowNum = startRowNum;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public List getData() {
        return this.data;
    }

    public void setData(List data) {
        this.data = data;
    }
}
