/*
 * Declares the storage operations for users and their recorded events: load, insert and update
 * users; load grouped events; insert and delete events.
 */
package app.database;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import model.Event;
import model.User;

public interface EventUserDao {

    List<User> loadUsers();

    long insertUser(User user);

    void updateUploadTime(String id, long uploadTime);

    Map<String, List<Event>> loadEventsByUser();

    long insertEvent(Event event);

    void deleteEvents(Collection<Event> events);
}
