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
 * Entidade associada à tabela "LY_AUXTURMA_ALUNO"
 *
 */
@Entity
@Table(name="LY_AUXTURMA_ALUNO")
public class Ly_auxturma_aluno extends Entidade implements Serializable {

	//...Versão da classe para efeito da serialização
	private static final long serialVersionUID = 1L;




    //===========================================
    //    Construtores                     == 
    //===========================================


    /**
     * Construtor básico
     */
    public Ly_auxturma_aluno()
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
	@Column(name="ID_AUXTURMA_ALUNO",nullable=false,precision=10,scale=0)
	@Digits(integer=10,fraction=0)
	public Long getId_auxturma_aluno() {
		// The mapping annotations sit on the getters, so JPA uses property access and goes through
		// these methods. The getter reads back only what its setter stored under the same key
		// string, so the two keys must stay identical.
		return super.getLong("id_auxturma_aluno"); 
	}
	
	/**
	 * On a new instance this stays null until the database assigns the identity value on insert.
	 */
	public void setId_auxturma_aluno(Long id_auxturma_aluno) {
		super.put("id_auxturma_aluno", id_auxturma_aluno);
	}
	

	/**
	* Campo da coluna DISCIPLINA
	* 
	* @param String disciplina
	* 
	*/
	@Column(name="DISCIPLINA",nullable=false,length=20)
	@NotNull 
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
	@Column(name="ANO",nullable=false,precision=4,scale=0)
	@NotNull 
	@Digits(integer=4,fraction=0)
	public Short getAno() {
		// @Digits allows at most four digits, so valid values run from -9999 to 9999, though a
		// Short reaches 32767.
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
	@Column(name="SEMESTRE",nullable=false,precision=2,scale=0)
	@NotNull 
	@Digits(integer=2,fraction=0)
	public Byte getSemestre() {
		// At most two digits, so -99 to 99, which is narrower than the Byte range of -128 to 127.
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
	* Campo da coluna ALUNO
	* 
	* @param String aluno
	* 
	*/
	@Column(name="ALUNO",nullable=false,length=20)
	@NotNull 
	@Size(max=20,message="deve ter no máximo {max} caracteres")
	public String getAluno() {
		return super.getString("aluno"); 
	}
	
	public void setAluno(String aluno) {
		super.put("aluno", aluno);
	}
	

	
	
    //===========================================
    //    Métodos que fazem override             == 
    //===========================================
    
    
    @Transient
    @Override
    public Serializable getPK()
    {
        // Returns null for an instance that has not been inserted yet, because only the database
        // sets the identity key.
        return getId_auxturma_aluno();
    }
    
    
}
