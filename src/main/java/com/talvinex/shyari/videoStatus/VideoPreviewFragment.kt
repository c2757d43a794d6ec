/*
 * Plays a single video from the URL passed in the arguments, in an ExoPlayer tied to the
 * fragment's lifecycle. The player is built and prepared in onCreateView, paused in onPause,
 * resumed in onResume and released in onDestroyView. Because of that order, the lateinit player
 * exists before any of those callbacks touch it. A listener shows the progress bar only while the
 * player is buffering. A native ad fills the ad slot when RewardedAdManager.enabled is set.
 */
package com.talvinex.shyari.videoStatus

import app.ads.AdsHandler
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.exoplayer.ExoPlayer
import app.ads2.RewardedAdManager
import app.dispatch.VideoPreviewBinding
import video.VideoClickListener

class VideoPreviewFragment : Fragment() {
    private lateinit var binding: VideoPreviewBinding


    var videoUrl: String = ""
    private lateinit var player: ExoPlayer
        override fun onCreate(savedInstanceState: Bundle?) {
        // Without arguments or the key, toString turns null into the text "null", and that text
        // becomes the media URI.
        videoUrl = arguments?.getString("videoUrl").toString()

        super.onCreate(savedInstanceState)
    }

    @OptIn(UnstableApi::class)
    @SuppressLint("MissingInflatedId", "UseKtx", "SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = VideoPreviewBinding.inflate(layoutInflater, container, false)


        binding.adContainer.apply {
            if (RewardedAdManager.enabled) {
                AdsHandler.attachNativeAd(requireActivity(), this)
            } else {
                visibility = View.GONE
            }
        }

        player = ExoPlayer.Builder(requireContext()).build()

        binding.playerView.player = player

        val mediaItem: MediaItem = MediaItem.fromUri(videoUrl)
        player.setMediaItem(mediaItem)
        player.prepare()
        // The bar is hidden at once; the listener below turns it back on whenever playback enters
        // buffering.
        binding.progressBar.visibility = View.GONE

        // Setting this flag makes playback start by itself as soon as the prepared player has
        // enough data.
        player.playWhenReady = true

        player.addListener(object : Player.Listener {
            override fun onPlaybackStateChanged(state: Int) {
                super.onPlaybackStateChanged(state)
                // Only STATE_BUFFERING shows the bar; ENDED, READY, IDLE and any other state hide
                // it.
                if (state == Player.STATE_ENDED) {
                    binding.progressBar.visibility = View.GONE
                } else if (state == Player.STATE_BUFFERING) {
                    binding.progressBar.visibility = View.VISIBLE
                } else {
                    binding.progressBar.visibility = View.GONE

                }
            }
        })



        // Both buttons use one listener class, told apart by the second argument: 0 for back, 1
        // for next.
        binding.backButton.setOnClickListener(VideoClickListener(this, 0))
        binding.nextButton.setOnClickListener(VideoClickListener(this, 1))




        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // This pauses without releasing, so the loaded media and playback position survive until
        // onResume sets the flag again.
        player.playWhenReady = false
    }

    override fun onResume() {
        super.onResume()
        player.playWhenReady = true

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the player's decoders with the view it was made for; the player cannot be used
        // after this.
        player.release()
    }
}
