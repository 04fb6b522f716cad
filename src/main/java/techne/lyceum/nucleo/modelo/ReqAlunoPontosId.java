/*
 * Composite key for ReqAlunoPontos, made of a student code, a year, a period and a requisite code.
 * Content-based equals and hashCode let the persistence context and hash collections match keys by
 * value.
 */
package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

@Embeddable
public class ReqAlunoPontosId implements Serializable {

	private static final long serialVersionUID = 1L;
	
	private String aluno, requisito;
	/**
	 * A short covers four-digit years; the period is a byte, so values must stay within -128 to
	 * 127, narrower still given the two-digit column.
	 */
	private short ano;
	private byte periodo;

	public ReqAlunoPontosId() {}

	public ReqAlunoPontosId(String aluno, short ano, byte periodo, String requisito) {
		
		this.aluno = aluno;
		this.ano = ano;
		this.periodo = periodo;
		this.requisito = requisito;
	}

	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		
		return this.aluno;
	}

	public void setAluno(String aluno) {
		
		this.aluno = aluno;
	}

	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		
		return this.ano;
	}

	public void setAno(short ano) {
		
		this.ano = ano;
	}

	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	public byte getPeriodo() {
		
		return this.periodo;
	}

	public void setPeriodo(byte periodo) {
		
		this.periodo = periodo;
	}

	@Column(name = "REQUISITO", nullable = false, length = 20)
	public String getRequisito() {
		
		return this.requisito;
	}

	public void setRequisito(String requisito) {
		
		this.requisito = requisito;
	}

	/**
	 * Both strings are compared null-safely (both null, or equal text) and the two numbers by
	 * value; a null or any other type gives false.
	 */
	public boolean equals(Object other) {
		
		if ((this == other))
			return true;
		if ((other == null))
			return false;
		
		if (!(other instanceof ReqAlunoPontosId))
			return false;
		
		ReqAlunoPontosId castOther = (ReqAlunoPontosId) other;

		return 
			((this.getAluno() == castOther.getAluno()) 
			|| 
			(this.getAluno() != null && castOther.getAluno() != null && this.getAluno().equals(castOther.getAluno())))
			&&
			(this.getAno() == castOther.getAno()) 
			&&
			(this.getPeriodo() == castOther.getPeriodo())
			&&
			((this.getRequisito() == castOther.getRequisito()) 
			|| 
			(this.getRequisito() != null && castOther.getRequisito() != null && this.getRequisito().equals(castOther.getRequisito())));
	}

	/**
	 * The short and the byte widen to int with sign kept, and null strings add 0. For example,
	 * null aluno, ano 2, periodo 1 and null requisito give 17, 629, 23275, 861176, then 31863512.
	 */
	public int hashCode() {
		
		int result = 17;

		result = 37 * result + (getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + this.getAno();
		result = 37 * result + this.getPeriodo();
		result = 37 * result + (getRequisito() == null ? 0 : this.getRequisito().hashCode());
		
		return result;
	}
}
