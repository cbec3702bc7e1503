package nl.gallefen.gameboy.cpu.instructions

import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.memory.Mmu

/**
 * Base of every instruction. The caller has fetched the opcode and PC points at the first operand
 * byte; it calls [tick] until [currentCycle] reaches [totalCycles], and [reset] before running the
 * instance again.
 */
abstract class Instruction(protected val registers: Registers, protected val mmu: Mmu) {
    var currentCycle = 0
        protected set

    abstract val totalCycles: Int

    abstract fun tick()

    open fun reset() {
        currentCycle = 0
    }

    /**
     * The byte at PC; each read moves PC on by one.
     */
    protected val immediate: Int
        get() = mmu.readByte(registers.PC++)

    /**
     * The byte at PC as a signed value, -128..127; moves PC on by one.
     */
    protected val signedImmediate: Int
        get() = immediate.toByte().toInt()
}
