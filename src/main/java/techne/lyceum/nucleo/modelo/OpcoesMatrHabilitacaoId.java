/*
 * Holds a composite key of six columns that together identify one row: a numeric chave, curso,
 * opcao, and the original turno, currículo and série. JPA creates it with the no-argument
 * constructor, fills it through the setters, and reads the column mappings from the getters. JPA
 * also uses equals and hashCode to match keys in its persistence context and in hash-based
 * collections, so all six fields take part in both.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class OpcoesMatrHabilitacaoId implements Serializable {

	private static final long serialVersionUID = 1L;
	private long chave;
	private String curso;
	private int opcao;
	private String turnoOrig;
	private String curriculoOrig;
	private short serieOrig;

	/**
	 * The no-argument constructor leaves chave, opcao and serieOrig at 0 and the strings null. JPA
	 * needs it to create the key before setting each column.
	 */
	public OpcoesMatrHabilitacaoId() {
	}

	public OpcoesMatrHabilitacaoId(long chave, String curso, int opcao, String turnoOrig, String curriculoOrig,
			short serieOrig) {
		this.chave = chave;
		this.curso = curso;
		this.opcao = opcao;
		this.turnoOrig = turnoOrig;
		this.curriculoOrig = curriculoOrig;
		this.serieOrig = serieOrig;
	}

	@Column(name = "CHAVE", nullable = false, precision = 10, scale = 0)
	public long getChave() {
		return this.chave;
	}

	public void setChave(long chave) {
		this.chave = chave;
	}

	@Column(name = "CURSO", nullable = false, length = 20)
	public String getCurso() {
		return this.curso;
	}

	public void setCurso(String curso) {
		this.curso = curso;
	}

	@Column(name = "OPCAO", nullable = false, precision = 6, scale = 0)
	public int getOpcao() {
		return this.opcao;
	}

	public void setOpcao(int opcao) {
		this.opcao = opcao;
	}

	@Column(name = "TURNO_ORIG", nullable = false, length = 20)
	public String getTurnoOrig() {
		return this.turnoOrig;
	}

	public void setTurnoOrig(String turnoOrig) {
		this.turnoOrig = turnoOrig;
	}

	@Column(name = "CURRICULO_ORIG", nullable = false, length = 20)
	public String getCurriculoOrig() {
		return this.curriculoOrig;
	}

	public void setCurriculoOrig(String curriculoOrig) {
		this.curriculoOrig = curriculoOrig;
	}

	@Column(name = "SERIE_ORIG", nullable = false, precision = 3, scale = 0)
	public short getSerieOrig() {
		return this.serieOrig;
	}

	public void setSerieOrig(short serieOrig) {
		this.serieOrig = serieOrig;
	}

	/**
	 * Two keys are equal only when all six fields match. Strings compare by content, and a null
	 * equals only another null. The instanceof check lets a subclass instance compare equal too.
	 */
	public boolean equals(Object other) {
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		if (!(other instanceof OpcoesMatrHabilitacaoId))
			return false;
		OpcoesMatrHabilitacaoId castOther = (OpcoesMatrHabilitacaoId) other;

		return (this.getChave() == castOther.getChave())
				&& ((this.getCurso() == castOther.getCurso()) || (this.getCurso() != null && castOther.getCurso() != null
						&& this.getCurso().equals(castOther.getCurso())))
				&& (this.getOpcao() == castOther.getOpcao())
				&& ((this.getTurnoOrig() == castOther.getTurnoOrig())
						|| (this.getTurnoOrig() != null && castOther.getTurnoOrig() != null
								&& this.getTurnoOrig().equals(castOther.getTurnoOrig())))
				&& ((this.getCurriculoOrig() == castOther.getCurriculoOrig())
						|| (this.getCurriculoOrig() != null && castOther.getCurriculoOrig() != null
								&& this.getCurriculoOrig().equals(castOther.getCurriculoOrig())))
				&& (this.getSerieOrig() == castOther.getSerieOrig());
	}

	/**
	 * Folds each field into the running result as 37 * result + fieldHash, starting from 17; a
	 * null string adds 0.
	 */
	public int hashCode() {
		int result = 17;

		// The cast keeps only the low 32 bits of chave. Two keys that differ only above those bits
		// get the same hash, but equals still tells them apart.
		result = 37 * result + (int) this.getChave();
		result = 37 * result + (getCurso() == null ? 0 : this.getCurso().hashCode());
		result = 37 * result + this.getOpcao();
		result = 37 * result + (getTurnoOrig() == null ? 0 : this.getTurnoOrig().hashCode());
		result = 37 * result + (getCurriculoOrig() == null ? 0 : this.getCurriculoOrig().hashCode());
		result = 37 * result + this.getSerieOrig();
		return result;
	}

}
