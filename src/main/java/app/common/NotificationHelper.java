package app.common;

import android.app.Notification;
import android.app.Person;

/**
 * Wrappers for Person and MessagingStyle APIs with no SDK check, so callers must make sure the
 * running version provides them.
 */
public abstract class NotificationHelper
{
	
	public static Notification.MessagingStyle.Message newMessage(CharSequence message, long timestamp, Person sender) {
		return new Notification.MessagingStyle.Message(message, timestamp, sender);
	}

	public static Notification.MessagingStyle newMessagingStyle(Person user) {
		return new Notification.MessagingStyle(user);
	}

	public static Person.Builder newPersonBuilder() {
		return new Person.Builder();
	}

	public static void setSemanticAction(Notification.Action.Builder builder, int semantic)
	{
		// semantic is one of the Notification.Action SEMANTIC_ACTION_ constants.
		builder.setSemanticAction(semantic);
	}
	
	public static void addPerson(Notification.Builder builder, Person person) 
	{
		builder.addPerson(person);
	}

	public static void setGroupConversation(Notification.MessagingStyle style, boolean isGroup)
	{
		style.setGroupConversation(isGroup);
	}
	
}
