/*
 * Holds one entry of the served app configuration as plain fields. A loader calls one setter per
 * key, and readers take the package-private fields directly, since there are no getters. Each
 * setter only stores its argument, with no check or conversion, so an empty string or null from
 * the loader is kept as given. A field that is never set keeps the Java default: null for each
 * String and false for check_localad. Every value except check_localad is text, so a reader that
 * needs a number, such as from interad_duration, must convert it itself.
 */
package com.raltanix.videodownloaderfortiktok;

/**
 * One entry of the remote ad configuration; VD_SplashScreen and VD_MyApplication fill one per
 * data entry and the screens read the fields directly.
 */
public class AdConfig2 {

    /**
     * The only non-String field. AppConfigTest expects it to be true for the first served entry,
     * so the loader turns that key into a boolean before it calls the setter.
     */
    boolean check_localad;

    /**
     * The field names match the keys of a served entry. The tests compare gamezop_url,
     * interad_duration, fb_splash_inter, admob_interid, btn1 and splashmode with the entry's
     * string under the same key. Fields that share a prefix such as fb_ or admob_ hold one value
     * per screen slot, and the mode fields hold the text that each screen branches on. An entry
     * built from a non-JSON answer has these fields set to empty strings rather than left null.
     */
    String startappnativemode, startappmode, startonenativemode, starttwonativemode,
            howtousenativeadmode, downloadnativeadmode, exitnativemode, mainbannermode,
            gallerybanneradmode, howtousesmallnativeadmode, homeactnativeadmode, startonebannermode,
            starttwobannermode, splashmode, taptostartmode, taptostartbackmode, taptostarttwomode,
            threebtnevenmode, exityesmode, threebtnoddmode, watermarkbtnmode, threebtnshowingmode,
            check_oddgamemode, check_evengamemode, check_threegamemode, gamezop_url, qureka_url,
            three_url, chkintergamead, interad_duration, image1, image2, image3, image4, image5,
            image6, image7, image8, image9, image10, btn1, btn2, btn3, btn4, btn5, btn6, btn7, btn8,
            btn9, btn10, btn11, btn12, banner_game1, card1, card2, card3, exitrect1, exitrect2,
            startappid, admob_interid, admob_bannerid, admob_nativeid, fb_threebtnoddinter,
            fb_watermarkbtninter, fb_howtousenativead, fb_downloadactnativead, fb_startonebannerad,
            fb_starttwobannerad, fb_mainbannerad, fb_gallerybannerad, fb_startonenativead,
            fb_starttwonativead, fb_exitnativead, fb_howtousesmallnativead, fb_homeactnativead,
            fb_splash_inter, fb_taptostartinter, fb_taptostartbackinter, fb_taptostarttwointer,
            fb_threebtneveninter, fb_threebtnshowinginter, fb_exityesinter, moreapps, privacypolicy;

    /**
     * A plain assignment, like every setter below, so a second call simply overwrites the value
     * the loader set first.
     */
    public void setCheck_localad(boolean check_localad) {
        this.check_localad = check_localad;
    }

    public void setStartappnativemode(String startappnativemode) {
        this.startappnativemode = startappnativemode;
    }

    public void setStartappmode(String startappmode) {
        this.startappmode = startappmode;
    }

    public void setStartonenativemode(String startonenativemode) {
        this.startonenativemode = startonenativemode;
    }

    public void setStarttwonativemode(String starttwonativemode) {
        this.starttwonativemode = starttwonativemode;
    }

    public void setHowtousenativeadmode(String howtousenativeadmode) {
        this.howtousenativeadmode = howtousenativeadmode;
    }

    public void setDownloadnativeadmode(String downloadnativeadmode) {
        this.downloadnativeadmode = downloadnativeadmode;
    }

    public void setExitnativemode(String exitnativemode) {
        this.exitnativemode = exitnativemode;
    }

    public void setMainbannermode(String mainbannermode) {
        this.mainbannermode = mainbannermode;
    }

    public void setGallerybanneradmode(String gallerybanneradmode) {
        this.gallerybanneradmode = gallerybanneradmode;
    }

    public void setHowtousesmallnativeadmode(String howtousesmallnativeadmode) {
        this.howtousesmallnativeadmode = howtousesmallnativeadmode;
    }

    public void setHomeactnativeadmode(String homeactnativeadmode) {
        this.homeactnativeadmode = homeactnativeadmode;
    }

    public void setStartonebannermode(String startonebannermode) {
        this.startonebannermode = startonebannermode;
    }

    public void setStarttwobannermode(String starttwobannermode) {
        this.starttwobannermode = starttwobannermode;
    }

    /**
     * SplashTest shows how the splash reads this value. "fb" and "admob" wait for an ad when their
     * id field is non-empty and open the start screen within half a second when it is empty. A
     * mode it doesn't handle, such as "startapp", waits for the seven-second timeout. An empty
     * value, as left by a non-JSON answer, opens the start screen at once.
     */
    public void setSplashmode(String splashmode) {
        this.splashmode = splashmode;
    }

    public void setTaptostartmode(String taptostartmode) {
        this.taptostartmode = taptostartmode;
    }

    public void setTaptostartbackmode(String taptostartbackmode) {
        this.taptostartbackmode = taptostartbackmode;
    }

    public void setTaptostarttwomode(String taptostarttwomode) {
        this.taptostarttwomode = taptostarttwomode;
    }

    public void setThreebtnevenmode(String threebtnevenmode) {
        this.threebtnevenmode = threebtnevenmode;
    }

    public void setExityesmode(String exityesmode) {
        this.exityesmode = exityesmode;
    }

    public void setThreebtnoddmode(String threebtnoddmode) {
        this.threebtnoddmode = threebtnoddmode;
    }

    public void setWatermarkbtnmode(String watermarkbtnmode) {
        this.watermarkbtnmode = watermarkbtnmode;
    }

    public void setThreebtnshowingmode(String threebtnshowingmode) {
        this.threebtnshowingmode = threebtnshowingmode;
    }

    public void setCheck_oddgamemode(String check_oddgamemode) {
        this.check_oddgamemode = check_oddgamemode;
    }

    public void setCheck_evengamemode(String check_evengamemode) {
        this.check_evengamemode = check_evengamemode;
    }

    public void setCheck_threegamemode(String check_threegamemode) {
        this.check_threegamemode = check_threegamemode;
    }

    public void setGamezop_url(String gamezop_url) {
        this.gamezop_url = gamezop_url;
    }

    public void setQureka_url(String qureka_url) {
        this.qureka_url = qureka_url;
    }

    public void setThree_url(String three_url) {
        this.three_url = three_url;
    }

    public void setChkintergamead(String chkintergamead) {
        this.chkintergamead = chkintergamead;
    }

    /**
     * Kept as the served text; no parsing happens here, so a malformed duration only shows up
     * where a reader converts it.
     */
    public void setInterad_duration(String interad_duration) {
        this.interad_duration = interad_duration;
    }

    public void setImage1(String image1) {
        this.image1 = image1;
    }

    public void setImage2(String image2) {
        this.image2 = image2;
    }

    public void setImage3(String image3) {
        this.image3 = image3;
    }

    public void setImage4(String image4) {
        this.image4 = image4;
    }

    public void setImage5(String image5) {
        this.image5 = image5;
    }

    public void setImage6(String image6) {
        this.image6 = image6;
    }

    public void setImage7(String image7) {
        this.image7 = image7;
    }

    public void setImage8(String image8) {
        this.image8 = image8;
    }

    public void setImage9(String image9) {
        this.image9 = image9;
    }

    public void setImage10(String image10) {
        this.image10 = image10;
    }

    public void setBtn1(String btn1) {
        this.btn1 = btn1;
    }

    public void setBtn2(String btn2) {
        this.btn2 = btn2;
    }

    public void setBtn3(String btn3) {
        this.btn3 = btn3;
    }

    public void setBtn4(String btn4) {
        this.btn4 = btn4;
    }

    public void setBtn5(String btn5) {
        this.btn5 = btn5;
    }

    public void setBtn6(String btn6) {
        this.btn6 = btn6;
    }

    public void setBtn7(String btn7) {
        this.btn7 = btn7;
    }

    /**
     * When a served entry lacks a key the loader expects, as AppConfigTest shows with btn7, the
     * loader keeps the entries stored before it, does not add the incomplete one and never calls
     * its listener.
     */
    public void setBtn8(String btn8) {
        this.btn8 = btn8;
    }

    public void setBtn9(String btn9) {
        this.btn9 = btn9;
    }

    public void setBtn10(String btn10) {
        this.btn10 = btn10;
    }

    public void setBtn11(String btn11) {
        this.btn11 = btn11;
    }

    public void setBtn12(String btn12) {
        this.btn12 = btn12;
    }

    public void setBanner_game1(String banner_game1) {
        this.banner_game1 = banner_game1;
    }

    public void setCard1(String card1) {
        this.card1 = card1;
    }

    public void setCard2(String card2) {
        this.card2 = card2;
    }

    public void setCard3(String card3) {
        this.card3 = card3;
    }

    public void setExitrect1(String exitrect1) {
        this.exitrect1 = exitrect1;
    }

    public void setExitrect2(String exitrect2) {
        this.exitrect2 = exitrect2;
    }

    /**
     * The first entry's value also ends up in AdConfig.STARTAPPAD, as AppConfigTest checks.
     */
    public void setStartappid(String startappid) {
        this.startappid = startappid;
    }

    /**
     * SplashTest expects the first entry's value to be copied to AdConfig.ADMOB_INTER_AD as well.
     * The splash uses this id in "admob" mode, and an empty id makes it open the start screen
     * without waiting.
     */
    public void setAdmob_interid(String admob_interid) {
        this.admob_interid = admob_interid;
    }

    public void setAdmob_bannerid(String admob_bannerid) {
        this.admob_bannerid = admob_bannerid;
    }

    /**
     * The loader also copies the first entry's value into AdConfig.ADMOB_NATIVE_AD, so that static
     * follows entry 0 and not later entries.
     */
    public void setAdmob_nativeid(String admob_nativeid) {
        this.admob_nativeid = admob_nativeid;
    }

    public void setFb_threebtnoddinter(String fb_threebtnoddinter) {
        this.fb_threebtnoddinter = fb_threebtnoddinter;
    }

    public void setFb_watermarkbtninter(String fb_watermarkbtninter) {
        this.fb_watermarkbtninter = fb_watermarkbtninter;
    }

    public void setFb_howtousenativead(String fb_howtousenativead) {
        this.fb_howtousenativead = fb_howtousenativead;
    }

    public void setFb_downloadactnativead(String fb_downloadactnativead) {
        this.fb_downloadactnativead = fb_downloadactnativead;
    }

    public void setFb_startonebannerad(String fb_startonebannerad) {
        this.fb_startonebannerad = fb_startonebannerad;
    }

    public void setFb_starttwobannerad(String fb_starttwobannerad) {
        this.fb_starttwobannerad = fb_starttwobannerad;
    }

    public void setFb_mainbannerad(String fb_mainbannerad) {
        this.fb_mainbannerad = fb_mainbannerad;
    }

    public void setFb_gallerybannerad(String fb_gallerybannerad) {
        this.fb_gallerybannerad = fb_gallerybannerad;
    }

    public void setFb_startonenativead(String fb_startonenativead) {
        this.fb_startonenativead = fb_startonenativead;
    }

    public void setFb_starttwonativead(String fb_starttwonativead) {
        this.fb_starttwonativead = fb_starttwonativead;
    }

    public void setFb_exitnativead(String fb_exitnativead) {
        this.fb_exitnativead = fb_exitnativead;
    }

    public void setFb_howtousesmallnativead(String fb_howtousesmallnativead) {
        this.fb_howtousesmallnativead = fb_howtousesmallnativead;
    }

    public void setFb_homeactnativead(String fb_homeactnativead) {
        this.fb_homeactnativead = fb_homeactnativead;
    }

    /**
     * The splash reads this id both in "fb" mode and in "appnext" mode. A non-empty id delays the
     * start screen by about 3.5 seconds in the tests, while an empty one lets it open almost at
     * once.
     */
    public void setFb_splash_inter(String fb_splash_inter) {
        this.fb_splash_inter = fb_splash_inter;
    }

    public void setFb_taptostartinter(String fb_taptostartinter) {
        this.fb_taptostartinter = fb_taptostartinter;
    }

    public void setFb_taptostartbackinter(String fb_taptostartbackinter) {
        this.fb_taptostartbackinter = fb_taptostartbackinter;
    }

    public void setFb_taptostarttwointer(String fb_taptostarttwointer) {
        this.fb_taptostarttwointer = fb_taptostarttwointer;
    }

    public void setFb_threebtneveninter(String fb_threebtneveninter) {
        this.fb_threebtneveninter = fb_threebtneveninter;
    }

    public void setFb_threebtnshowinginter(String fb_threebtnshowinginter) {
        this.fb_threebtnshowinginter = fb_threebtnshowinginter;
    }

    public void setFb_exityesinter(String fb_exityesinter) {
        this.fb_exityesinter = fb_exityesinter;
    }

    /**
     * The first entry's value also goes to AdConfig.MOREAPPS, as AppConfigTest checks.
     */
    public void setMoreapps(String moreapps) {
        this.moreapps = moreapps;
    }

    /**
     * The first entry's value also goes to AdConfig.PRIVACY_POLICY, as SplashTest checks.
     */
    public void setPrivacypolicy(String privacypolicy) {
        this.privacypolicy = privacypolicy;
    }
}
