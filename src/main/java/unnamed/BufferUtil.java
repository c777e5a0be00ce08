package unnamed;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * GL helpers of the particle renderer: a native-order float buffer for vertex data, and a linked
 * shader program.
 */
public final class BufferUtil {
    private BufferUtil() {
    }

    /** A direct buffer holding the values, positioned at 0. */
    public static FloatBuffer createFloatBuffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values);
        buffer.position(0);
        return buffer;
    }

    /**
     * Compiles both shaders and links them into a program; shaderIds receives the vertex and the
     * fragment shader's ids (the caller deletes them on release). Returns 0 when linking fails.
     */
    public static int createProgram(String vertexSource, String fragmentSource, int[] shaderIds) {
        shaderIds[0] = compileShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        shaderIds[1] = compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, shaderIds[0]);
        GLES20.glAttachShader(program, shaderIds[1]);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        if (status[0] == 0) {
            GLES20.glDeleteProgram(program);
            return 0;
        }
        return program;
    }

    private static int compileShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
