/*
 * Composite key of GrupoProvas made of three strings: DISCIPLINA, PROVA_OFICIAL and GRUPO. The
 * first two also identify the parent ProvaDiscip row. equals and hashCode compare all three parts
 * by value, so two instances built from the same column values refer to the same row.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class GrupoProvasId implements Serializable {

	private static final long serialVersionUID = 1L;
	private String disciplina;
	private String provaOficial;
	private String grupo;

	public GrupoProvasId() {
	}

	public GrupoProvasId(String disciplina, String provaOficial, String grupo) {
		this.disciplina = disciplina;
		this.provaOficial = provaOficial;
		this.grupo = grupo;
	}

	@Column(name = "DISCIPLINA", nullable = false, length = 20)
	public String getDisciplina() {
		return this.disciplina;
	}

	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	@Column(name = "PROVA_OFICIAL", nullable = false, length = 10)
	public String getProvaOficial() {
		return this.provaOficial;
	}

	public void setProvaOficial(String provaOficial) {
		this.provaOficial = provaOficial;
	}

	@Column(name = "GRUPO", nullable = false, length = 20)
	public String getGrupo() {
		return this.grupo;
	}

	public void setGrupo(String grupo) {
		this.grupo = grupo;
	}

	/**
	 * Each part matches when both references are identical (this covers both null), or when both
	 * are non-null and String.equals holds. All three parts must match.
	 */
	@Override
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof GrupoProvasId))
			return false;
		GrupoProvasId castOther = (GrupoProvasId) other;

		return ((this.getDisciplina() == castOther.getDisciplina()) || (this.getDisciplina() != null
				&& castOther.getDisciplina() != null && this.getDisciplina().equals(castOther.getDisciplina())))
				&& ((this.getProvaOficial() == castOther.getProvaOficial()) || (this.getProvaOficial() != null
						&& castOther.getProvaOficial() != null && this.getProvaOficial().equals(castOther.getProvaOficial())))
				&& ((this.getGrupo() == castOther.getGrupo()) || (this.getGrupo() != null && castOther.getGrupo() != null && this
						.getGrupo().equals(castOther.getGrupo())));
	}

	@Override
	public int hashCode() {
		// Each null part adds 0. With all three parts null: 17*37 = 629, then 629*37 = 23273, then
		// 23273*37 = 861101. A non-null part adds its String hash at its own step, so the order of
		// the parts affects the result.
		int result = 17;

		result = 37 * result + (getDisciplina() == null ? 0 : this.getDisciplina().hashCode());
		result = 37 * result + (getProvaOficial() == null ? 0 : this.getProvaOficial().hashCode());
		result = 37 * result + (getGrupo() == null ? 0 : this.getGrupo().hashCode());
		return result;
	}

}
