package nl.gallefen.gameboy.cpu.instructions.alu

import nl.gallefen.gameboy.cpu.Registers
import nl.gallefen.gameboy.cpu.instructions.Instruction
import nl.gallefen.gameboy.memory.Mmu

/**
 * Substract from A data in [value] (+ the Carry FLag) and store the result in A.
 */
abstract class SBC(registers : Registers, mmu : Mmu) : Instruction(registers, mmu) {
    protected var value : Int = 0
    override fun reset() {
        super.reset()
        value = 0
    }

    /**
     * Flags use the old A, so they are set before A is written. Example: A=0x10, value=0x01,
     * carry=1 gives temp=0x0E, H set (0-1-1<0), C and Z clear.
     */
    protected fun sbc(value : Int) {
        val carry = if(registers.cFlag) 1 else 0
        val temp = registers.a - value - carry
        registers.nFlag = true
        registers.hFlag = (registers.a and 0xF) - (value and 0xF) - carry < 0
        registers.cFlag = temp < 0
        // Z is tested on the low 8 bits: A=0, value=0, carry=1 gives temp=-1, so C is set and Z is
        // clear.
        registers.zFlag = (temp and 0xFF) == 0
        registers.a = temp
    }
}
