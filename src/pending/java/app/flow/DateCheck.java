/*
 * Implements DateRule through a kind switch. Both kinds accept years up to the current one and
 * differ only in how far back a date must lie.
 */
package app.flow;

import app.bottomsheet.DateRule;

import org.joda.time.DateTime;

public final class DateCheck implements DateRule {
    public final int kind;

    public DateCheck(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean isSelectableYear(int year) {
        switch (this.kind) {
            case 0:
                // The current year is accepted, and the next year is not.
                return DateTime.now().getYear() >= year;
            default:
                return DateTime.now().getYear() >= year;
        }
    }

    @Override
    public final boolean isSelectableDate(long millis) {
        switch (this.kind) {
            case 0:
                // Only dates at least seven years in the past are accepted.
                return new DateTime(millis).plusYears(7).isBeforeNow();
            default:
                // Any instant strictly before now is selectable.
                return new DateTime(millis).isBeforeNow();
        }
    }
}
