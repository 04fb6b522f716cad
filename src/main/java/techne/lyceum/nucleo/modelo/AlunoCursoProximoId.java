package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Classe ID da Entidade AlunoCursoProximo.
 */
@Embeddable
public class AlunoCursoProximoId implements Serializable {

	/** Serial version UID. */
	private static final long serialVersionUID = 1L;

	/** Ano. */
	private short ano;

	/** Período. */
	private byte periodo;

	/** Aluno. */
	private String aluno;

	/**
	 * Construtor.
	 */
	public AlunoCursoProximoId() {
	}

	/**
	 * Construtor.
	 * 
	 * @param ano O ano.
	 * @param periodo O período.
	 * @param aluno O aluno.
	 */
	public AlunoCursoProximoId(short ano, byte periodo, String aluno) {
		// All three values form the primary key. Changing any of them identifies a different row.
		this.ano = ano;
		this.periodo = periodo;
		this.aluno = aluno;
	}

	/**
	 * Obtém o ano.
	 * 
	 * @return O ano.
	 */
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	/**
	 * Atualiza o ano.
	 * 
	 * @param ano O ano atualizado.
	 */
	public void setAno(short ano) {
		this.ano = ano;
	}

	/**
	 * Obtém o período letivo.
	 * 
	 * @return O período letivo.
	 */
	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	public byte getPeriodo() {
		// A byte holds up to 127, enough for the two-digit PERIODO column.
		return this.periodo;
	}

	/**
	 * Atualiza o período letivo.
	 * 
	 * @param periodo O período atualizado.
	 */
	public void setPeriodo(byte periodo) {
		this.periodo = periodo;
	}

	/** 
	 * Obtém o aluno.
	 * 
	 * @return O aluno.
	 */
	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	/**
	 * Atualiza o aluno.
	 * 
	 * @param aluno O aluno.
	 */
	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (other == null) {
			return false;
		}
		if (!(other instanceof AlunoCursoProximoId)) {
			return false;
		}
		AlunoCursoProximoId castOther = (AlunoCursoProximoId) other;

		// The aluno comparison is null-safe, so two ids with null aluno are equal when ano and
		// periodo match. hashCode uses the same three fields.
		return (this.getAno() == castOther.getAno())
		        && (this.getPeriodo() == castOther.getPeriodo())
		        && ((this.getAluno() == castOther.getAluno()) || (this
		                .getAluno() != null
		                && castOther.getAluno() != null && this.getAluno()
		                .equals(castOther.getAluno())));
	}

	/*
	 * (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		int result = 17;

		// ano and periodo are widened to int. For example, ano 10, periodo 1 and a null aluno give
		// 17*37+10 = 639, then 639*37+1 = 23644, then 23644*37+0 = 874828.
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		return result;
	}
}
