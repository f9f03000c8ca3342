/*
 * A one-argument function with two modes picked by kind. The List constructor sets kind 1: invoke
 * takes a BrushScope and returns GradientStops over that list, with offsets derived from the scope
 * size and a fractional extent. The BrushSource constructor sets kind 0 with extent 48: invoke
 * takes a DrawScopeState, scales the extent by density, builds two-colour stops, wraps them with
 * the brush source in a GradientShader, and stores that shader in a new ShaderHolder on the scope.
 */
package app.assistant;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class GradientBrushLambda extends FunctionBase implements Function1<Object, Object> {
    public final int kind;
    public final float extent;
    public final Object target;

    public GradientBrushLambda(List list, float f) {
        super(1);
        kind = 1;
        extent = f;
        target = list;
    }

    public GradientBrushLambda(BrushSource brushSource) {
        super(1);
        kind = 0;
        extent = 48.0f;
        target = brushSource;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        if (this.kind != 0) {
            BrushScope drawScope = (BrushScope) obj;
            Preconditions2.checkScope(drawScope, 0);
            float fLowBitsToFloat = StringUtil.lowBitsToFloat(drawScope.size());
            // For a size value v and extent e this is v - e*v. Example: v = 200 and e = 0.25 give
            // 150.
            float f = fLowBitsToFloat - (this.extent * fLowBitsToFloat);
            List list = (List) this.target;
            long startBits = ObjectFactories.floatBitsAsLong(f);
            long j = ObjectFactories.floatBitsAsLong(0.0f) & 0xFFFFFFFFL;
            // Each offset holds one value's bits in the high 32 bits and 0.0f in the low 32 bits.
            // With the example above, the start is 150 and the end is 150 - 200 = -50.
            return new GradientStops(list, 1, j | (startBits << 32), (ObjectFactories.floatBitsAsLong(f - fLowBitsToFloat) << 32) | j);
        }
        DrawScopeState drawScopeState = (DrawScopeState) obj;
        Preconditions2.checkScope(drawScopeState, 0);
        // The extent is multiplied by the scope density. Example: 48 at density 2.0 gives 96.
        float fDensity = this.extent * drawScopeState.density();
        List listOf = Preconditions2.listOf(new ColorValue(ColorValue.START_VALUE), new ColorValue(ColorValue.END_VALUE));
        float f2 = StringUtil.floatDifference(drawScopeState.scope.size(), 4294967295L) - fDensity;
        float fFloatDifference = StringUtil.floatDifference(4294967295L, drawScopeState.scope.size());
        long startBits2 = ObjectFactories.floatBitsAsLong(0.0f);
        long startBits3 = ObjectFactories.floatBitsAsLong(f2);
        long j2 = startBits2 << 32;
        // Here 0.0f goes in the high half and the computed value in the low half, which is the
        // reverse of the kind 1 layout.
        GradientStops gradientStops = new GradientStops(listOf, 0, j2 | (startBits3 & 4294967295L), j2 | (ObjectFactories.floatBitsAsLong(fFloatDifference) & 4294967295L));
        long jPackFloatsRaw = CommonUtils.packFloatsRaw(StringUtil.lowBitsToFloat(drawScopeState.scope.size()), fDensity);
        BrushSource brushSource = (BrushSource) this.target;
        GradientShader gradientShader = new GradientShader(brushSource, gradientStops, fDensity, jPackFloatsRaw);
        ShaderHolder shaderHolder = new ShaderHolder();
        shaderHolder.shader = gradientShader;
        // The holder is both stored on the scope and returned, so the caller and the scope share
        // the same instance.
        drawScopeState.shaderHolder = shaderHolder;
        return shaderHolder;
    }
}
