/*
 * Carries the two-part key of Ly_auxturmaserie, grade_id plus auxiliar; the entity's getPK copies
 * those two values into a new instance through the setters. Equality and hashing are written by
 * hand over both fields and treat null as a valid value.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Chave primária composta de <code>Ly_auxturmaserie</code>
 *
 */
@Embeddable
public class Ly_auxturmaserieId implements Serializable {

	//...Versão da classe para efeito da serialização
	private static final long serialVersionUID = 1L;
	
	//...Atributos
	private Long grade_id;
	private String auxiliar;
	

	
	
	
	//======================================
	// Construtores
	//======================================
	
	/**
	 * Construtur wrapper
	 * 
	 */
	public Ly_auxturmaserieId(Long grade_id, String auxiliar)
	{
		this.grade_id = grade_id;
		this.auxiliar = auxiliar;
	}
	
	
	/**
	 * Construtor básico
	 */
	public Ly_auxturmaserieId() {}
	
	
	
	//===========================================
	//    GETTERS E SETTERS
	//===========================================
	
	/**
	* Campo da coluna GRADE_ID
	* 
	* @param Long grade_id
	* 
	*/
	@Column(name="GRADE_ID",nullable=false,precision=15,scale=0)
	@NotNull 
	@Digits(integer=15,fraction=0)
	public Long getGrade_id() {
		return grade_id; 
	}
	
	public void setGrade_id(Long grade_id) {
		this.grade_id = grade_id;
	}
	

	/**
	* Campo da coluna AUXILIAR
	* 
	* @param String auxiliar
	* 
	*/
	@Column(name="AUXILIAR",nullable=false,length=20)
	@NotNull 
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getAuxiliar() {
		return auxiliar; 
	}
	
	public void setAuxiliar(String auxiliar) {
		this.auxiliar = auxiliar;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof Ly_auxturmaserieId)) return false;
		Ly_auxturmaserieId other = (Ly_auxturmaserieId) obj;
		// Each field is compared null-safely: a null matches only another null, and otherwise
		// equals on the Long or String decides.
		return (grade_id == null ? other.grade_id == null : grade_id.equals(other.grade_id))
			&& (auxiliar == null ? other.auxiliar == null : auxiliar.equals(other.auxiliar));
	}
	
	@Override
	public int hashCode() {
		// Starts from 17 and folds in each field as 31 times the running result plus that field's
		// hash, with null adding 0. For grade_id 5 and a null auxiliar this gives 31*17+5 = 532,
		// then 31*532+0 = 16492.
		int result = 17;
		result = 31 * result + (grade_id == null ? 0 : grade_id.hashCode());
		result = 31 * result + (auxiliar == null ? 0 : auxiliar.hashCode());
		return result;
	}
	

}
