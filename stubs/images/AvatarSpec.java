// Stand-in for the help desk SDK's classic messaging UI: an avatar's image and its fallback letter.
package images;

public final class AvatarSpec {
    public final String imageUrl;
    public final String letter;

    public AvatarSpec(String imageUrl, String letter) {
        this.imageUrl = imageUrl;
        this.letter = letter;
    }
}
