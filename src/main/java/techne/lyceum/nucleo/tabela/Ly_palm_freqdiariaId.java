/*
 * Composite key class named by @IdClass on Ly_palm_freqdiaria and built by its getPK, holding five
 * fields with the same names and types as the entity's @Id properties. Equality and hash code
 * compare all five fields by value. A key built from an entity therefore matches one built through
 * the constructor with equal values.
 */
package techne.lyceum.nucleo.tabela;

import java.util.Date;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@SuppressWarnings("serial")
@Embeddable
public class Ly_palm_freqdiariaId  implements java.io.Serializable {
    private static final long serialVersionUID = 1L;

	// ****************** atributos chave ******************
    private String disciplina;
    private String turma;
    private Short ano;
    private Byte  semestre;
    private Date  data;
    
    // ************ métodos e contrutores de acesso a chave ************
    public Ly_palm_freqdiariaId(String disciplina, String turma, Short ano, Byte semestre, Date data) {    	
		this.disciplina = disciplina;
		this.turma      = turma;
		this.ano        = ano;
		this.semestre   = semestre;
		this.data       = data;		
	}
    
    /**
     * JPA needs this no-argument form, and Ly_palm_freqdiaria.getPK uses it before calling the
     * setters.
     */
    public Ly_palm_freqdiariaId() {
    }

    @Column(name = "DISCIPLINA", nullable = false, length = 20)
    @NotNull 
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getDisciplina() {
        return this.disciplina;
    }

    public void setDisciplina(String disciplina) {
        this.disciplina = disciplina;
    }

    @Column(name = "TURMA", nullable = false, length = 20)
	@NotNull 
	@Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getTurma() {
        return this.turma;
    }

    public void setTurma(String turma) {
        this.turma = turma;
    }

    @Column(name = "ANO", nullable = false, precision = 4, scale = 0) 
	@Digits(integer=4, fraction=0)
	@NotNull 
    public Short getAno() {
        return this.ano;
    }

    public void setAno(Short ano) {
        this.ano = ano;
    }

    @Column(name = "SEMESTRE", nullable = false, precision = 2, scale = 0)
    @Digits(integer=2, fraction=0)
	@NotNull 
    public Byte getSemestre() {
        return this.semestre;
    }

    public void setSemestre(Byte semestre) {
        this.semestre = semestre;
    }

    @Column(name = "DATA", nullable = false, length = 23)
	@NotNull 
    public Date getData() {
        return this.data;
    }

    public void setData(Date data) {
        this.data = data;
    }

   

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ly_palm_freqdiariaId)) {
            return false;
        }
        Ly_palm_freqdiariaId castOther = (Ly_palm_freqdiariaId) other;
        // Objects.equals is null-safe; ano is compared as a Short and semestre as a Byte, and a
        // Date counts as equal only when the millisecond values match.
        return Objects.equals(disciplina, castOther.disciplina)
                && Objects.equals(turma, castOther.turma)
                && Objects.equals(ano, castOther.ano)
                && Objects.equals(semestre, castOther.semestre)
                && Objects.equals(data, castOther.data);
    }

    @Override
    public int hashCode() {
        // Objects.hash uses the same five fields as equals, keeping hash and equality consistent;
        // a null field contributes 0.
        return Objects.hash(disciplina, turma, ano, semestre, data);
    }
}
