/*
 * Holds an ordered list of recommended items with an updatedAt timestamp, and converts it to and
 * from JSON. forceAdd and reindex keep each item's index equal to its position. Equality and the
 * hash code depend only on the items, so two lists with the same items but different timestamps
 * are equal. asList gives callers a read-only prefix of the items.
 */
package com.dortaro.moca.reco.core;

import com.dortaro.moca.reco.Recommendation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecoList implements Iterable<RecoItem> {

    private ArrayList<RecoItem> items;
    private long updatedAt;

    public RecoList() {
        items = new ArrayList<>();
        // A new list counts as updated at the moment it is created.
        updatedAt = System.currentTimeMillis();
    }

    public RecoList(int length) {
        items = new ArrayList<>(length);
        updatedAt = System.currentTimeMillis();
    }

    public static RecoList parse(JSONObject props) throws JSONException {

        JSONArray items = props.getJSONArray("items");
        int length = items.length();
        RecoList result = new RecoList(length);
        for (int i = 0; i < length; i += 1) {
            // forceAdd overwrites each index read from JSON with the item's position in the array.
            result.forceAdd(RecoItem.parse(items.getJSONObject(i)));
        }
        // A missing updatedAt becomes 0, so LocalRecoClient's getNextUpdateAt treats such a list
        // as due at once.
        result.setUpdatedAt(props.optLong("updatedAt", 0));

        return result;
    }

    public List<Recommendation> asList(int limit) {

        // The limit is only an initial capacity; a negative limit makes the ArrayList constructor
        // throw IllegalArgumentException.
        ArrayList<Recommendation> result = new ArrayList<>(limit);
        for (int i = 0; i < this.items.size() && i < limit; i += 1) {
            result.add(this.items.get(i));
        }

        // make sure that nobody cast this list as list of items
        // and change it
        return Collections.unmodifiableList(result);
    }

    public boolean equals(Object another) {

        if (this == another) return true;
        if (another == null || getClass() != another.getClass()) return false;

        RecoList otherList = (RecoList)another;
        // updatedAt is left out of this comparison.
        return this.items.equals(otherList.items);
    }

    protected void forceAdd(RecoItem item) {
        final int index = this.items.size();
        this.items.add(item);
        // The item object itself is changed, so an item shared with another list is renumbered
        // there as well.
        item.setIndex(index);
    }

    public List<RecoItem> getItems() {
        // This is the backing list; changes made through it alter this list directly and do not
        // renumber the items.
        return items;
    }

    public long getUpdatedAt() {
        return updatedAt;
    }

    public int hashCode() {
        return items.hashCode();
    }

    public Iterator<RecoItem> iterator() {
        return items.iterator();
    }

    public void reindex() {

        int index = 0;
        for (RecoItem item : items) {
            item.setIndex(index++);
        }
    }

    public void setItems(List<RecoItem> items) {
        this.items.clear();
        // Items are copied into the existing list and keep whatever indices they already had.
        this.items.addAll(items);
    }

    public void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }

    public int size() {
        return items.size();
    }

    public void sortAndReindex() {

        Collections.sort(items, new Comparator<RecoItem>() {
            public int compare(RecoItem a, RecoItem b) {
                double x = a.getScore();
                double y = b.getScore();
                // The order is ascending by score: scores 1.2 and 0.5 end up as 0.5 at index 0 and
                // 1.2 at index 1. Collections.sort is stable, so equal scores keep their earlier
                // order.
                return (x < y) ? -1 : ((x > y) ? 1 : 0);
            }
        });

        reindex();
    }

    public JSONObject toJSON() throws JSONException {

        JSONObject result = new JSONObject();

        // The timestamp is written alongside the items so that parse can restore it.
        result.put("updatedAt", updatedAt);

        JSONArray arrItems = new JSONArray();
        for (RecoItem item : items) {
            arrItems.put(item.toJSON());
        }
        result.put("items", arrItems);

        return result;
    }

    public String toJsonString() throws JSONException {
        return toJSON().toString();
    }
}
