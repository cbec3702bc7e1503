/*
 * Subclasses put the operand in value and call sub(), and reset() clears value back to 0.
 */
package nl.gallefen.gameboy.cpu.instructions.alu

import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.cpu.instructions.Instruction
import nl.gallefen.gameboy.memory.Mmu

/**
 * Substract from A data in [value] and store the result in A.
 */
abstract class SUB(registers : Registers, mmu : Mmu) : Instruction(registers, mmu) {
    protected var value : Int = 0
    override fun reset() {
        super.reset()
        value = 0
    }

    protected fun sub(value : Int) {
        // A is saved first because C and H are worked out from the original. E.g. 0x10 minus 0x01
        // clears C and sets H.
        val oldA = registers.a
        registers.a -= value
        registers.zFlag = registers.a == 0
        registers.nFlag = true
        registers.cFlag = oldA - value < 0
        registers.hFlag = (oldA and 0xF) - (value and 0xF) < 0
    }
}
