/*
 * Header model for a QMUI section list, matched by its text, optionally linked to a ContentPage
 * and to a PageableList set after construction.
 */
package com.brilaria.wanpu.model;

import com.brilaria.wanpu.fragment.home.ContentPage;
import com.qmuiteam.qmui.widget.section.QMUISection;

public class SectionHeader implements QMUISection.Model<SectionHeader> {
    private final String id;
    private final String text;
    private ContentPage contentPage;  
    private PageableList pageableList;

    /**
     * Constructors without an id store an empty id.
     */
    public SectionHeader(String text) {
        this.id = "";
        this.text = text;
    }

    public SectionHeader(String id, String text, ContentPage page) {
        this.id = id;
        this.text = text;
        contentPage = page;
    }

    public SectionHeader(String text, ContentPage page) {
        this.id = "";
        this.text = text;
        contentPage = page;
    }

    public String getText() {
        return text;
    }

    public String getId() {
        return id;
    }

    /**
     * Null-safe text comparison: two headers with null text match, and id plays no part.
     */
    @Override
    public boolean isSameItem(SectionHeader other) {
        return text == other.text || (text != null && text.equals(other.text));
    }

    @Override
    public boolean isSameContent(SectionHeader other) {
        return true;
    }

    /**
     * The copy keeps only the text, so id becomes empty and the page and list are dropped; since
     * isSameItem compares text alone, the copy still matches this header.
     */
    @Override
    public SectionHeader cloneForDiff() {
        return new SectionHeader(getText());
    }

    public ContentPage getContentPage() {
        return contentPage;
    }

    public PageableList getPageableList() {
        return pageableList;
    }

    public void setPageableList(PageableList pageableList) {
        this.pageableList = pageableList;
    }
}
