// Stand-in for the Zendesk SDK: one of the user's requests (tickets), as kept on this device.
package zendesk.support;

public class Request {
    private final String id;
    private final String description;
    private final int commentCount;
    private final long createdAt;

    public Request(String id, String description, int commentCount, long createdAt) {
        this.id = id;
        this.description = description;
        this.commentCount = commentCount;
        this.createdAt = createdAt;
    }

    public String getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public long getCreatedAt() {
        return createdAt;
    }
}
