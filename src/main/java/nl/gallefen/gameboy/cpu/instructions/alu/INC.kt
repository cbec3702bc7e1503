package nl.gallefen.gameboy.cpu.instructions.alu

import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.cpu.instructions.Instruction
import nl.gallefen.gameboy.memory.Mmu

/**
 * Increment data in a register by one.
 */
abstract class INC(registers : Registers, mmu : Mmu) : Instruction(registers, mmu) {
    protected var value : Int = 0
    override fun reset() {
        super.reset()
        value = 0
    }

    /**
     * [value] is the data before the increment. N is cleared and H set when the low nibble
     * carries; Z is set by the caller and C is left alone.
     */
    protected fun inc(value : Int) {
        registers.nFlag = false
        registers.hFlag = (value and 0xF) + 1 > 0xF
    }
}
