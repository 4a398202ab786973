/*
 * Decodes the first audio track of a file into memory as 16-bit PCM, using MediaExtractor and
 * MediaCodec, and writes a chosen range of frames back out, either as AAC in an MPEG-4 container
 * or as a WAV file. Instances come from create, which checks that the file exists and then runs
 * readFile. readFile fills samples, numSamples, sampleRate and channels. Both writers take their
 * slice through samplesOf, which clamps a frame range to those fields. Decoding and AAC encoding
 * share one loop shape: queue input until end of stream is sent, and drain output until the codec
 * returns the end-of-stream flag.
 */
package com.obmetra.radio1.soundcontrol.soundfile

import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.ShortBuffer

/**
 * A sound file decoded to 16-bit PCM (interleaved channels), cut into frames of [samplesPerFrame]
 * samples per channel. A range of frames can be written back as AAC (.m4a) or PCM (.wav).
 */
class SoundFile private constructor() {

    /**
     * readFile calls reportProgress after each compressed sample it queues. The fraction is the
     * bytes read so far over the file's length, capped at 1.0. A false return ends decoding, and
     * create then returns null.
     */
    interface ProgressListener {
        /** Called while decoding; returning false cancels it. */
        fun reportProgress(fractionComplete: Double): Boolean
    }

    /**
     * Taken from the track format, then replaced if the decoder reports a different output format.
     * The writers use it for timestamps, the bit rate and the WAV header.
     */
    var sampleRate: Int = 0
        private set
    var channels: Int = 0
        private set
    /** Number of samples per channel. */
    var numSamples: Int = 0
        private set
    val samplesPerFrame: Int
        get() = SAMPLES_PER_FRAME
    /**
     * Rounds up so a partial last frame still counts: 2500 samples give (2500 + 1023) / 1024 = 3
     * frames.
     */
    val numFrames: Int
        get() = (numSamples + samplesPerFrame - 1) / samplesPerFrame

    /**
     * Interleaved little-endian view over the decoded bytes. It stays empty until readFile
     * succeeds, and samplesOf reads it through a duplicate so its own position never moves.
     */
    private var samples: ShortBuffer = ShortBuffer.allocate(0)

    /**
     * Returns false only when the listener cancels. On that path, and on any exception, both
     * finally blocks stop and release the codec and release the extractor, while samples and
     * numSamples keep their earlier values.
     */
    private fun readFile(file: File, progressListener: ProgressListener?): Boolean {
        val extractor = MediaExtractor()
        try {
            extractor.setDataSource(file.path)
            var format: MediaFormat? = null
            // Only the first track whose MIME type starts with "audio/" is decoded; all other
            // tracks are ignored.
            for (i in 0 until extractor.trackCount) {
                val trackFormat = extractor.getTrackFormat(i)
                if (trackFormat.getString(MediaFormat.KEY_MIME)?.startsWith("audio/") == true) {
                    extractor.selectTrack(i)
                    format = trackFormat
                    break
                }
            }
            if (format == null) {
                throw IOException("No audio track found in " + file.path)
            }
            channels = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
            sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE)

            val codec = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME)!!)
            val pcm = ByteArrayOutputStream()
            try {
                codec.configure(format, null, null, 0)
                codec.start()
                val info = MediaCodec.BufferInfo()
                // Kept at least 1 so that an empty file's length of zero is never used as a
                // divisor.
                val fileSize = file.length().coerceAtLeast(1)
                var bytesRead = 0L
                var inputDone = false
                var outputDone = false
                // Each pass feeds at most one input buffer and drains at most one output buffer,
                // each waiting up to TIMEOUT_US. The loop ends only when an output buffer carries
                // the end-of-stream flag.
                while (!outputDone) {
                    if (!inputDone) {
                        val inIndex = codec.dequeueInputBuffer(TIMEOUT_US)
                        if (inIndex >= 0) {
                            val inBuffer = codec.getInputBuffer(inIndex)!!
                            inBuffer.clear()
                            val size = extractor.readSampleData(inBuffer, 0)
                            // A negative size means the extractor has no more samples. An empty
                            // buffer carrying the end-of-stream flag then tells the decoder to
                            // flush.
                            if (size < 0) {
                                codec.queueInputBuffer(inIndex, 0, 0, 0,
                                        MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                                inputDone = true
                            } else {
                                codec.queueInputBuffer(inIndex, 0, size,
                                        extractor.sampleTime.coerceAtLeast(0), 0)
                                extractor.advance()
                                bytesRead += size
                                if (progressListener != null && !progressListener.reportProgress(
                                                Math.min(1.0, bytesRead.toDouble() / fileSize))) {
                                    return false
                                }
                            }
                        }
                    }
                    val outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US)
                    if (outIndex >= 0) {
                        if (info.size > 0) {
                            val outBuffer = codec.getOutputBuffer(outIndex)!!
                            // The limit is set before the position, so moving the position can
                            // never run past an older, smaller limit. The copy then holds exactly
                            // info.size bytes starting at info.offset.
                            outBuffer.limit(info.offset + info.size)
                            outBuffer.position(info.offset)
                            val chunk = ByteArray(info.size)
                            outBuffer.get(chunk)
                            pcm.write(chunk)
                        }
                        // Every dequeued buffer is handed back to the codec, empty or not, before
                        // the end-of-stream check.
                        codec.releaseOutputBuffer(outIndex, false)
                        if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                            outputDone = true
                        }
                    } else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        val outputFormat = codec.outputFormat
                        if (outputFormat.containsKey(MediaFormat.KEY_SAMPLE_RATE)) {
                            sampleRate = outputFormat.getInteger(MediaFormat.KEY_SAMPLE_RATE)
                        }
                        if (outputFormat.containsKey(MediaFormat.KEY_CHANNEL_COUNT)) {
                            channels = outputFormat.getInteger(MediaFormat.KEY_CHANNEL_COUNT)
                        }
                    }
                }
            } finally {
                // stop throws IllegalStateException when the codec never started, for example
                // after configure failed. The exception is swallowed so release still runs.
                try {
                    codec.stop()
                } catch (ignored: IllegalStateException) {
                }
                codec.release()
            }
            val bytes = pcm.toByteArray()
            samples = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer()
            // Counts samples per channel: 8192 bytes of stereo give 8192 / (2 × 2) = 2048.
            numSamples = bytes.size / (2 * channels)
            return true
        } finally {
            extractor.release()
        }
    }

    /** The interleaved samples of [numFrames] frames from [startFrame], cut at the file's end. */
    private fun samplesOf(startFrame: Int, numFrames: Int): ShortArray {
        // Long arithmetic keeps the multiplication from overflowing an Int, and both ends are
        // clamped to [0, numSamples] with end ≥ start. Example: numSamples 2500, startFrame 2,
        // numFrames 5 give start 2048 and end 7168, which is clamped to 2500, so 452 samples per
        // channel. A negative numFrames yields an empty array.
        val startSample = (startFrame.toLong() * samplesPerFrame).coerceIn(0, numSamples.toLong())
        val endSample = ((startFrame.toLong() + numFrames) * samplesPerFrame)
                .coerceIn(startSample, numSamples.toLong())
        val out = ShortArray(((endSample - startSample) * channels).toInt())
        // A duplicate has its own position, so copying leaves the shared buffer's position
        // untouched.
        val source = samples.duplicate()
        source.position((startSample * channels).toInt())
        source.get(out)
        return out
    }

    /** Writes the frames [startFrame, startFrame + numFrames) as AAC in an MPEG-4 (.m4a) file. */
    @Throws(IOException::class)
    fun WriteFile(outputFile: File?, startFrame: Int, numFrames: Int) {
        // A null file fails with IllegalArgumentException before anything is created or opened.
        requireNotNull(outputFile)
        // Checked first, so a device without an AAC encoder fails with IOException before the
        // codec and muxer exist or the output file is opened.
        if (!hasEncoder(AAC_MIME)) {
            throw IOException("No encoder for $AAC_MIME")
        }
        val pcm = samplesOf(startFrame, numFrames)
        val pcmBytes = ByteBuffer.allocate(pcm.size * 2).order(ByteOrder.LITTLE_ENDIAN)
        // The short view keeps its own position, so pcmBytes stays at position 0 and the loop
        // below reads from the start.
        pcmBytes.asShortBuffer().put(pcm)
        val bytesPerSample = 2 * channels

        val format = MediaFormat.createAudioFormat(AAC_MIME, sampleRate, channels)
        // 64 kbit/s per channel, so stereo gets 128000.
        format.setInteger(MediaFormat.KEY_BIT_RATE, 64000 * channels)
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)
        val codec = MediaCodec.createEncoderByType(AAC_MIME)
        // If the muxer cannot open the path, the encoder already created is released before the
        // exception is rethrown, because the try that would free it has not begun.
        val muxer = try {
            MediaMuxer(outputFile.path, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
        } catch (e: IOException) {
            codec.release()
            throw e
        }
        // True between muxer.start and a successful muxer.stop; the finally block reads it to
        // decide whether the muxer still needs stopping.
        var muxerStarted = false
        try {
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            codec.start()
            val info = MediaCodec.BufferInfo()
            var track = -1
            var inputDone = false
            var outputDone = false
            while (!outputDone) {
                if (!inputDone) {
                    val inIndex = codec.dequeueInputBuffer(TIMEOUT_US)
                    if (inIndex >= 0) {
                        val inBuffer = codec.getInputBuffer(inIndex)!!
                        inBuffer.clear()
                        // The timestamp comes from the bytes already fed. For stereo at 44100 Hz,
                        // 176400 bytes consumed is 176400 / 4 = 44100 samples, which is 1000000
                        // µs.
                        val presentationTimeUs =
                                pcmBytes.position().toLong() / bytesPerSample * 1000000L / sampleRate
                        // Rounded down to a whole multiple of bytesPerSample so a chunk never
                        // splits one sample's channels. For example, 4097 free bytes with 4 bytes
                        // per sample give 4096.
                        val size = Math.min(pcmBytes.remaining(),
                                inBuffer.remaining() / bytesPerSample * bytesPerSample)
                        // When no PCM is left, or the range was empty from the start, end of
                        // stream is queued. The loop keeps draining until the encoder returns that
                        // flag.
                        if (size <= 0) {
                            codec.queueInputBuffer(inIndex, 0, 0, presentationTimeUs,
                                    MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                            inputDone = true
                        } else {
                            val chunk = ByteArray(size)
                            pcmBytes.get(chunk)
                            inBuffer.put(chunk)
                            codec.queueInputBuffer(inIndex, 0, size, presentationTimeUs, 0)
                        }
                    }
                }
                val outIndex = codec.dequeueOutputBuffer(info, TIMEOUT_US)
                if (outIndex >= 0) {
                    // Codec-config buffers are not written as samples; the muxer track is built
                    // from codec.outputFormat instead.
                    val isConfig = info.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0
                    if (info.size > 0 && !isConfig) {
                        // Sample data can be written only after addTrack and start, which happen
                        // when the format-changed signal arrives.
                        if (!muxerStarted) {
                            throw IOException("Encoder gave data before its format")
                        }
                        val outBuffer = codec.getOutputBuffer(outIndex)!!
                        outBuffer.limit(info.offset + info.size)
                        outBuffer.position(info.offset)
                        muxer.writeSampleData(track, outBuffer, info)
                    }
                    codec.releaseOutputBuffer(outIndex, false)
                    if (info.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                        outputDone = true
                    }
                } else if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED && !muxerStarted) {
                    track = muxer.addTrack(codec.outputFormat)
                    muxer.start()
                    muxerStarted = true
                }
            }
            // If the encoder reached end of stream without ever reporting its format, no track was
            // added and nothing valid was written.
            if (!muxerStarted) {
                throw IOException("Encoder gave no format")
            }
            muxer.stop()
            // Cleared after a successful stop so the finally block does not stop the muxer a
            // second time.
            muxerStarted = false
        } finally {
            try {
                codec.stop()
            } catch (ignored: IllegalStateException) {
            }
            codec.release()
            // This is still true only when an error came after the muxer started. Errors from this
            // stop are swallowed so release still runs.
            if (muxerStarted) {
                try {
                    muxer.stop()
                } catch (ignored: IllegalStateException) {
                }
            }
            muxer.release()
        }
    }

    /** Writes the frames [startFrame, startFrame + numFrames) as 16-bit PCM in a .wav file. */
    @Throws(IOException::class)
    fun WriteWAVFile(outputFile: File, startFrame: Int, numFrames: Int) {
        val pcm = samplesOf(startFrame, numFrames)
        val dataSize = pcm.size * 2
        val buffer = ByteBuffer.allocate(WAV_HEADER_SIZE + dataSize).order(ByteOrder.LITTLE_ENDIAN)
        buffer.put("RIFF".toByteArray(Charsets.US_ASCII))
        // The RIFF size counts everything after its own first 8 bytes: the 36 remaining header
        // bytes plus the data.
        buffer.putInt(36 + dataSize)
        buffer.put("WAVE".toByteArray(Charsets.US_ASCII))
        buffer.put("fmt ".toByteArray(Charsets.US_ASCII))
        buffer.putInt(16)                            // fmt chunk size
        buffer.putShort(1)                           // PCM
        buffer.putShort(channels.toShort())
        buffer.putInt(sampleRate)
        // For stereo at 44100 Hz this is 44100 × 2 × 2 = 176400 bytes per second, with a block
        // align of 4.
        buffer.putInt(sampleRate * channels * 2)     // byte rate
        buffer.putShort((channels * 2).toShort())    // block align
        buffer.putShort(16)                          // bits per sample
        buffer.put("data".toByteArray(Charsets.US_ASCII))
        buffer.putInt(dataSize)
        // The short view starts at the buffer's current position, byte 44, so the samples follow
        // the header directly.
        buffer.asShortBuffer().put(pcm)
        // Header and data go out in a single write, and an existing file at that path is
        // overwritten.
        FileOutputStream(outputFile).use { it.write(buffer.array()) }
    }

    companion object {
        /**
         * numFrames and samplesOf both use this frame size to convert frame numbers into sample
         * positions.
         */
        const val SAMPLES_PER_FRAME = 1024
        const val WAV_HEADER_SIZE = 44
        private const val AAC_MIME = "audio/mp4a-latm"
        /**
         * Each dequeue waits at most 1 ms, so the codec loops poll rather than block.
         */
        private const val TIMEOUT_US = 1000L

        /**
         * Decodes the file at [path]. Returns null when [progressListener] cancelled the decoding.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun create(path: String, progressListener: ProgressListener?): SoundFile? {
            val file = File(path)
            // A missing file fails here with FileNotFoundException before any decoder work starts.
            if (!file.exists()) {
                throw FileNotFoundException(path)
            }
            val soundFile = SoundFile()
            return if (soundFile.readFile(file, progressListener)) soundFile else null
        }

        /** Whether the platform lists an encoder for [mime] (MediaCodec would find it). */
        private fun hasEncoder(mime: String): Boolean =
                MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos.any { info ->
                    info.isEncoder && info.supportedTypes.any { it.equals(mime, ignoreCase = true) }
                }
    }
}
