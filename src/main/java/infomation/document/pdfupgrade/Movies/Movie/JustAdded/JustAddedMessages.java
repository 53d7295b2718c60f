/*
 * Holds one cached entry as plain string fields, filled by one of four constructors or by Gson
 * when a cached list is read back. The search history uses the one-argument constructor, ads use
 * the two-argument one, and titles use the 21-argument one or its 22-argument variant with an id.
 * After construction, only totalTime and currentTime can change, through their setters; every
 * other field is read through getters. No constructor or setter here sets showFacbookAd, so it is
 * false unless the JSON it was read from holds true for that key.
 */
package infomation.document.pdfupgrade.Movies.Movie.JustAdded;

/**
 * One title (movie, episode, season or short movie), one in-house ad or one search entry. Every
 * list the app caches is this class written by Gson, so the field names are the JSON keys of those
 * caches: totalTime and currentTime for the recent list, searchText for the search history and
 * showFacbookAd for a pager page that shows an ad.
 */
public class JustAddedMessages {
    private String id;
    private String imageUrl;
    /**
     * Gson matches JSON keys to these names as spelled, so renaming any field stops values already
     * in the caches from being read back into it.
     */
    private String adverstimentUrl;
    /**
     * A length in milliseconds, kept as text: RecentStore writes Long.toString of the player's
     * value clamped at 0, so 2 minutes 5 seconds is stored as "125000".
     */
    private String totalTime;
    /**
     * How far playback got, in the same millisecond text form as totalTime; VideoPlayer and
     * Youtube parse it back with Integer.parseInt when it comes in as the "currentTime" extra.
     */
    private String currentTime;
    private String searchText;
    private String activity;
    private String imageUrlHorizontal;
    private String imageUrlVertical;
    private String videoUrl;
    private String videoUrlSecond;
    private String downloadUrlFirst;
    private String downloadUrlSecond;
    private String directLinkFirst;
    private String directLinkSecond;
    private String movieName;
    private String imbd;
    private String catergory;
    private String rating;
    /**
     * RecentStore uses this, compared without regard to case, to decide which saved entry a newly
     * played title replaces.
     */
    private String htmlFile;
    private String industry;
    /**
     * RecentStore fills this from the "latest" extra, or from "episode" when "latest" is absent.
     */
    private String latest;
    private String latestCatergory;
    /**
     * RecentStore stores "FALSE" here when the player was started without a "key" extra.
     */
    private String key;
    private String path;
    private String driveImageUrlHorizontal;
    private String driveImageUrlVertical;
    private boolean showFacbookAd;

    /**
     * Builds a search-history entry; every other field stays null and showFacbookAd stays false.
     */
    public JustAddedMessages(String searchText) {
        this.searchText = searchText;
    }

    /**
     * Builds an in-house ad entry; the argument named advertismentUrl is stored in the field
     * spelled adverstimentUrl, the name its JSON key follows.
     */
    public JustAddedMessages(String imageUrl, String advertismentUrl) {
        this.imageUrl = imageUrl;
        this.adverstimentUrl = advertismentUrl;
    }

    /**
     * Every argument is a String, so two swapped arguments still compile and silently land in the
     * wrong fields; callers must follow this exact order. The id is left null.
     */
    public JustAddedMessages(String activity, String imageUrlHorizontal, String imageUrlVertical,
            String videoUrl, String videoUrlSecond, String downloadUrlFirst,
            String downloadUrlSecond, String directLinkFirst, String directLinkSecond,
            String movieName, String imbd, String catergory, String rating, String htmlFile,
            String industry, String latest, String latestCatergory, String key, String path,
            String driveImageUrlHorizontal, String driveImageUrlVertical) {
        this.activity = activity;
        this.imageUrlHorizontal = imageUrlHorizontal;
        this.imageUrlVertical = imageUrlVertical;
        this.videoUrl = videoUrl;
        this.videoUrlSecond = videoUrlSecond;
        this.downloadUrlFirst = downloadUrlFirst;
        this.downloadUrlSecond = downloadUrlSecond;
        this.directLinkFirst = directLinkFirst;
        this.directLinkSecond = directLinkSecond;
        this.movieName = movieName;
        this.imbd = imbd;
        this.catergory = catergory;
        this.rating = rating;
        this.htmlFile = htmlFile;
        this.industry = industry;
        this.latest = latest;
        this.latestCatergory = latestCatergory;
        this.key = key;
        this.path = path;
        this.driveImageUrlHorizontal = driveImageUrlHorizontal;
        this.driveImageUrlVertical = driveImageUrlVertical;
    }

    public JustAddedMessages(String id, String activity, String imageUrlHorizontal,
            String imageUrlVertical, String videoUrl, String videoUrlSecond,
            String downloadUrlFirst, String downloadUrlSecond, String directLinkFirst,
            String directLinkSecond, String movieName, String imbd, String catergory, String rating,
            String htmlFile, String industry, String latest, String latestCatergory, String key,
            String path, String driveImageUrlHorizontal, String driveImageUrlVertical) {
        // Delegates every title field to the 21-argument constructor, then adds only the id.
        this(activity, imageUrlHorizontal, imageUrlVertical, videoUrl, videoUrlSecond,
                downloadUrlFirst, downloadUrlSecond, directLinkFirst, directLinkSecond, movieName, imbd,
                catergory, rating, htmlFile, industry, latest, latestCatergory, key, path,
                driveImageUrlHorizontal, driveImageUrlVertical);
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAdverstimentUrl() {
        return adverstimentUrl;
    }

    public String getTotalTime() {
        return totalTime;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    /**
     * RecentStore calls this and setCurrentTime after construction, because the title constructors
     * take no times.
     */
    public void setTotalTime(String totalTime) {
        this.totalTime = totalTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getSearchText() {
        return searchText;
    }

    public String getActivity() {
        return activity;
    }

    public String getImageUrlHorizontal() {
        return imageUrlHorizontal;
    }

    public String getImageUrlVertical() {
        return imageUrlVertical;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getVideoUrlSecond() {
        return videoUrlSecond;
    }

    public String getDownloadUrlFirst() {
        return downloadUrlFirst;
    }

    public String getDownloadUrlSecond() {
        return downloadUrlSecond;
    }

    public String getDirectLinkFirst() {
        return directLinkFirst;
    }

    public String getDirectLinkSecond() {
        return directLinkSecond;
    }

    public String getMovieName() {
        return movieName;
    }

    public String getImbd() {
        return imbd;
    }

    public String getCatergory() {
        return catergory;
    }

    public String getRating() {
        return rating;
    }

    public String getHtmlFile() {
        return htmlFile;
    }

    public String getIndustry() {
        return industry;
    }

    public String getLatest() {
        return latest;
    }

    public String getLatestCatergory() {
        return latestCatergory;
    }

    public String getKey() {
        return key;
    }

    public String getPath() {
        return path;
    }

    public String getDriveImageUrlHorizontal() {
        return driveImageUrlHorizontal;
    }

    public String getDriveImageUrlVertical() {
        return driveImageUrlVertical;
    }

    /**
     * With no setter and no constructor argument, this reports the value Gson read for the key, or
     * false.
     */
    public boolean isShowFacbookAd() {
        return showFacbookAd;
    }
}
