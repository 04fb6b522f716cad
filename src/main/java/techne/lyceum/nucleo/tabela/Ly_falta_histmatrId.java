/*
 * Holds the six key values of LY_FALTA_HISTMATR: aluno, ordem, ano, semestre, disciplina and
 * freq_id. Each has the same column mapping and validation as the matching @Id getter of
 * Ly_falta_histmatr. Instances come from the full constructor, or from the no-arg constructor plus
 * setters, which is the path getPK takes. equals and hashCode cover all six fields.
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
public class Ly_falta_histmatrId implements Serializable {


	/**
	 * Fixed version id for the serializable key.
	 */
	private static final long serialVersionUID = 1L;
	private String aluno;
     private Short ordem;
     private Short ano;
     private Byte semestre;
     private String disciplina;
     private String freq_id;

    /**
     * Parameter order differs from Ly_faltaId; ordem and ano are both Short, so passing them in
     * the wrong order compiles and quietly builds a different key.
     */
    public Ly_falta_histmatrId(String aluno, Short ordem, Short ano, Byte semestre, String disciplina, String freq_id) {
       this.aluno = aluno;
       this.ordem = ordem;
       this.ano = ano;
       this.semestre = semestre;
       this.disciplina = disciplina;
       this.freq_id = freq_id;
    }
    
    /**
     * Used by the provider and by Ly_falta_histmatr.getPK, which then fills each field through its
     * setter.
     */
    public Ly_falta_histmatrId() {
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
    
    
    @Column(name="ORDEM", nullable=false, precision=3, scale=0)
    @NotNull
    @Digits(integer=3, fraction=0)
    public Short getOrdem() {
        return this.ordem;
    }
    
    public void setOrdem(Short ordem) {
        this.ordem = ordem;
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
    
    
    /**
     * semestre is a Byte limited to two digits, matching the entity's SEMESTRE mapping.
     */
    @Column(name="SEMESTRE", nullable=false, precision=2, scale=0)
    @NotNull
    @Digits(integer=2, fraction=0)
    public Byte getSemestre() {
        return this.semestre;
    }
    
    public void setSemestre(Byte semestre) {
        this.semestre = semestre;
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
    
    
    @Column(name="FREQ_ID", nullable=false, length=4)
    @NotNull
    @Size(max=4, message="deve ter no máximo {max} caracteres")
    public String getFreq_id() {
        return this.freq_id;
    }
    
    public void setFreq_id(String freq_id) {
        this.freq_id = freq_id;
    }




	/**
	 * Compares all six fields null-safely through Objects.equals; a subclass instance with equal
	 * fields also counts as equal.
	 */
	@Override
	public boolean equals(Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof Ly_falta_histmatrId)) {
			return false;
		}
		Ly_falta_histmatrId castOther = (Ly_falta_histmatrId) other;
		return Objects.equals(aluno, castOther.aluno)
				&& Objects.equals(ordem, castOther.ordem)
				&& Objects.equals(ano, castOther.ano)
				&& Objects.equals(semestre, castOther.semestre)
				&& Objects.equals(disciplina, castOther.disciplina)
				&& Objects.equals(freq_id, castOther.freq_id);
	}

	@Override
	public int hashCode() {
		// Hashes the same fields in the same order as equals, keeping the two consistent.
		return Objects.hash(aluno, ordem, ano, semestre, disciplina, freq_id);
	}
}
