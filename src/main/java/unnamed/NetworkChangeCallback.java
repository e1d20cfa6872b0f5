/*
 * Tracks connectivity changes for the owner. When a network becomes available, onAvailable stores
 * the result of owner.h() in owner.i and sets owner.j to true; onLost stores "NULL" in owner.i
 * instead.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

import cn.thinkingdata.android.h;

public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback
{
  public final h owner;
  @Override
  public final void onAvailable(Network network) {
    h owner = this.owner;
    owner.i = owner.h();
    this.owner.j = true;
    super.onAvailable(network);
  }

  @Override
  public final void onLost(Network network) {
    this.owner.i = "NULL";
    super.onLost(network);
  }

  public NetworkChangeCallback(h owner) {
    super();
    this.owner = owner;
  }
}
