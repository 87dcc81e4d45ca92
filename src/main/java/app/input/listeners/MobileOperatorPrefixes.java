package app.input.listeners;

import java.util.HashMap;

/**
 * Static lookup from a three-digit number prefix to an operator name, filled once at class load.
 */
public abstract class MobileOperatorPrefixes
{
    public static final HashMap prefixToOperator;

    static
    {
        prefixToOperator = new HashMap();

        // Define prefixes for each operator
        String[] jioPrefixes = {
                "700", "701", "702", "703", "704", "705", "706", "707", "708", "709",
                "892", "893", "894", "895", "896", "730", "731"
        };

        // 704 to 708 also appear in the Jio list; this loop runs later, so those keys end up
        // mapped to Airtel.
        String[] airtelPrefixes = {
                "981", "982", "983", "984", "985", "986", "987", "988", "989",
                "704", "705", "706", "707", "708"
        };

        String[] viPrefixes = {
                "790", "791", "792", "793", "794", "970", "971", "972", "973"
        };

        String[] bsnlPrefixes = {
                "940", "941", "942", "880", "881", "882"
        };

        // Populate the map for Jio prefixes
        for (String prefix: jioPrefixes)
        {
            // Later put calls overwrite earlier ones, so the order of these loops decides shared
            // prefixes.
            MobileOperatorPrefixes.prefixToOperator.put(prefix, "Jio");
        }

        // Populate the map for Airtel prefixes
        for (String prefix: airtelPrefixes)
        {
            MobileOperatorPrefixes.prefixToOperator.put(prefix, "Airtel");
        }

        // Populate the map for Vi prefixes
        for (String prefix: viPrefixes)
        {
            MobileOperatorPrefixes.prefixToOperator.put(prefix, "Vi");
        }

        // Populate the map for BSNL prefixes
        for (String prefix: bsnlPrefixes)
        {
            MobileOperatorPrefixes.prefixToOperator.put(prefix, "BSNL");
        }
    }
}
