package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Este arquivo é uma anotação para defiran os campos da chave primeria da tabela Ly_auxturma
 *
 */
@Embeddable
public class Ly_auxturmaId implements Serializable{

	private static final long serialVersionUID = 1L;

	/**
	 * Names and types match the five Id properties of Ly_auxturma, and a mismatch breaks the
	 * IdClass mapping. ano and semestre must stay Short and Byte.
	 */
	private String disciplina;
	private String turma;
	private Short ano;
	private Byte semestre;
	private String auxiliar;

	/**
	 * Método para definir a Disciplina, Turma, Ano, Semestre, Auxiliar
	 */
	public Ly_auxturmaId(String disciplina, String turma, Short ano, Byte semestre, String auxiliar){
		// Arguments come in key order. disciplina, turma and auxiliar are all Strings, so swapping
		// any two of them still compiles but yields a different key.
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.auxiliar = auxiliar;
	}

	/**
	 * JPA requires this constructor, and Ly_auxturma.getPK calls it before setting each field.
	 */
	public Ly_auxturmaId() {
	}

	/**
	 * @return this.disciplina
	 */
	@Column(name="DISCIPLINA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return this.disciplina;
	}

	/**
	 * Método para atribuir um valor a disciplina
	 * @param disciplina
	 */
	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}

	/**
	 * Método para definir a Turma
	 * @return this.turma
	 */
	@Column(name="TURMA", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getTurma() {
		return this.turma;
	}

	/**
	 * Método para atribuir um valor a Turma
	 * @param turma
	 */
	public void setTurma(String turma) {
		this.turma = turma;
	}

	/**
	 * Método para definir o Ano
	 * @return this.ano
	 */
	@Column(name="ANO", nullable=false, precision=4, scale=0)
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		return this.ano;
	}

	/**
	 * Método para atribuir um valor ao Ano
	 * @param ano
	 */
	public void setAno(Short ano) {
		this.ano = ano;
	}

	/**
	 * Método para definir o Semestre
	 * @return this.semestre
	 */
	@Column(name="SEMESTRE", nullable=false, precision=2, scale=0)
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getSemestre() {
		// Two digits allow values up to 99, inside the Byte limit of 127.
		return this.semestre;
	}

	/**
	 * Método para atribuir um valor ao semestre
	 * @param semestre
	 */
	public void setSemestre(Byte semestre) {
		this.semestre = semestre;
	}

	/**
	 * Método para definir o Auxiliar
	 * @return this.auxiliar
	 */
	@Column(name="AUXILIAR", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAuxiliar() {
		return this.auxiliar;
	}

	/**
	 * Método para atribui um valor ao Auxiliar
	 * @param auxiliar
	 */
	public void setAuxiliar(String auxiliar) {
		this.auxiliar = auxiliar;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Ly_auxturmaId)) {
			return false;
		}
		Ly_auxturmaId other = (Ly_auxturmaId) obj;
		return equalsField(this.disciplina, other.disciplina)
				&& equalsField(this.turma, other.turma)
				&& equalsField(this.ano, other.ano)
				&& equalsField(this.semestre, other.semestre)
				&& equalsField(this.auxiliar, other.auxiliar);
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + (this.disciplina == null ? 0 : this.disciplina.hashCode());
		result = 31 * result + (this.turma == null ? 0 : this.turma.hashCode());
		result = 31 * result + (this.ano == null ? 0 : this.ano.hashCode());
		result = 31 * result + (this.semestre == null ? 0 : this.semestre.hashCode());
		result = 31 * result + (this.auxiliar == null ? 0 : this.auxiliar.hashCode());
		return result;
	}

	private static boolean equalsField(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}

}
