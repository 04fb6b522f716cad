/*
 * Composite key of seven not-null columns. It matches Ly_layout_atributos_rpsId except that it
 * lacks ORDEM_ATRIBUTO and lists SEQ before NIVEL. JPA creates it empty and fills it through the
 * setters. equals and hashCode both cover all seven fields.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Key of Ly_layout_campos_rp. */
@Embeddable
public class Ly_layout_campos_rpsId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String layout;
	private String registro;
	private Short ordem;
	private String tipo;
	private String campo;
	private Short seq;
	private Short nivel;

	public Ly_layout_campos_rpsId() {
	}

	@Column(name = "LAYOUT", nullable = false, length = 20)
	public String getLayout() {
		return this.layout;
	}

	public void setLayout(String layout) {
		this.layout = layout;
	}

	@Column(name = "REGISTRO", nullable = false, length = 15)
	public String getRegistro() {
		return this.registro;
	}

	public void setRegistro(String registro) {
		this.registro = registro;
	}

	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	public Short getOrdem() {
		return this.ordem;
	}

	public void setOrdem(Short ordem) {
		this.ordem = ordem;
	}

	@Column(name = "TIPO", nullable = false, length = 15)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Column(name = "CAMPO", nullable = false, length = 50)
	public String getCampo() {
		return this.campo;
	}

	public void setCampo(String campo) {
		this.campo = campo;
	}

	@Column(name = "SEQ", nullable = false, precision = 3, scale = 0)
	public Short getSeq() {
		return this.seq;
	}

	public void setSeq(Short seq) {
		this.seq = seq;
	}

	@Column(name = "NIVEL", nullable = false, precision = 3, scale = 0)
	public Short getNivel() {
		return this.nivel;
	}

	public void setNivel(Short nivel) {
		this.nivel = nivel;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof Ly_layout_campos_rpsId))
			return false;
		Ly_layout_campos_rpsId castOther = (Ly_layout_campos_rpsId) other;
		// Every field must match for equality, and a null field matches only a null field in the
		// other key.
		return eq(this.layout, castOther.layout)
				&& eq(this.registro, castOther.registro)
				&& eq(this.ordem, castOther.ordem)
				&& eq(this.tipo, castOther.tipo)
				&& eq(this.campo, castOther.campo)
				&& eq(this.seq, castOther.seq)
				&& eq(this.nivel, castOther.nivel);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Field order matters to the result. With p the hash after campo, seq=1,nivel=2 gives
		// 37*(37p+1)+2 and seq=2,nivel=1 gives 37*(37p+2)+1, which differ by 36. This method and
		// equals must list the same fields.
		int result = 17;
		result = 37 * result + (layout == null ? 0 : layout.hashCode());
		result = 37 * result + (registro == null ? 0 : registro.hashCode());
		result = 37 * result + (ordem == null ? 0 : ordem.hashCode());
		result = 37 * result + (tipo == null ? 0 : tipo.hashCode());
		result = 37 * result + (campo == null ? 0 : campo.hashCode());
		result = 37 * result + (seq == null ? 0 : seq.hashCode());
		result = 37 * result + (nivel == null ? 0 : nivel.hashCode());
		return result;
	}
}
