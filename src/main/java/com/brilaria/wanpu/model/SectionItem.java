/*
 * Row model for a QMUI section list that is also a LinkedHashMap, so row data copied in by
 * PageableList.getItemList lives in its entries while text and id are fixed fields.
 */
package com.brilaria.wanpu.model;

import com.brilaria.wanpu.fragment.home.ContentPage;
import com.qmuiteam.qmui.widget.section.QMUISection;

import java.util.LinkedHashMap;

public class SectionItem extends LinkedHashMap implements QMUISection.Model<SectionItem> {
    private final String id;
    private final String text;
    private ContentPage contentPage;  

    public SectionItem(String text) {
        this.id = "";
        this.text = text;
    }

    /**
     * Used by PageableList.getItemList; every item built this way has text "", so isSameItem
     * treats any two of them as the same item.
     */
    public SectionItem() {
        this.id = "";
        this.text = "";
    }

    public SectionItem(String id, String text) {
        this.id = id;
        this.text = text;
    }

    public SectionItem(String text, ContentPage page) {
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

    @Override
    public boolean isSameItem(SectionItem other) {
        return text == other.text || (text != null && text.equals(other.text));
    }

    @Override
    public boolean isSameContent(SectionItem other) {
        // Same map entries. The diff's copies have none, so a row holding entries is bound again.
        return equals(other);
    }

    /**
     * Carries over the id and the text that isSameItem compares, but not the ContentPage.
     */
    @Override
    public SectionItem cloneForDiff() {
        return new SectionItem(getId(),getText());
    }

    public ContentPage getContentPage() {
        return contentPage;
    }
}
