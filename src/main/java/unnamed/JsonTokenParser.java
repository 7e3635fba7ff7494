/*
 * Turns JSON text into nested maps and lists and extracts the claims of a dot-separated token.
 * decodeTokenClaims splits the token on '.', decodes the second segment to UTF-8 text and passes
 * it to parseJson, which builds a JSONObject and converts it with toMap. toMap and toList call
 * each other to convert nested JSONObject and InfluenceIdSet values, leaving every other value as
 * it is. A token that is too short or cannot be read as UTF-8 yields an empty map, while malformed
 * JSON throws.
 */
package unnamed;

import org.json.JSONObject;
import android.text.TextUtils;

import com.google.android.gms.internal.firebase_auth_api.zzac;
import com.google.android.gms.internal.firebase_auth_api.zzxy;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public abstract class JsonTokenParser
{
    public static final LogWrapper LOG;
    
    public static EntryMap toMap(final JSONObject jsonObjectWrapper) {
        final EntryMap entryMap = new EntryMap(0);
        final Iterator<String> keys = jsonObjectWrapper.keys();
        while (keys.hasNext()) {
            final String s = keys.next();
            final Object value = jsonObjectWrapper.opt(s);
            Object o;
            // Nested values are converted recursively, so the result contains only maps, lists and
            // plain values.
            if (value instanceof InfluenceIdSet) {
                o = toList((InfluenceIdSet)value);
            }
            else {
                o = value;
                if (value instanceof JSONObject) {
                    o = toMap((JSONObject)value);
                }
            }
            entryMap.put(s, o);
        }
        return entryMap;
    }
    
    public static ArrayList toList(final InfluenceIdSet influenceIdSet) {
        final ArrayList list = new ArrayList();
        int n = 0;
        while (true) {
            final List values = influenceIdSet.values;
            // The size is reread on every pass, and the loop ends at the first index past the end.
            if (n >= values.size()) {
                break;
            }
            final Object value = influenceIdSet.get(n);
            Object o;
            if (value instanceof InfluenceIdSet) {
                o = toList((InfluenceIdSet)value);
            }
            else {
                o = value;
                if (value instanceof JSONObject) {
                    o = toMap((JSONObject)value);
                }
            }
            list.add(o);
            ++n;
        }
        return list;
    }
    
    public static Map decodeTokenClaims(final String s) {
        CoroutineBuilders.checkNotEmpty(s);
        final List<String> zza = zzac.zza('.').zza((CharSequence)s);
        // A token with no dot, such as "abc", gives one segment, so it is logged and an empty map
        // is returned.
        if (zza.size() < 2) {
            final LogWrapper log = JsonTokenParser.LOG;
            log.logMessage("Invalid idToken");
            return new HashMap();
        }
        // The claims are in the second, encoded part of the token
        final String s2 = zza.get(1);
        try {
            final EntryMap json = parseJson(new String(ChangedBits.decode(s2), "UTF-8"));
            // parseJson returns null for empty text, which is turned into an empty map here, so
            // callers never get null.
            if (json == null) {
                return new HashMap();
            }
            return json;
        }
        catch (final UnsupportedEncodingException ex) {
            JsonTokenParser.LOG.logError("Unable to decode token", ex);
            return new HashMap();
        }
    }
    
    public static EntryMap parseJson(final String s) {
        if (TextUtils.isEmpty((CharSequence)s)) {
            return null;
        }
        try {
            final JSONObject jsonObjectWrapper = new JSONObject(s);
            if (jsonObjectWrapper != JSONObject.NULL) {
                return toMap(jsonObjectWrapper);
            }
            return null;
        }
        catch (final Exception ex) {
            // Any parsing error is wrapped in zzxy; decodeTokenClaims catches only encoding
            // errors, so this exception reaches its caller.
            throw new zzxy(ex);
        }
    }
    
    static {
        LOG = new LogWrapper("JSONParser");
    }
}
