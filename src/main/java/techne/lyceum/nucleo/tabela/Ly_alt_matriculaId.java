package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Java Bean para Chave Primária Composta da Entidade tabela {@link Ly_alt_matricula}.
 */
@Embeddable
public class Ly_alt_matriculaId implements Serializable {

	/** Auto ID versão. */
	private static final long serialVersionUID = 1L;
		/** A chave primária é uma composição dos itens abaixo:*/
		private String aluno;
		/**
		 * Together with aluno, these fields form the key. Every part is mapped NOT NULL, so no
		 * part of the key may be null when a row is stored or looked up.
		 */
		private String disciplina;
		private String turma;
		private Short ano;
		private Byte semestre;
		/**
		 * dt_alt is part of the key. The same aluno, disciplina, turma, ano and semestre can
		 * therefore appear in several rows that differ only by this date.
		 */
		private java.util.Date dt_alt;
	 
	
	/**  Construtores ———————————————————————————————————————————————————————————————————————————–*/ 
	public Ly_alt_matriculaId(String aluno, String disciplina, String turma, Short ano, Byte semestre, java.util.Date dt_alt ) {
		// Values are stored as given. Null and length rules are left to the @NotNull, @Size and
		// @Digits annotations on the getters.
		this.aluno = aluno;
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.dt_alt = dt_alt;
	}
	/**
	 * Create a new Ly_alt_matriculaId. 
	 * Constructs: Ly_alt_matriculaId
	 * Inherits:   Object
	 */
	public Ly_alt_matriculaId() {
	    // JPA needs this no-argument constructor to create the key before filling it through the
	    // setters.
	    super();
	}
	/**  Propriedaes ——————————————————————————————————————————————————————————————————————————– */
	/** 
	 * Retorna aluno.
	 * @return aluno
	 */
	@Column(name = "ALUNO", nullable = false, length = 20 )
	@NotNull
	@Size( max = 20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		return aluno;
	}
	/** 
	 * Altera aluno.
	 * @param aluno to set
	 */
	public void setAluno(String aluno) {
		this.aluno = aluno;
	}
	/** 
	 * Retorna disciplina.
	 * @return disciplina
	 */
	@Column(name = "DISCIPLINA", nullable = false, length = 20 )
	@NotNull
	@Size( max = 20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return disciplina;
	}
	/** 
	 * Altera disciplina.
	 * @param disciplina to set
	 */
	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}
	/** 
	 * Retorna turma.
	 * @return turma
	 */
	@Column(name = "TURMA", nullable = false, length = 20 )
	@NotNull
	@Size( max = 20, message = "deve ter no máximo {max} caracteres")
	public String getTurma() {
		return turma;
	}
	/** 
	 * Altera turma.
	 * @param turma to set
	 */
	public void setTurma(String turma) {
		this.turma = turma;
	}
	/** 
	 * Retorna ano.
	 * @return ano
	 */
	@Column(name = "ANO", nullable = false, precision = 4, scale = 0 )
	@NotNull
	@Digits(integer = 4, fraction = 0)
	public Short getAno() {
		// On a Short, @Digits(integer = 4) accepts -9999 to 9999, which is narrower than the
		// type's own range of -32768 to 32767.
		return ano;
	}
	/** 
	 * Altera ano.
	 * @param ano to set
	 */
	public void setAno(Short ano) {
		this.ano = ano;
	}
	/** 
	 * Retorna semestre.
	 * @return semestre
	 */
	@Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0 )
	@NotNull
	@Digits(integer = 2, fraction = 0)
	public Byte getSemestre() {
		// Byte holds -128 to 127, and @Digits(integer = 2) narrows that to -99 to 99.
		return semestre;
	}
	/** 
	 * Altera semestre.
	 * @param semestre to set
	 */
	public void setSemestre(Byte semestre) {
		this.semestre = semestre;
	}
	/** 
	 * Retorna dt_alt.
	 * @return dt_alt
	 */
	@Column(name = "DT_ALT", nullable = false, length = 23 )
	@NotNull
	public java.util.Date getDt_alt() {
		return dt_alt;
	}
	/** 
	 * Altera dt_alt.
	 * @param dt_alt to set
	 */
	public void setDt_alt(java.util.Date dt_alt) {
		this.dt_alt = dt_alt;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Ly_alt_matriculaId)) {
			return false;
		}
		Ly_alt_matriculaId other = (Ly_alt_matriculaId) obj;
		return eq(aluno, other.aluno) && eq(disciplina, other.disciplina) && eq(turma, other.turma)
				&& eq(ano, other.ano) && eq(semestre, other.semestre)
				&& (dt_alt == null ? other.dt_alt == null
						: other.dt_alt != null && dt_alt.getTime() == other.dt_alt.getTime());
	}

	@Override
	public int hashCode() {
		int result = 17;
		result = 31 * result + (aluno == null ? 0 : aluno.hashCode());
		result = 31 * result + (disciplina == null ? 0 : disciplina.hashCode());
		result = 31 * result + (turma == null ? 0 : turma.hashCode());
		result = 31 * result + (ano == null ? 0 : ano.hashCode());
		result = 31 * result + (semestre == null ? 0 : semestre.hashCode());
		result = 31 * result + (dt_alt == null ? 0 : (int) (dt_alt.getTime() ^ (dt_alt.getTime() >>> 32)));
		return result;
	}

	private static boolean eq(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
}
