/*
 * Maps LY_HIST_MATGRADE, the history of a student's placement in a curricular matrix, as a JPA
 * entity keyed by three columns through Ly_hist_matgradeId: aluno, grade_id and the timestamp
 * dt_ultalt. Because the timestamp is part of the key, the same student in the same matrix can
 * have many rows, one per distinct instant. Properties are stored in the inherited Entidade store
 * under lowercase keys, and getPK copies the three key values into a new id object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;
import java.util.Date;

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
 *       Tabela de Histórico da Matriz Grade do Aluno
 */
@Entity
@IdClass(Ly_hist_matgradeId.class)
@Table(name="LY_HIST_MATGRADE")
public class Ly_hist_matgrade extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;

    /**
     * Aluno
     */
	@Id
	@Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max=20,message="deve ter no máximo {max} caracteres")
    public String getAluno() {
	    return super.getString("aluno");
    }
    public void setAluno(String aluno) {
        super.put("aluno", aluno);
    }
	
    /**
     * Tabela de Matriz Curricular
     */
	@Id
	@Column(name="GRADE_ID", nullable=false, precision=15, scale=0)
	@NotNull
	@Digits(integer=15,fraction=0)
    public Long getGrade_id() {
	    // Fifteen digits exceed the int range, so a Long holds the matrix id.
	    return super.getLong("grade_id");
    }
    public void setGrade_id(Long grade_id) {
        super.put("grade_id", grade_id);
    }
	
    /**
     * Data e hora da inclusão do Aluno na matriz
     */
	@Id
	@Column(name="DT_ULTALT", nullable=false, length=23)
	@NotNull
    public Date getDt_ultalt() {
	    // Part of the key, so two rows for the same student and matrix differ only by this
	    // instant. Two entries set at the same moment collide as one identity.
	    return super.getDate("dt_ultalt");
    }
    public void setDt_ultalt(Date dt_ultalt) {
        super.put("dt_ultalt", dt_ultalt);
    }
	
    /**
     * No de chamada do Aluno para a matriz gerada
     */
	@Column(name="NUM_CHAMADA", precision=3, scale=0)
	@Digits(integer=3,fraction=0)
    public Short getNum_chamada() {
	    // Three digits fit in a Short, up to 999; the column is optional and null is allowed.
	    return super.getShort("num_chamada");
    }
    public void setNum_chamada(Short num_chamada) {
        super.put("num_chamada", num_chamada);
    }
	
    /**
     * Situação do Aluno para o Matriz Grade
     */
	@Column(name="SIT_MATGRADE", length=20)
	@Size(max=20,message="deve ter no máximo {max} caracteres")
    public String getSit_matgrade() {
	    return super.getString("sit_matgrade");
    }
    public void setSit_matgrade(String sit_matgrade) {
        super.put("sit_matgrade", sit_matgrade);
    }
	
    /**
     * Número da vaga do aluno na matriz
     */
	@Column(name="NUM_CARTEIRA", length=10)
	@Size(max=10,message="deve ter no máximo {max} caracteres")
    public String getNum_carteira() {
	    // Held as text of up to 10 characters, not a number, so leading zeros or letters are kept
	    // as given.
	    return super.getString("num_carteira");
    }
    public void setNum_carteira(String num_carteira) {
        super.put("num_carteira", num_carteira);
    }

	@Transient
    public Serializable getPK() {
		// All three parts must be set for the key to identify one row; any unset part is copied
		// into the key as null.
		Ly_hist_matgradeId pk=new Ly_hist_matgradeId();
		pk.setAluno(this.getAluno());
		pk.setGrade_id(this.getGrade_id());
		pk.setDt_ultalt(this.getDt_ultalt());
	    return pk;
    }
}
