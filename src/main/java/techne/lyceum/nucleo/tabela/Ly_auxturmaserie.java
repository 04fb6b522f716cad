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
 * Entidade associada à tabela "LY_AUXTURMASERIE"
 *
 */
@Entity
@IdClass(Ly_auxturmaserieId.class)
@Table(name="LY_AUXTURMASERIE")
public class Ly_auxturmaserie extends Entidade implements Serializable {

	//...Versão da classe para efeito da serialização
	private static final long serialVersionUID = 1L;




    //===========================================
    //    Construtores                     == 
    //===========================================


    /**
     * Construtor básico
     */
    public Ly_auxturmaserie()
    {
        // The no-argument constructor is required so JPA can create the entity when it loads rows.
        super();
    }
	
	
    //===========================================
    //    Campos/Atributos                     == 
    //===========================================
    
    
	
    /**
     * Chave primária composta de <code>Ly_auxturmaserie</code>
     * 
     * @return objeto <code>Ly_auxturmaserieId</code> contendo a chave primária
     * 			composta de <code>Ly_auxturmaserie</code>
     */
	@Transient
    public Serializable getPK()
    {
    	// Builds a new key object on each call from grade_id and auxiliar only. FUNCAO, ALUNO and
    	// MONITORIA_PAGA are not part of it.
    	Ly_auxturmaserieId id_composite = new Ly_auxturmaserieId();
        id_composite.setGrade_id(this.getGrade_id());
        id_composite.setAuxiliar(this.getAuxiliar());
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
		// @Digits allows up to 15 digits, so 1,000,000,000,000,000 fails validation, although a
		// Long holds 19 digits.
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
		// This is the second @Id property, and it must exist in Ly_auxturmaserieId with the same
		// name and type.
		return super.getString("auxiliar"); 
	}
	
	public void setAuxiliar(String auxiliar) {
		super.put("auxiliar", auxiliar);
	}
	

	/**
	* Campo da coluna FUNCAO
	* 
	* @param String funcao
	* 
	*/
	@Column(name="FUNCAO",nullable=false,length=20)
	@NotNull 
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getFuncao() {
		return super.getString("funcao"); 
	}
	
	public void setFuncao(String funcao) {
		super.put("funcao", funcao);
	}
	

	/**
	* Campo da coluna ALUNO
	* 
	* @param String aluno
	* 
	*/
	@Column(name="ALUNO",length=20)
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		// This is the only column here without @NotNull or nullable=false, so a null aluno is
		// accepted.
		return super.getString("aluno"); 
	}
	
	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}
	

	/**
	* Campo da coluna MONITORIA_PAGA
	* 
	* @param String monitoria_paga
	* 
	*/
	@Column(name="MONITORIA_PAGA",nullable=false,length=1)
	@NotNull 
	@Size(max=1,message="deve ter no máximo {max} caracteres")
	public String getMonitoria_paga() {
		// At most one character, and null is rejected.
		return super.getString("monitoria_paga"); 
	}
	
	public void setMonitoria_paga(String monitoria_paga) {
		super.put("monitoria_paga", monitoria_paga);
	}
	

	
	
}
