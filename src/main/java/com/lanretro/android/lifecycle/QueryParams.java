/*
 * Holds a map of extra request parameters, turns it into name-value pairs for form encoding, and
 * defines the equality that HeartbeatData.matches uses. The equality is one-directional for the
 * key adpLcSubRmD: that key passes when this object's value is not greater than the other's. Every
 * other key must match exactly, and both maps must have the same size.
 */
package com.lanretro.android.lifecycle;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

class QueryParams {
    private Map<String, String> entries;

    QueryParams(Map<String, String> entries){
        // The map is stored by reference, so later changes the caller makes to it show through
        // here.
        this.entries = entries;
    }

    Map<String, String> getEntries() {
        return entries;
    }

    /**
     * Returns a new mutable list on each call, which HeartbeatData extends with its fixed fields.
     * Pair order follows the map's iteration order.
     */
    List<NameValuePair> toNameValuePairs() {
        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        if(entries != null){
            for(Map.Entry<String, String> entry : entries.entrySet()){
                nameValuePairs.add(new BasicNameValuePair(entry.getKey(), entry.getValue()));
            }
        }
        return nameValuePairs;
    }

    @Override
    public boolean equals(Object object){
        boolean result = false;
        if(object == null || !(object instanceof QueryParams)){
            return false;
        }

        QueryParams op = (QueryParams) object;
        if(op == null){
            return false;
        }
        Map<String,String> cParams = op.getEntries();
        if(this.entries == null && cParams == null){
            result = true;
        } else if (this.entries == null || cParams == null){
            result = false;
        } else if(this.entries.size() == cParams.size()){
            Iterator<Map.Entry<String, String>> iterator = this.entries.entrySet().iterator();
            while(iterator.hasNext()) {
                Map.Entry<String, String> entry = iterator.next();
                String pKey = entry.getKey();
                String pValue = entry.getValue();
                String pCValue = cParams.get(pKey);

                // adpLcSubRmD must not be greater than the other's; all other values must match
                if("adpLcSubRmD".equals(pKey)){
                    try {
                        if(Long.valueOf(pValue) > Long.parseLong(pCValue)){
                            return false;
                        }
                    } catch (NumberFormatException e) {
                        return false;
                    }
                }
                if((pValue == null && pCValue != null) || (pCValue == null && pValue != null)){
                    return false;
                }
                // adpLcSubRmD is skipped here because the numeric check above takes the place of
                // an exact match.
                if(!"adpLcSubRmD".equals(pKey) && pCValue != null && !pCValue.equals(pValue)){
                    return false;
                }
            }
            result = true;
        } else {
            result = false;
        }
        return result;
    }
}
