/*
 * Holds one recommendation: an id, a score, a position index and an optional name, read from and
 * written to JSON. Equality and the hash code use the id, score and index but ignore the name.
 * RecoList assigns the index as the item's position.
 */
package com.dortaro.moca.reco.core;

import com.dortaro.moca.reco.Item;
import com.dortaro.moca.reco.Recommendation;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class RecoItem implements Recommendation, Item {

    private String itemId;
    private double score;
    private int index;
    private String name;

    public static RecoItem parse(JSONObject props) throws JSONException {

        RecoItem item = new RecoItem();
        item.setItemId(props.getString("itemId"));
        item.setScore(props.getDouble("score"));
        // A missing index parses as 0.
        item.setIndex(props.optInt("index"));
        // A name that is absent or JSON null leaves the field null.
        if (props.has("name") && !props.isNull("name")) {
            item.setName(props.getString("name"));
        }

        return item;
    }

    public boolean equals(Object another) {

        if (this == another) return true;
        // Comparing classes rather than using instanceof keeps subclass instances from ever
        // equalling a RecoItem.
        if (another == null || getClass() != another.getClass()) return false;

        RecoItem otherItem = (RecoItem)another;
        // Double.compare treats two NaN scores as equal and tells 0.0 apart from -0.0.
        return Double.compare(otherItem.score, score) == 0 &&
                itemId.equals(otherItem.itemId) &&
                index == otherItem.index;
    }

    public int getIndex() {
        return index;
    }

    public RecoItem getItem() {
        return this;
    }

    public String getItemId() {
        return itemId;
    }

    public String getName() { return name; }

    public Map<String, Object> getProperties() {
        return null;
    }

    public double getScore() {
        return score;
    }

    public int hashCode() {

        int result = itemId.hashCode();
        long temp = Double.doubleToLongBits(score);

        // The score's 64 bits are folded to 32 by XOR of the high and low halves, matching
        // Double.hashCode.
        result = 31 * result + (int)(temp ^ (temp >>> 32));
        result = 31 * result + index;

        return result;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public void setName(String name) { this.name = name; }

    public void setScore(double score) {
        this.score = score;
    }

    public  JSONObject toJSON() throws JSONException {

        JSONObject result = new JSONObject();
        result.put("itemId", itemId);
        result.put("score", score);
        result.put("index", index);

        // A null name is left out of the JSON, so parse restores it as null.
        if (name != null) {
            result.put("name", name);
        }

        return result;
    }
}
