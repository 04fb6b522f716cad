/*
 * Holds the four-part primary key of LY_CONVOCADOS_EXTRA_OPCAO, filled either through the
 * four-argument constructor or by setters, as the entity's getPK does. Its property names and
 * types mirror the entity's @Id getters, which @IdClass depends on, and equals and hashCode use
 * all four parts.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Objects;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Chave primária para o bean de dados do mapeamento da tabela <b>LY_CONVOCADOS_EXTRA_OPCAO</b>
 */
@Embeddable
public class Ly_convocados_extra_opcaoId implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The getter annotations limit the three String parts to 20 characters each and chamada to
     * three digits.
     */
    private String concurso;
    private String curso_vest;  
    private String candidato;
    private Short chamada;  
    
    /**
     * Construtor com parâmetros
     */
    public Ly_convocados_extra_opcaoId(String concurso, String curso_vest, String candidato, Short chamada) {

    	// Stores the arguments as given, with no null or length checks; the getter annotations are
    	// not applied during construction.
    	this.concurso = concurso;
        this.curso_vest = curso_vest;  
        this.candidato = candidato;
        this.chamada = chamada;  
    }

    /**
     * Construtor sem parâmetros
     */
    public Ly_convocados_extra_opcaoId() {}
    
    /**
     * Concurso
     */
    @Column( 
    	name = "CONCURSO", 
    	nullable = false,
    	length = 20
    )
    @NotNull
    @Size( 
    	max = 20, 
    	message = "deve ter no m\u00e1ximo {max} caracteres"
    )
    public String getConcurso() {

        return concurso;
    }

    /**
     * Concurso
     */
    public void setConcurso( String concurso) {

        this.concurso = concurso;
    }    
    
    /**
     * Curso Vest
     */
    @Column( 
    	name = "CURSO_VEST", 
    	nullable = false,
    	length = 20
    )
    @NotNull
    @Size( 
    	max = 20, 
    	message = "deve ter no m\u00e1ximo {max} caracteres"
    )
    public String getCurso_vest() {

        return curso_vest;
    }

    /**
     * Curso Vest
     */
    public void setCurso_vest( String curso_vest) {

        this.curso_vest = curso_vest;
    }
    
    /**
     * Candidato
     */
    @Column( 
    	name = "CANDIDATO", 
    	nullable = false,
    	length = 20
    )
    @NotNull
    @Size( 
    	max = 20, 
    	message = "deve ter no m\u00e1ximo {max} caracteres"
    )
    public String getCandidato() {

        return candidato;
    }

    /**
     * Candidato
     */
    public void setCandidato(String candidato) {

        this.candidato = candidato;
    }
    
    /**
     * Chamada
     */
    @Column( 
    	name = "CHAMADA", 
    	nullable = false,
    	precision = 3,
    	scale = 0
    )
    @NotNull
    @Digits( 
    	integer = 3, 
    	fraction = 0
    )
    public Short getChamada() {

        return chamada;
    }

    /**
     * Chamada
     */
    public void setChamada(Short chamada) {

        this.chamada = chamada;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // instanceof also rejects null, so equals(null) is false.
        if (!(other instanceof Ly_convocados_extra_opcaoId)) {
            return false;
        }
        Ly_convocados_extra_opcaoId castOther = (Ly_convocados_extra_opcaoId) other;
        // Compares the parts in key order and stops at the first mismatch. Objects.equals treats
        // two nulls as equal, and chamada is compared by value, so two separate Short objects
        // holding 5 match.
        return Objects.equals(concurso, castOther.concurso)
                && Objects.equals(curso_vest, castOther.curso_vest)
                && Objects.equals(candidato, castOther.candidato)
                && Objects.equals(chamada, castOther.chamada);
    }

    @Override
    public int hashCode() {
        // Hashes the same four parts that equals compares, so equal keys get the same hash. If a
        // part changes after the key is placed in a HashSet or HashMap, the key stays filed under
        // its old hash.
        return Objects.hash(concurso, curso_vest, candidato, chamada);
    }
}
