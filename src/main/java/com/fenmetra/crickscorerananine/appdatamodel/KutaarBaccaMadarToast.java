package com.fenmetra.crickscorerananine.appdatamodel;

/**
 * App config served by the config server, filled by Retrofit's Gson converter.
 */
public class KutaarBaccaMadarToast {
    /**
     * Gson fills fields by name, so renaming one loses its value, both from the server and from
     * the copy SharedPref stores.
     */
    private String liveVisibility;
    private String interAds;
    private String gintersId;
    private String fbintersId;
    private String detailsContent;
    /** Expiry date, dd/MM/yyyy. */
    private String rrotOne;

    public String getLiveVisibility() {
        return liveVisibility;
    }

    public String getInterAds() {
        return interAds;
    }

    public String getGintersId() {
        return gintersId;
    }

    public String getFbintersId() {
        return fbintersId;
    }

    public String getDetailsContent() {
        return detailsContent;
    }

    public String getRrotOne() {
        return rrotOne;
    }
}
