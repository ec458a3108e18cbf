package com.galdelin.hzb.driver.common.eventbus;

/** An EventBus event: its type, and the order type that some events carry. */
public class EventBusItem {
    public static final String EVENT_STARTOFF_REPORT_SUCCESS = "com.galdelin.hzb.driverstartoff_report_success";

    private final String eventType;
    private final int orderType;

    public EventBusItem(String eventType, int orderType) {
        this.eventType = eventType;
        this.orderType = orderType;
    }

    public String getEventType() {
        return eventType;
    }

    public int getOrderType() {
        return orderType;
    }
}
