/*
 * Static checks for Form 8A text fields; each compiles its regular expression on every call and
 * returns whether the entire input matches. English-script fields use allow-lists of letters,
 * digits and some punctuation, with a minimum length of one. Regional-language fields use
 * deny-lists of a few symbols so any script passes, and the regional address checks also accept
 * the empty string. A null argument throws NullPointerException from Pattern.matcher.
 */
package in.gov.dravevik.garuda.ui.fragment.electors.forms;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FormValidations {

    /**
     * Allows letters, digits, space and & - ( ) , _ . / #, from 1 to 50 characters; "Sector-12
     * P.O." passes, "P@O" fails.
     */
    public static boolean checkPostOfficePattern(String postOffice) {
        Pattern ps = Pattern.compile("^[a-zA-Z0-9&\\-(\\),_\\.\\-\\/# ]{1,50}$");
        Matcher ms = ps.matcher(postOffice);
        return ms.matches();
    }

    /**
     * Rejects only @ $ % _ ^ and caps length at 50, so empty input passes. The regional house,
     * street and village checks use the same rule with their own caps.
     */
    public static boolean checkPostOfficeInRegionalPattern(String postOfficeInRegional) {
        Pattern ps = Pattern.compile("^[^@$%_^]{0,50}$");
        Matcher ms = ps.matcher(postOfficeInRegional);
        return ms.matches();
    }

    /**
     * Each character comes from the class and must not be followed by three copies of itself, so
     * no character may appear four times in a row. "Baaa" passes, but "Baaaa" fails at its first
     * a. Empty input fails, and there is no length cap.
     */
    public static boolean checkNameENPattern(String firstNameEn) {
        Pattern p = Pattern
                .compile("^(?:([a-zA-Z0'\\-,\\/\\(\\) ])(?!\\1\\1\\1))+$");
        Matcher m = p.matcher(firstNameEn);
        return m.matches();
    }

    public static boolean checkNameInRegionalPattern(String firstNameLocal) {
        Pattern pl = Pattern
                .compile("^[^~!@#$%^&*;?`~><,\\(\\)_+=\\[\\]\\{\\}\\|\\.\\-'\\\\\\/]{1,50}$");
        Matcher ml = pl.matcher(firstNameLocal);
        return ml.matches();
    }

    /**
     * Allows letters, apostrophe and space, from 1 to 50 characters; matches() tests the whole
     * input, so a 51-character name fails.
     */
    public static boolean checkLastNameENPattern(String lastNameEn) {
        Pattern p = Pattern
                .compile("^[a-zA-Z' ]{1,50}");
        Matcher m = p.matcher(lastNameEn);
        return m.matches();
    }

    /**
     * Differs from the first-name regional check by also rejecting a colon; the leading - in the
     * class is a literal hyphen. Length is 1 to 50.
     */
    public static boolean checkLastNameInRegionalPattern(String lastNameLocal) {
        Pattern pl = Pattern
                .compile(
                        "^[^-~!@#$%^&*;:?`~><,\\(\\)_+=\\[\\]\\{\\}\\|\\.\\-'\\\\\\/]{1,50}$");
        Matcher ml = pl.matcher(lastNameLocal);
        return ml.matches();
    }

    public static boolean checkHouseNoPattern(String houseNo) {
        Pattern ps = Pattern.compile("^[^'\"@%<>|!=+;^$`~\\[\\]}{*][a-zA-Z0-9'\\\\#() \\-,/\\&]*$");
        Matcher ms = ps.matcher(houseNo);
        return ms.matches();
    }

    public static boolean checkHouseNoInRegionalPattern(String houseNoInRegional) {
        Pattern ps = Pattern.compile("^[^@$%_^]{0,255}$");
        Matcher ms = ps.matcher(houseNoInRegional);
        return ms.matches();
    }

    public static boolean checkStreetAreaPattern(String streetArea) {
        Pattern ps = Pattern.compile("^[a-zA-Z0-9&\\-(\\),_\\-\\/# ]{1,100}$");
        Matcher ms = ps.matcher(streetArea);
        return ms.matches();
    }

    public static boolean checkStreetAreaInRegionalPattern(String streetAreaInRegional) {
        Pattern ps = Pattern.compile("^[^@$%_^]{0,250}$");
        Matcher ms = ps.matcher(streetAreaInRegional);
        return ms.matches();
    }

    public static boolean checkVillagePattern(String village) {
        Pattern ps = Pattern.compile("^[a-zA-Z0-9&\\-(\\),_\\-\\/# ]{1,50}$");
        Matcher ms = ps.matcher(village);
        return ms.matches();
    }

    public static boolean checkVillageInRegionalPattern(String villageInRegional) {
        Pattern ps = Pattern.compile("^[^@$%_^]{0,50}$");
        Matcher ms = ps.matcher(villageInRegional);
        return ms.matches();
    }

    /**
     * Needs one or more letters or digits first, then optional backslashes, slashes or hyphens,
     * then letters, digits, slashes or hyphens; "AB/12" passes, "/12" fails.
     */
    public static boolean checkEPICPattern(String epicNum) {
        Pattern ps = Pattern.compile("^[A-Za-z0-9]+[\\\\/\\-]*[A-Za-z0-9\\/\\-]*$");
        Matcher ms = ps.matcher(epicNum);
        return ms.matches();
    }

    public static boolean checkAbroadStreetAreaPattern(String street) {
        Pattern ps = Pattern.compile("^[a-zA-Z0-9_.\\[\\]\\(\\)\\-\\'\\,\\\\ ]{1,50}$");
        Matcher ms = ps.matcher(street);
        return ms.matches();
    }

    public static boolean checkAbroadVillagePattern(String village) {
        Pattern ps = Pattern.compile("^[a-zA-Z-0-9 ]{1,50}$");
        Matcher ms = ps.matcher(village);
        return ms.matches();
    }

    public static boolean checkAbroadCountryPattern(String country) {
        Pattern ps = Pattern.compile("^[a-zA-Z-0-9 ]{1,50}$");
        Matcher ms = ps.matcher(country);
        return ms.matches();
    }

    public static boolean checkAbroadStatePattern(String state) {
        Pattern ps = Pattern.compile("^[a-zA-Z-0-9 ]{1,50}$");
        Matcher ms = ps.matcher(state);
        return ms.matches();
    }

    /**
     * Unlike the other abroad checks, this allows symbols such as @ # $ % ^ and an empty value,
     * capped at 16 characters.
     */
    public static boolean checkAbroadHouseNoPattern(String houseno) {
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9@#\\$%\\(\\),_\\.\\^\\-\\\\/ ]{0,16}$");
        Matcher matcher = pattern.matcher(houseno);
        return matcher.matches();
    }

    /**
     * Letters and digits only, from 1 to 50 characters.
     */
    public static boolean checkAbroadVisaNoPattern(String visaNo) {
        Pattern pattern = Pattern.compile("^[a-zA-Z0-9]{1,50}$");
        Matcher matcher = pattern.matcher(visaNo);
        return matcher.matches();
    }
}
