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
 * Entidade associada à tabela "LY_AUXTURMASERIE_UNID"
 *
 */
@Entity
@IdClass(Ly_auxturmaserie_unidId.class)
@Table(name="LY_AUXTURMASERIE_UNID")
public class Ly_auxturmaserie_unid extends Entidade implements Serializable {

	//...Versão da classe para efeito da serialização
	private static final long serialVersionUID = 1L;




    //===========================================
    //    Construtores                     == 
    //===========================================


    /**
     * Construtor básico
     */
    public Ly_auxturmaserie_unid()
    {
        // The no-argument constructor is required so JPA can create the entity when it loads rows.
        super();
    }
	
	
    //===========================================
    //    Campos/Atributos                     == 
    //===========================================
    
    
	
    /**
     * Chave primária composta de <code>Ly_auxturmaserie_unid</code>
     * 
     * @return objeto <code>Ly_auxturmaserie_unidId</code> contendo a chave primária
     * 			composta de <code>Ly_auxturmaserie_unid</code>
     */
	@Transient
    public Serializable getPK()
    {
    	// Builds a new key object from the three @Id properties on each call. Because FACULDADE is
    	// in the key, a grade_id and auxiliar pair can appear once per faculdade.
    	Ly_auxturmaserie_unidId id_composite = new Ly_auxturmaserie_unidId();
        id_composite.setGrade_id(this.getGrade_id());
        id_composite.setAuxiliar(this.getAuxiliar());
        id_composite.setFaculdade(this.getFaculdade());
        return id_composite;
    }
    
    

	/**
	* Campo da coluna GRADE_ID
	* 
	* @param Long grade_id
	* 
	*/
	@Id
	@Column(name="GRADE_ID",nullable=false,precision=15,scale=0)
	@NotNull 
	@Digits(integer=15,fraction=0)
	public Long getGrade_id() {
		// @Digits caps this at 15 digits, below the 19 digits a Long can hold.
		return super.getLong("grade_id"); 
	}
	
	public void setGrade_id(Long grade_id) {
		super.put("grade_id", grade_id);
	}
	

	/**
	* Campo da coluna AUXILIAR
	* 
	* @param String auxiliar
	* 
	*/
	@Id
	@Column(name="AUXILIAR",nullable=false,length=20)
	@NotNull 
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getAuxiliar() {
		return super.getString("auxiliar"); 
	}
	
	public void setAuxiliar(String auxiliar) {
		super.put("auxiliar", auxiliar);
	}
	

	/**
	* Campo da coluna FACULDADE
	* 
	* @param String faculdade
	* 
	*/
	@Id
	@Column(name="FACULDADE",nullable=false,length=20)
	@NotNull 
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getFaculdade() {
		// This is the third @Id property, and it must also exist in Ly_auxturmaserie_unidId with
		// the same name and type.
		return super.getString("faculdade"); 
	}
	
	public void setFaculdade(String faculdade) {
		super.put("faculdade", faculdade);
	}
	

	/**
	* Campo da coluna ASSISTENTE_ONLINE
	* 
	* @param String assistente_online
	* 
	*/
	@Column(name="ASSISTENTE_ONLINE",nullable=false,length=1)
	@NotNull 
	@Size(max=1,message="deve ter no máximo {max} caracteres")
	public String getAssistente_online() {
		// At most one character, and null is rejected.
		return super.getString("assistente_online"); 
	}
	
	public void setAssistente_online(String assistente_online) {
		super.put("assistente_online", assistente_online);
	}
	

	
	
}
