package app.core;

import java.io.IOException;
import java.io.OutputStream;

public final class LzwEncoder {
  public int width;
  public int height;
  public byte[] pixels;
  public int minCodeSize;
  public int initCodeSize;
  public int remaining;
  public int pixelIndex;
  private static final int maxBits = 12; // 最大编码位
  private static final int EOF = -1; // 结束标志

  private static final int hsize = 5003; // 表大小(多于maxmaxcode)
  public int[] hashKeys = new int[hsize]; // 编码表
  public int[] hashCodes = new int[hsize];
  public int freeCode = 0;
  public boolean clearFlag = false;

  public int bitBuffer = 0;
  public int bitCount = 0;

  public int[] masks = {0x0000, 0x0001, 0x0003, 0x0007, 0x000F, 0x001F, 0x003F, 0x007F, 0x00FF,
    0x01FF, 0x03FF, 0x07FF, 0x0FFF, 0x1FFF, 0x3FFF, 0x7FFF, 0xFFFF};

  public int accumulatorSz;
  public byte[] accumulator = new byte[256];

  public int maxCode;
  public int codeSize; // codeSize for next code (computed)

  public int clearCode;
  public int endCode;

  /**
   * GIF allows a minimum code size no smaller than 2, so lower depths are raised.
   */
  public LzwEncoder(int width, int height, byte[] pixels, int colorDepth) {
    this.width = width;
    this.height = height;
    this.pixels = pixels;
    this.minCodeSize = Math.max(2, colorDepth);
  }

  /**
   * Add a character to the end of the current packet, and if it is 254
   * characters, flush the packet to disk.
   */
  public final void writeByte(byte b, OutputStream output) throws IOException {
    accumulator[accumulatorSz++] = b;
    if (accumulatorSz >= 254) {
      if (accumulatorSz > 0) {
        output.write(accumulatorSz);
        output.write(accumulator, 0, accumulatorSz);
        accumulatorSz = 0;
      }
    }
  }

  // Return the next pixel from the image
  public final int nextPixel() {
    if (remaining == 0) return EOF;
    --remaining;
    byte pix = pixels[pixelIndex++];
    return pix & 0xff;
  }

  // 生成并输出codes
  public final void output(int code, OutputStream output) throws IOException {
    // Keeps only the bits still waiting from earlier codes, so leftover high bits do not corrupt
    // the new code.
    bitBuffer &= masks[bitCount]; // 低位
    if (bitCount > 0) bitBuffer |= (code << bitCount);
    else bitBuffer = code;
    bitCount += codeSize;
    while (bitCount >= 8) {
      writeByte((byte) (bitBuffer & 0xff), output);
      bitBuffer >>= 8;
      bitCount -= 8;
    }
    // If the next entry is going to be too big for the code size,
    // then increase it, if possible.
    if (freeCode > maxCode || clearFlag) {
      if (clearFlag) {
        // After a clear code the width returns to the initial size.
        maxCode = (1 << (codeSize = initCodeSize)) - 1;
        clearFlag = false;
      } else {
        ++codeSize;
        if (codeSize == maxBits) maxCode = 1 << maxBits;
        else maxCode = (1 << codeSize) - 1;
      }
    }


    // At EOF, write the rest of the buffer.
    if (code == endCode) {
      while (bitCount > 0) {
        writeByte((byte) (bitBuffer & 0xff), output);
        bitBuffer >>= 8;
        bitCount -= 8;
      }
      if (accumulatorSz > 0) {
        output.write(accumulatorSz);
        output.write(accumulator, 0, accumulatorSz);
        accumulatorSz = 0;
      }
    }
  }
}
