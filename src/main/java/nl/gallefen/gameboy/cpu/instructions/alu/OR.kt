package nl.gallefen.gameboy.cpu.instructions.alu

import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.cpu.instructions.Instruction
import nl.gallefen.gameboy.memory.Mmu

/**
 * Take the logical or for each bit in A with (register | immediate), and store result in A
 */
abstract class OR(registers: Registers, mmu: Mmu) : Instruction(registers, mmu) {
    /**
     * Operand of the last or(), cleared by reset() so a reused instance starts from 0.
     */
    protected var value = 0

    override fun reset() {
        super.reset()
        value = 0
    }

    /**
     * Z comes from the new A; N, H and C are always cleared.
     */
    protected fun or(value: Int) {
        registers.a = registers.a or value

        registers.zFlag = registers.a == 0
        registers.nFlag = false // reset
        registers.cFlag = false // reset
        registers.hFlag = false // reset
    }
}
