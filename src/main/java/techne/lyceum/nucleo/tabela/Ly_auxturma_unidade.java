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
 * Entidade associada à tabela "LY_AUXTURMA_UNIDADE"
 *
 */
@Entity
@IdClass(Ly_auxturma_unidadeId.class)
@Table(name="LY_AUXTURMA_UNIDADE")
public class Ly_auxturma_unidade extends Entidade implements Serializable {

	//...Versão da classe para efeito da serialização
	private static final long serialVersionUID = 1L;




    //===========================================
    //    Construtores                     == 
    //===========================================


    /**
     * Construtor básico
     */
    public Ly_auxturma_unidade()
    {
        // The no-argument constructor is required so JPA can create the entity when it loads rows.
        super();
    }
	
	
    //===========================================
    //    Campos/Atributos                     == 
    //===========================================
    
    
	
    /**
     * Chave primária composta de <code>Ly_auxturma_unidade</code>
     * 
     * @return objeto <code>Ly_auxturma_unidadeId</code> contendo a chave primária
     * 			composta de <code>Ly_auxturma_unidade</code>
     */
	@Transient
    public Serializable getPK()
    {
    	// Builds a new key object from the current values on each call. Later changes to this
    	// entity do not reach a key that was already returned, and null parts are copied as they
    	// are.
    	Ly_auxturma_unidadeId id_composite = new Ly_auxturma_unidadeId();
        id_composite.setDisciplina(this.getDisciplina());
        id_composite.setTurma(this.getTurma());
        id_composite.setAno(this.getAno());
        id_composite.setSemestre(this.getSemestre());
        id_composite.setAuxiliar(this.getAuxiliar());
        // All six @Id properties must be copied. A key that leaves one out does not identify a
        // single row.
        id_composite.setFaculdade(this.getFaculdade());
        return id_composite;
    }
    
    

	/**
	* Campo da coluna DISCIPLINA
	* 
	* @param String disciplina
	* 
	*/
	@Id
	@Column(name="DISCIPLINA",nullable=false,length=20)
	@NotNull 
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
		// Under @IdClass, each @Id property here must match a property of Ly_auxturma_unidadeId in
		// name and type, or JPA rejects the mapping.
		return super.getString("disciplina"); 
	}
	
	public void setDisciplina(String disciplina) {
		super.put("disciplina", disciplina);
	}
	

	/**
	* Campo da coluna TURMA
	* 
	* @param String turma
	* 
	*/
	@Id
	@Column(name="TURMA",nullable=false,length=20)
	@NotNull 
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getTurma() {
		return super.getString("turma"); 
	}
	
	public void setTurma(String turma) {
		super.put("turma", turma);
	}
	

	/**
	* Campo da coluna ANO
	* 
	* @param Short ano
	* 
	*/
	@Id
	@Column(name="ANO",nullable=false,precision=4,scale=0)
	@NotNull 
	@Digits(integer=4,fraction=0)
	public Short getAno() {
		return super.getShort("ano"); 
	}
	
	public void setAno(Short ano) {
		super.put("ano", ano);
	}
	

	/**
	* Campo da coluna SEMESTRE
	* 
	* @param Byte semestre
	* 
	*/
	@Id
	@Column(name="SEMESTRE",nullable=false,precision=2,scale=0)
	@NotNull 
	@Digits(integer=2,fraction=0)
	public Byte getSemestre() {
		return super.getByte("semestre"); 
	}
	
	public void setSemestre(Byte semestre) {
		super.put("semestre", semestre);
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
		// FACULDADE is part of the key, so rows that agree on the other five key columns can
		// repeat once per faculdade value.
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
