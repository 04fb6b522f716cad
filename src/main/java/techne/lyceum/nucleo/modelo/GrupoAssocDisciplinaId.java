/*
 * Composite key pairing a group code with a discipline code, each up to 20 characters, compared by
 * value.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;
import javax.persistence.Column;
import javax.persistence.Embeddable;

/** Composite key of GrupoAssocDisciplina. */
@Embeddable
public class GrupoAssocDisciplinaId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String grupo;
	private String disciplina;

	public GrupoAssocDisciplinaId() {
	}

	@Column(name = "GRUPO", nullable = false, length = 20)
	public String getGrupo() {
		return this.grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Override
	public boolean equals(Object other) {
		if (this == other)
			return true;
		if (!(other instanceof GrupoAssocDisciplinaId))
			return false;
		GrupoAssocDisciplinaId castOther = (GrupoAssocDisciplinaId) other;
		// Both parts must match. The helper treats two nulls as equal, which is the state of a
		// freshly constructed key.
		return eq(this.grupo, castOther.grupo)
				&& eq(this.disciplina, castOther.disciplina);
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

	@Override
	public int hashCode() {
		// Order matters: swapping the grupo and disciplina values usually gives a different hash,
		// because grupo is folded first and gets one extra multiplication by 37.
		int result = 17;
		result = 37 * result + (grupo == null ? 0 : grupo.hashCode());
		result = 37 * result + (disciplina == null ? 0 : disciplina.hashCode());
		return result;
	}
}
