/*
 * Contract for adding and removing email, SMS and push subscriptions and for reading or replacing
 * the whole Subscriptions set. It also registers Object handlers through members overridden from
 * the inherited com.onesignal.common.events.d_2 interface.
 */
package app.subscriptions;

public interface SubscriptionManager extends com.onesignal.common.events.d_2 {
    void addEmailSubscription(final String email);

    void addOrUpdatePushSubscriptionToken(final String pushToken, final PushToken tokenStatus);

    void addSmsSubscription(final String sms);

    @Override
    boolean getHasSubscribers();

    SubscriptionModel getPushSubscriptionModel();

    Subscriptions getSubscriptions();

    void removeEmailSubscription(final String email);

    void removeSmsSubscription(final String sms);

    void setSubscriptions(final Subscriptions subscriptions);

    @Override
    void subscribe(final Object handler);

    @Override
    void unsubscribe(final Object handler);
}
