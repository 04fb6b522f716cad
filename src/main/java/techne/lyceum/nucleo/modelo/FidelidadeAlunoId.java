package techne.lyceum.nucleo.modelo;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;

/**
 * Chave primaria de FidelidadeAluno.
 */
@Embeddable()
public class FidelidadeAlunoId implements Serializable {

	/** Serial id.*/
	private static final long serialVersionUID = 1L;

	/** Id da matricula do aluno. */
	private String aluno;

	/** Ano de referencia. */
	private short ano;

	/** Periodo de referencia. */
	private byte periodo;

	/** Construtor padrao. */
	public FidelidadeAlunoId() {

	}

	/** Construtor de FidelidadeAlunoId.
	 * @param aluno Id da matricula do aluno.
	 * @param ano Ano de referencia.
	 * @param periodo Periodo de referencia.
	 */
	public FidelidadeAlunoId(String aluno, short ano, byte periodo) {
		// ano and periodo are primitives and cannot be null. aluno may be null in memory even
		// though its column is not null, so it must be set before persisting.
		this.aluno = aluno;
		this.ano = ano;
		this.periodo = periodo;
	}

	/** Retorna Id da matricula do aluno.
	 * @return aluno Id da matricula do aluno.
	 */
	@Column(name = "ALUNO", nullable = false, length = 20)
	public String getAluno() {
		return this.aluno;
	}

	/** Modifica Id da matricula do aluno.
	 * @param aluno Id da matricula do aluno.
	 */
	public void setAluno(String aluno) {
		this.aluno = aluno;
	}

	/** Retorna Ano de referencia.
	 * @return ano Ano de referencia.
	 */
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0)
	public short getAno() {
		return this.ano;
	}

	/** Modifica Ano de referencia.
	 * @param ano Ano de referencia.
	 */
	public void setAno(short ano) {
		this.ano = ano;
	}

	/** Retorna Periodo de referencia.
	 * @return periodo Periodo de referencia.
	 */
	@Column(name = "PERIODO", nullable = false, precision = 2, scale = 0)
	public byte getPeriodo() {
		return this.periodo;
	}

	/** Modifica Periodo de referencia.
	 * @param periodo Periodo de referencia.
	 */
	public void setPeriodo(byte periodo) {
		this.periodo = periodo;
	}

	/** Testa igualdades de FidelidadeAlunoId.
	 * @param other Objeto a ser comparado.
	 * @return Resultado booleano da comparacao.
	 */
	public boolean equals(Object other) {
		if ((this == other)) {
			return true;
		}

		if ((other == null)) {
			return false;
		}

		if (!(other instanceof FidelidadeAlunoId)) {
			return false;
		}

		FidelidadeAlunoId castOther = (FidelidadeAlunoId) other;
		// This comparison is null-safe: two null alunos count as equal, and one null against one
		// non-null does not. Otherwise String.equals decides, so the match is case-sensitive.
		if (!(this.getAluno() == castOther.getAluno()
				|| (this.getAluno() != null
				&& castOther.getAluno() != null
				&& this.getAluno().equals(castOther.getAluno())))) {
			return false;
		}

		if (!(this.getAno() == castOther.getAno())) {
			return false;
		}

		if (!(this.getPeriodo() == castOther.getPeriodo())) {
			return false;
		}
		return true;
	}

	/** Implementa HashCode.
	 * @return int Hash da matricula do aluno, ano e periodo de referencia.
	 */
	public int hashCode() {
		// Must stay consistent with equals, so a null aluno hashes as 0. Example with aluno null,
		// ano 1 and periodo 2: ((17*37+0)*37+1)*37+2 = 861140. Larger aluno hashes make the int
		// arithmetic wrap silently.
		int result = 17;
		result = 37
				* result
				+ (this.getAluno() == null ? 0 : this.getAluno().hashCode());
		result = 37 * result + (int) this.getAno();
		result = 37 * result + (int) this.getPeriodo();
		return result;
	}

}
