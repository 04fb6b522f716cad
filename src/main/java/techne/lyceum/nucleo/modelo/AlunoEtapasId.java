/*
 * An embeddable key of ALUNO and ETAPA with equality by value. It has only a no-argument
 * constructor, so callers build it through the setters, and a key with a field still null compares
 * and hashes without throwing.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of AlunoEtapas. */
@Embeddable
public class AlunoEtapasId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String aluno;
	private String etapa;

	public AlunoEtapasId() {
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	@Column(name = "ETAPA", nullable = false, length = 20)
	public String getEtapa() {
		return this.etapa;
	}

	public void setEtapa(String etapa) {
		this.etapa = etapa;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof AlunoEtapasId))
			return false;
		AlunoEtapasId castOther = (AlunoEtapasId) other;
		return eq(this.aluno, castOther.aluno)
				&& eq(this.etapa, castOther.etapa);
	}

	/**
	 * A null-aware equality used for both fields; it calls equals only on a non-null left side.
	 */
	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// A null field adds 0 in place of its hash. A key with only etapa set therefore hashes to
		// 37*17 + etapa.hashCode() = 629 + that hash.
		int result = 17;
		result = 37 * result + (aluno == null ? 0 : aluno.hashCode());
		result = 37 * result + (etapa == null ? 0 : etapa.hashCode());
		return result;
	}
}
