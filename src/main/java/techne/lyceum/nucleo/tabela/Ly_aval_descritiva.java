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

/**
 * Entidade associada à tabela "LY_AVAL_DESCRITIVA"
 *
 */
@Entity
@Table(name="LY_AVAL_DESCRITIVA")
public class Ly_aval_descritiva extends Entidade implements Serializable {

	//...Versão da classe para efeito da serialização
	private static final long serialVersionUID = 1L;




    //===========================================
    //    Construtores                     == 
    //===========================================


    /**
     * Construtor básico
     */
    public Ly_aval_descritiva()
    {
        // The no-argument constructor is required so JPA can create the entity when it loads rows.
        super();
    }
	
	
    //===========================================
    //    Campos/Atributos                     == 
    //===========================================
    
    
	
    /**
     * Chave primária inteira disponibilizada pelo banco de dados para inserção do registro
     * 
     * @param Long, valor inteiro longo da primary key
     */
	@Id @GeneratedValue(strategy=GenerationType.IDENTITY)
	@Column(name="CHAVE",nullable=false,precision=15,scale=0)
	@Digits(integer=15,fraction=0)
	public Long getChave() {
		// The database generates this on insert. There is no @NotNull, so a new instance with a
		// null key passes validation, and @Digits caps the value at 15 digits.
		return super.getLong("chave"); 
	}
	
	public void setChave(Long chave) {
		super.put("chave", chave);
	}
	

	/**
	* Campo da coluna ALUNO
	* 
	* @param String aluno
	* 
	*/
	@Column(name="ALUNO",nullable=false,length=20)
	@NotNull 
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		// ALUNO is the only required column apart from the key.
		return super.getString("aluno"); 
	}
	
	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}
	

	/**
	* Campo da coluna GRADE_ID
	* 
	* @param Long grade_id
	* 
	*/
	@Column(name="GRADE_ID",precision=15,scale=0)
	@Digits(integer=15,fraction=0)
	public Long getGrade_id() {
		// This column is nullable, as are subperiodo, disciplina, turma, ano and periodo, so each
		// may be left null.
		return super.getLong("grade_id"); 
	}
	
	public void setGrade_id(Long grade_id) {
		super.put("grade_id", grade_id);
	}
	

	/**
	* Campo da coluna AVALIACAO
	* 
	* @param String avaliacao
	* 
	*/
	@Column(name="AVALIACAO",length=2147483647)
	@Size(max=2147483647,message="deve ter no máximo {max} caracteres")
	public String getAvaliacao() {
		// 2147483647 is Integer.MAX_VALUE. No String is longer than that, so @Size can never
		// reject a value here.
		return super.getString("avaliacao"); 
	}
	
	public void setAvaliacao(String avaliacao) {
		super.put("avaliacao", avaliacao);
	}
	

	/**
	* Campo da coluna SUBPERIODO
	* 
	* @param Byte subperiodo
	* 
	*/
	@Column(name="SUBPERIODO",precision=2,scale=0)
	@Digits(integer=2,fraction=0)
	public Byte getSubperiodo() {
		// At most two digits, so -99 to 99.
		return super.getByte("subperiodo"); 
	}
	
	public void setSubperiodo(Byte subperiodo) {
		super.put("subperiodo", subperiodo);
	}
	

	/**
	* Campo da coluna DISCIPLINA
	* 
	* @param String disciplina
	* 
	*/
	@Column(name="DISCIPLINA",length=20)
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getDisciplina() {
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
	@Column(name="TURMA",length=20)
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
	@Column(name="ANO",precision=4,scale=0)
	@Digits(integer=4,fraction=0)
	public Short getAno() {
		// At most four digits, so -9999 to 9999.
		return super.getShort("ano"); 
	}
	
	public void setAno(Short ano) {
		super.put("ano", ano);
	}
	

	/**
	* Campo da coluna PERIODO
	* 
	* @param Byte periodo
	* 
	*/
	@Column(name="PERIODO",precision=2,scale=0)
	@Digits(integer=2,fraction=0)
	public Byte getPeriodo() {
		return super.getByte("periodo"); 
	}
	
	public void setPeriodo(Byte periodo) {
		super.put("periodo", periodo);
	}
	

	
	
    //===========================================
    //    Métodos que fazem override             == 
    //===========================================
    
    
    @Transient
    @Override
    public Serializable getPK()
    {
        // Returns null before the row is inserted, because the database assigns the key.
        return getChave();
    }
    
    
}
