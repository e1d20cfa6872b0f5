/*
 * A byte source that is opened at an offset, read into buffers and closed; every call may throw
 * ProxyCacheException.
 */
package unnamed;

import com.danikula.videocache.ProxyCacheException;

public interface ProxyCacheSource {
    int read(byte[] bArr) throws ProxyCacheException;

    long length() throws ProxyCacheException;

    void open(long offset) throws ProxyCacheException;

    void close() throws ProxyCacheException;
}
