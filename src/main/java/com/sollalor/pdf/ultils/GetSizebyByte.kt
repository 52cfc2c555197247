package com.sollalor.pdf.ultils

/**
 * Binary units with integer division rounding down: 1536 gives "1KB", 5242880 gives "5MB", and
 * exactly 1024 stays "1024B"; above 1024MB the size is given in GB.
 */
fun getSizebyByte(byteSize: Long): String {
    if (byteSize <= 1024) return "${byteSize}B";

    if (byteSize <= 1024 * 1024) return "${byteSize / 1024}KB";

    if (byteSize <= 1024 * 1024 * 1024) return "${byteSize / 1024 / 1024}MB";

    return "${byteSize / 1024 / 1024 / 1024}GB";

}
