package infomation.document.pdfupgrade.Movies.Search;

/**
 * One suggestion of the search box: a title with its poster and the poster's drive copy.
 */
public class SearchList {
    private final String name;
    private final String imageUrl;
    private final String driveImageUrl;

    /**
     * suggest passes the title's horizontal posters here.
     */
    public SearchList(String name, String imageUrl, String driveImageUrl) {
        this.name = name;
        this.imageUrl = imageUrl;
        this.driveImageUrl = driveImageUrl;
    }

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDriveImageUrl() {
        return driveImageUrl;
    }
}
