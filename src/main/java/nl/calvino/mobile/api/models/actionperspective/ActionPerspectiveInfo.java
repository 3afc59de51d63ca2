package nl.calvino.mobile.api.models.actionperspective;

import java.util.List;

/**
 * Information concerning options for the next step to take
 */
public class ActionPerspectiveInfo {

    private List<Message> messages = null;

    public ActionPerspectiveInfo(List<Message> messages) {
        // The list is kept as passed, not copied, so later changes to it show here.
        this.messages = messages;
    }

    /**
     * Leaves messages null, so getMessages can return null.
     */
    public ActionPerspectiveInfo() {

    }

    /**
     * Get messages
     * @return messages
     **/
    public List<Message> getMessages() {
        return this.messages;
    }

    @java.lang.Override
    public java.lang.String toString() {
        return "ActionPerspectiveInfo{" +
                "messages=" + messages +
                '}';
    }
}
