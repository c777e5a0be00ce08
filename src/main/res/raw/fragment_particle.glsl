precision mediump float;
uniform sampler2D u_Texture;
varying vec2 v_TexCoords;
varying float v_Alpha;

void main() {
    gl_FragColor = texture2D(u_Texture, v_TexCoords) * v_Alpha;
}
