package app.assistant;

/** A brush that paints with a shader (Compose's ShaderBrush); the shader is an android Shader or a GradientShader. */
public final class ShaderHolder extends PaintBrush {
    public Object shader;

    public ShaderHolder() {
    }

    public ShaderHolder(Object shader) {
        this.shader = shader;
    }
}
