/*
 * Maps a row of LY_CONVOCADOS_EXTRA_OPCAO onto the inherited Entidade store, reading and writing
 * each column's value under a lowercase key. CONCURSO, CURSO_VEST, CANDIDATO and CHAMADA form the
 * composite key named by @IdClass, and getPK copies those four into a new key object. MATRICULADO
 * is required but outside the key, while CURRICULO and SERIE may be null. Annotations on the
 * getters make JPA use property access and make Bean Validation check the getter results.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Entidade de dados para a tabela <b>LY_CONVOCADOS_EXTRA_OPCAO</b>
 */
@Entity
@IdClass(Ly_convocados_extra_opcaoId.class)
@Table( name = "LY_CONVOCADOS_EXTRA_OPCAO")
public class Ly_convocados_extra_opcao
    extends Entidade
    implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Concurso
     */
    @Id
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

        // Every getter and setter pair in this class must use the same key string; if they differ,
        // the stored value cannot be read through the getter.
        return super.getString( "concurso");
    }

    /**
     * Concurso
     */
    public void setConcurso( String Concurso) {

        super.put( "concurso", Concurso);
    }
    
    /**
     * Curso Vest
     */
    @Id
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

        return super.getString( "curso_vest");
    }

    /**
     * Curso Vest
     */
    public void setCurso_vest( String Curso_vest) {

        super.put( "curso_vest", Curso_vest);
    }
    
    /**
     * Candidato
     */
    @Id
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

        return super.getString( "candidato");
    }

    /**
     * Candidato
     */
    public void setCandidato( String Candidato) {

        super.put( "candidato", Candidato);
    }
    
    /**
     * Chamada
     */
    @Id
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

        // @Digits(integer = 3) caps the value at three digits even though a Short holds up to
        // 32767, so 999 passes and 1000 fails validation.
        return super.getShort( "chamada");
    }

    /**
     * Chamada
     */
    public void setChamada( Short Chamada) {

        super.put( "chamada", Chamada);
    }
    
    /**
     * Matriculado
     */
    @Column( 
    	name = "MATRICULADO", 
    	nullable = false,
    	length = 1
    )
    @NotNull
    @Size( 
    	max = 1, 
    	message = "deve ter no m\u00e1ximo {max} caracteres"
    )
    public String getMatriculado() {

        // @Size(max = 1) allows a single character, so "A" passes and "AB" fails.
        return super.getString( "matriculado");
    }

    /**
     * Matriculado
     */
    public void setMatriculado( String Matriculado) {

        super.put( "matriculado", Matriculado);
    }
    
    /**
     * Curriculo
     */
    @Column( 
    	name = "CURRICULO", 
    	nullable = true,
    	length = 20
    )
    @Size( 
    	max = 20, 
    	message = "deve ter no m\u00e1ximo {max} caracteres"
    )
    public String getCurriculo() {

        // There is no @NotNull here and @Size accepts null, so a missing value passes validation,
        // while a 21-character string fails.
        return super.getString( "curriculo");
    }

    /**
     * Curriculo
     */
    public void setCurriculo( String Curriculo) {

        super.put( "curriculo", Curriculo);
    }
    
    /**
     * Serie
     */
    @Column( 
    	name = "SERIE", 
    	precision = 3, 
    	scale = 0
    )
    @Digits( 
    	integer = 3, 
    	fraction = 0
    )
    public Short getSerie() {

        // Nullable by default, because @Column sets no nullable flag; @Digits still limits any
        // value that is present to three digits.
        return super.getShort( "serie");
    }

    /**
     * Serie
     */
    public void setSerie( Short Serie) {

        super.put( "serie", Serie);
    }
    
    /**
     * {@inheritDoc}
     */
    @Transient
    public Serializable getPK() {

    	// Only the four @Id properties go into the key; MATRICULADO, CURRICULO and SERIE are left
    	// out.
    	Ly_convocados_extra_opcaoId id = new Ly_convocados_extra_opcaoId();
        id.setConcurso( getConcurso());
        id.setCurso_vest(getCurso_vest());
        id.setCandidato(getCandidato());
        // The key's chamada is a Short as well, matching the entity getter's type as @IdClass
        // requires.
        id.setChamada(getChamada());

        return id;
    }
}
