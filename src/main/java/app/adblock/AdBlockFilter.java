package app.adblock;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

import bloom.BloomFilter;

/**
 * Ad blocking: the hosts to block (a set, or the bloom filter that BloomFilterAdBlocker loads), and
 * the sites where the user turned blocking off (kept in shared preferences).
 */
public final class AdBlockFilter {
    public HashSet<String> blockedHosts = new HashSet<>();
    public volatile BloomFilter<String> bloomFilter;
    public final SharedPreferences preferences;

    public AdBlockFilter(Context context) {
        this.preferences = context.getSharedPreferences("adblock", Context.MODE_PRIVATE);
    }

    private static String host(String url) {
        String host = Uri.parse(url).getHost();
        return host == null ? "" : host;
    }

    private Set<String> allowedSites() {
        return new HashSet<>(preferences.getStringSet("allowed_sites", new HashSet<>()));
    }

    /** True while ads are let through on the URL's site (the user turned blocking off there). */
    public boolean isEnabledFor(String url) {
        return allowedSites().contains(host(url));
    }

    /** Turns blocking off for the URL's site where it is on, and on where it is off. */
    public void toggleFor(String url) {
        Set<String> sites = allowedSites();
        String host = host(url);
        if (!sites.remove(host)) {
            sites.add(host);
        }
        preferences.edit().putStringSet("allowed_sites", sites).apply();
    }

    /** True when a request to this URL is to be blocked on the given page. */
    public boolean isAd(String pageUrl, String requestUrl) {
        String host = host(requestUrl);
        BloomFilter<String> filter = bloomFilter;
        return !isEnabledFor(pageUrl) && (blockedHosts.contains(host) || filter != null && filter.mightContain(host));
    }
}
