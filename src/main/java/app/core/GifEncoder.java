/*
 * Turns an Android bitmap into 8-bit indexed pixels and writes GIF image data to the shared stream
 * out. readPixels fits bitmap to width×height and stores three bytes per pixel, in blue, green,
 * red order, in rawPixels. quantize trains 256 colour slots on sampled pixels, builds colorTable
 * in red, green, blue order, maps every pixel to a table index in indexedPixels and drops
 * rawPixels. writePixels LZW-compresses indexedPixels through LzwEncoder into length-prefixed
 * sub-blocks. So calls run readPixels, then quantize, then the writers, with out, width, height
 * and bitmap set first; writeColorTable, writeShort and writeString copy bytes to out.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.io.IOException;
import java.io.OutputStream;

/**
 * GIF图像编码器
 */
public final class GifEncoder {
  public int width; // 图像宽度
  public int height; // 图像高度
  /**
   * Must be set before any write method; every writer sends its bytes straight to it.
   */
  public OutputStream out;
  public Bitmap bitmap; // 编码的图像数据
  /**
   * Three bytes per pixel in blue, green, red order, filled by readPixels and set to null by
   * quantize once the pixels are mapped.
   */
  public byte[] rawPixels;

  // 色表索引像素数据
  public byte[] indexedPixels;
  public int pixelDepth; // 图像位数 8

  /**
   * 256 entries of red, green, blue bytes (768 in total) built by quantize; an entry's index
   * equals the original position of the trained slot it came from.
   */
  public byte[] colorTable;
  public boolean started = false;

  /**
   * Marks which of the 256 table entries at least one pixel maps to; quantize clears and refills
   * it on every run.
   */
  public boolean[] usedEntries = new boolean[256];
  public int paletteSize = 7;
  public boolean firstFrame = true;
  public boolean sizeSet; // 图像尺寸已定
  public boolean transparent = false;

  /**
   * 量化颜色，生成色表并把像素映射为色表索引
   */
  public final void quantize() {
    byte[] pixels = this.rawPixels;
    int length = pixels.length;
    int pixNum = length / 3; // 像素数量
    this.indexedPixels = new byte[pixNum];
    ProbabilityModel colorQuantObj = new ProbabilityModel(pixels, length);
    int colorStep = 1509;
    // Inputs under 1509 bytes (fewer than 503 pixels) force limit to 1, so samplePixs equals the
    // pixel count; for example, 900 bytes gives samplePixs 300 and itSkip 3.
    if (length < 1509) {
      colorQuantObj.limit = 1;
    }
    int limit = colorQuantObj.limit;
    // position is the divisor for alpha decay; with limit 1 it is 30, so alpha loses a thirtieth
    // at each decay step.
    colorQuantObj.position = (limit - 1) / 3 + 30;
    // samplePixs is the number of training samples taken; itSkip is how many samples pass between
    // decay steps, about a hundredth of them.
    int samplePixs = length / (limit * 3);
    int itSkip = samplePixs / 100;
    int radius = 32;
    for (int n = 0; n < 32; n++) {
      // Initial neighbour weights for radius 32: entry 0 is 262144, the same divisor used when
      // neighbours move, so distance 0 means a full move; entry 31 is (63*256/1024)*1024 = 15360,
      // a weak pull.
      colorQuantObj.tails[n] = (1024 - n * n) * 256 / 1024 * 1024;
    }
    // 选取与数据长度互质的采样步长
    int bitCount = colorQuantObj.bitCount;
    // Steps are multiples of 3, so pixelPos stays on a pixel boundary. 1497, 1473 and 1461 are
    // 3×499, 3×491 and 3×487, and each is picked only when bitCount is not divisible by that
    // factor; otherwise 1509 remains. Below 1509 the walk covers consecutive pixels.
    if (bitCount < 1509) {
      colorStep = 3;
    } else if (bitCount % 499 != 0) {
      colorStep = 1497;
    } else if (bitCount % 491 != 0) {
      colorStep = 1473;
    } else if (bitCount % 487 != 0) {
      colorStep = 1461;
    }

    int radiusBias = 2048;
    int alpha = 1024;
    int i = 0;
    int pixelPos = 0;
    while (i < samplePixs) {
      // Channels are scaled by 16 to match the slot scale during training; the slots are shifted
      // back by 4 once training ends.
      int blue = (pixels[pixelPos + 0] & 0xff) << 4;
      int green = (pixels[pixelPos + 1] & 0xff) << 4;
      int red = (0xff & pixels[pixelPos + 2]) << 4;
      int bestd = Integer.MAX_VALUE;
      int bestBiasD = Integer.MAX_VALUE;
      int bestPos = -1;
      int bestBiasPos = -1;
      // Checks all 256 slots by Manhattan distance. bestPos is the plain nearest slot, and
      // bestBiasPos is the nearest after freqB[v]>>12 is subtracted. At the same time, each slot's
      // freqC loses 1/1024 of itself, and that amount, times 1024, is added to its freqB.
      for (int v = 0; v < 256; v++) {
        int[] slot = colorQuantObj.slots[v];
        int dist = slot[0] - blue;
        if (dist < 0) {
          dist = -dist;
        }
        int delta = slot[1] - green;
        if (delta < 0) {
          delta = -delta;
        }
        dist += delta;
        delta = slot[2] - red;
        if (delta < 0) {
          delta = -delta;
        }
        dist += delta;
        if (dist < bestd) {
          bestd = dist;
          bestPos = v;
        }
        int[] bias = colorQuantObj.freqB;
        int biasDist = dist - (bias[v] >> 12);
        if (biasDist < bestBiasD) {
          bestBiasD = biasDist;
          bestBiasPos = v;
        }
        int[] freq = colorQuantObj.freqC;
        int betaFreq = freq[v] >> 10;
        freq[v] -= betaFreq;
        bias[v] += betaFreq << 10;
      }
      // The plain winner gains frequency and loses bias, so its biased distance grows next time
      // and other slots get a chance to win.
      colorQuantObj.freqC[bestPos] += 64;
      colorQuantObj.freqB[bestPos] -= 65536;
      // Only the biased winner moves. alpha starts at 1024, so the first move copies the sample: a
      // slot value of 100 pulled toward 200 becomes 100 - (-100)*1024/1024 = 200.
      int[] bestSlot = colorQuantObj.slots[bestBiasPos];
      bestSlot[0] -= (bestSlot[0] - blue) * alpha / 1024;
      bestSlot[1] -= (bestSlot[1] - green) * alpha / 1024;
      bestSlot[2] -= (bestSlot[2] - red) * alpha / 1024;
      // 调整邻近的颜色
      if (radius != 0) {
        // lo and hi are exclusive bounds clamped to -1 and 256, so up and down stay within 0..255.
        // Weights tails[1], tails[2] and onward apply on both sides as the distance grows.
        int lo = bestBiasPos - radius;
        if (lo < -1) {
          lo = -1;
        }
        int hi = bestBiasPos + radius;
        if (hi > 256) {
          hi = 256;
        }
        int up = bestBiasPos + 1;
        int down = bestBiasPos - 1;
        int m = 1;
        while (up < hi || down > lo) {
          int power = colorQuantObj.tails[m++];
          if (up < hi) {
            int[] slot = colorQuantObj.slots[up++];
            try {
              slot[0] -= (slot[0] - blue) * power / 262144;
              slot[1] -= (slot[1] - green) * power / 262144;
              slot[2] -= (slot[2] - red) * power / 262144;
            } catch (Exception e) {
            }
          }
          if (down > lo) {
            int[] slot = colorQuantObj.slots[down--];
            try {
              slot[0] -= (slot[0] - blue) * power / 262144;
              slot[1] -= (slot[1] - green) * power / 262144;
              slot[2] -= (slot[2] - red) * power / 262144;
            } catch (Exception e) {
            }
          }
        }
      }
      // Moves ahead by colorStep bytes and wraps back by bitCount once past the end of the data.
      pixelPos += colorStep;
      if (pixelPos >= length) {
        pixelPos -= colorQuantObj.bitCount;
      }
      i += 1;
      // With fewer than 100 samples itSkip would be 0; forcing it to 1 avoids a modulo by zero and
      // decays after every sample.
      if (itSkip == 0) {
        itSkip = 1;
      }
      if (i % itSkip == 0) {
        // Decay example with position 30: alpha 1024 becomes 990, and radiusBias 2048 becomes
        // 1980, giving radius 1980>>6 = 30. Once radius reaches 1 or less, neighbours stop moving.
        alpha -= alpha / colorQuantObj.position;
        radiusBias -= radiusBias / 30;
        radius = radiusBias >> 6;
        if (radius <= 1) {
          radius = 0;
        }
        // Rebuilds the weights as (r²-n²)*256/r²*alpha, so they shrink both with distance and as
        // alpha decays.
        for (int n = 0; n < radius; n++) {
          int radiusSquare = radius * radius;
          colorQuantObj.tails[n] = (radiusSquare - n * n) * 256 / radiusSquare * alpha;
        }
      }
    }

    int[] aB = new int[256];
    // Undoes the ×16 scaling and records each slot's original position in slot[3] before sorting
    // reorders the slots.
    for (int s = 0; s < 256; s++) {
      colorQuantObj.slots[s][0] >>= 4;
      colorQuantObj.slots[s][1] >>= 4;
      colorQuantObj.slots[s][2] >>= 4;
      colorQuantObj.slots[s][3] = s;
    }

    // 按绿色分量排序并建立索引
    {
      int i2, j2, smallpos, smallval;
      int[] p;
      int[] q;
      int previouscol, startpos;

      previouscol = 0;
      startpos = 0;
      // Selection sort on green (slot[1]). While sorting, freqA[g] gets, for each green value g,
      // the sorted position where a lookup for that green should start: the middle of the run of
      // equal greens. Green values that no slot has point at the start of the next run.
      for (i2 = 0; i2 < 256; i2++) {
        p = colorQuantObj.slots[i2];
        smallpos = i2;
        smallval = p[1]; // index on g
        // find smallest in i..256
        for (j2 = i2 + 1; j2 < 256; j2++) {
          q = colorQuantObj.slots[j2];
          if (q[1] < smallval) {
            smallpos = j2;
            smallval = q[1]; // index on g
          }
        }
        q = colorQuantObj.slots[smallpos];
        // swap p (i) and q (smallpos) entries
        if (i2 != smallpos) {
          j2 = q[0];
          q[0] = p[0];
          p[0] = j2;
          j2 = q[1];
          q[1] = p[1];
          p[1] = j2;
          j2 = q[2];
          q[2] = p[2];
          p[2] = j2;
          j2 = q[3];
          q[3] = p[3];
          p[3] = j2;
        }
        // smallval entry is now in position i
        if (smallval != previouscol) {
          // Shift binds looser than +, so this is (startpos + i2) >> 1, the middle of the run that
          // just ended.
          colorQuantObj.freqA[previouscol] = startpos + i2 >> 1;
          for (j2 = previouscol + 1; j2 < smallval; j2++) {
            colorQuantObj.freqA[j2] = i2;
          }
          startpos = i2;
          previouscol = smallval;
        }
      }
      // Closes the last run and points every larger green value at position 255.
      colorQuantObj.freqA[previouscol] = startpos + 255 >> 1;
      for (j2 = previouscol + 1; j2 < 256; j2++) {
        colorQuantObj.freqA[j2] = 255;
      }
    }

    byte[] bArray = new byte[(256 * 3)];
    // aB inverts the sort: aB[s] is the sorted position of original slot s. The table is therefore
    // written in original slot order, and slot[3] from a lookup indexes it directly.
    for (int k = 0; k < 256; k++) {
      aB[colorQuantObj.slots[k][3]] = k;
    }
    int q = 0;
    int l = 0;
    while (q < 256) {
      int kk = aB[q];
      bArray[(l++)] = (byte) colorQuantObj.slots[kk][0];
      bArray[(l++)] = (byte) colorQuantObj.slots[kk][1];
      bArray[(l++)] = (byte) colorQuantObj.slots[kk][2];
      q += 1;
    }
    this.colorTable = bArray;
    // 交换色表中的红蓝分量
    for (int n = 0; n < this.colorTable.length; n += 3) {
      byte[] table = this.colorTable;
      byte temp = table[n];
      table[n] = table[n + 2];
      table[n + 2] = temp;
      // Clears all 256 usedEntries flags before the mapping below sets them again.
      usedEntries[n / 3] = false;
    }
    // 为每个像素查找最接近的色表索引
    int pos = 0;
    for (int n = 0; n < pixNum; n++) {
      byte[] raw = this.rawPixels;
      int blue = raw[pos++] & 0xff;
      int green = raw[pos++] & 0xff;
      int red = raw[pos++] & 0xff;
      // Starts at the sorted position for this pixel's green and walks up and down together.
      // Entries are sorted by green, so once the green gap alone reaches bestd, that direction
      // cannot do better and its cursor is moved out of range.
      int up = colorQuantObj.freqA[green];
      int down = up - 1;
      int bestd = 1000;
      int best = -1;
      while (up < 256 || down >= 0) {
        if (up < 256) {
          int[] slot = colorQuantObj.slots[up];
          int dist = slot[1] - green;
          if (dist >= bestd) {
            up = 256;
          } else {
            up++;
            if (dist < 0) {
              dist = -dist;
            }
            int delta = slot[0] - blue;
            if (delta < 0) {
              delta = -delta;
            }
            dist += delta;
            // Red is added only while the partial green+blue sum still beats bestd.
            if (dist < bestd) {
              delta = slot[2] - red;
              if (delta < 0) {
                delta = -delta;
              }
              dist += delta;
              if (dist < bestd) {
                // slot[3] is the original slot position, which is this colour's index in
                // colorTable.
                best = slot[3];
                bestd = dist;
              }
            }
          }
        }
        if (down >= 0) {
          int[] slot = colorQuantObj.slots[down];
          int dist = green - slot[1];
          if (dist >= bestd) {
            down = -1;
          } else {
            down--;
            if (dist < 0) {
              dist = -dist;
            }
            int delta = slot[0] - blue;
            if (delta < 0) {
              delta = -delta;
            }
            dist += delta;
            if (dist < bestd) {
              delta = slot[2] - red;
              if (delta < 0) {
                delta = -delta;
              }
              dist += delta;
              if (dist < bestd) {
                best = slot[3];
                bestd = dist;
              }
            }
          }
        }
      }
      usedEntries[best] = true;
      this.indexedPixels[n] = (byte) best;
    }
    // rawPixels is released, so readPixels must run again before another quantize. pixelDepth 8
    // gives LzwEncoder a minimum code size of 8.
    this.rawPixels = null;
    this.pixelDepth = 8;
    this.paletteSize = 7;
  }

  /**
   * Extracts image pixels into byte array "rawPixels"
   */
  public final void readPixels() {
    // On a size mismatch, the bitmap is drawn unscaled at the origin into a new RGB_565 bitmap of
    // width×height, which crops larger images; the new bitmap replaces the field.
    if (bitmap.getWidth() != width || bitmap.getHeight() != height) {
      // create new image with right size/format
      Bitmap b = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
      Canvas canvas = new Canvas(b);
      canvas.drawBitmap(bitmap, 0f, 0f, new Paint());
      bitmap = b;
    }
    Bitmap image = this.bitmap;
    int imageWidth = image.getWidth();
    int imageHeight = image.getHeight();
    int count = imageWidth * imageHeight;
    int[] pixels = new int[count];
    // getPixels fills one packed ARGB int per pixel, row by row.
    image.getPixels(pixels, 0, imageWidth, 0, 0, imageWidth, imageHeight);
    this.rawPixels = new byte[count * 3];
    // 转换为byte[]
    for (int i = 0; i < count; i++) {
      int RGB = pixels[i];
      int pi = i * 3;
      // Stores the lowest byte (blue) first, then green, then red, and drops alpha; quantize reads
      // the same order.
      this.rawPixels[pi] = (byte) ((RGB >> 0) & 0xff);
      this.rawPixels[pi + 1] = (byte) ((RGB >> 8) & 0xff);
      this.rawPixels[pi + 2] = (byte) ((RGB >> 16) & 0xff);
    }
  }

  /**
   * Encodes and writes pixel data
   *
   * @throws IOException
   */
  public final void writePixels() throws IOException {
    // minCodeSize becomes max(2, pixelDepth), which is 8 after quantize.
    LzwEncoder lzwEncoder = new LzwEncoder(width, height, indexedPixels, pixelDepth);
    OutputStream output = this.out;
    // Write "initial code size" byte.
    output.write(lzwEncoder.minCodeSize);
    lzwEncoder.remaining = lzwEncoder.width * lzwEncoder.height; // number of pixels
    lzwEncoder.pixelIndex = 0; // next pixel
    // Code sizes start one bit above minCodeSize. `1 << initBits - 1` parses as 1 << (initBits -
    // 1). For minCodeSize 8: initBits 9, clear code 256, end code 257, first free code 258,
    // maxCode 511.
    int initBits = lzwEncoder.minCodeSize + 1;
    lzwEncoder.initCodeSize = initBits;
    lzwEncoder.clearFlag = false;
    lzwEncoder.codeSize = initBits;
    lzwEncoder.maxCode = (1 << initBits) - 1;
    int clearCode = 1 << initBits - 1;
    lzwEncoder.clearCode = clearCode;
    lzwEncoder.endCode = clearCode + 1;
    lzwEncoder.freeCode = clearCode + 2;
    // Clear packet
    lzwEncoder.accumulatorSz = 0;

    // The first pixel becomes the current prefix code ent.
    int ent = lzwEncoder.nextPixel();

    // 5003 doubles four times before passing 65535, so hshift ends as 4 and the first probe is (c
    // << 4) ^ ent. That stays below 4096, inside the 5003-entry table.
    int hshift = 0;
    for (int i = 5003; i < 65536; i *= 2) {
      hshift++;
    }
    hshift = 8 - hshift; // set hash code range bound

    // -1 marks empty slots; real keys are never negative because c and ent are not.
    for (int i = 0; i < 5003; i++) {
      lzwEncoder.hashKeys[i] = -1;
    }
    // The code stream opens with a clear code.
    lzwEncoder.output(lzwEncoder.clearCode, output);

    outer_loop:
    while (true) {
      int c = lzwEncoder.nextPixel();
      if (c == -1) {
        break;
      }
      // key puts pixel c above the 12-bit prefix code ent, so each (prefix, pixel) pair has its
      // own key.
      int key = (c << 12) + ent;
      int i = c << hshift ^ ent;
      if (lzwEncoder.hashKeys[i] == key) {
        ent = lzwEncoder.hashCodes[i];
        continue;
      }
      // On a collision, probing steps backwards by 5003 - i with wraparound (step 1 from slot 0)
      // until it finds the key or an empty slot. i is left at that empty slot for the insert
      // below.
      if (lzwEncoder.hashKeys[i] >= 0) {
        // 非空编码，二次探查
        int disp = 5003 - i;
        if (i == 0) {
          disp = 1;
        }
        do {
          i -= disp;
          if (i < 0) {
            i += 5003;
          }
          if (lzwEncoder.hashKeys[i] == key) {
            ent = lzwEncoder.hashCodes[i];
            continue outer_loop;
          }
        } while (lzwEncoder.hashKeys[i] >= 0);
      }
      // The prefix plus this pixel is not in the table, so the prefix code is emitted.
      lzwEncoder.output(ent, output);
      int freeCode = lzwEncoder.freeCode;
      // Codes go up to 4095. When all are taken, the table is emptied, freeCode goes back to
      // clear+2, and clearFlag makes output return to initCodeSize after it emits the clear code.
      if (freeCode < 4096) {
        lzwEncoder.freeCode = freeCode + 1;
        lzwEncoder.hashCodes[i] = freeCode;
        lzwEncoder.hashKeys[i] = key;
      } else {
        for (int n = 0; n < 5003; n++) {
          lzwEncoder.hashKeys[n] = -1;
        }
        int clear = lzwEncoder.clearCode;
        lzwEncoder.freeCode = clear + 2;
        lzwEncoder.clearFlag = true;
        lzwEncoder.output(clear, output);
      }
      // The pixel that did not match starts the next prefix.
      ent = c;
    }
    // Emits the last prefix, then the end code, which makes output flush the leftover bits and the
    // partial sub-block; the 0 byte ends the sub-block sequence.
    lzwEncoder.output(ent, output);
    lzwEncoder.output(lzwEncoder.endCode, output);
    output.write(0);
  }

  /**
   * Writes Color Table
   *
   * @throws IOException
   */
  public final void writeColorTable() throws IOException {
    out.write(colorTable, 0, colorTable.length);
    // Pads the table to 768 bytes with zeros; a table from quantize is already 768 bytes, so
    // nothing is added then.
    int n = (3 * 256) - colorTable.length;
    for (int i = 0; i < n; i++) {
      out.write(0);
    }
  }

  /**
   * 写16位数值到输出流，低位在前
   *
   * @param value
   * @throws IOException
   */
  public final void writeShort(int value) throws IOException {
    // Example: 300 writes 0x2C, then 0x01.
    out.write(value & 255);
    out.write((value >> 8) & 255);
  }

  /**
   * Writes string to output stream.
   *
   * @param s
   * @throws IOException
   */
  public final void writeString(String s) throws IOException {
    for (int i = 0; i < s.length(); i++) {
      // Each char is narrowed to its low 8 bits, so only characters below 256 are written intact.
      out.write((byte) s.charAt(i));
    }
  }
}
