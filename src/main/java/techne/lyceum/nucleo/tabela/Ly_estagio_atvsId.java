/*
 * Holds the seven-part composite key of LY_ESTAGIO_ATVS as plain fields and serves as the @IdClass
 * of Ly_estagio_atvs, whose key property names and types it must mirror. An instance comes from
 * the full constructor, or from the no-argument constructor followed by setters (the path getPK
 * takes). Equality and hashing both use all seven values.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@Embeddable
public class Ly_estagio_atvsId implements Serializable {

	private static final long serialVersionUID = 1L;

	private String aluno;
	private String disciplina;
	private String turma;
	private Short ano;
	private Byte semestre;
	private String estagio_trab;
	private Long chave;

	public Ly_estagio_atvsId( String aluno, String disciplina, String turma, Short ano, Byte semestre, String estagio_trab, Long chave ) {
		this.aluno = aluno;
		this.disciplina = disciplina;
		this.turma = turma;
		this.ano = ano;
		this.semestre = semestre;
		this.estagio_trab = estagio_trab;
		this.chave = chave;
	}

	/**
	 * Leaves every part null; getPK then fills the parts one by one through the setters.
	 */
	public Ly_estagio_atvsId() {}

	@Column( name = "ALUNO", nullable = false, length = 20 ) @NotNull @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getAluno() {
		return this.aluno;
	}
	
	public void setAluno( String aluno ) {
		this.aluno = aluno;
	}
	
	@Column( name = "DISCIPLINA", nullable = false, length = 20 ) @NotNull @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getDisciplina() {
		return this.disciplina;
	}
	
	public void setDisciplina( String disciplina ) {
		this.disciplina = disciplina;
	}
	
	@Column( name = "TURMA", nullable = false, length = 20 ) @NotNull @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getTurma() {
		return this.turma;
	}
	
	public void setTurma( String turma ) {
		this.turma = turma;
	}
	
	@Column( name = "ANO", nullable = false, precision = 4, scale = 0 ) @NotNull @Digits( integer = 4, fraction = 0 )
	public Short getAno() {
		return this.ano;
	}
	
	public void setAno( Short ano ) {
		this.ano = ano;
	}
	
	@Column( name = "SEMESTRE", nullable = false, precision = 2, scale = 0 ) @NotNull @Digits( integer = 2, fraction = 0 )
	public Byte getSemestre() {
		return this.semestre;
	}
	
	public void setSemestre( Byte semestre ) {
		this.semestre = semestre;
	}
	
	@Column( name = "ESTAGIO_TRAB", nullable = false, length = 20 ) @NotNull @Size( max = 20, message = "deve ter no máximo {max} caracteres" )
	public String getEstagio_trab() {
		return this.estagio_trab;
	}
	
	public void setEstagio_trab( String estagio_trab ) {
		this.estagio_trab = estagio_trab;
	}
	
	@Column( name = "CHAVE", nullable = false, precision = 10, scale = 0 ) @Digits( integer = 10, fraction = 0 )
	public Long getChave() {
		return this.chave;
	}
	
	public void setChave( Long chave ) {
		this.chave = chave;
	}
	

	/**
	 * Two ids are equal only when all seven parts match. Objects.equals treats two nulls as equal,
	 * so two keys that both still lack chave compare equal when the rest agree.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		// instanceof is false for null, so equals(null) returns false without a separate check.
		if (!(other instanceof Ly_estagio_atvsId)) {
			return false;
		}
		Ly_estagio_atvsId castOther = (Ly_estagio_atvsId) other;
		return Objects.equals(aluno, castOther.aluno)
				&& Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(turma, castOther.turma)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(semestre, castOther.semestre)
				&& Objects.equals(estagio_trab, castOther.estagio_trab)
				&& Objects.equals(chave, castOther.chave);
	}

	/**
	 * Hashes the same seven fields that equals compares, in the same order, so equal ids always
	 * share a hash. The setters mutate these fields, so changing one after the id is stored as a
	 * hash key leaves the entry filed under its old hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(aluno, disciplina, turma, ano, semestre, estagio_trab, chave);
	}
}
