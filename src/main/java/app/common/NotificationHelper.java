package app.common;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Person;
import android.app.Service;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.welsalor.alteRel.R;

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
	
	/**
	 * Puts a background service in the foreground with the app's ongoing notification (a channel of
	 * low importance on API 26 and later).
	 */
	public static void startForeground(Service service, int id) {
		String channelId = "background_service";
		if (Build.VERSION.SDK_INT >= 26) {
			NotificationManager manager = service.getSystemService(NotificationManager.class);
			manager.createNotificationChannel(new NotificationChannel(channelId,
					service.getString(R.string.service_channel_name), NotificationManager.IMPORTANCE_LOW));
		}
		Notification notification = new NotificationCompat.Builder(service, channelId)
				.setSmallIcon(R.drawable.splash_logo)
				.setContentTitle(service.getString(R.string.app_name))
				.setContentText(service.getString(R.string.service_notification_text))
				.setOngoing(true)
				.build();
		service.startForeground(id, notification);
	}

}
