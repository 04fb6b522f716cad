/*
 * Holds the three-part primary key of LY_COORD_TURMA, with property names and types that mirror
 * the entity's @Id getters, as @IdClass expects. getPK fills it through setters after calling the
 * no-argument constructor. equals and hashCode both use num_func, curso and grade_id.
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
 * Chave primária para o bean de dados do mapeamento da tabela <b>LY_COORD_TURMA</b>
 */
@Embeddable
public class Ly_coord_turmaId implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Uses the wrapper Long rather than long, so a key can hold null, matching the entity getter's
     * type.
     */
    private Long num_func;
    private String curso;  
    private Long grade_id;
    
    /**
     * Construtor com parâmetros
     */
    public Ly_coord_turmaId(Long num_func, String curso, Long grade_id) {

    	// Stores the arguments unchanged, nulls included.
    	this.num_func = num_func;
        this.curso = curso;  
        this.grade_id = grade_id;
    }

    /**
     * Construtor sem parâmetros
     */
    public Ly_coord_turmaId() {}
    
    /**
     * Número do Funcionário
     */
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

        return num_func;
    }

    /**
     * Número do Funcionário
     */
    public void setNum_func( Long num_func) {

        this.num_func = num_func;
    }    
    
    /**
     * Curso
     */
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

        return curso;
    }

    /**
     * Curso
     */
    public void setCurso( String curso) {

        this.curso = curso;
    }
    
    /**
     * Grade Id
     */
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

        return grade_id;
    }

    /**
     * Grade id
     */
    public void setGrade_id(Long grade_id) {

        this.grade_id = grade_id;
    }

    @Override
    public boolean equals(Object other) {
        // Identity shortcut taken before comparing any parts.
        if (this == other) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false.
        if (!(other instanceof Ly_coord_turmaId)) {
            return false;
        }
        Ly_coord_turmaId castOther = (Ly_coord_turmaId) other;
        // Long parts compare by value through Objects.equals, so two separate Long objects holding
        // 1000 match even where == would not.
        return Objects.equals(num_func, castOther.num_func)
                && Objects.equals(curso, castOther.curso)
                && Objects.equals(grade_id, castOther.grade_id);
    }

    @Override
    public int hashCode() {
        // Uses the same three parts as equals; with all three null the hash is 29791, which is 31
        // cubed.
        return Objects.hash(num_func, curso, grade_id);
    }
}
