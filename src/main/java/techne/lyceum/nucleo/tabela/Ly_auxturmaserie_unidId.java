/*
 * Carries the three-part key of Ly_auxturmaserie_unid: grade_id, auxiliar and faculdade. The
 * entity's getPK copies these into a new instance through the setters. equals passes each field to
 * the null-safe helper igual, and hashCode folds the same three fields in the same order, so equal
 * keys always share a hash.
 */
package techne.lyceum.nucleo.tabela;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Embeddable;
import javax.validation.constraints.Digits;
import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

/**
 * Chave primária composta de <code>Ly_auxturmaserie_unid</code>
 *
 */
@Embeddable
public class Ly_auxturmaserie_unidId implements Serializable {

	//...Versão da classe para efeito da serialização
	private static final long serialVersionUID = 1L;
	
	//...Atributos
	private Long grade_id;
	private String auxiliar;
	private String faculdade;
	

	
	
	
	//======================================
	// Construtores
	//======================================
	
	/**
	 * Construtur wrapper
	 * 
	 */
	public Ly_auxturmaserie_unidId(Long grade_id, String auxiliar, String faculdade)
	{
		this.grade_id = grade_id;
		this.auxiliar = auxiliar;
		this.faculdade = faculdade;
	}
	
	
	/**
	 * Construtor básico
	 */
	public Ly_auxturmaserie_unidId() {}
	
	
	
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
	

	/**
	* Campo da coluna FACULDADE
	* 
	* @param String faculdade
	* 
	*/
	@Column(name="FACULDADE",nullable=false,length=20)
	@NotNull 
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		return faculdade; 
	}
	
	public void setFaculdade(String faculdade) {
		this.faculdade = faculdade;
	}
	
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) return true;
		if (!(obj instanceof Ly_auxturmaserie_unidId)) return false;
		Ly_auxturmaserie_unidId other = (Ly_auxturmaserie_unidId) obj;
		// All three fields must match under igual. The && chain stops at the first mismatch, so
		// grade_id is compared first and the strings only when it agrees.
		return igual(grade_id, other.grade_id)
			&& igual(auxiliar, other.auxiliar)
			&& igual(faculdade, other.faculdade);
	}
	
	@Override
	public int hashCode() {
		// Uses the same 17-and-31 scheme as the two-field key, with faculdade folded in last.
		// grade_id 1 with both strings null gives 31*17+1 = 528, then 528*31 = 16368, then
		// 16368*31 = 507408.
		int result = 17;
		result = 31 * result + (grade_id == null ? 0 : grade_id.hashCode());
		result = 31 * result + (auxiliar == null ? 0 : auxiliar.hashCode());
		result = 31 * result + (faculdade == null ? 0 : faculdade.hashCode());
		return result;
	}
	
	/**
	 * Null-safe equality: true when both are null, false when only a is null, and otherwise
	 * a.equals(b), the same result Objects.equals gives.
	 */
	private static boolean igual(Object a, Object b) {
		return a == null ? b == null : a.equals(b);
	}
	

}
