/*
 * Decodes a bitmap subtitle stream, first inflating it when it starts with a zlib header byte.
 * decode walks the data as sections, each a type byte and a 2-byte length, and readNextSection
 * gathers palette, bitmap fragments and screen/window sizes in the shared PgsState. An end section
 * turns these into one bitmap cue. State is reset at each decode call and after each end section,
 * so a display set must arrive within one call.
 */
package app.subtitle;

import android.graphics.Bitmap;

import subtitlecore.BaseDecoder;
import subtitlecore.SubtitleCue;
import subtitlecore.SubtitleResult;

import subtitleoutput.SubtitleOutput;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

import mediautil.ByteBufferReader;
import mediautil.ByteUtil;

public final class PgsSubtitleDecoder extends BaseDecoder {

  /** Collects palette, bitmap and composition data until a display set ends. */
  public static final class PgsState {

    public boolean hasPalette;

    /**
     * Holds the run-length bitmap data: limit is the expected total from the first fragment, and
     * position counts the bytes received so far.
     */
    public final ByteBufferReader buffer = new ByteBufferReader();
    public final int[] palette = new int[256];

    public int screenWidth;
    public int screenHeight;
    public int windowX;
    public int windowY;
    public int bitmapWidth;
    public int bitmapHeight;

    /**
     * The palette array is not cleared here; hasPalette = false keeps a stale palette unused until
     * a new palette section refills it.
     */
    public void reset() {
      screenWidth = 0;
      screenHeight = 0;
      windowX = 0;
      windowY = 0;
      bitmapWidth = 0;
      bitmapHeight = 0;
      buffer.reset(0);
      hasPalette = false;
    }
  }

  public final ByteBufferReader buffer = new ByteBufferReader();
  public final ByteBufferReader inflatedBuffer = new ByteBufferReader();
  public final PgsState state = new PgsState();
  public Inflater inflater;

  public PgsSubtitleDecoder() {
    super("PgsDecoder");
  }

  /** Inflates the zlib-compressed input into the inflated buffer; returns whether it finished. */
  private boolean inflateData() {
    ByteBufferReader input = buffer;
    ByteBufferReader output = inflatedBuffer;
    Inflater inflater = this.inflater;
    int version = ByteUtil.version;
    if (input.bytesLeft() <= 0) {
      return false;
    }
    // The output starts at no less than twice the compressed size and doubles whenever it fills.
    if (output.data.length < input.bytesLeft()) {
      output.ensureCapacity(input.bytesLeft() * 2);
    }
    if (inflater == null) {
      inflater = new Inflater();
    }
    inflater.setInput(input.data, input.position, input.bytesLeft());
    try {
      int outputSize = 0;
      while (true) {
        outputSize += inflater.inflate(output.data, outputSize, output.data.length - outputSize);
        if (inflater.finished()) {
          output.setLimit(outputSize);
          return true;
        }
        // A stream that is truncated or needs a preset dictionary counts as a failure, and the raw
        // input stays in place.
        if (inflater.needsDictionary() || inflater.needsInput()) {
          return false;
        }
        if (outputSize == output.data.length) {
          output.ensureCapacity(output.data.length * 2);
        }
      }
    } catch (DataFormatException e) {
      return false;
    } finally {
      // Resetting in finally lets the one Inflater be reused on the next call.
      inflater.reset();
    }
  }

  @Override
  public SubtitleResult decode(byte[] data, int size, boolean reset) {
    buffer.data = data;
    buffer.limit = size;
    buffer.position = 0;

    // 0x78 is the first byte of a zlib header; if inflating fails, the original bytes are parsed
    // as they are.
    if (buffer.bytesLeft() > 0 && buffer.peekUnsignedByte() == 0x78) {
      if (inflater == null) {
        inflater = new Inflater();
      }
      boolean success = inflateData();
      if (success) {
        buffer.reset(inflatedBuffer.data, inflatedBuffer.limit);
      }
    }

    // Parse display sets
    state.reset();
    ArrayList<SubtitleCue> cues = new ArrayList<>();
    while (buffer.bytesLeft() >= 3) {
      SubtitleCue cue = readNextSection(buffer, state);
      if (cue != null) {
        cues.add(cue);
      }
    }
    return new SubtitleOutput(Collections.unmodifiableList(cues), 2);
  }

  /**
   * After any case, position jumps to the end of the section, so skipped or unread bytes never
   * shift later sections. A section running past the limit moves position to the limit, which ends
   * the loop in decode.
   */
  private static SubtitleCue readNextSection(ByteBufferReader buffer, PgsState state) {
    int limit = buffer.limit;
    int sectionType = buffer.readUnsignedByte();
    int sectionLength = buffer.readUnsignedShort();
    int nextSectionPosition = buffer.position + sectionLength;
    if (nextSectionPosition > limit) {
      buffer.setPosition(limit);
      return null;
    }

    SubtitleCue cue = null;
    switch (sectionType) {
      case 20: // palette
        {
          // The section holds two header bytes plus 5 per entry: length 12 gives 12 / 5 = 2
          // entries, while 13 is rejected. Indices that are not listed stay 0, fully transparent.
          if (sectionLength % 5 != 2) {
            break;
          }
          buffer.skipBytes(2);
          Arrays.fill(state.palette, 0);
          int entryCount = sectionLength / 5;
          for (int i = 0; i < entryCount; i++) {
            int index = buffer.readUnsignedByte();
            int y = buffer.readUnsignedByte();
            int cr = buffer.readUnsignedByte();
            int cb = buffer.readUnsignedByte();
            int alpha = buffer.readUnsignedByte();
            double luma = y;
            double crOffset = cr - 128;
            double cbOffset = cb - 128;
            // Luma and chroma become red, green and blue, each clamped to 0..255, with alpha in
            // the top byte; Y = 128, Cr = Cb = 128 and alpha 255 give 0xFF808080.
            state.palette[index] = ByteUtil.clamp((int) (1.402 * crOffset + luma), 0, 255) << 16 | alpha << 24
                | ByteUtil.clamp((int) (luma - 0.34414 * cbOffset - crOffset * 0.71414), 0, 255) << 8
                | ByteUtil.clamp((int) (cbOffset * 1.772 + luma), 0, 255);
          }
          state.hasPalette = true;
          break;
        }
      case 21: // bitmap data
        {
          if (sectionLength < 4) {
            break;
          }
          buffer.skipBytes(3);
          // Flag 0x80 marks the first fragment, which carries a 3-byte total that also counts the
          // 2-byte width and height; a total of 1004 sizes the bitmap buffer to 1000 bytes.
          boolean isBaseSection = (buffer.readUnsignedByte() & 0x80) != 0;
          sectionLength -= 4;
          if (isBaseSection) {
            if (sectionLength < 7) {
              break;
            }
            int totalLength = buffer.readUnsignedInt24();
            if (totalLength < 4) {
              break;
            }
            state.bitmapWidth = buffer.readUnsignedShort();
            state.bitmapHeight = buffer.readUnsignedShort();
            state.buffer.reset(totalLength - 4);
            sectionLength -= 7;
          }
          int position = state.buffer.position;
          int bufferLimit = state.buffer.limit;
          if (position < bufferLimit && sectionLength > 0) {
            // Bytes beyond the expected total are dropped rather than written past the limit.
            int bytesToRead = Math.min(sectionLength, bufferLimit - position);
            buffer.readBytes(state.buffer.data, position, bytesToRead);
            state.buffer.setPosition(position + bytesToRead);
          }
          break;
        }
      case 22: // composition
        {
          // The section must hold 2 + 2 + 11 + 2 + 2 = 19 bytes.
          if (sectionLength < 19) {
            break;
          }
          state.screenWidth = buffer.readUnsignedShort();
          state.screenHeight = buffer.readUnsignedShort();
          buffer.skipBytes(11);
          state.windowX = buffer.readUnsignedShort();
          state.windowY = buffer.readUnsignedShort();
          break;
        }
      case 128: // end of display set
        {
          // A cue is built only when every part has arrived and the bitmap data is complete.
          if (state.screenWidth != 0 && state.screenHeight != 0 && state.bitmapWidth != 0 && state.bitmapHeight != 0
              && state.buffer.limit != 0 && state.buffer.position == state.buffer.limit && state.hasPalette) {
            state.buffer.setPosition(0);
            int pixelCount = state.bitmapWidth * state.bitmapHeight;
            int[] argbBitmapData = new int[pixelCount];
            int pixelIndex = 0;
            // A nonzero byte is one pixel of that palette colour. After a zero byte, a switch byte
            // of 0 adds no pixels. Bit 0x40 makes the length 14 bits with the next byte, and bit
            // 0x80 adds a colour index; without it the run is transparent. For example, 00 85 07
            // fills 5 pixels with palette[7].
            while (pixelIndex < pixelCount) {
              int colorIndex = state.buffer.readUnsignedByte();
              if (colorIndex != 0) {
                argbBitmapData[pixelIndex++] = state.palette[colorIndex];
              } else {
                int switchBits = state.buffer.readUnsignedByte();
                if (switchBits == 0) {
                  continue;
                }
                int runLength = (switchBits & 0x40) == 0
                    ? switchBits & 0x3f
                    : (switchBits & 0x3f) << 8 | state.buffer.readUnsignedByte();
                int color = (switchBits & 0x80) == 0 ? 0 : state.palette[state.buffer.readUnsignedByte()];
                // Runs are clipped so that they never write past the bitmap.
                runLength = Math.min(runLength, pixelCount - pixelIndex);
                Arrays.fill(argbBitmapData, pixelIndex, pixelIndex + runLength, color);
                pixelIndex += runLength;
              }
            }
            Bitmap bitmap = Bitmap.createBitmap(argbBitmapData, state.bitmapWidth, state.bitmapHeight,
                Bitmap.Config.ARGB_8888);
            // The window offset and bitmap size are passed as fractions of the screen. On a
            // 1920x1080 screen, a window at 480,900 with a 960x120 bitmap gives an offset of 0.25
            // and about 0.833 and a size of 0.5 by about 0.111.
            float windowX = state.windowX;
            float screenWidth = state.screenWidth;
            float windowY = state.windowY;
            float screenHeight = state.screenHeight;
            float bitmapWidth = state.bitmapWidth / screenWidth;
            float bitmapHeight = state.bitmapHeight / screenHeight;
            cue = new SubtitleCue(null, null, null, bitmap, windowY / screenHeight, 0, 0, windowX / screenWidth, 0,
                Integer.MIN_VALUE, -3.4028235E38F, bitmapWidth, bitmapHeight, false, -16777216, Integer.MIN_VALUE,
                0.0F, null);
          }
          state.reset();
          break;
        }
      default:
        break;
    }
    buffer.setPosition(nextSectionPosition);
    return cue;
  }
}
