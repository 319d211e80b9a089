/*
 * Carries one user's mailbox display settings: a BoxSort value and a SortMethod value for each of
 * four box prefixes (ing, complete, reject, public), plus a default path and an item count.
 * EDAController saves and loads these settings by user ID through saveEDAOptionDB and
 * loadEDAOptionDB. The class only holds the values and checks none of them.
 */
package com.mivavan.groupware.eda;

public class EDAOption {

    /**
     * The fields come in pairs, one BoxSort and one SortMethod per box; each setter changes one
     * field without touching its partner.
     */
    private String ingBoxSort;
    private String ingSortMethod;
    private String completeBoxSort;
    private String completeSortMethod;
    private String rejectBoxSort;
    private String rejectSortMethod;
    private String publicBoxSort;
    private String publicSortMethod;
    /**
     * Left null by the nine-argument constructor, which has no defaultPath parameter.
     */
    private String defaultPath;
    /**
     * This is a primitive, so it is 0 when the no-argument constructor is used and nothing calls
     * setnumOfItem.
     */
    private int numOfItem;

    /**
     * Leaves every string null and numOfItem 0; the fields are then filled one by one through the
     * setters.
     */
    public EDAOption() {
    }

    public EDAOption(String ingBoxSort, String ingSortMethod, String completeBoxSort, String completeSortMethod,
            String rejectBoxSort, String rejectSortMethod, String publicBoxSort, String publicSortMethod, int numOfItem) {
        this.ingBoxSort = ingBoxSort;
        this.ingSortMethod = ingSortMethod;
        this.completeBoxSort = completeBoxSort;
        this.completeSortMethod = completeSortMethod;
        this.rejectBoxSort = rejectBoxSort;
        this.rejectSortMethod = rejectSortMethod;
        this.publicBoxSort = publicBoxSort;
        this.publicSortMethod = publicSortMethod;
        this.numOfItem = numOfItem;
    }
    
    /**
     * Same as the nine-argument constructor with defaultPath inserted just before numOfItem, so
     * the two differ only in whether defaultPath is set.
     */
    public EDAOption(String ingBoxSort, String ingSortMethod, String completeBoxSort, String completeSortMethod,
            String rejectBoxSort, String rejectSortMethod, String publicBoxSort, String publicSortMethod, String defaultPath, int numOfItem) {
        this.ingBoxSort = ingBoxSort;
        this.ingSortMethod = ingSortMethod;
        this.completeBoxSort = completeBoxSort;
        this.completeSortMethod = completeSortMethod;
        this.rejectBoxSort = rejectBoxSort;
        this.rejectSortMethod = rejectSortMethod;
        this.publicBoxSort = publicBoxSort;
        this.publicSortMethod = publicSortMethod;
        this.defaultPath = defaultPath;
        this.numOfItem = numOfItem;
    }

    /**
     * Setters and getters use the field name in lowercase-first form right after set or get, as
     * the other classes in this package do.
     */
    public void setingBoxSort(String ingBoxSort) {
        this.ingBoxSort = ingBoxSort;
    }

    public void setingSortMethod(String ingSortMethod) {
        this.ingSortMethod = ingSortMethod;
    }

    public void setcompleteBoxSort(String completeBoxSort) {
        this.completeBoxSort = completeBoxSort;
    }

    public void setcompleteSortMethod(String completeSortMethod) {
        this.completeSortMethod = completeSortMethod;
    }

    public void setrejectBoxSort(String rejectBoxSort) {
        this.rejectBoxSort = rejectBoxSort;
    }

    public void setrejectSortMethod(String rejectSortMethod) {
        this.rejectSortMethod = rejectSortMethod;
    }

    public void setpublicBoxSort(String publicBoxSort) {
        this.publicBoxSort = publicBoxSort;
    }

    public void setpublicSortMethod(String publicSortMethod) {
        this.publicSortMethod = publicSortMethod;
    }

    public void setdefaultPath(String defaultPath) {
        this.defaultPath = defaultPath;
    }

    public void setnumOfItem(int numOfItem) {
        this.numOfItem = numOfItem;
    }

    public String getingBoxSort() {
        return this.ingBoxSort;
    }

    public String getingSortMethod() {
        return this.ingSortMethod;
    }

    public String getcompleteBoxSort() {
        return this.completeBoxSort;
    }

    public String getcompleteSortMethod() {
        return this.completeSortMethod;
    }

    public String getrejectBoxSort() {
        return this.rejectBoxSort;
    }

    public String getrejectSortMethod() {
        return this.rejectSortMethod;
    }

    public String getpublicBoxSort() {
        return this.publicBoxSort;
    }

    public String getpublicSortMethod() {
        return this.publicSortMethod;
    }

    public String getdefaultPath() {
        return this.defaultPath;
    }

    public int getnumOfItem() {
        return this.numOfItem;
    }
}
