// Stand-in for media3's synchronous buffer enqueuer: input is queued on the caller's thread.
package codec

import android.media.MediaCodec
import mediacodec.BufferEnqueuer

class SyncBufferEnqueuer(@JvmField val codec: MediaCodec) : BufferEnqueuer
