package com.mivavan.groupware.bbs;

import com.mivavan.groupware.Property;

/**
 * Search terms of a board search. A term left null is not searched.
 */
public class SearchProperty extends Property {
    private String title;
    private String author;
    private String content;

    public SearchProperty () {
    }

    public SearchProperty (String title, String author, String content) {
        this.title = title;
        this.author = author;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }
    public String getAuthor() {
        return author;
    }
    public String getContent() {
        return content;
    }
}
