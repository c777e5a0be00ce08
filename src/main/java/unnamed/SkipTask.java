package unnamed;

import java.io.IOException;

/**
 * This task discards a stream's buffered bytes, resets that stream, and removes its pending push
 * entry.
 */
public final class SkipTask extends QueueTask
{
    public final StreamConnection owner;
    public final int index;
    public final DataBuffer source;
    public final int length;

    public SkipTask(String str, StreamConnection connection, int streamIndex, DataBuffer buffer, int byteCount, boolean flag)
    {
        super(str, true);
        this.owner = connection;
        this.index = streamIndex;
        this.source = buffer;
        this.length = byteCount;
    }

    @Override
    public final long runOnce()
    {
        try
        {
            // Keeps the IOException handler valid when no call declares it
            if (false)
            {
                throw (IOException) null;
            }
            MultiComponent observer = owner.pushObserver;
            DataBuffer skipBuff = this.source;
            int skipByteCount = this.length;
            // Consumes length bytes from the source so they are never read later.
            skipBuff.skip(skipByteCount);
            this.owner.writer.resetStream(this.index, 9);
            // pendingPushes is changed only while holding the owner's monitor.
            synchronized ( this.owner )
            {
                this.owner.pendingPushes.remove(this.index);
            }
        }
        catch ( IOException ignored )
        {
            // I/O failures while dropping the data are ignored
        }
        // The task returns -1 whether the skip succeeded or an IOException was ignored.
        return -1L;
    }
}
