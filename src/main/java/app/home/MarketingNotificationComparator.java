/*
 * Orders MarketingNotification objects by their expiry values using DateUtils.compareDates; a
 * non-notification argument fails with ClassCastException.
 */
package app.home;

import com.tornevo.core.model.MarketingNotification;

import java.util.Comparator;

import comparison.DateUtils;

public final class MarketingNotificationComparator<T> implements Comparator {
    @Override
    public final int compare(Object t1, Object t2) {
        return DateUtils.compareDates(((MarketingNotification) t1).getExpiryOn(), ((MarketingNotification) t2).getExpiryOn());
    }
}
