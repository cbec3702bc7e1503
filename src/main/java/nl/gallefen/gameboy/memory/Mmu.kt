package nl.gallefen.gameboy.memory

/**
 * The 64 KiB address space as plain memory: addresses are kept to 16 bits and values to 8 bits.
 */
class Mmu {
    private val memory = IntArray(0x10000)

    fun readByte(address: Int): Int {
        return memory[address and 0xFFFF]
    }

    fun writeByte(address: Int, value: Int) {
        memory[address and 0xFFFF] = value and 0xFF
    }
}
