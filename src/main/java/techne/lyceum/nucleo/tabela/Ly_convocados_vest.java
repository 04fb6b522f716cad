/*
 * Maps a row of LY_CONVOCADOS_VEST onto the inherited Entidade store, keeping each column value
 * under a lowercase key that its getter and setter share. Its four @Id getters, CONCURSO,
 * CURSO_VEST, CANDIDATO and CHAMADA, match the key class named by @IdClass, and getPK copies them
 * into a new key object. Outside the key, MATRICULADO, ORDEM and AJUSTE_VAGAS are required, while
 * CURRICULO and SERIE may be null. The annotations on the getters make JPA use property access.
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
 * Entidade de dados para a tabela <b>LY_CONVOCADOS_VEST</b>
 */
@Entity
@IdClass(Ly_convocados_vestId.class)
@Table( name = "LY_CONVOCADOS_VEST")
public class Ly_convocados_vest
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

        // Reads the key string that setConcurso writes; the two strings must stay identical.
        return super.getString( "concurso");
    }

    /**
     * Concurso
     */
    public void setConcurso( String Concurso) {

        // Writes under "concurso", the key that getConcurso reads.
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

        // @Digits sets a three-digit limit, so 999 is valid and 1000 is rejected even though it
        // fits in a Short.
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

        // One character at most: "A" passes, "AB" fails @Size, and null fails @NotNull.
        return super.getString( "matriculado");
    }

    /**
     * Matriculado
     */
    public void setMatriculado( String Matriculado) {

        super.put( "matriculado", Matriculado);
    }
    
    /**
     * Ordem
     */
    @Column( 
    	name = "ORDEM", 
    	nullable = false,
    	precision = 3,
    	scale = 0
    )
    @NotNull
    @Digits( 
    	integer = 3, 
    	fraction = 0
    )
    public Short getOrdem() {

        // Required but outside the key, so getPK ignores it; a null value fails @NotNull and any
        // value above 999 fails @Digits.
        return super.getShort( "ordem");
    }

    /**
     * Ordem
     */
    public void setOrdem( Short Ordem) {

        super.put( "ordem", Ordem);
    }
    
    /**
     * Ajuste Vagas
     */
    @Column( 
    	name = "AJUSTE_VAGAS", 
    	nullable = false,
    	length = 1
    )
    @NotNull
    @Size( 
    	max = 1, 
    	message = "deve ter no m\u00e1ximo {max} caracteres"
    )
    public String getAjuste_vagas() {

        // Follows the same one-character rule as MATRICULADO and is likewise required.
        return super.getString( "ajuste_vagas");
    }

    /**
     * Ajuste Vagas
     */
    public void setAjuste_vagas( String Ajuste_vagas) {

        super.put( "ajuste_vagas", Ajuste_vagas);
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

        // Optional column: null passes because @Size ignores null and there is no @NotNull, but
        // more than 20 characters fails.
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

        // Nullable because @Column gives no nullable flag; a value that is present is still held
        // to three digits.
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

    	// Builds the key from the four @Id getters only, so non-key columns such as ORDEM never
    	// affect the key's equality or hash.
    	Ly_convocados_vestId id = new Ly_convocados_vestId();
        id.setConcurso( getConcurso());
        id.setCurso_vest(getCurso_vest());
        id.setCandidato(getCandidato());
        id.setChamada(getChamada());

        return id;
    }    
}
