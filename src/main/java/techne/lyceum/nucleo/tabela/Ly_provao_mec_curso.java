/*
 * Maps rows of ly_provao_mec_curso, which have no columns beyond the three-part key of exam, area
 * and course. Each value is stored under a lowercase key in the inherited Entidade store. The exam
 * and area columns share their names, lengths and rules with the Ly_provao_mec key. getPK copies
 * the three values into a new Ly_provao_mec_cursoId, whose property names match these @Id getters
 * as @IdClass requires.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.IdClass;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

/**
 * Class Ly_provao_mec_curso
 *
 */
@Entity
@IdClass(Ly_provao_mec_cursoId.class)
@Table(name = "ly_provao_mec_curso")
public class Ly_provao_mec_curso extends Entidade implements Serializable {

    private static final long serialVersionUID = 1L;
    
    @Id
    @Column(name = "PROVA", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getProva() {
        return super.getString("prova");
    }

    public void setProva(String prova) {
        super.put("prova", prova);
    }
    
    @Id
    @Column(name = "AREA", nullable = false, length = 40)
    @NotNull
    @Size(max = 40, message = "deve ter no máximo {max} caracteres")
    public String getArea() {
        return super.getString("area");
    }

    public void setArea(String area) {
        super.put("area", area);
    }
    
    /**
     * Course, like exam, is capped at 20 characters, while area allows 40.
     */
    @Id
    @Column(name = "CURSO", nullable = false, length = 20)
    @NotNull
    @Size(max = 20, message = "deve ter no máximo {max} caracteres")
    public String getCurso() {
        return super.getString("curso");
    }

    public void setCurso(String curso) {
        super.put("curso", curso);
    }
    
    /**
     * Each call returns a new id object, so comparing two results needs equals rather than ==.
     */
    @Override
    @Transient
    public Serializable getPK() {
        Ly_provao_mec_cursoId pk = new Ly_provao_mec_cursoId();
        pk.setProva(getProva());
        pk.setArea(getArea());
        pk.setCurso(getCurso());
        return pk;
    }
    
}
