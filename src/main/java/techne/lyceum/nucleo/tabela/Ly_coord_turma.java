/*
 * Maps a row of LY_COORD_TURMA onto the inherited Entidade store, keeping each column value under
 * a lowercase key that its getter and setter share. NUM_FUNC, CURSO and GRADE_ID are the @Id
 * parts, matched by the class named in @IdClass, and getPK copies them into a new key object.
 * UTILIZA_DIARIO is optional and stays out of the key.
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
 * Entidade de dados para a tabela <b>LY_COORD_TURMA</b>
 */
@Entity
@IdClass(Ly_coord_turmaId.class)
@Table( name = "LY_COORD_TURMA")
public class Ly_coord_turma
    extends Entidade
    implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Número do Funcionário
     */
    @Id
    @Column( 
    	name = "NUM_FUNC", 
    	nullable = false,
    	precision = 15,
    	scale = 0
    )
    @NotNull
    @Digits( 
    	integer = 15, 
    	fraction = 0
    )
    public Long getNum_func() {

        // @Digits(integer = 15) allows values up to 999999999999999, far below the Long maximum,
        // so a 16-digit value fails validation.
        return super.getLong( "num_func");
    }

    /**
     * Número do Funcionário
     */
    public void setNum_func( Long Num_func) {

        // Stores under "num_func", matching the key the getter reads.
        super.put( "num_func", Num_func);
    }
    
    /**
     * Curso
     */
    @Id
    @Column( 
    	name = "CURSO", 
    	nullable = false,
    	length = 20
    )
    @NotNull
    @Size( 
    	max = 20, 
    	message = "deve ter no m\u00e1ximo {max} caracteres"
    )
    public String getCurso() {

        return super.getString( "curso");
    }

    /**
     * Curso
     */
    public void setCurso( String Curso) {

        super.put( "curso", Curso);
    }
    
    /**
     * Grade Id
     */
    @Id
    @Column( 
    	name = "GRADE_ID", 
    	nullable = false,
    	precision = 15,
    	scale = 0
    )
    @NotNull
    @Digits( 
    	integer = 15, 
    	fraction = 0
    )
    public Long getGrade_id() {

        // Has the same fifteen-digit limit as num_func and is read as a Long from the key
        // "grade_id".
        return super.getLong( "grade_id");
    }

    /**
     * Grade id
     */
    public void setGrade_id( Long Grade_id) {

        super.put( "grade_id", Grade_id);
    }
    
    /**
     * Utiliza Diário
     */
    @Column( 
    	name = "UTILIZA_DIARIO", 
    	length = 1
    )
    @Size( 
    	max = 1, 
    	message = "deve ter no m\u00e1ximo {max} caracteres"
    )
    public String getUtiliza_diario() {

        // There is no nullable flag and no @NotNull, so null is accepted, while "AB" fails the
        // one-character @Size.
        return super.getString( "utiliza_diario");
    }

    /**
     * Utiliza Diário
     */
    public void setUtiliza_diario( String Utiliza_diario) {

        super.put( "utiliza_diario", Utiliza_diario);
    }
    
    
    /**
     * {@inheritDoc}
     */
    @Transient
    public Serializable getPK() {

    	// Copies the three @Id values, so the key reflects them as they are at the time of this
    	// call.
    	Ly_coord_turmaId id = new Ly_coord_turmaId();
        id.setNum_func( getNum_func());
        id.setCurso(getCurso());
        id.setGrade_id(getGrade_id());

        return id;
    }
}
