package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.Format;

import java.util.Arrays;

/**
 * Reads a DTS stream as a cycle of three states: find a sync word, buffer an 18-byte header, then
 * pass the rest of the frame through. Each frame becomes one sample of exactly frameSize bytes,
 * header included.
 */
public final class DtsReader implements ElementaryStreamReader {

  private static final int STATE_FINDING_SYNC = 0;
  private static final int STATE_READING_HEADER = 1;
  private static final int STATE_READING_SAMPLE = 2;

  public final String language;
  public final ParsableByteArray headerBuffer;

  public String formatId;
  public TrackOutput trackOutput;

  public int state;
  public int bytesRead;
  public int syncBytes;

  // Used when reading the samples.
  public long timeUs;

  // Used when parsing the header.
  public long durationUs;
  public int frameSize;
  public Format format;

  /**
   * @param language Track language.
   */
  public DtsReader(String language) {
    // Holds the 18 header bytes that parseHeader needs. The sync word fills the first 4.
    headerBuffer = new ParsableByteArray(new byte[18]);
    state = STATE_FINDING_SYNC;
    timeUs = C.TIME_UNSET;
    this.language = language;
  }

  // packet-oriented methods

  @Override
  public void seek() {
    // Clearing syncBytes stops bytes from before the seek from combining with new data into a
    // false sync word. Frames get no metadata until a packet supplies a timestamp again.
    state = STATE_FINDING_SYNC;
    bytesRead = 0;
    syncBytes = 0;
    timeUs = C.TIME_UNSET;
  }

  @Override
  public void packetStarted(int flags, long pesTimeUs) {
    // A packet without a timestamp keeps the time extrapolated from earlier frame durations.
    if (pesTimeUs != C.TIME_UNSET) {
      timeUs = pesTimeUs;
    }
  }

  @Override
  public void packetFinished() {
    // Do nothing.
  }

  // byte-oriented data parsing

  @Override
  public void consume(ParsableByteArray data) {

    Checks.checkStateNotNull(trackOutput); // trackOutput is set in createTracks() previously

    // Each state either consumes bytes or moves to the next state, so the loop ends once data is
    // exhausted.
    while (data.limit - data.position > 0) {
      switch (state) {
        case STATE_FINDING_SYNC:
          if (skipToNextSync(data)) {
            state = STATE_READING_HEADER;
          }
          break;
        case STATE_READING_HEADER:
          // bytesRead is 4 after a sync, so this fills bytes 4 to 17.
          if (continueRead(data, headerBuffer.data, 18)) {
            parseHeader();
            // parseHeader runs first so a new format is sent before any sample data. The rewind
            // sends all 18 header bytes, sync word included, as the start of the sample.
            headerBuffer.G(0);
            trackOutput.sampleData(headerBuffer, 18);
            state = STATE_READING_SAMPLE;
          }
          break;
        case STATE_READING_SAMPLE:
          // bytesRead still counts the 18 header bytes, so the sample totals exactly frameSize
          // bytes.
          int bytesToRead = Math.min(data.limit - data.position, frameSize - bytesRead);
          trackOutput.sampleData(data, bytesToRead);
          bytesRead += bytesToRead;
          if (bytesRead == frameSize) {
            if (timeUs != C.TIME_UNSET) {
              // Every frame is marked as a key frame. Size frameSize with offset 0 means the
              // sample ends at the last byte written.
              trackOutput.sampleMetadata(timeUs, C.BUFFER_FLAG_KEY_FRAME, frameSize, 0, null);
              timeUs += durationUs;
            }
            // bytesRead is left as is here; the next sync sets it to 4.
            state = STATE_FINDING_SYNC;
          }
          break;
        default:
          throw new IllegalStateException();
      }
    }
  }

  @Override
  public void createTracks(ExtractorOutput extractorOutput, TsPayloadReader.TrackIdGenerator idGenerator) {
    idGenerator.a();
    idGenerator.b();
    formatId = idGenerator.e;
    idGenerator.b();
    trackOutput = extractorOutput.track(idGenerator.d, C.TRACK_TYPE_AUDIO);
  }

  /**
   * Continues a read from the provided {@code source} into a given {@code target}. It's assumed
   * that the data should be written into {@code target} starting from an offset of zero.
   *
   * @param source The source from which to read.
   * @param target The target into which data is to be read.
   * @param targetLength The target length of the read.
   * @return Whether the target length was reached.
   */
  private boolean continueRead(ParsableByteArray source, byte[] target, int targetLength) {
    // Writes at offset bytesRead. It returns false when the source runs out first, and the next
    // call resumes where this one stopped.
    int bytesToRead = Math.min(source.limit - source.position, targetLength - bytesRead);
    source.d(bytesRead, target, bytesToRead);
    bytesRead += bytesToRead;
    return bytesRead == targetLength;
  }

  /**
   * Skips to the next sync word. Whether a sync word was found is indicated by the return value.
   * If no sync word was found then all remaining bytes of {@code data} have been consumed.
   *
   * @param data The source from which to read.
   * @return Whether a sync word was found.
   */
  private boolean skipToNextSync(ParsableByteArray data) {
    while (data.limit - data.position > 0) {
      // syncBytes keeps the last four bytes seen, so a sync word split across two consume calls
      // still matches.
      syncBytes <<= 8;
      syncBytes |= data.v();
      // Big and little endian sync words of 16-bit and 14-bit streams.
      if (syncBytes == 0x7FFE8001
          || syncBytes == 0xFE7F0180
          || syncBytes == 0x1FFFE800
          || syncBytes == 0xFF1F00E8) {
        byte[] headerData = headerBuffer.data;
        // Puts the sync word back at the head of the header buffer. Zeroing syncBytes keeps these
        // bytes from matching again on the next search.
        headerData[0] = (byte) ((syncBytes >> 24) & 0xFF);
        headerData[1] = (byte) ((syncBytes >> 16) & 0xFF);
        headerData[2] = (byte) ((syncBytes >> 8) & 0xFF);
        headerData[3] = (byte) (syncBytes & 0xFF);
        bytesRead = 4;
        syncBytes = 0;
        return true;
      }
    }
    return false;
  }

  /**
   * Parses and stores the current contents of {@link #headerBuffer}. The buffer should contain a
   * DTS header.
   */
  private void parseHeader() {
    // The format is built only from the first header. Later headers only update frameSize and
    // durationUs.
    byte[] frameBytes = headerBuffer.data;
    if (format == null) {
      BitArray frameBits;
      // A first byte of 0x7F is big endian 16-bit and is read as is.
      if (frameBytes[0] == 0x7F) {
        frameBits = new BitArray(frameBytes, frameBytes.length);
      } else {
        // Work on a copy that is normalized to big endian 16-bit words.
        byte[] header = Arrays.copyOf(frameBytes, frameBytes.length);
        byte firstByte = header[0];
        if (firstByte == (byte) 0xFE || firstByte == (byte) 0xFF) {
          // Little endian: swap the bytes of each 16-bit word.
          for (int index = 0; index < header.length - 1; index += 2) {
            byte temp = header[index];
            header[index] = header[index + 1];
            header[index + 1] = temp;
          }
        }
        frameBits = new BitArray(header, header.length);
        // After the swap, both 14-bit sync forms start with 0x1F.
        if (header[0] == 0x1F) {
          // 14-bit words: drop the two padding bits of each word and pack the payload bits.
          BitArray scratchBits = new BitArray(header, header.length);
          // Packs in place. Writing advances 14 bits for every 16 read, so it never overwrites
          // bits not yet read. 9 words give 126 payload bits.
          while (scratchBits.bitsLeft() >= 16) {
            scratchBits.skipBits(2);
            int value = scratchBits.readBits(14) & 0x3FFF;
            // Write the 14 bits at the current bit position of frameBits.
            int firstByteBits = Math.min(8 - frameBits.bitOffset, 14);
            int bitOffset = frameBits.bitOffset;
            int firstBytePadding = 8 - bitOffset - firstByteBits;
            byte[] bitData = frameBits.data;
            int byteOffset = frameBits.byteOffset;
            bitData[byteOffset] =
                (byte) ((0xFF00 >> bitOffset | (1 << firstBytePadding) - 1) & bitData[byteOffset]);
            int remainingBits = 14 - firstByteBits;
            bitData[byteOffset] =
                (byte) (bitData[byteOffset] | value >>> remainingBits << firstBytePadding);
            int writeIndex = byteOffset + 1;
            while (remainingBits > 8) {
              remainingBits -= 8;
              bitData[writeIndex] = (byte) (value >>> remainingBits);
              writeIndex++;
            }
            int lastBytePadding = 8 - remainingBits;
            bitData[writeIndex] = (byte) (bitData[writeIndex] & (1 << lastBytePadding) - 1);
            bitData[writeIndex] =
                (byte) ((value & (1 << remainingBits) - 1) << lastBytePadding | bitData[writeIndex]);
            frameBits.skipBits(14);
            frameBits.assertValidOffset();
          }
        }
        // Rewinds to the start of the normalized copy before reading fields.
        frameBits.reset(header.length, header);
      }
      frameBits.skipBits(60);
      // Reads a 6-bit and a 4-bit field as table indexes.
      int channelCount = DtsUtil.a[frameBits.readBits(6)];
      int sampleRate = DtsUtil.b[frameBits.readBits(4)];
      int rate = frameBits.readBits(5);
      // Rate indexes of 29 and above give a bitrate of -1.
      int bitrate = rate >= 29 ? -1 : DtsUtil.c[rate] * 1000 / 2;
      frameBits.skipBits(10);
      // A nonzero 2-bit field adds one channel.
      channelCount += frameBits.readBits(2) > 0 ? 1 : 0;
      Format.Builder builder = new Format.Builder();
      builder.a = formatId;
      builder.k = "audio/vnd.dts";
      builder.f = bitrate;
      builder.x = channelCount;
      builder.y = sampleRate;
      builder.n = null;
      builder.c = language;
      format = new Format(builder);
      trackOutput.format(format);
    }
    byte syncByte = frameBytes[0];
    int size;
    boolean uses14BitWords;
    if (syncByte == (byte) 0xFE) {
      // Size fields come from the raw bytes, not the normalized copy, so each of the four layouts
      // has its own byte positions. Each holds a 14-bit value plus one, at most 16384.
      size = ((frameBytes[4] & 3) << 12 | (frameBytes[7] & 0xFF) << 4 | (frameBytes[6] & 0xF0) >> 4) + 1;
      uses14BitWords = false;
    } else if (syncByte == (byte) 0xFF) {
      size = ((frameBytes[7] & 3) << 12 | (frameBytes[6] & 0xFF) << 4 | (frameBytes[9] & 0x3C) >> 2) + 1;
      uses14BitWords = true;
    } else if (syncByte == 0x1F) {
      size = ((frameBytes[6] & 3) << 12 | (frameBytes[7] & 0xFF) << 4 | (frameBytes[8] & 0x3C) >> 2) + 1;
      uses14BitWords = true;
    } else {
      size = ((frameBytes[5] & 3) << 12 | (frameBytes[6] & 0xFF) << 4 | (frameBytes[7] & 0xF0) >> 4) + 1;
      uses14BitWords = false;
    }
    // Example: 1400 gives 1400 * 16 / 14 = 1600.
    if (uses14BitWords) {
      // 14-bit streams carry 14 payload bits in every 16 bits.
      size = size * 16 / 14;
    }
    frameSize = size;
    int blocksHigh;
    int blocksLow;
    if (syncByte == (byte) 0xFE) {
      // High and low bits form one 7-bit block count. The low part is still shifted left by 2
      // until line 269.
      blocksHigh = (frameBytes[5] & 1) << 6;
      blocksLow = frameBytes[4] & 0xFC;
    } else if (syncByte == (byte) 0xFF) {
      blocksHigh = (frameBytes[4] & 7) << 4;
      blocksLow = frameBytes[7] & 0x3C;
    } else if (syncByte == 0x1F) {
      blocksHigh = (frameBytes[5] & 7) << 4;
      blocksLow = frameBytes[6] & 0x3C;
    } else {
      blocksHigh = (frameBytes[4] & 1) << 6;
      blocksLow = frameBytes[5] & 0xFC;
    }
    // format is never null here, since the first call sets it. Example: a count of 15 gives 16 *
    // 32 = 512, times 1,000,000, then divided. The int cast truncates.
    durationUs =
        (int) (((blocksLow >> 2 | blocksHigh) + 1) * 32 * C.MICROS_PER_SECOND
            / format.z);
  }
}
