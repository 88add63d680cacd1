// Stand-in for Amazon APS SDK's AdRegistration: keeps what it is told in static state (app key,
// slot groups, ad network info, CMP flavor, consent status, vendor list), readable through the
// public static getters. MRAID settings are accepted and ignored (nothing is rendered).
package com.amazon.device.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdRegistration {
    private static AdRegistration instance;
    private static String appKey;
    private static final Map<String, SlotGroup> slotGroups = new HashMap<>();
    private static DTBAdNetworkInfo adNetworkInfo;
    private static CMPFlavor cmpFlavor;
    private static ConsentStatus consentStatus;
    private static List<Integer> vendorList;

    private AdRegistration() {
    }

    /**
     * The context is ignored in this stub, unlike the real SDK, which uses it to initialise
     * itself; here only the key is stored.
     */
    public static synchronized AdRegistration getInstance(String key, Context context) {
        appKey = key;
        if (instance == null)
            instance = new AdRegistration();
        return instance;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static void setMRAIDSupportedVersions(String[] versions) {
    }

    public static void setMRAIDPolicy(MRAIDPolicy policy) {
    }

    public static synchronized void addSlotGroup(SlotGroup group) {
        slotGroups.put(group.name, group);
    }

    public static synchronized SlotGroup getSlotGroup(String name) {
        return slotGroups.get(name);
    }

    public static void setAdNetworkInfo(DTBAdNetworkInfo info) {
        adNetworkInfo = info;
    }

    public static void setCMPFlavor(CMPFlavor flavor) {
        cmpFlavor = flavor;
    }

    public static void setConsentStatus(ConsentStatus status) {
        consentStatus = status;
    }

    public static ConsentStatus getConsentStatus() {
        return consentStatus;
    }

    public static void setVendorList(List<Integer> vendors) {
        vendorList = new ArrayList<>(vendors);
    }

    public static List<Integer> getVendorList() {
        return vendorList;
    }

    public static final class SlotGroup {
        public final String name;
        public final List<DTBAdSize> slots = new ArrayList<>();

        public SlotGroup(String name) {
            this.name = name;
        }

        public void addSlot(DTBAdSize size) {
            slots.add(size);
        }
    }

    public enum CMPFlavor {
        GOOGLE_CMP
    }

    public enum ConsentStatus {
        EXPLICIT_YES,
        EXPLICIT_NO
    }
}
