// Stand-in for Cronet's UploadDataProviders channel provider.
package channel

interface ChannelSource {
    fun openChannel(): java.nio.channels.FileChannel
}
