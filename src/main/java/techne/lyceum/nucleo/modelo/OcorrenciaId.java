/*
 * Holds the four-column key ALUNO, DATA, TIPO, ORDEM and defines value equality over all four.
 * Rows that share aluno, data and tipo can only coexist with different ordem values. The same
 * field set drives equals and hashCode, so keys stay consistent in hash-based collections.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import java.util.Date;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of Ocorrencia. */
@Embeddable
public class OcorrenciaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private Date data;
	private String tipo;
	private Short ordem;

	public OcorrenciaId() {
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "DATA", nullable = false, length = 23)
	public Date getData() {
		return this.data;
	}

	public void setData(Date data) {
		this.data = data;
	}

	@Column(name = "TIPO", nullable = false, length = 40)
	public String getTipo() {
		return this.tipo;
	}

	public void setTipo(String tipo) {
		this.tipo = tipo;
	}

	@Column(name = "ORDEM", nullable = false, precision = 3, scale = 0)
	public Short getOrdem() {
		return this.ordem;
	}

	public void setOrdem(Short ordem) {
		this.ordem = ordem;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof OcorrenciaId))
			return false;
		OcorrenciaId castOther = (OcorrenciaId) other;
		// DATA is compared with Date.equals, which matches on the exact millisecond instant, so
		// two dates on the same day but at different times are different keys.
		return eq(this.aluno, castOther.aluno)
				&& eq(this.data, castOther.data)
				&& eq(this.tipo, castOther.tipo)
				&& eq(this.ordem, castOther.ordem);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Fields are folded in declaration order; a null contributes 0, and int overflow simply
		// wraps, which is harmless for a hash.
		int result = 17;
		result = 37 * result + (aluno == null ? 0 : aluno.hashCode());
		result = 37 * result + (data == null ? 0 : data.hashCode());
		result = 37 * result + (tipo == null ? 0 : tipo.hashCode());
		result = 37 * result + (ordem == null ? 0 : ordem.hashCode());
		return result;
	}
}
