package app.data;

import java.util.ArrayList;

/**
 * The news ticker of the NP home page, kept for the life of the process: the news list is fetched
 * once (while refreshNeeded is set) and later pages show the joined newsText again.
 */
public final class NewsHolder {
    public static ArrayList<String> newsList = new ArrayList<>();
    public static String newsText = "";
    public static boolean refreshNeeded = true;

    private NewsHolder() {
    }
}
