/*
 * Embeddable seven-part composite key for LY_ESTAGIO_EMPRESA that keeps its values in plain
 * fields, not in the keyed Entidade storage the entity classes use. Each getter carries the column
 * mapping and the bean validation rules for its part. equals and hashCode compare and hash the
 * same seven fields through the null-tolerant helpers at the bottom, so any two keys that are
 * equal also hash alike.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Chave primária para a tabela LY_ESTAGIO_EMPRESA
 */
@Embeddable
public class Ly_estagio_empresaId implements Serializable{
	private static final long serialVersionUID = 1L;
	/**
	 * ALUNO VARCHAR(20)
	 */
	private String aluno;
	/**
	 * DISCIPLINA VARCHAR(20)
	 */
	private String disciplina;
	/**
	 * TURMA VARCHAR(20)
	 */
	private String turma;
	/**
	 * ANO NUMERIC(4,0)
	 */
	private Short ano;
	/**
	 * SEMESTRE NUMERIC(2,0)
	 */
	private Byte semestre;
	/**
	 * ESTAGIO_TRAB VARCHAR(20)
	 */
	private String estagio_trab;
	/**
	 * CHAVE NUMERIC(10,0)
	 */
	private Long chave;
	
	/**
	 * Sets all seven parts in one call without checking them, so nulls and over-long strings are
	 * caught only when bean validation runs on the getters.
	 */
	public Ly_estagio_empresaId(
		String aluno,
		String disciplina,
		String turma,
		Short ano,
		Byte semestre,
		String estagio_trab,
		Long chave)
	{
		this.aluno = aluno;
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.estagio_trab = estagio_trab;
		this.chave = chave;
	}
	
	/**
	 * JPA needs this no-argument constructor for embeddable types; it leaves every part null until
	 * the setters fill them.
	 */
	public Ly_estagio_empresaId () {
		
	}

	/**
	 * ALUNO VARCHAR(20)
	 */
	@Column(name="ALUNO", nullable=false, length=20 )
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getAluno() {
		return this.aluno;
	}
	public void setAluno(String aluno) {
		this.aluno = aluno;
	}
	/**
	 * DISCIPLINA VARCHAR(20)
	 */
	@Column(name="DISCIPLINA", nullable=false, length=20 )
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		return this.disciplina;
	}
	public void setDisciplina(String disciplina) {
		this.disciplina = disciplina;
	}
	/**
	 * TURMA VARCHAR(20)
	 */
	@Column(name="TURMA", nullable=false, length=20 )
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getTurma() {
		return this.turma;
	}
	public void setTurma(String turma) {
		this.turma = turma;
	}
	/**
	 * ANO NUMERIC(4,0)
	 */
	@Column(name="ANO", nullable=false, precision=4, scale=0 )
	@NotNull
	@Digits(integer=4, fraction=0)
	public Short getAno() {
		// Four integer digits cap ano at 9999, which fits well inside Short's limit of 32767.
		return this.ano;
	}
	public void setAno(Short ano) {
		this.ano = ano;
	}
	/**
	 * SEMESTRE NUMERIC(2,0)
	 */
	@Column(name="SEMESTRE", nullable=false, precision=2, scale=0 )
	@NotNull
	@Digits(integer=2, fraction=0)
	public Byte getSemestre() {
		// Two digits cap semestre at 99, inside Byte's maximum of 127.
		return this.semestre;
	}
	public void setSemestre(Byte semestre) {
		this.semestre = semestre;
	}
	/**
	 * ESTAGIO_TRAB VARCHAR(20)
	 */
	@Column(name="ESTAGIO_TRAB", nullable=false, length=20 )
	@NotNull
	@Size(max=20, message = "deve ter no máximo {max} caracteres")
	public String getEstagio_trab() {
		return this.estagio_trab;
	}
	public void setEstagio_trab(String estagio_trab) {
		this.estagio_trab = estagio_trab;
	}
	/**
	 * CHAVE NUMERIC(10,0)
	 */
	@Column(name="CHAVE", nullable=false, precision=10, scale=0 )
	@Digits(integer=10, fraction=0)
	public Long getChave() {
		// Ten digits reach 9,999,999,999, beyond int's 2,147,483,647, so this part needs a Long.
		return this.chave;
	}
	public void setChave(Long chave) {
		this.chave = chave;
	}

	@Override
	public boolean equals(Object other) {
		// Same-instance shortcut; the instanceof test then rejects null and foreign types but
		// accepts subclasses.
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_estagio_empresaId)) {
			return false;
		}
		Ly_estagio_empresaId o = (Ly_estagio_empresaId) other;
		// All seven parts must match, and two nulls count as equal, so a key that differs only in
		// chave is a different key.
		return igual(this.aluno, o.aluno)
			&& igual(this.disciplina, o.disciplina)
			&& igual(this.turma, o.turma)
			&& igual(this.ano, o.ano)
			&& igual(this.semestre, o.semestre)
			&& igual(this.estagio_trab, o.estagio_trab)
			&& igual(this.chave, o.chave);
	}

	@Override
	public int hashCode() {
		// Folds the parts in declaration order with multiplier 31 from seed 17; a null part adds 0
		// but still shifts h, so swapping the aluno and disciplina values changes the hash.
		int h = 17;
		h = 31 * h + hashDe(this.aluno);
		h = 31 * h + hashDe(this.disciplina);
		h = 31 * h + hashDe(this.turma);
		h = 31 * h + hashDe(this.ano);
		h = 31 * h + hashDe(this.semestre);
		h = 31 * h + hashDe(this.estagio_trab);
		h = 31 * h + hashDe(this.chave);
		return h;
	}

	private static boolean igual(Object a, Object b) {
		// Null equals only null; otherwise the result comes from a.equals(b).
		return a == null ? b == null : a.equals(b);
	}

	private static int hashDe(Object o) {
		// Null hashes to 0, which agrees with igual treating two nulls as equal.
		return o == null ? 0 : o.hashCode();
	}
}
