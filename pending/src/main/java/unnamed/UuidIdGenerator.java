/*
 * Each generate call returns a new random UUID as a string; the constructor passes the preferences
 * future and the key "randomID" to the base class.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.Future;

public final class UuidIdGenerator extends IdGenerator
{
  @Override
  public final Object generate() {
    UUID uuid = UUID.randomUUID();
    String uuidString = uuid.toString();
    return uuidString;
  }

  public UuidIdGenerator(Future<SharedPreferences> future) {
    super(future, "randomID");
  }
}
