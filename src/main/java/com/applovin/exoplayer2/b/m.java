/*
 * Reorders or drops the interleaved 16-bit samples of each frame according to an int[] channel
 * map. a(int[]) stores a pending map, and b checks that map against an input format. i() makes the
 * pending map active, and a(ByteBuffer) copies samples through the active map. j() clears both
 * maps.
 */
package com.applovin.exoplayer2.b;

import java.nio.Buffer;
import java.nio.ByteBuffer;

final class m extends l {
    private int[] d;
    private int[] e;

    @Override
    public f.a b(f.a audioFormat) throws f.b {
        int[] channelMap = this.d;
        if (channelMap == null) {
            return f.a.a;
        }
        if (audioFormat.d_3 != 2) {
            throw new f.b(audioFormat);
        }
        // For example, with 2 input channels: map {0,1} returns f.a.a; map {1,0} sets changed at
        // index 0; map {0} differs by length; and any entry of 2 or more throws f.b.
        boolean changed = audioFormat.c != channelMap.length;
        int channel = 0;
        while (channel < channelMap.length) {
            int mapped = channelMap[channel];
            if (mapped >= audioFormat.c) {
                throw new f.b(audioFormat);
            }
            changed |= mapped != channel;
            channel++;
        }
        return changed ? new f.a(audioFormat.b, channelMap.length, 2) : f.a.a;
    }

    @Override
    public void i() {
        this.e = this.d;
    }

    @Override
    public void j() {
        this.e = null;
        this.d = null;
    }

    @Override
    public void a(ByteBuffer inputBuffer) {
        int[] activeChannelMap = com.applovin.exoplayer2.l.a.b(this.e);
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        // Output size is the number of input frames (input bytes divided by this.b.e, the stride
        // used below) times this.c.e.
        ByteBuffer outputBuffer = a((limit - position) / this.b.e * this.c.e);
        while (position < limit) {
            for (int channel : activeChannelMap) {
                // Reads the short at byte offset channel*2 within the current frame, so map {1,0}
                // turns a frame L,R into R,L.
                outputBuffer.putShort(inputBuffer.getShort((channel * 2) + position));
            }
            position += this.b.e;
        }
        ((Buffer) inputBuffer).position(limit);
        ((Buffer) outputBuffer).flip();
    }

    public void a(int[] channelMap) {
        this.d = channelMap;
    }

    public m() {}
}
