/*
 * Entity for LY_PATROCINADORES with a single generated numeric key and the required ALUNO,
 * PATROCINADOR and NUM_MESES columns, all values kept in the inherited Entidade store. getPK
 * returns the key value itself, not a separate key object.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

import techne.data.Entidade;

@Entity
@Table(name="LY_PATROCINADORES")
public class Ly_patrocinadores extends Entidade implements Serializable {
	private static final long serialVersionUID = 1L;
	@Id
	@GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="CHAVE", nullable=false, precision=15, scale=0)
	@Digits(integer=15, fraction=0)
	public Long getChave() {
		return super.getLong("chave");
	}    
	public void setChave(Long chave) {
		super.put("chave", chave);
	}
	@Column(name="ALUNO", nullable=false, length=20)
	@NotNull
	@Size(max=20, message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno");
	}
	
	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}
	/**
	 * PATROCINADOR allows up to 2000 characters and must not be null, while ALUNO is capped at 20.
	 */
	@Column(name="PATROCINADOR", nullable=false, length=2000)
	@NotNull
	@Size(max=2000, message="deve ter no máximo {max} caracteres")
	public String getPatrocinador() {
		return super.getString("patrocinador");
	}
	
	public void setPatrocinador(String patrocinador) {
		super.put("patrocinador", patrocinador);
	}
	@Column(name="NUM_MESES", nullable=false, precision=3, scale=0)
	@NotNull
	@Digits(integer=3, fraction=0)
	public Short getNum_meses() {
		return super.getShort("num_meses");
	}
	
	public void setNum_meses(Short num_meses) {
		super.put("num_meses", num_meses);
	}
    /**
     * Before insert this returns null, because the key is the generated CHAVE itself.
     */
    @Transient
    public Serializable getPK() {
        return this.getChave();
    }
}
