/*
 * Holds the six values ALUNO, DISCIPLINA, TURMA, ANO, PERIODO and FREQ that together form one
 * composite key, mapped as an embeddable. Values arrive through the full constructor or through
 * the no-arg constructor and setters. The getters carry both the column mapping and the Bean
 * Validation limits. equals and hashCode both use all six fields, so two instances with the same
 * values act as the same key in hash-based collections.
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
public class Ly_faltaId implements Serializable {


	/**
	 * Fixed at 1, so serialized instances stay readable only while the field layout stays
	 * compatible; JPA requires composite key classes to be Serializable.
	 */
	private static final long serialVersionUID = 1L;
	private String aluno;
     private String disciplina;
     private String turma;
     private Short ano;
     private Byte periodo;
     private String freq;

    /**
     * Argument order matches field order; turma, aluno and disciplina are all Strings, so swapping
     * two of them still compiles.
     */
    public Ly_faltaId(String aluno, String disciplina, String turma, Short ano, Byte periodo, String freq) {
       this.aluno = aluno;
       this.disciplina = disciplina;
       this.turma = turma;
       this.ano = ano;
       this.periodo = periodo;
       this.freq = freq;
    }
    
    public Ly_faltaId() {
    }
    
    
    @Column(name="ALUNO", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getAluno() {
        return this.aluno;
    }
    
    public void setAluno(String aluno) {
        this.aluno = aluno;
    }
    
    
    @Column(name="DISCIPLINA", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getDisciplina() {
        return this.disciplina;
    }
    
    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }
    
    
    @Column(name="TURMA", nullable=false, length=20)
    @NotNull
    @Size(max=20, message="deve ter no máximo {max} caracteres")
    public String getTurma() {
        return this.turma;
    }
    
    public void setTurma(String turma) {
        this.turma = turma;
    }
    
    
    @Column(name="ANO", nullable=false, precision=4, scale=0)
    @NotNull
    @Digits(integer=4, fraction=0)
    public Short getAno() {
        return this.ano;
    }
    
    public void setAno(Short ano) {
        this.ano = ano;
    }
    
    
    @Column(name="PERIODO", nullable=false, precision=2, scale=0)
    @NotNull
    @Digits(integer=2, fraction=0)
    public Byte getPeriodo() {
        return this.periodo;
    }
    
    public void setPeriodo(Byte periodo) {
        this.periodo = periodo;
    }
    
    
    @Column(name="FREQ", nullable=false, length=4)
    @NotNull
    @Size(max=4, message="deve ter no máximo {max} caracteres")
    public String getFreq() {
        return this.freq;
    }
    
    public void setFreq(String freq) {
        this.freq = freq;
    }




	/**
	 * The instanceof test returns false for null and for unrelated types, and Objects.equals
	 * treats two null fields as equal.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_faltaId)) {
			return false;
		}
		Ly_faltaId castOther = (Ly_faltaId) other;
		return Objects.equals(aluno, castOther.aluno)
				&& Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(turma, castOther.turma)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(periodo, castOther.periodo)
				&& Objects.equals(freq, castOther.freq);
	}

	@Override
	public int hashCode() {
		// Hashes the same six fields that equals compares, so equal keys always share a hash code.
		return Objects.hash(aluno, disciplina, turma, ano, periodo, freq);
	}
}
