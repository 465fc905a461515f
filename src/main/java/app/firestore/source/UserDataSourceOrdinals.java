/*
 * Fills a table once at class load, keyed by enum ordinal, so code can branch on fixed numbers 1
 * to 5 whatever order the constants are declared in.
 */
package app.firestore.source;

import com.google.firebase.firestore.core.UserData;

// Maps each UserData.Source constant to the case index used by switch statements on it.
public class UserDataSourceOrdinals {
    /**
     * The slot of any constant not assigned below keeps the default 0, which matches none of the
     * numbers 1 to 5.
     */
    public static final int[] $SwitchMap$com$google$firebase$firestore$core$UserData$Source = new int[UserData.Source.values().length];

    static {
        // Separate try blocks mean a constant missing at runtime leaves only its own slot at 0.
        try {
            $SwitchMap$com$google$firebase$firestore$core$UserData$Source[UserData.Source.Set.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$google$firebase$firestore$core$UserData$Source[UserData.Source.MergeSet.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$google$firebase$firestore$core$UserData$Source[UserData.Source.Update.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$google$firebase$firestore$core$UserData$Source[UserData.Source.Argument.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            $SwitchMap$com$google$firebase$firestore$core$UserData$Source[UserData.Source.ArrayArgument.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
    }
}
