/*
 * Supplies draw callbacks chosen by kind. Kind 0 leaves the surface untouched, and any other kind
 * draws a shape with the default fill. Both return Unit, and the two shared instances cover these
 * cases.
 */
package app.functions

import canvas.DrawSurface
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import paint.DrawDefaults

class StateLambda : Lambda<Any?>, Function1<Any?, Any?> {
    @JvmField
    val kind: Int

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val surface = obj as DrawSurface


                return Unit
            }
            else -> {
                val surface = obj as DrawSurface
                
                val fill = DrawDefaults.fill
                
                DrawSurface.drawShape(
                    surface, fill, 0L, 0F, null, 126
                )
                
                return Unit
            }
        }
    }
    
    

    /**
     * The arity goes to Lambda, and both shared instances pass 1 to match Function1.
     */
    constructor(arity: Int, kind: Int) : super(arity) {
        this.kind = kind
    }

    companion object {
        @JvmField
        val RESET = StateLambda(1, 1)
        
        @JvmField
        val NOOP  = StateLambda(1, 0)
    }
}
