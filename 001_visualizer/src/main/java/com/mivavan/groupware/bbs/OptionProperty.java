/*
 * Carries a user's board listing options: sort, first board, period in days, page size, and title,
 * author and content text. From period and the current clock it derives start and end dates as
 * year/month/day strings. The two date getters recompute and overwrite their fields on each call.
 */
package com.mivavan.groupware.bbs;

import com.mivavan.groupware.Property;

import java.util.Calendar;

public class OptionProperty extends Property {
    private String sortMethod;
    private String firstBoard;
	private int period;
    private int numOfItemsInPage;
    private String title;
    private String author;
    private String content;
    /**
     * These stay null until their getters run, since no constructor or setter sets them.
     */
    private String startDate;
    private String endDate;

    public OptionProperty () {
    }

    public OptionProperty (String sort, String firstBoard, int period, int items, String title,
            String author, String content) {
        sortMethod = sort;
        this.firstBoard = firstBoard;
        // period is the day count used by getStartDate.
        this.period = period;
        numOfItemsInPage = items;
        this.title = title;
        this.author= author;
        this.content = content;
    }

    public void setSortMethod(String newsortMethod) {
        sortMethod = newsortMethod;
    }
    public void setFirstBoard(String newfirstBoard) {
        firstBoard = newfirstBoard;
    }
    /**
     * A new period takes effect on the next getStartDate call, which reads it afresh.
     */
    public void setPeriod(int newperiod) {
        period = newperiod;
    }
    public void setNumOfItemsInPage(int newnumOfItemsInPage) {
        numOfItemsInPage = newnumOfItemsInPage;
    }
    public void setTitle(String newtitle) {
        title = newtitle;
    }
    public void setAuthor(String newauthor) {
        author = newauthor;
    }
    public void setContent(String newcontent) {
        content = newcontent;
    }

    public String getSortMethod() {
        return sortMethod;
    }   
    public String getFirstBoard() {
        return firstBoard;
    }
    public int getPeriod() {
        return period;
    }
    public int getNumOfItemsInPage() {
        return numOfItemsInPage;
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

    public String getStartDate() {
        Calendar cal = Calendar.getInstance();
        // period - period * 2 equals -period, so the date moves back period days: 7 gives a week
        // before today, 0 gives today, and Calendar rolls months and years over.
        cal.add(Calendar.DATE, period - (period * 2));
        // Calendar.MONTH counts from 0, hence the 1 +; there is no zero padding, so the fifth
        // month prints "5", not "05".
        startDate = new StringBuffer().append(cal.get(Calendar.YEAR)).append("/").append(1 + cal.get(Calendar.MONTH)).append("/").append(cal.get(Calendar.DATE)).toString();
        return startDate;
    }

    public String getEndDate() {
        Calendar cal = Calendar.getInstance();
        // Same format as getStartDate, for today in the default time zone.
        endDate = new StringBuffer().append(cal.get(Calendar.YEAR)).append("/").append(1 + cal.get(Calendar.MONTH)).append("/").append(cal.get(Calendar.DATE)).toString();
        return endDate;
    }
}
